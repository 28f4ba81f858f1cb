package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;

class SquadBuilder$8 implements android.view.View.OnClickListener {
    final SquadBuilder this$0;

    SquadBuilder$8(final SquadBuilder this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(final View v) {
        // Close or cancel: hides the dimmer, the formation picker and the search, and re-enables
        // all slots and the left button.
        this$0.dimmer.setVisibility(4);
        this$0.closePlayer.setVisibility(4);
        this$0.formation.setVisibility(4);
        for (int i = 0; i < 23; ++i) this$0.playerButtons[i].setEnabled(true);
        this$0.leftButton.setEnabled(true);
        this$0.hideSearch();
    }
}
