package com.apps.tomlinson.fut16draftsimulator2;

import android.graphics.Bitmap;
import android.view.View;

import java.util.Arrays;

class SquadBuilder$3 implements android.view.View.OnClickListener {
    final SquadBuilder this$0;

    SquadBuilder$3(final SquadBuilder this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(final View v) {
        // Runs a new search: results is sized to all cards and one page more, so every match fits
        // and the last page's reads past it find null, and paging restarts at page 1.
        int p = 0;
        this$0.pageOn = 0;
        this$0.results = new String[this$0.all.length + 5];
        // The toggle limits the search to the player's own cards; otherwise every card is
        // searched.
        if (this$0.tog.isChecked())
            this$0.cards = this$0.yourPlayers;
        else
            this$0.cards = this$0.all;
        this$0.sortall();
        // Fields are read at fixed offsets from the end of each card string: league is 1 char at
        // len-15, country 3 chars at len-12, team 6 chars at len-7. Index 0 in any spinner turns
        // that filter off.
        for (int k = 0; k < this$0.cards.length; ++k)
            if ((this$0.cards[k].substring(this$0.cards[k].length() - 15, this$0.cards[k].length() - 14).equals(this$0.leagues_short[this$0.league.getSelectedItemPosition()])
                    || this$0.league.getSelectedItemPosition() == 0)
                    && (this$0.cards[k].substring(this$0.cards[k].length() - 7, this$0.cards[k].length() - 1).equals(this$0.teams[this$0.league.getSelectedItemPosition()][this$0.team.getSelectedItemPosition()])
                    || this$0.team.getSelectedItemPosition() == 0)
                    && (this$0.cards[k].substring(this$0.cards[k].length() - 12, this$0.cards[k].length() - 9).equals(this$0.countries_short[this$0.country.getSelectedItemPosition()])
                    || this$0.country.getSelectedItemPosition() == 0))
                if ((Arrays.asList(this$0.positions_short[this$0.position.getSelectedItemPosition()]).contains(this$0.cards[k])
                        || this$0.position.getSelectedItemPosition() == 0)) {
                    // p counts matches, so results is filled from the front and the unused tail
                    // stays null.
                    this$0.results[p] = this$0.cards[k];
                    ++p;
                }
        for (int i = 0; i < 5; ++i) {
            this$0.resultsPlayers[i].setEnabled(true);
            this$0.resultsPlayers[i].setAlpha(1f);
            if (this$0.results[i] != null) {
                this$0.resultsFaces[i] = this$0.createCard(this$0.results[i]);
                this$0.resultsInfo[i] = this$0.createInfo(this$0.results[i]);
                // Results are a fifth of the screen wide; a 200x300 card on a 1080-wide screen
                // gives 216x324.
                final int scale = this$0.resultsFaces[i].getHeight() * this$0.screenWidth / (this$0.resultsFaces[i].getWidth() * 5);
                this$0.resultsFaces[i] = Bitmap.createScaledBitmap(this$0.resultsFaces[i], this$0.screenWidth / 5, scale, true);
                this$0.resultsInfo[i] = Bitmap.createScaledBitmap(this$0.resultsInfo[i], this$0.screenWidth / 5, scale, true);

                if (this$0.faces)
                    this$0.resultsPlayers[i].setImageBitmap(this$0.resultsFaces[i]);
                else
                    this$0.resultsPlayers[i].setImageBitmap(this$0.resultsInfo[i]);
                this$0.resultsPlayers[i].setVisibility(0);

                // A result whose substring(6, len-17) matches a player already in a slot is faded
                // and disabled, so the same player cannot be placed twice.
                for (int k = 0; k < 23; ++k)
                    if (this$0.positions[k] != null
                            && this$0.positions[k].substring(6, this$0.positions[k].length() - 17).equals(this$0.results[i].substring(6, this$0.results[i].length() - 17))) {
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
        // A sixth match means there is a second page.
        if (this$0.results[5] != null)
            this$0.resultsRight.setVisibility(0);
        else
            this$0.resultsRight.setVisibility(4);
        this$0.resultsLeft.setVisibility(4);
        this$0.pageNumber.setText("Page 1");
        this$0.pageNumber.setVisibility(0);
    }
}
