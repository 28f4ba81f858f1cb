package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

class SquadBuilder$11 implements android.view.View.OnClickListener {
    final SquadBuilder this$0;
    final Button val$saveNo;
    final Button val$saveYes;
    final ImageView val$saveBacking;
    final EditText val$saveName;

    SquadBuilder$11(final SquadBuilder this$0, final Button val$saveYes, final Button val$saveNo, final ImageView val$saveBacking, final EditText val$saveName) {
        this.this$0 = this$0;
        this.val$saveYes = val$saveYes;
        this.val$saveNo = val$saveNo;
        this.val$saveBacking = val$saveBacking;
        this.val$saveName = val$saveName;
    }

    @Override
    public void onClick(final View v) {
        // Cancels the save prompt: it undoes the $10 handler and goes back to the menu without
        // writing anything.
        this$0.leftButton.setEnabled(true);
        // Visibility 4 is View.INVISIBLE, so the hidden controls keep their layout space.
        val$saveYes.setVisibility(4);
        val$saveYes.setEnabled(false);
        val$saveNo.setVisibility(4);
        val$saveNo.setEnabled(false);
        val$saveBacking.setVisibility(4);
        val$saveName.setVisibility(4);
        val$saveName.setEnabled(false);
        this$0.openMenu();
    }
}
