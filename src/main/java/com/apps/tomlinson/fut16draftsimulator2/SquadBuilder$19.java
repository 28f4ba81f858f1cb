package com.apps.tomlinson.fut16draftsimulator2;

import android.graphics.Bitmap;
import android.view.DragEvent;
import android.view.View;
import android.widget.RelativeLayout;

class SquadBuilder$19 implements android.view.View.OnDragListener {
    final SquadBuilder this$0;
    final int val$destiny;

    SquadBuilder$19(final SquadBuilder this$0, final int val$destiny) {
        this.this$0 = this$0;
        this.val$destiny = val$destiny;
    }

    @Override
    public boolean onDrag(final View v, final DragEvent event) {
        // Every slot has its own listener, so on is set to the slot receiving this event; on a
        // drop it is the target.
        this$0.on = val$destiny;
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                this$0.layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                // While the drag lasts, the source slot shows an empty card.
                this$0.playerButtons[this$0.dragged].setImageBitmap(this$0.emptyCard);
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                final int x_cord = (int) event.getX();
                final int y_cord = (int) event.getY();
                break;
            case DragEvent.ACTION_DROP:
                final int x_cord1 = (int) event.getX();
                final int y_cord1 = (int) event.getY();
                // On drop the two slots swap their images, their stored bitmaps and their player
                // strings, so all three arrays stay in step. Dropping onto an empty slot moves the
                // player there.
                if (this$0.faces) {
                    this$0.playerButtons[this$0.on].setImageBitmap(this$0.cardImages[this$0.dragged]);
                    this$0.playerButtons[this$0.dragged].setImageBitmap(this$0.cardImages[this$0.on]);
                } else {
                    this$0.playerButtons[this$0.on].setImageBitmap(this$0.infoImages[this$0.dragged]);
                    this$0.playerButtons[this$0.dragged].setImageBitmap(this$0.infoImages[this$0.on]);
                }
                final Bitmap saveFace = this$0.cardImages[this$0.dragged];
                final Bitmap saveInfo = this$0.infoImages[this$0.dragged];
                this$0.infoImages[this$0.dragged] = this$0.infoImages[this$0.on];
                this$0.cardImages[this$0.dragged] = this$0.cardImages[this$0.on];
                this$0.infoImages[this$0.on] = saveInfo;
                this$0.cardImages[this$0.on] = saveFace;
                final String save = this$0.positions[this$0.dragged];
                this$0.positions[this$0.dragged] = this$0.positions[this$0.on];
                this$0.positions[this$0.on] = save;
                // Chemistry is recomputed before the lines and boxes are redrawn.
                this$0.updateChem();
                this$0.updateChemlines();
                this$0.updateChemBoxes();
                break;

            // The end event reaches every slot's listener and puts the source slot's image back;
            // after a drop that is the swapped-in card.
            case DragEvent.ACTION_DRAG_ENDED:
                final int x_cord3 = (int) event.getX();
                final int y_cord3 = (int) event.getY();
                if (this$0.faces)
                    this$0.playerButtons[this$0.dragged].setImageBitmap(this$0.cardImages[this$0.dragged]);
                else
                    this$0.playerButtons[this$0.dragged].setImageBitmap(this$0.infoImages[this$0.dragged]);
                break;

            case DragEvent.ACTION_DRAG_ENTERED:
                final int x_cord4 = (int) event.getX();
                final int y_cord4 = (int) event.getY();
                break;

            default:
                break;
        }
        return true;
    }
}
