package com.apps.tomlinson.fut16draftsimulator2;

import android.content.ClipData;
import android.view.View;

//touch and hold player to drag
class SevenMinute$10 implements View.OnLongClickListener {
    final SevenMinute outer;
    final int val$destiny;

    SevenMinute$10(SevenMinute sevenMinute, int i) {
        this.outer = sevenMinute;
        this.val$destiny = i;
    }

    @Override
    public boolean onLongClick(View v) {
        // The slot index is stored on the activity so the drag listener knows which slot the drag
        // started from.
        outer.on = this.val$destiny;
        if (outer.positions[outer.on] != null) {
            ClipData.Item item = new ClipData.Item(v.getTag().toString());
            ClipData dragData = new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item);
            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(outer.playerButtons[outer.on]);
            // dragged keeps the source slot while on is overwritten by each drop target's
            // listener.
            outer.dragged = outer.on;
            v.startDrag(dragData, myShadow, null, 0);
        }
        // Returning true consumes the long press even on an empty slot, where no drag starts.
        return true;
    }
}
