/*
 * On a click on a pitch slot, makes that slot the target, leaves captain mode and offers popups
 * for the slot's allowed positions.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

class draft$11 implements View.OnClickListener {

    final int destiny;
    final ImageButton popup1;
    final ImageButton popup2;
    final ImageButton popup3;
    final ImageButton popup4;
    final ImageButton popup5;
    final ImageView backingview;
    final draft activity;

    draft$11(draft activity, int target, ImageView view, ImageButton button1, ImageButton button2, ImageButton button3, ImageButton button4, ImageButton button5) {
        this.activity = activity;
        destiny = target;
        backingview = view;
        popup1 = button1;
        popup2 = button2;
        popup3 = button3;
        popup4 = button4;
        popup5 = button5;
    }

    public void onClick(View v) {
        activity.on = destiny;
        activity.capt = false;
        // Filled slots open nothing, so a placed player can't be replaced from here. Moving it
        // takes a drag instead.
        if (activity.positions[activity.on] == null) {
            activity.showPopups(backingview, false, activity.listOfPositions[activity.on], popup1, popup2, popup3, popup4, popup5);
        }
    }
}
