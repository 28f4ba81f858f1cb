package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;

class SquadBuilder$14 implements android.view.View.OnClickListener {
    final SquadBuilder this$0;

    SquadBuilder$14(final SquadBuilder this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(final View v) {
        // Opens the formation picker: every slot and the left button are disabled until a
        // formation is picked or closePlayer cancels.
        this$0.closeMenu();
        this$0.leftButton.setEnabled(false);
        for (int t = 0; t < 23; ++t)
            this$0.playerButtons[t].setEnabled(false);
        this$0.dimmer.setVisibility(0);
        this$0.formation.setVisibility(0);
        this$0.closePlayer.setVisibility(0);
    }
}
