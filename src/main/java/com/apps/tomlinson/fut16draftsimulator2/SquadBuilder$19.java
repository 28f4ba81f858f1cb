/*
 * Drop target for the squad slot given by destiny. When a drag starts, the dragged slot's button
 * is blanked. On a drop onto this slot, the two slots swap their face images, info images and
 * position strings, and chemistry is recomputed. When the drag ends, the dragged slot's button is
 * redrawn from its own images, which may by then be the swapped ones.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.graphics.Bitmap;
import android.view.DragEvent;
import android.view.View;
import android.widget.RelativeLayout;

class SquadBuilder$19 implements View.OnDragListener {
    final SquadBuilder activity;
    final int destiny;

    SquadBuilder$19(final SquadBuilder activity, final int destiny) {
        this.activity = activity;
        this.destiny = destiny;
    }

    @Override
    public boolean onDrag(final View v, final DragEvent event) {
        // Every event overwrites on with this listener's slot; on a drop, only the target's
        // listener runs, so there on names the drop target.
        activity.on = destiny;
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                activity.layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                activity.playerButtons[activity.dragged].setImageBitmap(activity.emptyCard);
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                break;
            case DragEvent.ACTION_DROP:
                if (activity.faces) {
                    // Buttons are set before the arrays swap, so each button gets the image of the
                    // other slot.
                    activity.playerButtons[activity.on].setImageBitmap(activity.cardImages[activity.dragged]);
                    activity.playerButtons[activity.dragged].setImageBitmap(activity.cardImages[activity.on]);
                } else {
                    activity.playerButtons[activity.on].setImageBitmap(activity.infoImages[activity.dragged]);
                    activity.playerButtons[activity.dragged].setImageBitmap(activity.infoImages[activity.on]);
                }
                // Swapping the arrays keeps images and position strings with the card that moved,
                // which the chemistry updates below read.
                final Bitmap saveFace = activity.cardImages[activity.dragged];
                final Bitmap saveInfo = activity.infoImages[activity.dragged];
                activity.infoImages[activity.dragged] = activity.infoImages[activity.on];
                activity.cardImages[activity.dragged] = activity.cardImages[activity.on];
                activity.infoImages[activity.on] = saveInfo;
                activity.cardImages[activity.on] = saveFace;
                final String save = activity.positions[activity.dragged];
                activity.positions[activity.dragged] = activity.positions[activity.on];
                activity.positions[activity.on] = save;
                activity.updateChem();
                activity.updateChemlines();
                activity.updateChemBoxes();
                break;

            case DragEvent.ACTION_DRAG_ENDED:
                // A card dropped on its own slot makes on equal dragged, so the swap changes
                // nothing and this just restores the blanked card.
                if (activity.faces)
                    activity.playerButtons[activity.dragged].setImageBitmap(activity.cardImages[activity.dragged]);
                else
                    activity.playerButtons[activity.dragged].setImageBitmap(activity.infoImages[activity.dragged]);
                break;

            case DragEvent.ACTION_DRAG_ENTERED:
                break;

            default:
                break;
        }
        return true;
    }
}
