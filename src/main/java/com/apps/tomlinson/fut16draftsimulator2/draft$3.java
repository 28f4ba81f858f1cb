/*
 * On click, opens the save-name prompt, but only when the team is complete. It closes the menu,
 * shows the prompt's backing, name field and yes/no buttons, and turns off all 23 cards so the
 * pitch can't be edited meanwhile.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.Arrays;

class draft$3 implements View.OnClickListener {
    final ImageView save_backing;
    final EditText save_name;
    final Button save_yes;
    final Button save_no;
    final draft activity;

    draft$3(draft activity, Button yesButton, Button noButton, ImageView backing, EditText nameText) {
        this.activity = activity;
        save_yes = yesButton;
        save_no = noButton;
        save_backing = backing;
        save_name = nameText;
    }

    public void onClick(View view) {
        int i = 0;
        // Any empty slot, that is a null in positions, makes the click do nothing.
        if (!Arrays.asList(activity.positions).contains(null)) {
            // The cards are disabled only while the prompt is open.
            while (i < 23) {
                activity.playerButtons[i].setEnabled(false);
                i += 1;
            }

            activity.closeMenu();
            save_yes.setVisibility(View.VISIBLE);
            save_yes.setEnabled(true);
            save_no.setVisibility(View.VISIBLE);
            save_no.setEnabled(true);
            save_backing.setVisibility(View.VISIBLE);
            save_name.setVisibility(View.VISIBLE);
            save_name.setEnabled(true);

        }
    }
}
