package com.apps.tomlinson.fut16draftsimulator2;

import android.graphics.Bitmap;
import android.view.View;

import java.util.Arrays;

//Looking and updating the search results within the database
class SevenMinute$3 implements View.OnClickListener {
    final SevenMinute outer;

    SevenMinute$3(SevenMinute sevenMinute) {
        this.outer = sevenMinute;
    }

    @Override
    public void onClick(View v) {
        // A new search always starts again from the first page.
        outer.pageOn = 0;
        // results is sized to the whole database and one page more so the matches always fit;
        // unused entries stay null and mark the end, also for the reads past the last page.
        outer.results = new String[outer.all.length + 5];
        //If in team selection then only search your squad, if not solely the database
        if (outer.tog.isChecked()) {
            outer.cards = outer.yourPlayers;
        } else {
            outer.cards = outer.all;
        }
        outer.sortall();
        int p = 0;
        //Sort through whole array with searches and put it into results array
        for (int k = 0; k < outer.cards.length; k++) {
            // Each filter is read from a fixed offset from the end of the card string, and index 0
            // in any spinner means no filter.
            if (((outer.cards[k].substring(outer.cards[k].length() - 15, outer.cards[k].length() - 14).equals(outer.leagues_short[outer.league.getSelectedItemPosition()]) || outer.league.getSelectedItemPosition() == 0) && ((outer.cards[k].substring(outer.cards[k].length() - 7, outer.cards[k].length() - 1).equals(outer.teams[outer.league.getSelectedItemPosition()][outer.team.getSelectedItemPosition()]) || outer.team.getSelectedItemPosition() == 0) && ((outer.cards[k].substring(outer.cards[k].length() - 12, outer.cards[k].length() - 9).equals(outer.countries_short[outer.country.getSelectedItemPosition()]) || outer.country.getSelectedItemPosition() == 0) && (Arrays.asList(outer.positions_short[outer.position.getSelectedItemPosition()]).contains(outer.cards[k]) || outer.position.getSelectedItemPosition() == 0))))) {
                outer.results[p] = outer.cards[k];
                p++;
            }
        }
        for (int i = 0; i < 5; i++) {
            outer.resultsPlayers[i].setEnabled(true);
            outer.resultsPlayers[i].setAlpha(1f);
            if (outer.results[i] != null) {
                outer.resultsFaces[i] = outer.createCard(outer.results[i]);
                outer.resultsInfo[i] = outer.createInfo(outer.results[i]);
                // The height keeps the aspect ratio for a width of one fifth of the screen; a
                // 200x300 card on a 1000 px screen becomes 200x300.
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
                    // A result is greyed out and disabled if it matches a player already in one of
                    // the 11 slots; the middle of the string from offset 6 to length - 17 is
                    // compared.
                    if (outer.positions[k] != null && outer.positions[k].substring(6, outer.positions[k].length() - 17).equals(outer.results[i].substring(6, outer.results[i].length() - 17))) {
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
        // results[5] holds the first match on page 2, so the right arrow shows only when more than
        // five matched.
        if (outer.results[5] != null) {
            outer.resultsRight.setVisibility(0);
        } else {
            outer.resultsRight.setVisibility(4);
        }
        // The first page has no previous page.
        outer.resultsLeft.setVisibility(4);
        outer.pageNumber.setText("Page " + (outer.pageOn + 1));
        outer.pageNumber.setVisibility(0);
    }
}
