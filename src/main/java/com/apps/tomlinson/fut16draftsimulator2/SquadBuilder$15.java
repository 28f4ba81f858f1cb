package com.apps.tomlinson.fut16draftsimulator2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.AdapterView;

class SquadBuilder$15 implements android.widget.AdapterView.OnItemSelectedListener {
    final SquadBuilder this$0;
    final int[][][] val$placesList;
    final String[][] val$positionsStringsList;

    SquadBuilder$15(final SquadBuilder this$0, final int[][][] val$placesList, final String[][] val$positionsStringsList) {
        this.this$0 = this$0;
        this.val$placesList = val$placesList;
        this.val$positionsStringsList = val$positionsStringsList;
    }

    @Override
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        for (int t = 0; t < 23; ++t) this$0.playerButtons[t].setEnabled(true);
        this$0.leftButton.setEnabled(true);
        this$0.closePlayer.setVisibility(4);
        // The formation index picks the matching row from every per-formation table, so all these
        // tables must use the same order and count.
        this$0.number = this$0.formation.getSelectedItemPosition();
        this$0.places = val$placesList[this$0.number];
        this$0.positionNames = val$positionsStringsList[this$0.number];
        this$0.nearly = this$0.nearly_list[this$0.number];
        this$0.nearly1 = this$0.nearly_list1[this$0.number];
        this$0.nearly2 = this$0.nearly_list2[this$0.number];
        this$0.links = this$0.links_list[this$0.number];
        int i;
        // Copies into the existing listOfPositions array rather than replacing it, so other
        // holders of that array see the change.
        for (i = 0; i < 23; ++i)
            this$0.listOfPositions[i] = this$0.list_of_positions_list[this$0.number][i];
        // A new screen-sized bitmap each time, so chem lines from the previous formation are not
        // left behind.
        this$0.fullsize = Bitmap.createBitmap(this$0.screenWidth, this$0.screenHeight, Bitmap.Config.ARGB_8888);
        this$0.canvas = new Canvas(this$0.fullsize);
        // Only the first 11 slots are placed on the pitch. With a 1080x1920 screen a button sits
        // at place x - 90 and y + 12, and its chem box at x - 22 and y + 174, each plus padding.
        for (i = 0; i < 11; ++i) {
            this$0.playerButtons[i].setX(this$0.places[i][0] - this$0.screenWidth / 12 + this$0.paddingx);
            this$0.playerButtons[i].setY(this$0.places[i][1] + this$0.screenHeight / 150 + this$0.paddingy);
            this$0.chemboxes[i].setX(this$0.places[i][0] - this$0.screenWidth / 47 + this$0.paddingx);
            this$0.chemboxes[i].setY(this$0.places[i][1] + this$0.screenHeight / 11 + this$0.paddingy);
        }
        // Chemistry is recomputed before the lines and boxes are drawn from it.
        this$0.updateChem();
        this$0.updateChemlines();
        this$0.updateChemBoxes();
        this$0.dimmer.setVisibility(4);
        this$0.formation.setVisibility(4);
        this$0.chemLines.setImageBitmap(this$0.fullsize);
    }

    @Override
    public void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
