/*
 * Starts a drag of a filled pitch slot on long click. The view's tag text becomes the clip data,
 * and the slot's card is the drag shadow.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.content.ClipData;
import android.view.View;

class draft$12 implements View.OnLongClickListener {
    final int destiny;
    final draft activity;

    draft$12(draft activity, int target) {
        this.activity = activity;
        destiny = target;
    }

    public boolean onLongClick(View v) {

        activity.on = destiny;
        if (activity.positions[activity.on] != null) {
            ClipData.Item item = new ClipData.Item(v.getTag().toString());
            ClipData dragData = new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item);
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(activity.playerButtons[activity.on]);
            // The drop listener reads dragged to know which slot the drag came from.
            activity.dragged = activity.on;
            v.startDrag(dragData, shadowBuilder, null, 0);
        }
        return true;
    }
}
