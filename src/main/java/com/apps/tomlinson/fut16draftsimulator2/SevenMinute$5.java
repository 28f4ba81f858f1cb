package com.apps.tomlinson.fut16draftsimulator2;

import android.graphics.Bitmap;
import android.view.View;

//Show the previous page of search results
class SevenMinute$5 implements View.OnClickListener {
    final SevenMinute outer;

    SevenMinute$5(SevenMinute sevenMinute) {
        this.outer = sevenMinute;
    }

    @Override
    public void onClick(View v) {
        outer.pageOn--;
        for (int i = 0; i < 5; i++) {
            outer.resultsPlayers[i].setEnabled(true);
            outer.resultsPlayers[i].setAlpha(1f);
            // Earlier pages were full, so these entries are taken to be non-null and are used
            // without a null check.
            outer.resultsFaces[i] = outer.createCard(outer.results[(outer.pageOn * 5) + i]);
            outer.resultsInfo[i] = outer.createInfo(outer.results[(outer.pageOn * 5) + i]);
            int newHeight = (outer.resultsFaces[i].getHeight() * outer.screenWidth) / (outer.resultsFaces[i].getWidth() * 5);
            outer.resultsFaces[i] = Bitmap.createScaledBitmap(outer.resultsFaces[i], outer.screenWidth / 5, newHeight, true);
            outer.resultsInfo[i] = Bitmap.createScaledBitmap(outer.resultsInfo[i], outer.screenWidth / 5, newHeight, true);
            if (outer.faces) {
                outer.resultsPlayers[i].setImageBitmap(outer.resultsFaces[i]);
            } else {
                outer.resultsPlayers[i].setImageBitmap(outer.resultsInfo[i]);
            }
            outer.resultsPlayers[i].setVisibility(0);
            for (int k = 0; k < 11; k++) {
                if (outer.positions[k] != null && outer.positions[k].substring(6, outer.positions[k].length() - 17).equals(outer.results[(outer.pageOn * 5) + i].substring(6, outer.results[(outer.pageOn * 5) + i].length() - 17))) {
                    outer.resultsPlayers[i].setAlpha(0.5f);
                    outer.resultsPlayers[i].setEnabled(false);
                    break;
                }
            }
        }
        // A page was left behind when moving back, so the right arrow is always shown.
        outer.resultsRight.setVisibility(0);
        if (outer.pageOn > 0) {
            outer.resultsLeft.setVisibility(0);
        } else {
            outer.resultsLeft.setVisibility(4);
        }
        outer.pageNumber.setText("Page " + (outer.pageOn + 1));
    }
}
