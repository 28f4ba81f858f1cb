/*
 * Moves the search results one page forward. pageOn is incremented, and the five entries from
 * results[pageOn*5] onward are drawn the same way as in the first search, with squad members
 * dimmed and disabled and empty slots hidden. The left arrow is shown because the new page is at
 * least the second. The right arrow is shown only when the next page's first entry exists.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.graphics.Bitmap;
import android.view.View;

class SquadBuilder$4 implements View.OnClickListener {
    final SquadBuilder activity;

    SquadBuilder$4(final SquadBuilder activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Incremented first, so every index below refers to the new page. For example, going from
        // page 1 to page 2 makes pageOn 1 and reads results 5 to 9.
        ++activity.pageOn;
        for (int i = 0; i < 5; ++i) {
            activity.resultsPlayers[i].setEnabled(true);
            activity.resultsPlayers[i].setAlpha(1f);
            if (activity.results[activity.pageOn * 5 + i] != null) {
                activity.resultsFaces[i] = activity.createCard(activity.results[activity.pageOn * 5 + i]);
                activity.resultsInfo[i] = activity.createInfo(activity.results[activity.pageOn * 5 + i]);
                final int scale = activity.resultsFaces[i].getHeight() * activity.screenWidth / (activity.resultsFaces[i].getWidth() * 5);
                activity.resultsFaces[i] = Bitmap.createScaledBitmap(activity.resultsFaces[i], activity.screenWidth / 5, scale, true);
                activity.resultsInfo[i] = Bitmap.createScaledBitmap(activity.resultsInfo[i], activity.screenWidth / 5, scale, true);
                if (activity.faces)
                    activity.resultsPlayers[i].setImageBitmap(activity.resultsFaces[i]);
                else
                    activity.resultsPlayers[i].setImageBitmap(activity.resultsInfo[i]);
                activity.resultsPlayers[i].setVisibility(View.VISIBLE);

                // A result is greyed and disabled when any filled slot holds a card whose string
                // matches it once the first 6 and last 17 characters are removed.
                for (int k = 0; k < 23; ++k)
                    if (activity.positions[k] != null
                            && activity.positions[k].substring(6, activity.positions[k].length() - 17).equals(activity.results[activity.pageOn * 5 + i].substring(6, activity.results[activity.pageOn * 5 + i].length() - 17))) {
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
        activity.resultsLeft.setVisibility(View.VISIBLE);
        // pageOn*5+5 is the first entry of the following page.
        if (activity.results[activity.pageOn * 5 + 5] != null)
            activity.resultsRight.setVisibility(View.VISIBLE);
        else
            activity.resultsRight.setVisibility(View.INVISIBLE);
        // pageOn counts from 0, while the label counts from 1.
        activity.pageNumber.setText("Page " + (activity.pageOn + 1));
    }
}
