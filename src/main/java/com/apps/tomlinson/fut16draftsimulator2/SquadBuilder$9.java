package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;

class SquadBuilder$9 implements android.view.View.OnClickListener {
    final SquadBuilder this$0;

    SquadBuilder$9(final SquadBuilder this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(final View v) {
        // Opens the side menu.
        this$0.openMenu();
    }
}
