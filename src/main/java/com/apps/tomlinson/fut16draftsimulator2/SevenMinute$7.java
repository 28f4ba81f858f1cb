package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;

//Remove players from your squad
class SevenMinute$7 implements View.OnClickListener {
    final SevenMinute outer;

    SevenMinute$7(SevenMinute sevenMinute) {
        this.outer = sevenMinute;
    }

    @Override
    public void onClick(View v) {
        // The squad slots were disabled when the slot menu opened, and are unlocked again here.
        for (int k = 0; k < 11; k++) {
            outer.playerButtons[k].setEnabled(true);
        }
        outer.leftButton.setEnabled(true);
        //Sets players to the empty square
        outer.list.add(outer.positions[outer.on]);
        outer.yourPlayers = outer.list.toArray(new String[0]);
        outer.yourPlayers = new HashSet<>(Arrays.asList(outer.yourPlayers)).toArray(new String[0]);
        outer.positions[outer.on] = null;
        outer.cardImages[outer.on] = outer.emptyCard;
        outer.infoImages[outer.on] = outer.emptyCard;
        outer.playerButtons[outer.on].setImageBitmap(outer.emptyCard);
        outer.updateChemlines();
        outer.updateChemBoxes();
        outer.updateChem();
        outer.dimmer.setVisibility(4);
        outer.switchPlayer.setVisibility(4);
        outer.removePlayer.setVisibility(4);
        outer.bigPlayer.setVisibility(4);
    }
}
