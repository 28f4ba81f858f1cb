/*
 * Cancels the save prompt by enabling the 23 cards again, hiding and disabling the prompt's
 * buttons, backing and name field, and reopening the menu.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

class draft$4 implements View.OnClickListener {
    final ImageView save_backing;
    final EditText save_name;
    final Button save_yes;
    final Button save_no;
    final draft activity;

    draft$4(draft activity, Button yesButton, Button noButton, ImageView backing, EditText nameText) {
        this.activity = activity;
        save_yes = yesButton;
        save_no = noButton;
        save_backing = backing;
        save_name = nameText;
    }

    public void onClick(View view) {
        int i = 0;
        while (i < 23) {
            activity.playerButtons[i].setEnabled(true);
            i += 1;
        }
        save_yes.setVisibility(View.INVISIBLE);
        save_yes.setEnabled(false);
        save_no.setVisibility(View.INVISIBLE);
        save_no.setEnabled(false);
        save_backing.setVisibility(View.INVISIBLE);
        save_name.setVisibility(View.INVISIBLE);
        save_name.setEnabled(false);
        // The menu is reopened only after the prompt is hidden, so the screen returns to where the
        // save began.
        activity.openMenu();
    }
}
