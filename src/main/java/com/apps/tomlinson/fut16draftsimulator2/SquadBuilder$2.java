/*
 * Handles picking the result at index hold on the current search page. The chosen card string
 * fills the current slot together with its face and info images, the search closes and the squad
 * is unlocked. Every copy of that card is then removed from list, yourPlayers is rebuilt from list
 * without duplicates, and chemistry is recomputed.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;

class SquadBuilder$2 implements View.OnClickListener {
    final SquadBuilder activity;
    final int hold;

    SquadBuilder$2(final SquadBuilder activity, final int hold) {
        this.activity = activity;
        this.hold = hold;
    }

    @Override
    public void onClick(final View v) {
        activity.leftButton.setEnabled(true);
        // The results index is the page times five plus hold; for example, the second page (pageOn
        // 1) with hold 3 gives index 8.
        activity.positions[activity.on] = activity.results[activity.pageOn * 5 + hold];
        activity.cardImages[activity.on] = activity.createCard(activity.results[activity.pageOn * 5 + hold]);
        activity.infoImages[activity.on] = activity.createInfo(activity.results[activity.pageOn * 5 + hold]);
        if (activity.faces)
            activity.playerButtons[activity.on].setImageBitmap(activity.cardImages[activity.on]);
        else
            activity.playerButtons[activity.on].setImageBitmap(activity.infoImages[activity.on]);
        activity.hideSearch();
        activity.dimmer.setVisibility(View.INVISIBLE);
        for (int k = 0; k < 23; ++k) activity.playerButtons[k].setEnabled(true);
        // list can hold the same card more than once, so removal repeats until none is left.
        while (activity.list.contains(activity.results[activity.pageOn * 5 + hold]))
            activity.list.remove(activity.results[activity.pageOn * 5 + hold]);
        activity.yourPlayers = activity.list.toArray(new String[0]);
        // Passing through a HashSet drops duplicates and leaves the order unspecified.
        activity.yourPlayers = new HashSet<String>(Arrays.asList(activity.yourPlayers)).toArray(new String[0]);
        activity.closePlayer.setVisibility(View.INVISIBLE);
        activity.updateChem();
        activity.updateChemBoxes();
        activity.updateChemlines();
    }
}
