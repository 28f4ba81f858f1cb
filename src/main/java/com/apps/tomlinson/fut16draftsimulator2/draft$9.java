/*
 * Continues from a complete team: with a manager it shows the summary, and without one it first
 * opens the manager choice. An empty slot makes the click do nothing.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

class draft$9 implements View.OnClickListener {

    final ImageButton popup1;
    final ImageButton popup2;
    final ImageButton popup3;
    final ImageButton popup4;
    final ImageButton popup5;
    final ImageView backingview;
    final draft activity;

    draft$9(draft activity, ImageView view, ImageButton button1, ImageButton button2, ImageButton button3, ImageButton button4, ImageButton button5) {
        this.activity = activity;
        backingview = view;
        popup1 = button1;
        popup2 = button2;
        popup3 = button3;
        popup4 = button4;
        popup5 = button5;
    }

    public void onClick(View view) {
        int i = 0;
        int j = 0;

        // Counts the empty slots among all 23. Any empty slot leaves i above 0, and neither branch
        // runs.
        while (j < 23) {
            if (activity.positions[j] == null) {
                i += 1;
            }
            j += 1;
        }
        if ((i == 0) && (activity.manager != null)) {
            activity.closeMenu();
            activity.showSummary();
        }
        // Same as the manager button: on = 24 makes the popups pick a manager from the whole pool.
        if ((i == 0) && (activity.manager == null)) {
            activity.on = 24;
            activity.closeMenu();
            activity.showPopups(backingview, false, activity.all, popup1, popup2, popup3, popup4, popup5);
        }
    }
}
