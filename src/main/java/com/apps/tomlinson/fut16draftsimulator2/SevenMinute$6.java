package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;

//If switching players
class SevenMinute$6 implements View.OnClickListener {
    final SevenMinute outer;

    SevenMinute$6(SevenMinute sevenMinute) {
        this.outer = sevenMinute;
    }

    //Add players back to array and set to null in player array
    @Override
    public void onClick(View v) {
        // The removed player returns to list, so it appears again when searching your squad.
        outer.list.add(outer.positions[outer.on]);
        outer.yourPlayers = outer.list.toArray(new String[0]);
        outer.yourPlayers = new HashSet<>(Arrays.asList(outer.yourPlayers)).toArray(new String[0]);
        // The slot is cleared before chemistry is recomputed, so the calculation sees it empty.
        outer.positions[outer.on] = null;
        outer.cardImages[outer.on] = outer.emptyCard;
        outer.infoImages[outer.on] = outer.emptyCard;
        outer.playerButtons[outer.on].setImageBitmap(outer.emptyCard);
        outer.updateChemlines();
        outer.updateChemBoxes();
        outer.updateChem();
        outer.switchPlayer.setVisibility(4);
        outer.removePlayer.setVisibility(4);
        outer.closePlayer.setVisibility(0);
        outer.bigPlayer.setVisibility(4);
        for (int i = 0; i < outer.positions_short.length; i++) {
            // == compares array references, so this only matches when listOfPositions holds the
            // same array object as positions_short.
            if (outer.positions_short[i] == outer.listOfPositions[outer.on]) {
                outer.position.setSelection(i);
                break;
            }
        }
        // The search opens filtered to the slot's position, ready to pick a replacement.
        outer.showSearch();
    }
}
