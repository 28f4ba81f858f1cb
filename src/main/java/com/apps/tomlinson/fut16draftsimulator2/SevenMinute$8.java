package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;

//Close the overlay and search, re-enabling the buttons
class SevenMinute$8 implements View.OnClickListener {
    final SevenMinute outer;

    SevenMinute$8(SevenMinute sevenMinute) {
        this.outer = sevenMinute;
    }

    @Override
    public void onClick(View v) {
        outer.dimmer.setVisibility(4);
        outer.closePlayer.setVisibility(4);
        outer.formation.setVisibility(4);
        // This loop uses 23 buttons, unlike the 11 used elsewhere, so playerButtons must hold at
        // least 23 entries.
        for (int i = 0; i < 23; i++) {
            outer.playerButtons[i].setEnabled(true);
        }
        outer.leftButton.setEnabled(true);
        outer.hideSearch();
    }
}
