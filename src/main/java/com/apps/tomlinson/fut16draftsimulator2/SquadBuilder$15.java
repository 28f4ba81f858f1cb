/*
 * Applies a formation picked in the spinner. The selected index becomes the activity's formation
 * number, and each per-formation table is switched to that formation's row: the pitch places, the
 * position names, the three nearly tables, the links and the 23 slot positions. A new full-screen
 * bitmap and canvas replace the old drawing surface. The first 11 player buttons and their chem
 * boxes are moved to the new places. Chemistry, its lines and its boxes are then recomputed before
 * the bitmap is shown, and the locking done when formation choice opened is undone.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.AdapterView;

class SquadBuilder$15 implements AdapterView.OnItemSelectedListener {
    final SquadBuilder activity;
    final int[][][] placesList;
    final String[][] positionsStringsList;

    SquadBuilder$15(final SquadBuilder activity, final int[][][] placesList, final String[][] positionsStringsList) {
        this.activity = activity;
        this.placesList = placesList;
        this.positionsStringsList = positionsStringsList;
    }

    @Override
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        for (int t = 0; t < 23; ++t) activity.playerButtons[t].setEnabled(true);
        activity.leftButton.setEnabled(true);
        activity.closePlayer.setVisibility(View.INVISIBLE);
        activity.number = activity.formation.getSelectedItemPosition();
        activity.places = placesList[activity.number];
        activity.positionNames = positionsStringsList[activity.number];
        activity.nearly = activity.nearly_list[activity.number];
        activity.nearly1 = activity.nearly_list1[activity.number];
        activity.nearly2 = activity.nearly_list2[activity.number];
        activity.links = activity.links_list[activity.number];
        int i;
        // Copied element by element, so the listOfPositions array object stays the same and only
        // its contents change.
        for (i = 0; i < 23; ++i)
            activity.listOfPositions[i] = activity.list_of_positions_list[activity.number][i];
        // Starting from a new blank bitmap means nothing drawn for the previous formation carries
        // over.
        activity.fullsize = Bitmap.createBitmap(activity.screenWidth, activity.screenHeight, Bitmap.Config.ARGB_8888);
        activity.canvas = new Canvas(activity.fullsize);
        // Only the 11 pitch slots are moved; slots 11 to 22 keep where they are. For example,
        // place x 540 on a 1080-wide screen with paddingx 0 puts the button at 540 - 90 = 450.
        for (i = 0; i < 11; ++i) {
            activity.playerButtons[i].setX(activity.places[i][0] - activity.screenWidth / 12 + activity.paddingx);
            activity.playerButtons[i].setY(activity.places[i][1] + activity.screenHeight / 150 + activity.paddingy);
            activity.chemboxes[i].setX(activity.places[i][0] - activity.screenWidth / 47 + activity.paddingx);
            activity.chemboxes[i].setY(activity.places[i][1] + activity.screenHeight / 11 + activity.paddingy);
        }
        activity.updateChem();
        activity.updateChemlines();
        activity.updateChemBoxes();
        activity.dimmer.setVisibility(View.INVISIBLE);
        activity.formation.setVisibility(View.INVISIBLE);
        activity.chemLines.setImageBitmap(activity.fullsize);
    }

    @Override
    public void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
