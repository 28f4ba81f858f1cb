package com.apps.tomlinson.fut16draftsimulator2;

import android.content.ClipData;
import android.view.View;

class SquadBuilder$18 implements android.view.View.OnLongClickListener {
    final SquadBuilder this$0;
    final int val$destiny;

    SquadBuilder$18(final SquadBuilder this$0, final int val$destiny) {
        this.this$0 = this$0;
        this.val$destiny = val$destiny;
    }

    @Override
    public boolean onLongClick(final View v) {
        this$0.on = val$destiny;
        // Only filled slots can be dragged. The long press is consumed even for an empty slot.
        if (this$0.positions[this$0.on] != null) {
            final ClipData.Item item = new ClipData.Item(v.getTag().toString());
            final String[] mimeTypes = new String[]{"text/plain"};
            final ClipData dragData = new ClipData(v.getTag().toString(), mimeTypes, item);
            final View.DragShadowBuilder myShadow = new View.DragShadowBuilder(this$0.playerButtons[this$0.on]);
            // Remembers the source slot, because each slot's drag listener overwrites on with its
            // own index.
            this$0.dragged = this$0.on;
            v.startDrag(dragData, myShadow, null, 0);
        }
        return true;
    }
}
