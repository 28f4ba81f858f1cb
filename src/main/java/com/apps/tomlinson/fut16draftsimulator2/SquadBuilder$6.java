/*
 * Replaces the current slot's player with a search pick. The player's card string goes back into
 * list, yourPlayers is rebuilt from list without duplicates, and the slot is emptied, shown as an
 * empty card and chemistry recomputed. The switch and remove buttons and the enlarged card are
 * hidden, and the search opens with the position spinner set to that slot's position. The player
 * buttons are not re-enabled here; picking a result re-enables them.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;

class SquadBuilder$6 implements View.OnClickListener {
    final SquadBuilder activity;

    SquadBuilder$6(final SquadBuilder activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Reads positions[on] before the slot is set to null a few steps below.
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
        activity.switchPlayer.setVisibility(View.INVISIBLE);
        activity.removePlayer.setVisibility(View.INVISIBLE);
        activity.closePlayer.setVisibility(View.VISIBLE);
        activity.bigPlayer.setVisibility(View.INVISIBLE);
        for (int i = 0; i < activity.positions_short.length; ++i)
            if (activity.positions_short[i] == activity.listOfPositions[activity.on]) {
                activity.position.setSelection(i);
                break;
            }
        activity.showSearch();
    }
}
