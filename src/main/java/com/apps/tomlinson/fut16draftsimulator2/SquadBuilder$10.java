package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

class SquadBuilder$10 implements android.view.View.OnClickListener {
    final SquadBuilder this$0;
    final Button val$saveNo;
    final Button val$saveYes;
    final ImageView val$saveBacking;
    final EditText val$saveName;

    SquadBuilder$10(final SquadBuilder this$0, final Button val$saveYes, final Button val$saveNo, final ImageView val$saveBacking, final EditText val$saveName) {
        this.this$0 = this$0;
        this.val$saveYes = val$saveYes;
        this.val$saveNo = val$saveNo;
        this.val$saveBacking = val$saveBacking;
        this.val$saveName = val$saveName;
    }

    @Override
    public void onClick(final View v) {
        // Opens the save prompt: the left button stays disabled until Yes or No closes the prompt
        // again, and the menu is closed so it does not sit over the prompt.
        this$0.leftButton.setEnabled(false);
        this$0.closeMenu();
        // Visibility 0 is View.VISIBLE; each control is both shown and enabled so it can be
        // tapped.
        val$saveYes.setVisibility(0);
        val$saveYes.setEnabled(true);
        val$saveNo.setVisibility(0);
        val$saveNo.setEnabled(true);
        val$saveBacking.setVisibility(0);
        val$saveName.setVisibility(0);
        val$saveName.setEnabled(true);
    }
}
