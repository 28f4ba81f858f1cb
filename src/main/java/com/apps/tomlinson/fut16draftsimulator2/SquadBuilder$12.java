package com.apps.tomlinson.fut16draftsimulator2;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.OutputStreamWriter;

class SquadBuilder$12 implements android.view.View.OnClickListener {
    final SquadBuilder this$0;
    final Button val$saveNo;
    final Button val$saveYes;
    final ImageView val$saveBacking;
    final EditText val$saveName;

    SquadBuilder$12(final SquadBuilder this$0, final Button val$saveYes, final Button val$saveNo, final ImageView val$saveBacking, final EditText val$saveName) {
        this.this$0 = this$0;
        this.val$saveYes = val$saveYes;
        this.val$saveNo = val$saveNo;
        this.val$saveBacking = val$saveBacking;
        this.val$saveName = val$saveName;
    }

    @Override
    public void onClick(final View v) {
        int i;
        // Re-enables all 23 slot buttons and hides the prompt before writing, so the screen is
        // usable again even if the write fails.
        for (i = 0; i < 23; ++i) this$0.playerButtons[i].setEnabled(true);
        this$0.leftButton.setEnabled(true);
        val$saveYes.setVisibility(4);
        val$saveYes.setEnabled(false);
        val$saveNo.setVisibility(4);
        val$saveNo.setEnabled(false);
        val$saveBacking.setVisibility(4);
        val$saveName.setVisibility(4);
        val$saveName.setEnabled(false);
        final String[] save_team = this$0.positions;
        // The typed name gets a fixed prefix before it is used as the file name in app-private
        // storage.
        final String file_name = "aaaaaa" + val$saveName.getText().toString();
        try {
            // Mode 0 is MODE_PRIVATE, which replaces any earlier save with the same name.
            final OutputStreamWriter out = new OutputStreamWriter(this$0.openFileOutput(file_name, 0));
            // File format: the 23 slot strings joined with no separator, with "pass)" for an empty
            // slot, then the formation index as decimal text.
            for (i = 0; i < 23; ++i)
                if (save_team[i] != null)
                    out.write(save_team[i]);
                else
                    out.write("pass)");
            out.write((String.valueOf(this$0.number)));
            out.close();
        } catch (final Throwable t) {
            // A name the system refuses as a file name, or a failed write, is told to the user.
            new AlertDialog.Builder(this$0).setMessage("Unable To Save Squad").setPositiveButton("OK", null).create().show();
        }
        this$0.openMenu();
    }
}
