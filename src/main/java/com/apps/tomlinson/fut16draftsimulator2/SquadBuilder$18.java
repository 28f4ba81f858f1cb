/*
 * Starts a drag from a filled squad slot on long press. It records the slot as both the current
 * and the dragged slot, so the drop handler knows which slot moves. An empty slot starts nothing,
 * but the press is still reported as handled.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.content.ClipData;
import android.view.View;

class SquadBuilder$18 implements View.OnLongClickListener {
    final SquadBuilder activity;
    final int destiny;

    SquadBuilder$18(final SquadBuilder activity, final int destiny) {
        this.activity = activity;
        this.destiny = destiny;
    }

    @Override
    public boolean onLongClick(final View v) {
        activity.on = destiny;
        if (activity.positions[activity.on] != null) {
            // The clip carries the view's tag text, while the drop handler takes the source slot
            // from dragged.
            final ClipData.Item item = new ClipData.Item(v.getTag().toString());
            final ClipData dragData = new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item);
            final View.DragShadowBuilder myShadow = new View.DragShadowBuilder(activity.playerButtons[activity.on]);
            activity.dragged = activity.on;
            v.startDrag(dragData, myShadow, null, 0);
        }
        return true;
    }
}
