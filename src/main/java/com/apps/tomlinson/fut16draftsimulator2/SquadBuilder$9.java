/*
 * Opens the menu through the activity when its view is tapped, with no other change to the screen.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;

class SquadBuilder$9 implements View.OnClickListener {
    final SquadBuilder activity;

    SquadBuilder$9(final SquadBuilder activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.openMenu();
    }
}
