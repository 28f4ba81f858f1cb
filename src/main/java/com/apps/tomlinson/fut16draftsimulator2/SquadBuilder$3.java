/*
 * Runs the player search. It takes the user's own players or all cards according to the toggle,
 * sorts them, and keeps the cards whose league, team and country fields and position entry match
 * the four spinners. Index 0 of any spinner matches everything. The first five matches are drawn
 * as scaled face and info images. A match already in the squad is dimmed and disabled, and empty
 * result slots are hidden. The arrows and page label are set for page 1.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.graphics.Bitmap;
import android.view.View;

import java.util.Arrays;

class SquadBuilder$3 implements View.OnClickListener {
    final SquadBuilder activity;

    SquadBuilder$3(final SquadBuilder activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Runs a new search: results is sized to all cards and one page more, so every match fits
        // and the last page's reads past it find null, and paging restarts at page 1.
        int p = 0;
        activity.pageOn = 0;
        activity.results = new String[activity.all.length + 5];
        if (activity.tog.isChecked())
            activity.cards = activity.yourPlayers;
        else
            activity.cards = activity.all;
        activity.sortall();
        // Fields are read by offset from the end of the card string: one character at length-15
        // for league, three at length-12 for country and six at length-7 for team. Every card
        // string must therefore be at least 15 characters long.
        for (int k = 0; k < activity.cards.length; ++k)
            if ((activity.cards[k].substring(activity.cards[k].length() - 15, activity.cards[k].length() - 14).equals(activity.leagues_short[activity.league.getSelectedItemPosition()])
                    || activity.league.getSelectedItemPosition() == 0)
                    && (activity.cards[k].substring(activity.cards[k].length() - 7, activity.cards[k].length() - 1).equals(activity.teams[activity.league.getSelectedItemPosition()][activity.team.getSelectedItemPosition()])
                    || activity.team.getSelectedItemPosition() == 0)
                    && (activity.cards[k].substring(activity.cards[k].length() - 12, activity.cards[k].length() - 9).equals(activity.countries_short[activity.country.getSelectedItemPosition()])
                    || activity.country.getSelectedItemPosition() == 0))
                if ((Arrays.asList(activity.positions_short[activity.position.getSelectedItemPosition()]).contains(activity.cards[k])
                        || activity.position.getSelectedItemPosition() == 0)) {
                    activity.results[p] = activity.cards[k];
                    ++p;
                }
        for (int i = 0; i < 5; ++i) {
            activity.resultsPlayers[i].setEnabled(true);
            activity.resultsPlayers[i].setAlpha(1f);
            if (activity.results[i] != null) {
                activity.resultsFaces[i] = activity.createCard(activity.results[i]);
                activity.resultsInfo[i] = activity.createInfo(activity.results[i]);
                // Keeps the aspect ratio at a fifth of the screen width. For example, a 200 by 300
                // card on a 1080-wide screen gives 300 * 1080 / 1000 = 324.
                final int scale = activity.resultsFaces[i].getHeight() * activity.screenWidth / (activity.resultsFaces[i].getWidth() * 5);
                activity.resultsFaces[i] = Bitmap.createScaledBitmap(activity.resultsFaces[i], activity.screenWidth / 5, scale, true);
                activity.resultsInfo[i] = Bitmap.createScaledBitmap(activity.resultsInfo[i], activity.screenWidth / 5, scale, true);

                if (activity.faces)
                    activity.resultsPlayers[i].setImageBitmap(activity.resultsFaces[i]);
                else
                    activity.resultsPlayers[i].setImageBitmap(activity.resultsInfo[i]);
                activity.resultsPlayers[i].setVisibility(View.VISIBLE);

                // Compares the card strings with their first 6 and last 17 characters removed, so
                // cards that differ only at those ends count as the same. For example, a
                // 30-character string keeps characters 6 to 12.
                for (int k = 0; k < 23; ++k)
                    if (activity.positions[k] != null
                            && activity.positions[k].substring(6, activity.positions[k].length() - 17).equals(activity.results[i].substring(6, activity.results[i].length() - 17))) {
                        activity.resultsPlayers[i].setAlpha(0.5f);
                        activity.resultsPlayers[i].setEnabled(false);
                        break;
                    }
            } else {
                activity.resultsFaces[i] = activity.emptyCard;
                activity.resultsInfo[i] = activity.emptyCard;
                activity.resultsPlayers[i].setVisibility(View.INVISIBLE);
            }
        }
        // results[5] is the first entry of page 2, so the right arrow shows only when there are
        // more than five matches.
        if (activity.results[5] != null)
            activity.resultsRight.setVisibility(View.VISIBLE);
        else
            activity.resultsRight.setVisibility(View.INVISIBLE);
        activity.resultsLeft.setVisibility(View.INVISIBLE);
        activity.pageNumber.setText("Page 1");
        activity.pageNumber.setVisibility(View.VISIBLE);
    }
}
