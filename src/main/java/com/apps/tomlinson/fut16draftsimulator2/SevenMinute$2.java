package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;

//Pick a player from the search results
class SevenMinute$2 implements View.OnClickListener {
    final SevenMinute outer;
    final int val$hold;

    SevenMinute$2(SevenMinute sevenMinute, int i) {
        this.outer = sevenMinute;
        this.val$hold = i;
    }

    @Override
    public void onClick(View v) {
        outer.leftButton.setEnabled(true);
        //set chosen player and update images and bitmaps
        outer.positions[outer.on] = outer.results[(outer.pageOn * 5) + this.val$hold];
        outer.cardImages[outer.on] = outer.createCard(outer.results[(outer.pageOn * 5) + this.val$hold]);
        outer.infoImages[outer.on] = outer.createInfo(outer.results[(outer.pageOn * 5) + this.val$hold]);
        if (outer.faces) {
            outer.playerButtons[outer.on].setImageBitmap(outer.cardImages[outer.on]);
        } else {
            outer.playerButtons[outer.on].setImageBitmap(outer.infoImages[outer.on]);
        }
        outer.hideSearch();
        outer.dimmer.setVisibility(4);
        // Only the 11 squad slots are re-enabled here.
        for (int k = 0; k < 11; k++) {
            outer.playerButtons[k].setEnabled(true);
        }
        //Remove player from list
        while (outer.list.contains(outer.results[(outer.pageOn * 5) + this.val$hold])) {
            outer.list.remove(outer.results[(outer.pageOn * 5) + this.val$hold]);
        }
        //This removes any duplicates from the array used for hiding in your squad
        outer.yourPlayers = outer.list.toArray(new String[0]);
        // Passing through a HashSet removes duplicates but does not keep their order.
        outer.yourPlayers = new HashSet<>(Arrays.asList(outer.yourPlayers)).toArray(new String[0]);
        outer.closePlayer.setVisibility(4);
        //Update chemistry and chemistry boxes
        outer.updateChem();
        outer.updateChemBoxes();
        outer.updateChemlines();
    }
}
