/*
 * Cancels the save prompt. It re-enables the left button, hides and disables the Yes and No
 * buttons, the backing image and the name box, and then opens the menu again. It undoes what the
 * prompt-opening handler set and writes nothing.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

class SquadBuilder$11 implements View.OnClickListener {
    final SquadBuilder activity;
    final Button saveNo;
    final Button saveYes;
    final ImageView saveBacking;
    final EditText saveName;

    SquadBuilder$11(final SquadBuilder activity, final Button saveYes, final Button saveNo, final ImageView saveBacking, final EditText saveName) {
        this.activity = activity;
        this.saveYes = saveYes;
        this.saveNo = saveNo;
        this.saveBacking = saveBacking;
        this.saveName = saveName;
    }

    @Override
    public void onClick(final View v) {
        activity.leftButton.setEnabled(true);
        // INVISIBLE keeps the hidden controls' layout space.
        saveYes.setVisibility(View.INVISIBLE);
        saveYes.setEnabled(false);
        saveNo.setVisibility(View.INVISIBLE);
        saveNo.setEnabled(false);
        saveBacking.setVisibility(View.INVISIBLE);
        saveName.setVisibility(View.INVISIBLE);
        saveName.setEnabled(false);
        // Runs last, after the prompt controls are gone, so the user is back at the menu the save
        // started from.
        activity.openMenu();
    }
}
