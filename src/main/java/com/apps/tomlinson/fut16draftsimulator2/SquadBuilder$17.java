package com.apps.tomlinson.fut16draftsimulator2;

import android.graphics.Bitmap;
import android.view.View;

class SquadBuilder$17 implements android.view.View.OnClickListener {
    final SquadBuilder this$0;
    final int val$destiny;

    SquadBuilder$17(final SquadBuilder this$0, final int val$destiny) {
        this.this$0 = this$0;
        this.val$destiny = val$destiny;
    }

    @Override
    public void onClick(final View v) {
        int i;
        this$0.leftButton.setEnabled(false);
        // Records the tapped slot; later handlers such as pick, remove and drop act on on.
        this$0.on = val$destiny;
        this$0.dimmer.setVisibility(0);
        for (int k = 0; k < 23; ++k) this$0.playerButtons[k].setEnabled(false);
        // An empty slot opens the search with the position spinner preset to this slot's position.
        // The == compares references, so both values must be the same string objects.
        if (this$0.positions[val$destiny] == null) {
            for (i = 0; i < this$0.positions_short.length; ++i)
                if (this$0.positions_short[i] == this$0.listOfPositions[this$0.on]) {
                    this$0.position.setSelection(i);
                    break;
                }
            this$0.showSearch();
            this$0.closePlayer.setVisibility(0);
            return;
        }
        this$0.switchPlayer.setVisibility(0);
        this$0.removePlayer.setVisibility(0);
        this$0.bigPlayer.setVisibility(0);
        // Height for a card a quarter of the screen wide, keeping its aspect ratio; a 200x300 card
        // on a 1080-wide screen gives 270x405.
        final int scale = this$0.cardImages[val$destiny].getHeight() * this$0.screenWidth / (this$0.cardImages[val$destiny].getWidth() * 4);
        this$0.bigFace = Bitmap.createScaledBitmap(this$0.cardImages[val$destiny], this$0.screenWidth / 4, scale, true);
        this$0.bigInfo = Bitmap.createScaledBitmap(this$0.infoImages[val$destiny], this$0.screenWidth / 4, scale, true);
        if (this$0.faces)
            this$0.bigPlayer.setImageBitmap(this$0.bigFace);
        else
            this$0.bigPlayer.setImageBitmap(this$0.bigInfo);
    }
}
