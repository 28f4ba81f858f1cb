package com.apps.tomlinson.fut16draftsimulator2;

import android.graphics.Bitmap;
import android.view.View;

//Show the next page of search results
class SevenMinute$4 implements View.OnClickListener {
    final SevenMinute outer;

    SevenMinute$4(SevenMinute sevenMinute) {
        this.outer = sevenMinute;
    }

    @Override
    public void onClick(View v) {
        outer.pageOn++;
        for (int i = 0; i < 5; i++) {
            outer.resultsPlayers[i].setEnabled(true);
            outer.resultsPlayers[i].setAlpha(1f);
            // A null entry means the results ran out, so that button is hidden.
            if (outer.results[(outer.pageOn * 5) + i] != null) {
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
            } else {
                outer.resultsFaces[i] = outer.emptyCard;
                outer.resultsInfo[i] = outer.emptyCard;
                outer.resultsPlayers[i].setVisibility(4);
            }
        }
        // After moving forward there is always a previous page.
        outer.resultsLeft.setVisibility(0);
        // The first entry of the next page decides whether the right arrow is shown.
        if (outer.results[(outer.pageOn * 5) + 5] != null) {
            outer.resultsRight.setVisibility(0);
        } else {
            outer.resultsRight.setVisibility(4);
        }
        outer.pageNumber.setText("Page " + (outer.pageOn + 1));
    }
}
