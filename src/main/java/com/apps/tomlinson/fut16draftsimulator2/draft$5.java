/*
 * On confirm, saves the team to a private app file and returns to the menu. It re-enables the 23
 * cards, hides the prompt and picks a file name. It then writes all 23 positions followed by the
 * team number and reports any failure in an alert.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.OutputStreamWriter;

class draft$5 implements View.OnClickListener {

    final int number;
    final ImageView save_backing;
    final EditText save_name;
    final Button save_yes;
    final Button save_no;
    final draft activity;

    draft$5(draft activity, Button yesButton, Button noButton, ImageView backing, EditText nameText, int teamNumber) {
        this.activity = activity;
        save_yes = yesButton;
        save_no = noButton;
        save_backing = backing;
        save_name = nameText;
        number = teamNumber;
    }

    public void onClick(View view) {
        int i = 0;
        String file_name;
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
        // This is the activity's own array, not a copy, so the file gets the positions as they are
        // at this moment.
        String[] save_team = activity.positions;
        // Without a typed name, the file is named after the captain
        if (save_name.getText().toString().equals("")) {
            // The name is the captain string without its first 6 and last 17 characters. A
            // 40-character captain gives indices 6 to 22.
            file_name = activity.captain.substring(6, activity.captain.length() - 17);
        } else {
            file_name = save_name.getText().toString();
        }
        try {
            // MODE_PRIVATE overwrites an existing file with the same name.
            OutputStreamWriter out = new OutputStreamWriter(activity.openFileOutput(file_name, Context.MODE_PRIVATE));
            i = 0;
            // Entries are written back to back with no separator. An empty slot is written as
            // "pass)".
            while (i < 23) {
                if (save_team[i] != null) {
                    out.write(save_team[i]);
                } else {
                    out.write("pass)");
                }
                i += 1;
            }
            // The team number goes last, as its decimal digits.
            out.write(String.valueOf(number));
            out.close();
        } catch (Throwable e) {
            // A name the system refuses as a file name, or a failed write, is told to the user.
            new AlertDialog.Builder(activity).setMessage("Unable To Save Team").setPositiveButton("OK", null).create().show();
        }
        // The menu reopens whether or not the save succeeded.
        activity.openMenu();
    }
}
