package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;

class SquadBuilder$13 implements android.view.View.OnClickListener {
    final SquadBuilder this$0;

    SquadBuilder$13(final SquadBuilder this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(final View v) {
        // Hides the dimmer and closes the menu without changing anything else.
        this$0.dimmer.setVisibility(4);
        this$0.closeMenu();
    }
}
