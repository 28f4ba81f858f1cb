/*
 * Hides the dimming overlay and closes the menu when its view is tapped, and leaves the rest of
 * the screen as it is.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;

class SquadBuilder$13 implements View.OnClickListener {
    final SquadBuilder activity;

    SquadBuilder$13(final SquadBuilder activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.dimmer.setVisibility(View.INVISIBLE);
        activity.closeMenu();
    }
}
