/*
 * Closes the search or the formation spinner. It hides the dimmer, the close button and the
 * spinner, re-enables all 23 player buttons and the left button, and hides the search.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;

class SquadBuilder$8 implements View.OnClickListener {
    final SquadBuilder activity;

    SquadBuilder$8(final SquadBuilder activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.dimmer.setVisibility(View.INVISIBLE);
        activity.closePlayer.setVisibility(View.INVISIBLE);
        activity.formation.setVisibility(View.INVISIBLE);
        for (int i = 0; i < 23; ++i) activity.playerButtons[i].setEnabled(true);
        activity.leftButton.setEnabled(true);
        activity.hideSearch();
    }
}
