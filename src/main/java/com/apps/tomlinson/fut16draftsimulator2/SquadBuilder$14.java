/*
 * Opens formation choice. It closes the menu, disables the left button and all 23 player buttons,
 * and shows the dimmer, the formation spinner and the close button above the pitch.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;

class SquadBuilder$14 implements View.OnClickListener {
    final SquadBuilder activity;

    SquadBuilder$14(final SquadBuilder activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.closeMenu();
        activity.leftButton.setEnabled(false);
        for (int t = 0; t < 23; ++t)
            activity.playerButtons[t].setEnabled(false);
        activity.dimmer.setVisibility(View.VISIBLE);
        activity.formation.setVisibility(View.VISIBLE);
        activity.closePlayer.setVisibility(View.VISIBLE);
    }
}
