/*
 * Handles touches on one of five pick popups, the one at index finalp, and tells a short tap from
 * a hold longer than 400 ms. ACTION_DOWN records activity.start and starts a Runnable that
 * re-posts itself and stamps activity.finish. Once the hold passes 400 ms, the Runnable previews
 * the pick: it either dims players that don't match a manager or puts the card into its slot. A
 * release after a hold undoes that preview and shows the popups again, while a tap commits the
 * pick as captain, manager or player. Both paths share the activity's fields on, capt, positions,
 * manager, captain and savedImages.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import static java.util.Arrays.asList;

class draft$10 implements View.OnTouchListener {

    /**
     * Index from 0 to 4 of this popup, used as the column into poppositions and into both rows of
     * savedImages.
     */
    final int finalp;
    final ImageButton popup1;
    final ImageButton popup2;
    final ImageButton popup3;
    final ImageButton popup4;
    final ImageButton popup5;
    /**
     * The five popups as an array, so the commit loop can clear every popup except the chosen one
     * by index.
     */
    final ImageButton[] popups;
    /**
     * Canvas the chosen manager's card is drawn onto when a manager pick is committed.
     */
    final Canvas menuCanvas;
    final ImageView backingview;
    final draft activity;
    /**
     * Both the repeating check and its removal go through this one handler, so removeCallbacks in
     * onTouch stops exactly the runs posted here.
     */
    Handler mHandler;
    Runnable mAction;

    draft$10(draft activity, ImageView view, ImageButton button1, ImageButton button2, ImageButton button3, ImageButton button4, ImageButton button5, int position, Canvas canvas, ImageButton[] buttons) {
        this.activity = activity;
        backingview = view;
        popup1 = button1;
        popup2 = button2;
        popup3 = button3;
        popup4 = button4;
        popup5 = button5;
        finalp = position;
        menuCanvas = canvas;
        popups = buttons;
        mHandler = new Handler();
        // Re-posts itself while the popup is held; acts once the press lasts longer than 400 ms
        mAction = new Runnable() {public void run() {
            // finish is written only here, so onTouch's duration checks use the time of the last
            // run, not the release time. If the release arrives before the first run, finish still
            // holds an older press's time, the difference to start is negative, and the touch
            // counts as a tap.
            activity.finish = System.currentTimeMillis();
            if (activity.finish - activity.start > 400L) {
                // In captain mode the target slot isn't known beforehand, so it is searched for
                // from the picked position string.
                if (activity.capt) {
                    // 22 is the start value. The scan has no break, so the last match wins: if
                    // lists 3 and 7 both contain the position, on ends as 7.
                    activity.on = 22;
                    int i = 0;
                    while (i < 11) {
                        if (asList(activity.listOfPositions[i]).contains(activity.poppositions[finalp])) {
                            activity.on = i;
                        }
                        i += 1;
                    }
                    // nearly1 is searched only when no exact list matched. The break leaves only
                    // the inner loop, so a later slot that also matches still overwrites on.
                    if (activity.on == 22) {
                        i = 0;
                        while (i < 11) {
                            int k = 0;
                            while (k < activity.nearly1[i].length) {
                                if (asList(activity.nearly1[i][k]).contains(activity.poppositions[finalp])) {
                                    activity.on = i;
                                    break;
                                }
                                k += 1;
                            }
                            i += 1;
                        }
                    }
                    // nearly2 is the last fallback, searched in the same way. If all three
                    // searches miss, on stays 22.
                    if (activity.on == 22) {
                        i = 0;
                        while (i < 11) {
                            int k = 0;
                            while (k < activity.nearly2[i].length) {
                                if (asList(activity.nearly2[i][k]).contains(activity.poppositions[finalp])) {
                                    activity.on = i;
                                    break;
                                }
                                k += 1;
                            }
                            i += 1;
                        }
                    }
                }
                // 24 marks a manager pick, as set by the manager and sim-draft buttons. Here the
                // preview shows which players would link with this manager.
                if (activity.on == 24) {
                    activity.manager = activity.poppositions[finalp];
                    int j = 0;
                    while (j < 23) {
                        // Compares a three-character field taken from substring(length - 12,
                        // length - 9). For a 30-character string that is indices 18 to 20. Empty
                        // slots and slots whose field differs are dimmed to alpha 100 of 255.
                        if ((activity.positions[j] == null) || (!activity.manager.substring(activity.manager.length() - 12, activity.manager.length() - 9).equals(activity.positions[j].substring(activity.positions[j].length() - 12, activity.positions[j].length() - 9)))) {
                            activity.playerButtons[j].setAlpha(100);
                        }
                        j += 1;
                    }
                    activity.chemLines.setAlpha(100);
                    // Hides the overlay and popups so the pitch can be seen while the hold lasts.
                    activity.dimmer.setVisibility(View.INVISIBLE);
                    backingview.setVisibility(View.INVISIBLE);
                    popup1.setVisibility(View.INVISIBLE);
                    popup2.setVisibility(View.INVISIBLE);
                    popup3.setVisibility(View.INVISIBLE);
                    popup4.setVisibility(View.INVISIBLE);
                    popup5.setVisibility(View.INVISIBLE);
                    activity.updateChem();
                    activity.updateChemBoxes();
                } else {
                    activity.dimmer.setVisibility(View.INVISIBLE);
                    backingview.setVisibility(View.INVISIBLE);
                    // Row 0 of savedImages feeds cardImages and row 1 feeds infoImages, both at
                    // this popup's column.
                    activity.cardImages[activity.on] = activity.savedImages[0][finalp];
                    activity.infoImages[activity.on] = activity.savedImages[1][finalp];
                    // faces picks which of the two images the slot's button shows.
                    if (activity.faces) {
                        activity.playerButtons[activity.on].setImageBitmap(activity.cardImages[activity.on]);
                    } else {
                        activity.playerButtons[activity.on].setImageBitmap(activity.infoImages[activity.on]);
                    }
                    activity.positions[activity.on] = activity.poppositions[finalp];
                    activity.updateChem();
                    popup1.setVisibility(View.INVISIBLE);
                    popup2.setVisibility(View.INVISIBLE);
                    popup3.setVisibility(View.INVISIBLE);
                    popup4.setVisibility(View.INVISIBLE);
                    popup5.setVisibility(View.INVISIBLE);
                    activity.updateChemlines();
                    activity.updateChemBoxes();
                }
            }
            // Re-posting with no delay repeats this run on every loop pass until ACTION_UP or
            // ACTION_CANCEL removes it. After 400 ms the preview branch runs again on each pass.
            mHandler.post(mAction);
        }};
    }

    /**
     * Every case returns false, so the button's own touch handling still runs after this listener.
     */
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            default:
                return false;
            case MotionEvent.ACTION_DOWN:
                // Stamps the press time, and the first post starts the repeating duration check.
                activity.start = System.currentTimeMillis();
                mHandler.post(mAction);
                return false;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled touch picks nothing: a short one only stops the repeating run, a
                // long one also undoes its preview as a release does.
                if (activity.finish - activity.start <= 400L) {
                    mHandler.removeCallbacks(mAction);
                    return false;
                }
            case MotionEvent.ACTION_UP:
                // Stops the repeating check first, so no later run can redo a preview after this
                // release is handled.
                mHandler.removeCallbacks(mAction);
                // A hold is not a pick. The overlay and all five popups come back so the user can
                // still choose.
                if (activity.finish - activity.start > 400L) {
                    activity.dimmer.setVisibility(View.VISIBLE);
                    backingview.setVisibility(View.VISIBLE);
                    popup1.setVisibility(View.VISIBLE);
                    popup2.setVisibility(View.VISIBLE);
                    popup3.setVisibility(View.VISIBLE);
                    popup4.setVisibility(View.VISIBLE);
                    popup5.setVisibility(View.VISIBLE);
                    // Undoes the manager preview: manager is cleared again and all 23 cards and
                    // the chem lines go back to full alpha 255.
                    if (activity.on == 24) {
                        activity.manager = null;
                        int i = 0;
                        while (i < 23) {
                            activity.playerButtons[i].setAlpha(255);
                            i += 1;
                        }
                        activity.chemLines.setAlpha(255);
                        activity.updateChem();
                        activity.updateChemBoxes();
                    } else {
                        activity.cardImages[activity.on] = null;
                        activity.infoImages[activity.on] = null;
                        activity.playerButtons[activity.on].setImageBitmap(activity.emptyCard);
                        activity.positions[activity.on] = null;
                        activity.updateChem();
                        activity.updateChemlines();
                        activity.updateChemBoxes();
                    }
                } else {
                    // Short tap: the pick is committed.
                    activity.leftButton.setEnabled(true);
                    // Same three-step slot search as the hold preview. The picked string is then
                    // also kept as the captain.
                    if (activity.capt) {
                        activity.on = 22;
                        int j = 0;
                        while (j < 11) {
                            if (asList(activity.listOfPositions[j]).contains(activity.poppositions[finalp])) {
                                activity.on = j;
                            }
                            j += 1;
                        }
                        if (activity.on == 22) {
                            j = 0;
                            while (j < 11) {
                                int i = 0;
                                while (i < activity.nearly1[j].length) {
                                    if (asList(activity.nearly1[j][i]).contains(activity.poppositions[finalp])) {
                                        activity.on = j;
                                        break;
                                    }
                                    i += 1;
                                }
                                j += 1;
                            }
                        }
                        if (activity.on == 22) {
                            j = 0;
                            while (j < 11) {
                                int i = 0;
                                while (i < activity.nearly2[j].length) {
                                    if (asList(activity.nearly2[j][i]).contains(activity.poppositions[finalp])) {
                                        activity.on = j;
                                        break;
                                    }
                                    i += 1;
                                }
                                j += 1;
                            }
                        }
                        activity.captain = activity.poppositions[finalp];
                    }
                    activity.dimmer.setVisibility(View.INVISIBLE);
                    backingview.setVisibility(View.INVISIBLE);
                    // Enables all 23 cards again now that the popup choice is over.
                    int i = 0;
                    while (i < 23) {
                        activity.playerButtons[i].setEnabled(true);
                        i += 1;
                    }
                    // Manager commit: stores the manager and restores full alpha before redrawing
                    // chemistry.
                    if (activity.on == 24) {
                        activity.manager = activity.poppositions[finalp];
                        int k = 0;
                        while (k < 23) {
                            activity.playerButtons[k].setAlpha(255);
                            k += 1;
                        }
                        activity.chemLines.setAlpha(255);
                        activity.updateChem();
                        activity.updateChemBoxes();
                        // Fills a rectangle in rating1 spanning 3/6 to 4/6 of the screen width and
                        // 2/21 to 4/21 of its height. For a 1920-pixel height that is y 182 to
                        // 365.
                        activity.paint.setColor(activity.rating1);
                        menuCanvas.drawRect(3 * activity.screenWidth / 6, 2 * activity.screenHeight / 21, 4 * activity.screenWidth / 6, 4 * activity.screenHeight / 21, activity.paint);
                        // Scales the card to a seventh of the screen width and keeps its aspect
                        // ratio. For a 1080-pixel screen and a 200×280 card: width 1080/7 = 154,
                        // height 280*1080/1400 = 216.
                        Bitmap managerImg = Bitmap.createScaledBitmap(activity.savedImages[0][finalp], activity.screenWidth / 7, activity.savedImages[0][finalp].getHeight() * activity.screenWidth / (7 * activity.savedImages[0][finalp].getWidth()), true);
                        menuCanvas.drawBitmap(managerImg, 3 * activity.screenWidth / 6, 18 * activity.screenHeight / 210, null);
                        // Each popup is hidden, blanked to the empty card and shrunk to zero scale
                        // over 1 ms.
                        popup1.setVisibility(View.INVISIBLE);
                        popup1.setImageBitmap(activity.emptyCard);
                        popup1.animate().scaleX(0.0F).scaleY(0.0F).setDuration(1L);
                        popup2.setVisibility(View.INVISIBLE);
                        popup2.setImageBitmap(activity.emptyCard);
                        popup2.animate().scaleX(0.0F).scaleY(0.0F).setDuration(1L);
                        popup3.setVisibility(View.INVISIBLE);
                        popup3.setImageBitmap(activity.emptyCard);
                        popup3.animate().scaleX(0.0F).scaleY(0.0F).setDuration(1L);
                        popup4.setVisibility(View.INVISIBLE);
                        popup4.setImageBitmap(activity.emptyCard);
                        popup4.animate().scaleX(0.0F).scaleY(0.0F).setDuration(1L);
                        popup5.setVisibility(View.INVISIBLE);
                        popup5.setImageBitmap(activity.emptyCard);
                        popup5.animate().scaleX(0.0F).scaleY(0.0F).setDuration(1L);
                    } else {
                        activity.cardImages[activity.on] = activity.savedImages[0][finalp];
                        activity.infoImages[activity.on] = activity.savedImages[1][finalp];
                        if (activity.faces) {
                            activity.playerButtons[activity.on].setImageBitmap(activity.cardImages[activity.on]);
                        } else {
                            activity.playerButtons[activity.on].setImageBitmap(activity.infoImages[activity.on]);
                        }
                        // Frees the bitmaps of the four popups not chosen. Each popup's image is
                        // cleared before the recycle so no view draws a recycled bitmap. The
                        // chosen pair is kept because cardImages and infoImages still reference
                        // it.
                        int k = 0;
                        while (k < 5) {
                            if (k != finalp) {
                                popups[k].setImageBitmap(null);
                                activity.savedImages[0][k].recycle();
                                activity.savedImages[0][k] = null;
                                activity.savedImages[1][k].recycle();
                                activity.savedImages[1][k] = null;
                            }
                            k += 1;
                        }
                        // The slot's position must be set before updateChem so chemistry includes
                        // the new player.
                        activity.positions[activity.on] = activity.poppositions[finalp];
                        activity.updateChem();
                        popup1.setVisibility(View.INVISIBLE);
                        popup1.setImageBitmap(activity.emptyCard);
                        popup1.animate().scaleX(0.0F).scaleY(0.0F).setDuration(1L);
                        popup2.setVisibility(View.INVISIBLE);
                        popup2.setImageBitmap(activity.emptyCard);
                        popup2.animate().scaleX(0.0F).scaleY(0.0F).setDuration(1L);
                        popup3.setVisibility(View.INVISIBLE);
                        popup3.setImageBitmap(activity.emptyCard);
                        popup3.animate().scaleX(0.0F).scaleY(0.0F).setDuration(1L);
                        popup4.setVisibility(View.INVISIBLE);
                        popup4.setImageBitmap(activity.emptyCard);
                        popup4.animate().scaleX(0.0F).scaleY(0.0F).setDuration(1L);
                        popup5.setVisibility(View.INVISIBLE);
                        popup5.setImageBitmap(activity.emptyCard);
                        popup5.animate().scaleX(0.0F).scaleY(0.0F).setDuration(1L);
                        activity.updateChemlines();
                        activity.updateChemBoxes();
                        // Once no slot is empty, the sim-draft and save buttons are shown at full
                        // opacity.
                        if (!asList(activity.positions).contains(null)) {
                            activity.simDraftButton.setAlpha(1.0F);
                            activity.saveButton.setAlpha(1.0F);
                        }
                    }
                }
                return false;
        }
    }
}
