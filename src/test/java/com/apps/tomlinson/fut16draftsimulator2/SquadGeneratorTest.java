/*
 * Robolectric tests for the squad menu and the squad generator screen. In the first three tests,
 * clicking Build Squad on the menu either starts the generator with an eleven-name team and a
 * number, or shows a message and starts nothing. Each of those tests reads the shadow's next
 * started intent after the click. The first intent is also fed straight into the generator to
 * check its slots. The other two tests build the generator from a hand-made intent to check board
 * width and a pixel of the chemistry bar.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class SquadGeneratorTest {

    @Test
    public void buildSquadStartsTheGeneratorWithAShippedTeam() {
        // setup() takes the activity through create, start and resume, so its views exist before a
        // button is looked up by its text.
        squadGenMenu menu = Robolectric.buildActivity(squadGenMenu.class).setup().get();
        Screens.withText(menu.findViewById(R.id.root), Button.class, "Build Squad").performClick();
        Screens.idle(10);
        // getNextStartedActivity removes the intent from the shadow's queue, so a null result
        // means the click started no activity.
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(squadGenerator.class.getName(), next.getComponent().getClassName());
        String[] team = next.getStringArrayExtra("team");
        assertEquals(11, team.length);
        // With no player typed in, every one of the eleven names must still come from the shipped
        // list.
        assertTrue(Screens.shipped().containsAll(Arrays.asList(team)));
        int number = next.getIntExtra("number", -1);
        // The -1 default fails this check, so the extra must be present and lie between 0 and 24
        // inclusive.
        assertTrue(number >= 0 && number <= 24);

        squadGenerator screen = Robolectric.buildActivity(squadGenerator.class, next).setup().get();
        for (int i = 0; i < 11; i++) {
            ImageButton slot = screen.playerButtons[i];
            assertTrue(slot.getDrawable() instanceof BitmapDrawable);
            // == checks identity: each slot's drawable must wrap the very Bitmap held at the same
            // index of cardImages.
            assertTrue(((BitmapDrawable) slot.getDrawable()).getBitmap() == screen.cardImages[i]);
        }
    }

    @Test
    public void aGivenPlayerIsBuiltIntoTheTeamUnlessTheFormationHasNoPlaceForHim() {
        squadGenMenu menu = Robolectric.buildActivity(squadGenMenu.class).setup().get();
        View root = menu.findViewById(R.id.root);
        // Row 1 holds player names and row 0 the text at the same index, so looking a name up in
        // row 1 gives the label to type into the field.
        String[][] labels = menu.megaList();
        String striker = new Players().sts(null)[0];
        AutoCompleteTextView player1 = Screens.views(root, AutoCompleteTextView.class).get(0);
        player1.setText(labels[0][Arrays.asList(labels[1]).indexOf(striker)]);
        Screens.withText(root, Button.class, "Build Squad").performClick();
        Screens.idle(10);
        // The team chosen from the player typed in must contain that name.
        assertTrue(Arrays.asList(shadowOf(menu).getNextStartedActivity().getStringArrayExtra("team")).contains(striker));

        String winger = new Players().lws(null)[0];
        player1.setText(labels[0][Arrays.asList(labels[1]).indexOf(winger)]);
        // The formation is chosen by the index of "3412" in the menu's own list, which lines up
        // with the spinner's entries.
        Screens.views(root, Spinner.class).get(0).setSelection(Arrays.asList(menu.formations).indexOf("3412"));
        Screens.withText(root, Button.class, "Build Squad").performClick();
        Screens.idle(10);
        Screens.withText(root, TextView.class, "Change Formation or Players");
        // The earlier intent was already taken off the queue, so null here means this second click
        // started nothing.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void aSlotWhoseCardsTheFiltersAllLeaveOutEndsTheBuildAtItsLimit() throws Exception {
        File lists = new File(RuntimeEnvironment.getApplication().getFilesDir(), "playerlists");
        lists.mkdirs();
        // The file is written before the menu is built, and the test expects the keeper slot to be
        // left with no card.
        Files.write(new File(lists, "gks.txt").toPath(), Arrays.asList("70 GN Keeper One (E, ENG, ARSENL)",
                "71 GN Keeper Two (S, ESP, BARCEL)", "72 GN Keeper Three (G, GER, BAYERN)"));
        squadGenMenu menu = Robolectric.buildActivity(squadGenMenu.class).setup().get();
        Screens.withText(menu.findViewById(R.id.root), Button.class, "Build Squad").performClick();
        Screens.idle(10);
        Screens.withText(menu.findViewById(R.id.root), TextView.class, "Unable To Build Team");
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w360dp-h680dp-xxhdpi")
    public void aScreenTallerThanTheBoardKeepsTheBoardItsWidth() {
        // At xxhdpi one dp is three pixels, so 360dp wide gives 1080 and 680dp high gives 2040;
        // the taller screen must not change the width.
        assertEquals(1080, Robolectric.buildActivity(squadGenMenu.class).setup().get().screenWidth);
        String[] team = Screens.shipped().subList(0, 11).toArray(new String[0]);
        assertEquals(1080, Robolectric.buildActivity(squadGenerator.class,
                new Intent().putExtra("team", team).putExtra("number", 0)).setup().get().screenWidth);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChemistryBarEndsInsideItsFrame() {
        String[] team = Screens.shipped().subList(0, 11).toArray(new String[0]);
        squadGenerator screen = Robolectric.buildActivity(squadGenerator.class,
                new Intent().putExtra("team", team).putExtra("number", 0)).setup().get();
        Bitmap board = ((BitmapDrawable) Screens.views(screen.findViewById(R.id.root), ImageView.class).get(0).getDrawable()).getBitmap();
        int fill = screen.getColor(R.color.rating6);
        int y = 11 * screen.screenHeight / 128;
        // With screenWidth 1080, 60 * 1080 / 64 is 1012, so x 1010 must hold the fill colour and x
        // 1022, one hundredth of the width further on, must not.
        assertEquals(fill, board.getPixel(60 * screen.screenWidth / 64 - 2, y));
        assertTrue(board.getPixel(60 * screen.screenWidth / 64 + screen.screenWidth / 100, y) != fill);
    }
}
