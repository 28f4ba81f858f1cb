package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;

class SquadBuilder$7 implements android.view.View.OnClickListener {
    final SquadBuilder this$0;

    SquadBuilder$7(final SquadBuilder this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(final View v) {
        // Removes the player in slot on and goes back to the pitch; the slot is left empty.
        for (int k = 0; k < 23; ++k) this$0.playerButtons[k].setEnabled(true);
        this$0.leftButton.setEnabled(true);
        // The owned list gets the player back, and yourPlayers is rebuilt without duplicates.
        this$0.list.add(this$0.positions[this$0.on]);
        this$0.yourPlayers = this$0.list.toArray(new String[0]);
        this$0.yourPlayers = new HashSet<String>(Arrays.asList(this$0.yourPlayers)).toArray(new String[0]);
        this$0.positions[this$0.on] = null;
        this$0.cardImages[this$0.on] = this$0.emptyCard;
        this$0.infoImages[this$0.on] = this$0.emptyCard;
        this$0.playerButtons[this$0.on].setImageBitmap(this$0.emptyCard);
        this$0.updateChemlines();
        this$0.updateChemBoxes();
        this$0.updateChem();
        this$0.dimmer.setVisibility(4);
        this$0.switchPlayer.setVisibility(4);
        this$0.removePlayer.setVisibility(4);
        this$0.bigPlayer.setVisibility(4);
    }
}
