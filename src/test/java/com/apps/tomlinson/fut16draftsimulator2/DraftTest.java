/*
 * Robolectric tests that drive the formation picker, the draft screen, the saved-teams list and a
 * saved draft through taps, clicks and drags, then check what they store, show and pass on. The
 * helpers start a draft on a formation index, find its five pick popups, tap them and fill all 23
 * slots. expectedChem recomputes team chemistry on its own, so the chemistry passed on to the
 * tournament can be compared with it. Other tests cover how files are saved, named and loaded, the
 * intents sent to the next screen, board width and cancelled touches.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DraftTest {

    /** A short tap on a popup: touch down, then up. */
    static void tap(View popup) {
        // Both events carry time 0 and point (0,0), so no time passes between down and up.
        popup.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        popup.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static List<ImageButton> popups(draft screen) {
        List<ImageButton> buttons = Screens.views(screen.findViewById(R.id.root), ImageButton.class);
        // Assumes the five pick popups are the last five ImageButtons found under the root. With
        // fewer than five buttons, subList throws.
        return buttons.subList(buttons.size() - 5, buttons.size());
    }

    static draft start(int formation) {
        // setup() takes the activity through create, start and resume before it is returned. The
        // formation index goes in as the "formationNumber" extra.
        return Robolectric.buildActivity(draft.class, new Intent().putExtra("formationNumber", formation)).setup().get();
    }

    /** Picks the captain, then fills every empty slot with the first card offered. */
    static void fill(draft screen) {
        // The first tap picks the captain, who already fills a slot, so the null check below skips
        // that slot.
        tap(popups(screen).get(0));
        for (int i = 0; i < 23; i++) {
            if (screen.positions[i] == null) {
                screen.playerButtons[i].performClick();
                tap(popups(screen).get(0));
            }
        }
    }

    /** Chemistry by the rule: fit 4/2/1, link values, manager's nation; at most 10 a player, 100 a team. */
    static int expectedChem(draft screen) {
        int team = 0;
        // Only slots 0 to 10 count toward chemistry. Slots 11 to 22 add nothing.
        for (int i = 0; i < 11; i++) {
            String player = screen.positions[i];
            int chem = 0;
            // The first match wins: listed position gives 4, else any nearly1 list gives 2, else
            // any nearly2 list gives 1, else 0.
            if (Arrays.asList(screen.listOfPositions[i]).contains(player)) {
                chem = 4;
            } else if (Arrays.stream(screen.nearly1[i]).anyMatch(list -> Arrays.asList(list).contains(player))) {
                chem = 2;
            } else if (Arrays.stream(screen.nearly2[i]).anyMatch(list -> Arrays.asList(list).contains(player))) {
                chem = 1;
            }
            for (int link : screen.links[i]) {
                String other = screen.positions[link];
                // Each player string is cut after its first "(" and split on ", ". A link scores
                // one point for each of three fields: field 0 matches if either side is "L" or
                // both are equal, fields 1 and 2 only if equal. For example, [L, x, y] against [z,
                // x, q] gives 1 + 1 + 0 = 2.
                String[] a = player.split("\\(")[1].split(", ");
                String[] b = other.split("\\(")[1].split(", ");
                chem += (a[0].equals("L") || b[0].equals("L") || a[0].equals(b[0]) ? 1 : 0) + (a[1].equals(b[1]) ? 1 : 0) + (a[2].equals(b[2]) ? 1 : 0);
            }
            // Compares the three characters that end nine from the end of the player and manager
            // strings. screen.manager must be set, so this only works after a manager pick.
            if (player.substring(player.length() - 12, player.length() - 9).equals(screen.manager.substring(screen.manager.length() - 12, screen.manager.length() - 9))) {
                chem++;
            }
            // The cap applies to each player, then to the team. For example, eleven players at 12
            // add 110, which becomes 100.
            team += Math.min(10, chem);
        }
        return Math.min(100, team);
    }

    @Test
    public void enterDraftStartsTheDraftWithTheTappedFormation() {
        formation screen = Robolectric.buildActivity(formation.class).setup().get();
        Button third = Screens.views(screen.findViewById(R.id.root), Button.class).get(2);
        third.performClick();
        Button enter = Screens.withText(screen.findViewById(R.id.root), Button.class, "Enter Draft");
        enter.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(draft.class.getName(), next.getComponent().getClassName());
        // The extra must be the tapped button's index in screen.formations, not its position on
        // screen.
        assertEquals(Arrays.asList(screen.formations).indexOf(third.getText().toString()), next.getIntExtra("formationNumber", -1));
        assertFalse(enter.isEnabled());
        // Drawing a recycled bitmap throws, so no ImageView left on screen may still hold one
        // after entering.
        for (ImageView view : Screens.views(screen.findViewById(R.id.root), ImageView.class)) {
            Bitmap shown = view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
            assertFalse(shown != null && shown.isRecycled());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h680dp-xxhdpi")
    public void aScreenTallerThanTheBoardKeepsTheBoardItsWidth() {
        // At 360dp and xxhdpi (3x), the width is 1080 px and the height 2040 px. All three screens
        // must keep the full 1080.
        assertEquals(1080, Robolectric.buildActivity(formation.class).setup().get().screenWidth);
        assertEquals(1080, start(0).screenWidth);
        assertEquals(1080, Robolectric.buildActivity(savedTeams.class).setup().get().screenWidth);
    }

    @Test
    public void aCancelledTouchOnAPickPicksNothingAndStopsItsHoldCheck() {
        draft screen = start(3);
        Screens.idle(10);
        ImageButton first = popups(screen).get(0);
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        // An idle main looper means the cancel left no delayed hold check queued. A null captain
        // means the cancel picked nothing.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertNull(screen.captain);
    }

    @Test
    public void aDraftGoesFromCaptainToTheTournament() {
        draft screen = start(12);
        tap(popups(screen).get(0));
        int slot = Arrays.asList(screen.positions).indexOf(screen.captain);
        String captain = screen.captain;
        // The captain sits either in slot 22 or in a slot whose listed, nearly1 or nearly2
        // positions accept it.
        assertTrue(slot == 22 || Arrays.asList(screen.listOfPositions[slot]).contains(captain)
                || Arrays.stream(screen.nearly1[slot]).anyMatch(list -> Arrays.asList(list).contains(captain))
                || Arrays.stream(screen.nearly2[slot]).anyMatch(list -> Arrays.asList(list).contains(captain)));
        for (int i = 0; i < 23; i++) {
            if (screen.positions[i] == null) {
                screen.playerButtons[i].performClick();
                tap(popups(screen).get(0));
            }
        }
        Set<String> names = new HashSet<>();
        for (String player : screen.positions) {
            assertTrue(Arrays.asList(screen.all).contains(player));
            // This cut is the same one the save test uses for the file name. 23 distinct results
            // mean no player was offered twice.
            names.add(player.substring(6, player.length() - 17));
        }
        assertEquals(23, names.size());

        // leftButton is clicked before each menu action, as it is before the manager, sim and save
        // buttons in these tests.
        screen.leftButton.performClick();
        screen.managerButton.performClick();
        tap(popups(screen).get(0));
        assertNotNull(screen.manager);
        screen.leftButton.performClick();
        screen.simDraftButton.performClick();
        Screens.withText(screen.findViewById(R.id.root), Button.class, "TOURNAMENT").performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Tournament.class.getName(), next.getComponent().getClassName());
        assertArrayEquals(screen.positions, next.getStringArrayExtra("team"));
        // The "chem" extra must equal the recomputation above.
        assertEquals(expectedChem(screen), next.getIntExtra("chem", -1));
        double sum = 0;
        for (int i = 0; i < 11; i++) {
            sum += Integer.parseInt(screen.positions[i].substring(0, 2));
        }
        // The rating is the mean of the two leading digits of the eleven starters, rounded. For
        // example, a sum of 900 gives 81.8, which rounds to 82.
        assertEquals(Math.round(sum / 11), next.getIntExtra("rating", -1));
    }

    @Test
    public void droppingOneFilledSlotOnAnotherSwapsThePlayers() {
        draft screen = start(4);
        fill(screen);
        String first = screen.positions[1];
        String second = screen.positions[9];
        // The long click starts the drag, and the drop on slot 9 swaps both players. Slot 1's
        // chemistry box must then show its new value.
        screen.playerButtons[1].performLongClick();
        screen.playerButtons[9].dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DROP, 0, 0, 0, 0, 0, null, null, null, null, null, false));
        assertEquals(second, screen.positions[1]);
        assertEquals(first, screen.positions[9]);
        assertEquals(String.valueOf(screen.playerChem(1)), screen.chemboxes[1].getText().toString());
    }

    @Test
    public void saveNeedsAFullTeamAndNamesTheFileAfterTheCaptainWhenUnnamed() throws Exception {
        draft screen = start(7);
        tap(popups(screen).get(0));
        screen.leftButton.performClick();
        screen.saveButton.performClick();
        EditText name = Screens.views(screen.findViewById(R.id.root), EditText.class).get(0);
        // With only the captain drafted, save leaves the name field hidden and all slot buttons
        // enabled.
        assertEquals(View.INVISIBLE, name.getVisibility());
        for (ImageButton slot : screen.playerButtons) {
            assertTrue(slot.isEnabled());
        }

        for (int i = 0; i < 23; i++) {
            if (screen.positions[i] == null) {
                screen.playerButtons[i].performClick();
                tap(popups(screen).get(0));
            }
        }
        // The file holds the 23 strings joined with no separator, with the formation index 7
        // appended.
        String saved = String.join("", screen.positions) + "7";
        screen.leftButton.performClick();
        screen.saveButton.performClick();
        assertEquals(View.VISIBLE, name.getVisibility());
        name.setText("mine");
        Screens.withText(screen.findViewById(R.id.root), Button.class, "YES").performClick();
        assertEquals(saved, new String(Files.readAllBytes(new File(screen.getFilesDir(), "mine").toPath())));

        screen.saveButton.performClick();
        // An empty name falls back to the captain's cut name.
        name.setText("");
        Screens.withText(screen.findViewById(R.id.root), Button.class, "YES").performClick();
        String captain = screen.captain.substring(6, screen.captain.length() - 17);
        assertEquals(saved, new String(Files.readAllBytes(new File(screen.getFilesDir(), captain).toPath())));

        screen.saveButton.performClick();
        // A name containing "/" cannot be created in the files directory, so an alert reports the
        // failure instead.
        name.setText("cup/final");
        Screens.withText(screen.findViewById(R.id.root), Button.class, "YES").performClick();
        assertEquals("Unable To Save Team", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aSavedDraftOpensOnItsFormationAndCanBeDeleted() throws Exception {
        // The file is written directly: 23 shipped strings followed by formation 21. The list
        // shows it as a button named after the file.
        String[] squad = Screens.shipped().subList(100, 123).toArray(new String[0]);
        File file = new File(Robolectric.buildActivity(savedTeams.class).get().getApplicationContext().getFilesDir(), "cup team");
        Files.write(file.toPath(), (String.join("", squad) + "21").getBytes());
        savedTeams list = Robolectric.buildActivity(savedTeams.class).setup().get();
        Screens.withText(list.findViewById(R.id.root), Button.class, "cup team").performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(savedDraft.class.getName(), next.getComponent().getClassName());

        savedDraft saved = Robolectric.buildActivity(savedDraft.class, next).setup().get();
        assertArrayEquals(squad, saved.positions);
        assertEquals(21, saved.number);
        // A loaded draft opens with the dimmer hidden, since there is no captain pick to make.
        assertEquals(View.INVISIBLE, saved.dimmer.getVisibility());
        for (int i = 0; i < 23; i++) {
            // == checks that each slot shows the same Bitmap object held in cardImages, not an
            // equal copy.
            assertTrue(((BitmapDrawable) saved.playerButtons[i].getDrawable()).getBitmap() == saved.cardImages[i]);
        }

        // The "X" button on the list deletes the saved file from disk.
        Screens.withText(list.findViewById(R.id.root), Button.class, "X").performClick();
        assertFalse(file.exists());
    }
}
