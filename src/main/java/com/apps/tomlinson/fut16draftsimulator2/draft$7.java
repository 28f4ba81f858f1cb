/*
 * Opens the formation screen and finishes this one, so Back doesn't return to this draft.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.content.Intent;
import android.view.View;

class draft$7 implements View.OnClickListener {
    final draft activity;

    draft$7(draft activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent formationIntent = new Intent(activity, formation.class);
        activity.startActivity(formationIntent);
        activity.finish();
    }
}
