package com.apps.tomlinson.fut16draftsimulator2;

import android.graphics.Bitmap;
import android.view.View;

//If you click on player, checks whether there is someone in slot, if there is give options, if not open search
class SevenMinute$9 implements View.OnClickListener {
    final SevenMinute outer;
    final int val$destiny;

    SevenMinute$9(SevenMinute sevenMinute, int i) {
        this.outer = sevenMinute;
        this.val$destiny = i;
    }

    @Override
    public void onClick(View v) {
        // The left button and all squad slots stay locked until the overlay is closed.
        outer.leftButton.setEnabled(false);
        outer.on = this.val$destiny;
        outer.dimmer.setVisibility(0);
        for (int k = 0; k < 23; k++) {
            outer.playerButtons[k].setEnabled(false);
        }
        // An empty slot opens the search already filtered to the slot's position.
        if (outer.positions[this.val$destiny] == null) {
            for (int i = 0; i < outer.positions_short.length; i++) {
                if (outer.positions_short[i] == outer.listOfPositions[outer.on]) {
                    outer.position.setSelection(i);
                    break;
                }
            }
            outer.showSearch();
            outer.closePlayer.setVisibility(0);
            return;
        }
        outer.switchPlayer.setVisibility(0);
        outer.removePlayer.setVisibility(0);
        outer.bigPlayer.setVisibility(0);
        // The enlarged view is one quarter of the screen wide with the same aspect ratio; a
        // 200x300 card on a 1000 px screen becomes 250x375.
        int newHeight = (outer.cardImages[this.val$destiny].getHeight() * outer.screenWidth) / (outer.cardImages[this.val$destiny].getWidth() * 4);
        outer.bigFace = Bitmap.createScaledBitmap(outer.cardImages[this.val$destiny], outer.screenWidth / 4, newHeight, true);
        outer.bigInfo = Bitmap.createScaledBitmap(outer.infoImages[this.val$destiny], outer.screenWidth / 4, newHeight, true);
        if (outer.faces) {
            outer.bigPlayer.setImageBitmap(outer.bigFace);
        } else {
            outer.bigPlayer.setImageBitmap(outer.bigInfo);
        }
    }
}
