/*
 * Moves the search results one page back. pageOn is decremented, and that page's five entries are
 * rebuilt, with cards already in the squad dimmed and disabled. All five are drawn without a null
 * check; this holds because matches fill results from index 0 with no gaps, so a page before one
 * that exists is full. The right arrow always shows, and the left arrow shows only above the first
 * page.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.graphics.Bitmap;
import android.view.View;

class SquadBuilder$5 implements View.OnClickListener {
    final SquadBuilder activity;

    SquadBuilder$5(final SquadBuilder activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // For example, going back from page 3 (pageOn 2) to page 2 reads results 5 to 9.
        --activity.pageOn;
        for (int i = 0; i < 5; ++i) {
            activity.resultsPlayers[i].setEnabled(true);
            activity.resultsPlayers[i].setAlpha(1f);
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
            for (int k = 0; k < 23; ++k) {
                // grey out a result whose player is already in the squad
                if (activity.positions[k] != null
                        && activity.positions[k].substring(6, activity.positions[k].length() - 17).equals(activity.results[activity.pageOn * 5 + i].substring(6, activity.results[activity.pageOn * 5 + i].length() - 17))) {
                    activity.resultsPlayers[i].setAlpha(0.5f);
                    activity.resultsPlayers[i].setEnabled(false);
                    break;
                }
            }
        }
        activity.resultsRight.setVisibility(View.VISIBLE);
        // pageOn 0 is the first page, which has nothing before it.
        if (activity.pageOn > 0)
            activity.resultsLeft.setVisibility(View.VISIBLE);
        else
            activity.resultsLeft.setVisibility(View.INVISIBLE);
        activity.pageNumber.setText("Page " + (activity.pageOn + 1));
    }
}
