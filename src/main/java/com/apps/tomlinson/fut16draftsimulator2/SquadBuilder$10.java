/*
 * Opens the save-squad prompt. It closes the menu, disables the left button while the prompt is
 * up, and reveals the Yes and No buttons, their backing image and the name box. The cancel and
 * confirm handlers hide these same controls and re-enable the left button.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

class SquadBuilder$10 implements View.OnClickListener {
    final SquadBuilder activity;
    final Button saveNo;
    final Button saveYes;
    final ImageView saveBacking;
    final EditText saveName;

    SquadBuilder$10(final SquadBuilder activity, final Button saveYes, final Button saveNo, final ImageView saveBacking, final EditText saveName) {
        this.activity = activity;
        this.saveYes = saveYes;
        this.saveNo = saveNo;
        this.saveBacking = saveBacking;
        this.saveName = saveName;
    }

    @Override
    public void onClick(final View v) {
        // Stays disabled until the cancel or confirm handler turns it back on.
        activity.leftButton.setEnabled(false);
        activity.closeMenu();
        // Each control is both shown and enabled so it can be tapped.
        saveYes.setVisibility(View.VISIBLE);
        saveYes.setEnabled(true);
        saveNo.setVisibility(View.VISIBLE);
        saveNo.setEnabled(true);
        saveBacking.setVisibility(View.VISIBLE);
        saveName.setVisibility(View.VISIBLE);
        saveName.setEnabled(true);
    }
}
