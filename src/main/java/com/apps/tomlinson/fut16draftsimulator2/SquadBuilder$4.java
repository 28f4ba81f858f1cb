package com.apps.tomlinson.fut16draftsimulator2;

import android.graphics.Bitmap;
import android.view.View;

class SquadBuilder$4 implements android.view.View.OnClickListener {
    final SquadBuilder this$0;

    SquadBuilder$4(final SquadBuilder this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(final View v) {
        // Moves to the next page; pageOn 2 shows results 10 to 14, and a null entry hides its
        // tile.
        ++this$0.pageOn;
        for (int i = 0; i < 5; ++i) {
            this$0.resultsPlayers[i].setEnabled(true);
            this$0.resultsPlayers[i].setAlpha(1f);
            if (this$0.results[this$0.pageOn * 5 + i] != null) {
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

                for (int k = 0; k < 23; ++k)
                    if (this$0.positions[k] != null
                            && this$0.positions[k].substring(6, this$0.positions[k].length() - 17).equals(this$0.results[this$0.pageOn * 5 + i].substring(6, this$0.results[this$0.pageOn * 5 + i].length() - 17))) {
                        this$0.resultsPlayers[i].setAlpha(0.5f);
                        this$0.resultsPlayers[i].setEnabled(false);
                        break;
                    }
            } else {
                this$0.resultsFaces[i] = this$0.emptyCard;
                this$0.resultsInfo[i] = this$0.emptyCard;
                this$0.resultsPlayers[i].setVisibility(4);
            }
        }
        // The previous button is always shown, because this page is at least the second.
        this$0.resultsLeft.setVisibility(0);
        // The next button is shown only if a match follows this page, for example results[15] for
        // page 3.
        if (this$0.results[this$0.pageOn * 5 + 5] != null)
            this$0.resultsRight.setVisibility(0);
        else
            this$0.resultsRight.setVisibility(4);
        // Pages are counted from 1 on screen.
        this$0.pageNumber.setText("Page " + (this$0.pageOn + 1));
    }
}
