/*
 * Closing the menu also hides the dimming overlay.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;

class draft$6 implements View.OnClickListener {
    final draft activity;

    draft$6(draft activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.dimmer.setVisibility(View.INVISIBLE);
        activity.closeMenu();
    }
}
