/*
 * Removes the player in the current slot. The card string returns to list and yourPlayers is
 * rebuilt without duplicates. The slot is set to null with empty images and chemistry is
 * recomputed. The squad is then unlocked, with the dimmer, the switch and remove buttons and the
 * enlarged card hidden. No search follows, unlike the switch handler.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;

class SquadBuilder$7 implements View.OnClickListener {
    final SquadBuilder activity;

    SquadBuilder$7(final SquadBuilder activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        for (int k = 0; k < 23; ++k) activity.playerButtons[k].setEnabled(true);
        activity.leftButton.setEnabled(true);
        // Reads positions[on] before it is cleared below, so the removed card is kept in list.
        activity.list.add(activity.positions[activity.on]);
        activity.yourPlayers = activity.list.toArray(new String[0]);
        activity.yourPlayers = new HashSet<String>(Arrays.asList(activity.yourPlayers)).toArray(new String[0]);
        activity.positions[activity.on] = null;
        activity.cardImages[activity.on] = activity.emptyCard;
        activity.infoImages[activity.on] = activity.emptyCard;
        activity.playerButtons[activity.on].setImageBitmap(activity.emptyCard);
        activity.updateChemlines();
        activity.updateChemBoxes();
        activity.updateChem();
        activity.dimmer.setVisibility(View.INVISIBLE);
        activity.switchPlayer.setVisibility(View.INVISIBLE);
        activity.removePlayer.setVisibility(View.INVISIBLE);
        activity.bigPlayer.setVisibility(View.INVISIBLE);
    }
}
