/*
 * Opens the activity's menu when the attached view is clicked.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;

class draft$2 implements View.OnClickListener {
    final draft activity;

    draft$2(draft activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.openMenu();
    }
}
