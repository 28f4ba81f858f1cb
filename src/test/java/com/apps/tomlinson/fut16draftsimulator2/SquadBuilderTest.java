/*
 * Exercises the SquadBuilder activity and the savedSquads list through their package-visible
 * fields and views. start opens an empty squad with the same extras the menu sends. pick taps a
 * slot, sets the position and club spinners, presses SEARCH, taps the first result and returns its
 * card string. The tests cover filling slots and updating chemistry boxes, searching only owned
 * cards and removing a player, drag swaps, formation changes and result paging. They also cover
 * board width on a tall screen and saving, reopening and deleting a squad.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.DragEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SquadBuilderTest {

    static SquadBuilder start() {
        // The cast picks the String[] overload of putExtra, so the squad extra exists but holds
        // null.
        Intent intent = new Intent().putExtra("squad", (String[]) null).putExtra("number", 0).putExtra("squadName", "");
        return Robolectric.buildActivity(SquadBuilder.class, intent).setup().get();
    }

    static void select(android.widget.Spinner spinner, int item) {
        // setSelection only posts the item-selected callback; the 10 ms idle runs it before the
        // caller goes on.
        spinner.setSelection(item);
        Screens.idle(10);
    }

    /** Taps an empty slot, sets the filters (-1 leaves one as preset), searches and picks the first result. */
    static String pick(SquadBuilder screen, int slot, int position, String club) {
        screen.playerButtons[slot].performClick();
        if (position >= 0) {
            select(screen.position, position);
        }
        if (club != null) {
            String[] clubs = screen.teams[0];
            // The club must appear in teams[0], because its index there is the spinner item
            // chosen.
            select(screen.team, Arrays.asList(clubs).indexOf(club));
        }
        Screens.withText(screen.findViewById(R.id.root), Button.class, "SEARCH").performClick();
        // The first result is read before it is tapped, so the returned string is the card placed
        // in the slot.
        String first = screen.results[0];
        screen.resultsPlayers[0].performClick();
        return first;
    }

    @Test
    public void searchedPlayersFillTheSlotsAndLinkTheirChemistry() {
        SquadBuilder screen = start();
        // Slot 0 is searched with position item 1, and the asserts below show that search yields a
        // goalkeeper.
        String keeper = pick(screen, 0, 1, null);
        assertEquals(keeper, screen.positions[0]);
        assertTrue(Arrays.asList(screen.gks).contains(keeper));

        // Searching the keeper position again from another slot lists the placed keeper first but
        // disabled, so one card cannot fill two slots.
        screen.playerButtons[2].performClick();
        select(screen.position, 1);
        Screens.withText(screen.findViewById(R.id.root), Button.class, "SEARCH").performClick();
        assertEquals(keeper, screen.results[0]);
        assertFalse(screen.resultsPlayers[0].isEnabled());
        screen.closePlayer.performClick();

        // With only the keeper placed, the first chemistry box reads 4.
        assertEquals("4", screen.chemboxes[0].getText().toString());
        // The club is the six characters before the closing parenthesis. For example, "80 GR
        // Served gks (N, NED, AJAXXX)" gives "AJAXXX".
        String club = keeper.substring(keeper.length() - 7, keeper.length() - 1);
        String back = pick(screen, 1, -1, club);
        assertEquals(club, back.substring(back.length() - 7, back.length() - 1));
        assertTrue(Arrays.asList(screen.cbs).contains(back));
        // Adding a same-club defender raises the first box by chem(keeper, back), which must be at
        // least 1. With a link of 2 the box reads 6.
        int link = screen.chem(keeper, back);
        assertTrue(link >= 1);
        assertEquals(String.valueOf(4 + link), screen.chemboxes[0].getText().toString());
    }

    @Test
    public void theOwnCardsToggleSearchesOnlyMyCardsAndRemoveGivesThePlayerBack() throws Exception {
        List<String> mine = Screens.shipped().subList(0, 3);
        // The first three shipped cards become the only owned cards.
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "myCards").toPath(), mine);
        SquadBuilder screen = start();
        screen.playerButtons[11].performClick();
        select(screen.position, 0);
        screen.tog.setChecked(true);
        Screens.withText(screen.findViewById(R.id.root), Button.class, "SEARCH").performClick();
        // With the toggle on, the first three results are exactly the owned cards, in any order,
        // and the slot after them is empty.
        assertEquals(new HashSet<>(mine), new HashSet<>(Arrays.asList(screen.results).subList(0, 3)));
        assertNull(screen.results[3]);

        String picked = screen.results[0];
        screen.resultsPlayers[0].performClick();
        // Placing an owned card takes it out of yourPlayers. Removing it from the slot clears the
        // slot and gives the card back.
        assertFalse(Arrays.asList(screen.yourPlayers).contains(picked));
        screen.playerButtons[11].performClick();
        assertEquals(View.VISIBLE, screen.removePlayer.getVisibility());
        screen.removePlayer.performClick();
        assertNull(screen.positions[11]);
        assertTrue(Arrays.asList(screen.yourPlayers).contains(picked));
    }

    @Test
    public void dropsSwapFormationsMoveTheSlotsAndResultsPage() {
        SquadBuilder screen = start();
        String keeper = pick(screen, 0, 1, null);
        String striker = pick(screen, 9, 12, null);
        // The long click starts a drag from slot 0, and the drop on slot 9 must swap the two
        // cards.
        screen.playerButtons[0].performLongClick();
        screen.playerButtons[9].dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DROP, 0, 0, 0, 0, 0, null, null, null, null, null, false));
        assertEquals(striker, screen.positions[0]);
        assertEquals(keeper, screen.positions[9]);

        screen.leftButton.performClick();
        Screens.withText(screen.findViewById(R.id.root), Button.class, "FORMATION").performClick();
        assertEquals(View.VISIBLE, screen.formation.getVisibility());
        // Formation 12 must set number to 12 and move each of the eleven pitch buttons so its x is
        // its place x minus screenWidth / 12 plus paddingx, within half a pixel. At a width of
        // 1080 that is place x minus 90 plus paddingx.
        select(screen.formation, 12);
        assertEquals(12, screen.number);
        for (int i = 0; i < 11; i++) {
            assertEquals(screen.places[i][0] - screen.screenWidth / 12 + screen.paddingx, screen.playerButtons[i].getX(), 0.5);
        }
        // Changing the formation moves buttons but keeps every card in its slot.
        assertEquals(striker, screen.positions[0]);
        assertEquals(keeper, screen.positions[9]);

        screen.playerButtons[3].performClick();
        select(screen.position, 0);
        Screens.withText(screen.findViewById(R.id.root), Button.class, "SEARCH").performClick();
        // Position item 0 returns more than one page of five results, so the right arrow shows.
        assertEquals(View.VISIBLE, screen.resultsRight.getVisibility());
        screen.resultsRight.performClick();
        assertEquals("Page 2", screen.pageNumber.getText().toString());
        assertEquals(View.VISIBLE, screen.resultsLeft.getVisibility());
        screen.resultsLeft.performClick();
        assertEquals("Page 1", screen.pageNumber.getText().toString());
        assertEquals(View.INVISIBLE, screen.resultsLeft.getVisibility());

        while (screen.resultsRight.getVisibility() == View.VISIBLE) {
            screen.resultsRight.performClick();
        }
        // all holds every result, five to a page. With 23 results, last is 22, the final page is
        // 5, and only buttons 0 to 2 show on it.
        int last = screen.all.length - 1;
        assertEquals("Page " + (last / 5 + 1), screen.pageNumber.getText().toString());
        for (int i = 0; i < 5; i++) {
            assertEquals(i <= last % 5 ? View.VISIBLE : View.INVISIBLE, screen.resultsPlayers[i].getVisibility());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h680dp-xxhdpi")
    public void aScreenTallerThanTheBoardKeepsTheBoardItsWidth() {
        assertEquals(1080, start().screenWidth);
        assertEquals(1080, Robolectric.buildActivity(savedSquads.class).setup().get().screenWidth);
    }

    @Test
    public void aSavedSquadIsListedReopenedAndDeleted() throws Exception {
        List<String> mine = Screens.shipped().subList(0, 2);
        // Two owned cards let the reopened squad prove that only the unplaced one is offered.
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "myCards").toPath(), mine);
        SquadBuilder screen = start();
        screen.playerButtons[0].performClick();
        select(screen.position, 0);
        screen.tog.setChecked(true);
        Screens.withText(screen.findViewById(R.id.root), Button.class, "SEARCH").performClick();
        String keeper = screen.results[0];
        screen.resultsPlayers[0].performClick();
        screen.leftButton.performClick();
        Screens.withText(screen.findViewById(R.id.root), Button.class, "FORMATION").performClick();
        select(screen.formation, 7);
        screen.leftButton.performClick();
        Screens.withText(screen.findViewById(R.id.root), Button.class, "SAVE").performClick();
        Screens.views(screen.findViewById(R.id.root), EditText.class).get(0).setText("cup side");
        Screens.withText(screen.findViewById(R.id.root), Button.class, "YES").performClick();
        // The saved file's name is "aaaaaa" followed by the squad name.
        File file = new File(screen.getFilesDir(), "aaaaaacup side");
        // The file holds the keeper's card, then "pass)" for each of the 22 empty slots, then the
        // formation number 7.
        String pass = String.join("", java.util.Collections.nCopies(22, "pass)"));
        assertEquals(keeper + pass + "7", new String(Files.readAllBytes(file.toPath())));
        Screens.withText(screen.findViewById(R.id.root), Button.class, "SAVE").performClick();
        // A name containing a slash fails to save, and the alert reports it.
        Screens.views(screen.findViewById(R.id.root), EditText.class).get(0).setText("cup/side");
        Screens.withText(screen.findViewById(R.id.root), Button.class, "YES").performClick();
        assertEquals("Unable To Save Squad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        savedSquads list = Robolectric.buildActivity(savedSquads.class).setup().get();
        // The saved-squads list shows one button per squad, labelled with its name. Clicking it
        // starts SquadBuilder with that squad's number and name.
        Screens.withText(list.findViewById(R.id.root), Button.class, "cup side").performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SquadBuilder.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("number", -1));
        assertEquals("cup side", next.getStringExtra("squadName"));
        SquadBuilder opened = Robolectric.buildActivity(SquadBuilder.class, next).setup().get();
        // The reopened squad has 23 slots, and only slot 0 is filled.
        String[] expected = new String[23];
        expected[0] = keeper;
        assertArrayEquals(expected, opened.positions);
        assertEquals(7, opened.formation.getSelectedItemPosition());
        assertEquals(opened.places[0][0] - opened.screenWidth / 12 + opened.paddingx, opened.playerButtons[0].getX(), 0.5);
        assertEquals("cup side", Screens.views(opened.findViewById(R.id.root), EditText.class).get(0).getText().toString());
        opened.playerButtons[1].performClick();
        select(opened.position, 0);
        opened.tog.setChecked(true);
        Screens.withText(opened.findViewById(R.id.root), Button.class, "SEARCH").performClick();
        // Of the two owned cards, index ^ 1 picks the one not placed (0 becomes 1 and 1 becomes
        // 0). It must be the only result.
        assertEquals(mine.get(mine.indexOf(keeper) ^ 1), opened.results[0]);
        assertNull(opened.results[1]);

        // The X button deletes the saved squad's file.
        Screens.withText(list.findViewById(R.id.root), Button.class, "X").performClick();
        assertFalse(file.exists());
    }
}
