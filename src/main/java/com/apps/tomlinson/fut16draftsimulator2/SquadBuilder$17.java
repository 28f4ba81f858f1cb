/*
 * Handles a tap on the squad slot given by destiny. The slot becomes the activity's current one,
 * and the squad is locked behind the dimmer. An empty slot opens the search with the position
 * spinner preset to that slot's position. A filled slot shows the switch and remove buttons and an
 * enlarged card at a quarter of the screen width.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.graphics.Bitmap;
import android.view.View;

class SquadBuilder$17 implements View.OnClickListener {
    final SquadBuilder activity;
    final int destiny;

    SquadBuilder$17(final SquadBuilder activity, final int destiny) {
        this.activity = activity;
        this.destiny = destiny;
    }

    @Override
    public void onClick(final View v) {
        int i;
        activity.leftButton.setEnabled(false);
        activity.on = destiny;
        activity.dimmer.setVisibility(View.VISIBLE);
        for (int k = 0; k < 23; ++k) activity.playerButtons[k].setEnabled(false);
        if (activity.positions[destiny] == null) {
            // If no entry matches, the position spinner keeps its previous selection.
            for (i = 0; i < activity.positions_short.length; ++i)
                if (activity.positions_short[i] == activity.listOfPositions[activity.on]) {
                    activity.position.setSelection(i);
                    break;
                }
            activity.showSearch();
            activity.closePlayer.setVisibility(View.VISIBLE);
            return;
        }
        activity.switchPlayer.setVisibility(View.VISIBLE);
        activity.removePlayer.setVisibility(View.VISIBLE);
        activity.bigPlayer.setVisibility(View.VISIBLE);
        // Keeps the card's aspect ratio at a quarter of the screen width. For example, a 200 by
        // 300 card on a 1080-wide screen gives 300 * 1080 / 800 = 405.
        final int scale = activity.cardImages[destiny].getHeight() * activity.screenWidth / (activity.cardImages[destiny].getWidth() * 4);
        activity.bigFace = Bitmap.createScaledBitmap(activity.cardImages[destiny], activity.screenWidth / 4, scale, true);
        activity.bigInfo = Bitmap.createScaledBitmap(activity.infoImages[destiny], activity.screenWidth / 4, scale, true);
        // faces picks between the face and info images, as it does for every card view here.
        if (activity.faces)
            activity.bigPlayer.setImageBitmap(activity.bigFace);
        else
            activity.bigPlayer.setImageBitmap(activity.bigInfo);
    }
}
