/*
 * Opens the manager choice from the whole pick pool, but only while no manager is set.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

class draft$8 implements View.OnClickListener {
    final ImageView backingview;
    final ImageButton popup1;
    final ImageButton popup2;
    final ImageButton popup3;
    final ImageButton popup4;
    final ImageButton popup5;
    final draft activity;

    draft$8(draft activity, ImageView view, ImageButton button1, ImageButton button2, ImageButton button3, ImageButton button4, ImageButton button5) {
        this.activity = activity;
        backingview = view;
        popup1 = button1;
        popup2 = button2;
        popup3 = button3;
        popup4 = button4;
        popup5 = button5;
    }

    public void onClick(View v) {
        if (activity.manager == null) {
            activity.closeMenu();
            // on = 24 routes the popup touch handler into its manager branches. capt = false keeps
            // that handler from searching for a captain slot.
            activity.on = 24;
            activity.capt = false;
            activity.showPopups(backingview, false, activity.all, popup1, popup2, popup3, popup4, popup5);
        }
    }
}
