package com.apps.tomlinson.fut16draftsimulator2;

import android.graphics.Bitmap;
import android.view.View;

class SquadBuilder$5 implements android.view.View.OnClickListener {
    final SquadBuilder this$0;

    SquadBuilder$5(final SquadBuilder this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(final View v) {
        // Going back always lands on an earlier page, which is full because matches are packed
        // from the front, so all five entries are non-null.
        --this$0.pageOn;
        for (int i = 0; i < 5; ++i) {
            this$0.resultsPlayers[i].setEnabled(true);
            this$0.resultsPlayers[i].setAlpha(1f);
            this$0.resultsFaces[i] = this$0.createCard(this$0.results[this$0.pageOn * 5 + i]);
            this$0.resultsInfo[i] = this$0.createInfo(this$0.results[this$0.pageOn * 5 + i]);
            final int scale = this$0.resultsFaces[i].getHeight() * this$0.screenWidth / (this$0.resultsFaces[i].getWidth() * 5);
            this$0.resultsFaces[i] = Bitmap.createScaledBitmap(this$0.resultsFaces[i], this$0.screenWidth / 5, scale, true);
            this$0.resultsInfo[i] = Bitmap.createScaledBitmap(this$0.resultsInfo[i], this$0.screenWidth / 5, scale, true);
            if (this$0.faces)
                this$0.resultsPlayers[i].setImageBitmap(this$0.resultsFaces[i]);
            else
                this$0.resultsPlayers[i].setImageBitmap(this$0.resultsInfo[i]);
            this$0.resultsPlayers[i].setVisibility(0);
            for (int k = 0; k < 23; ++k) {
                // grey out a result whose player is already in the squad
                if (this$0.positions[k] != null
                        && this$0.positions[k].substring(6, this$0.positions[k].length() - 17).equals(this$0.results[this$0.pageOn * 5 + i].substring(6, this$0.results[this$0.pageOn * 5 + i].length() - 17))) {
                    this$0.resultsPlayers[i].setAlpha(0.5f);
                    this$0.resultsPlayers[i].setEnabled(false);
                    break;
                }
            }
        }
        // Next is always shown, because the page just left came after this one.
        this$0.resultsRight.setVisibility(0);
        // Previous is hidden on the first page.
        if (this$0.pageOn > 0)
            this$0.resultsLeft.setVisibility(0);
        else
            this$0.resultsLeft.setVisibility(4);
        this$0.pageNumber.setText("Page " + (this$0.pageOn + 1));
    }
}
