/*
 * Confirms a save. It restores the squad screen's controls, then writes all 23 slots of the
 * activity's positions array, followed by the formation index, into one private app file named
 * from the text box. Filled slots are written as their stored strings and empty ones as a fixed
 * marker, so the file keeps the slots in order. A failure while opening or writing shows an alert,
 * and the menu opens in either case.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.OutputStreamWriter;

class SquadBuilder$12 implements View.OnClickListener {
    final SquadBuilder activity;
    final Button saveNo;
    final Button saveYes;
    final ImageView saveBacking;
    final EditText saveName;

    SquadBuilder$12(final SquadBuilder activity, final Button saveYes, final Button saveNo, final ImageView saveBacking, final EditText saveName) {
        this.activity = activity;
        this.saveYes = saveYes;
        this.saveNo = saveNo;
        this.saveBacking = saveBacking;
        this.saveName = saveName;
    }

    @Override
    public void onClick(final View v) {
        int i;
        // All 23 player buttons are re-enabled along with the left button, whatever state they
        // were left in.
        for (i = 0; i < 23; ++i) activity.playerButtons[i].setEnabled(true);
        activity.leftButton.setEnabled(true);
        saveYes.setVisibility(View.INVISIBLE);
        saveYes.setEnabled(false);
        saveNo.setVisibility(View.INVISIBLE);
        saveNo.setEnabled(false);
        saveBacking.setVisibility(View.INVISIBLE);
        saveName.setVisibility(View.INVISIBLE);
        saveName.setEnabled(false);
        final String[] save_team = activity.positions;
        // The typed name is prefixed with a fixed six-character string to form the file name.
        final String file_name = "aaaaaa" + saveName.getText().toString();
        try {
            // MODE_PRIVATE replaces any earlier save with the same name.
            final OutputStreamWriter out = new OutputStreamWriter(activity.openFileOutput(file_name, Context.MODE_PRIVATE));
            // Entries are written back to back with no separator between them, and the formation
            // index comes last.
            for (i = 0; i < 23; ++i)
                if (save_team[i] != null)
                    out.write(save_team[i]);
                else
                    out.write("pass)");
            // Written as decimal text; for example, formation index 3 is written as "3".
            out.write(String.valueOf(activity.number));
            out.close();
        } catch (final Throwable t) {
            // A name the system refuses as a file name, or a failed write, is told to the user.
            new AlertDialog.Builder(activity).setMessage("Unable To Save Squad").setPositiveButton("OK", null).create().show();
        }
        // Reached whether or not the write succeeded, since the catch block does not return.
        activity.openMenu();
    }
}
