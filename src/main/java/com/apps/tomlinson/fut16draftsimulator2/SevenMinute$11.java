package com.apps.tomlinson.fut16draftsimulator2;

import android.graphics.Bitmap;
import android.view.DragEvent;
import android.view.View;
import android.widget.RelativeLayout;

//move the player you are dragging
class SevenMinute$11 implements View.OnDragListener {
    final SevenMinute outer;
    final int val$destiny;

    SevenMinute$11(SevenMinute sevenMinute, int i) {
        this.outer = sevenMinute;
        this.val$destiny = i;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // on becomes the slot under the drag, so at a drop on is the target and dragged is the
        // source.
        outer.on = this.val$destiny;
        int x;
        int y;
        switch (event.getAction()) {
            // Action 1 is drag start: the source slot shows the empty card while its player is in
            // the air.
            case 1:
                outer.layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                outer.playerButtons[outer.dragged].setImageBitmap(outer.emptyCard);
                break;
            case 2:
                x = (int) event.getX();
                y = (int) event.getY();
                break;
            // Action 3 is a drop, which swaps the two slots' face images, info images and position
            // strings, then recomputes chemistry.
            case 3:
                x = (int) event.getX();
                y = (int) event.getY();
                // Only the visible image set is drawn; both arrays are swapped below so toggling
                // faces stays in step.
                if (outer.faces) {
                    outer.playerButtons[outer.on].setImageBitmap(outer.cardImages[outer.dragged]);
                    outer.playerButtons[outer.dragged].setImageBitmap(outer.cardImages[outer.on]);
                } else {
                    outer.playerButtons[outer.on].setImageBitmap(outer.infoImages[outer.dragged]);
                    outer.playerButtons[outer.dragged].setImageBitmap(outer.infoImages[outer.on]);
                }
                // The source entries are saved before being overwritten so the swap loses nothing;
                // dropping onto the source slot leaves everything unchanged.
                Bitmap saveFace = outer.cardImages[outer.dragged];
                Bitmap saveInfo = outer.infoImages[outer.dragged];
                outer.infoImages[outer.dragged] = outer.infoImages[outer.on];
                outer.cardImages[outer.dragged] = outer.cardImages[outer.on];
                outer.infoImages[outer.on] = saveInfo;
                outer.cardImages[outer.on] = saveFace;
                String save = outer.positions[outer.dragged];
                outer.positions[outer.dragged] = outer.positions[outer.on];
                outer.positions[outer.on] = save;
                // Chemistry runs after the positions swap so it reads the new lineup.
                outer.updateChem();
                outer.updateChemlines();
                outer.updateChemBoxes();
                break;
            // Action 4 is drag end, which restores the source slot's image; after a drop this
            // redraws it with the swapped-in player.
            case 4:
                x = (int) event.getX();
                y = (int) event.getY();
                if (outer.faces) {
                    outer.playerButtons[outer.dragged].setImageBitmap(outer.cardImages[outer.dragged]);
                    break;
                }
                outer.playerButtons[outer.dragged].setImageBitmap(outer.infoImages[outer.dragged]);
                break;
            case 5:
                x = (int) event.getX();
                y = (int) event.getY();
                break;
            default:
                break;
        }
        // Returning true keeps this view receiving the rest of the drag events.
        return true;
    }
}
