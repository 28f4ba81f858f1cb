package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;

class SquadBuilder$6 implements android.view.View.OnClickListener {
    final SquadBuilder this$0;

    SquadBuilder$6(final SquadBuilder this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(final View v) {
        // The removed player goes back into the owned list, and yourPlayers is rebuilt without
        // duplicates.
        this$0.list.add(this$0.positions[this$0.on]);
        this$0.yourPlayers = this$0.list.toArray(new String[0]);
        this$0.yourPlayers = new HashSet<String>(Arrays.asList(this$0.yourPlayers)).toArray(new String[0]);
        // The slot is cleared before chemistry is recomputed, so the removed player no longer
        // counts.
        this$0.positions[this$0.on] = null;
        this$0.cardImages[this$0.on] = this$0.emptyCard;
        this$0.infoImages[this$0.on] = this$0.emptyCard;
        this$0.playerButtons[this$0.on].setImageBitmap(this$0.emptyCard);
        this$0.updateChemlines();
        this$0.updateChemBoxes();
        this$0.updateChem();
        this$0.switchPlayer.setVisibility(4);
        this$0.removePlayer.setVisibility(4);
        this$0.closePlayer.setVisibility(0);
        this$0.bigPlayer.setVisibility(4);
        // Unlike the $7 handler, this one keeps the screen dimmed and opens the search preset to
        // the slot's position so a replacement can be picked at once.
        for (int i = 0; i < this$0.positions_short.length; ++i)
            if (this$0.positions_short[i] == this$0.listOfPositions[this$0.on]) {
                this$0.position.setSelection(i);
                break;
            }
        this$0.showSearch();
    }
}
