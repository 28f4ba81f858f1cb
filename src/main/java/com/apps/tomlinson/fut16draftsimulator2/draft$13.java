/*
 * Handles drag events on one pitch slot and swaps two players when a card is dropped onto a filled
 * slot. It works with the long-click listener through activity.dragged, the source slot index, and
 * sets activity.on to its own slot on every event. Started blanks the source card. Drop swaps or
 * restores it, and Ended redraws the source slot from its stored images.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.graphics.Bitmap;
import android.view.DragEvent;
import android.view.View;
import android.widget.RelativeLayout;

class draft$13 implements View.OnDragListener {
    final int destiny;

    final draft activity;

    draft$13(draft activity, int target) {
        this.activity = activity;
        destiny = target;
    }

    public boolean onDrag(View v, DragEvent event) {
        // Because this runs for every event on every slot's listener, on ends up as whichever slot
        // last got an event.
        activity.on = destiny;

        switch (event.getAction()) {
            default:
                return true;
            case DragEvent.ACTION_DRAG_ENTERED:
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                return true;
            // Redraws the source slot from its stored image. After a swap, that array entry
            // already holds the swapped-in player, so the new occupant shows.
            case DragEvent.ACTION_DRAG_ENDED:
                if (activity.faces) {
                    activity.playerButtons[activity.dragged].setImageBitmap(activity.cardImages[activity.dragged]);
                    return true;
                } else {
                    activity.playerButtons[activity.dragged].setImageBitmap(activity.infoImages[activity.dragged]);
                    return true;
                }
            case DragEvent.ACTION_DROP:
                // A drop onto an empty slot swaps nothing and only restores the source card. A
                // drop onto the source slot itself leaves everything in place, since on equals
                // dragged.
                if (activity.positions[activity.on] != null) {
                    // Swap the two players' images and positions
                    if (activity.faces) {
                        activity.playerButtons[activity.on].setImageBitmap(activity.cardImages[activity.dragged]);
                        activity.playerButtons[activity.dragged].setImageBitmap(activity.cardImages[activity.on]);
                    } else {
                        activity.playerButtons[activity.on].setImageBitmap(activity.infoImages[activity.dragged]);
                        activity.playerButtons[activity.dragged].setImageBitmap(activity.infoImages[activity.on]);
                    }
                    // The buttons are redrawn before the arrays swap, so they read the pre-swap
                    // images. Both image arrays and positions are then swapped through
                    // temporaries.
                    Bitmap saveFace = activity.cardImages[activity.on];
                    Bitmap saveInfo = activity.infoImages[activity.on];
                    activity.infoImages[activity.on] = activity.infoImages[activity.dragged];
                    activity.cardImages[activity.on] = activity.cardImages[activity.dragged];
                    activity.infoImages[activity.dragged] = saveInfo;
                    activity.cardImages[activity.dragged] = saveFace;
                    String save = activity.positions[activity.on];
                    activity.positions[activity.on] = activity.positions[activity.dragged];
                    activity.positions[activity.dragged] = save;
                    activity.updateChem();
                    activity.updateChemlines();
                    activity.updateChemBoxes();
                    return true;
                } else {
                    if (activity.faces) {
                        activity.playerButtons[activity.dragged].setImageBitmap(activity.cardImages[activity.dragged]);
                        return true;
                    } else {
                        activity.playerButtons[activity.dragged].setImageBitmap(activity.infoImages[activity.dragged]);
                        return true;
                    }
                }
            case DragEvent.ACTION_DRAG_STARTED:
                // Blanks the source card while it is being dragged. Returning true keeps this
                // listener receiving the drag's later events.
                activity.layoutParams = ((RelativeLayout.LayoutParams)v.getLayoutParams());

                activity.playerButtons[activity.dragged].setImageBitmap(activity.emptyCard);
                return true;
        }
    }
}
