/*
 * Checks the menu activity. Opening it must empty a stored playerlists folder and show three
 * distinct card bitmaps, each a sixth of the board width wide. Each of six buttons must start its
 * named activity, and the update button must be hidden. A second test pins the board width on a
 * screen taller than the board.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void theMenuShowsThreeCardsAndEachButtonStartsItsScreen() throws Exception {
        File lists = new File(RuntimeEnvironment.getApplication().getFilesDir(), "playerlists");
        lists.mkdirs();
        // A stale list is written first so the next assertion can see the menu clear the folder
        // when it starts.
        Files.write(new File(lists, "gks.txt").toPath(), "old list".getBytes());

        menu screen = Robolectric.buildActivity(menu.class).setup().get();
        assertEquals(0, lists.list().length);
        Set<Bitmap> cards = new HashSet<>();
        // Cards are told apart from other images by skipping ImageButtons and matching a bitmap
        // width of screenWidth / 6. The Set counts distinct bitmaps, so one bitmap shown twice
        // counts once.
        for (ImageView view : Screens.views(screen.findViewById(R.id.root), ImageView.class)) {
            if (!(view instanceof ImageButton) && view.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == screen.screenWidth / 6) {
                cards.add(((BitmapDrawable) view.getDrawable()).getBitmap());
            }
        }
        assertEquals(3, cards.size());

        // Each pair gives a button's text and the simple name of the activity it should open,
        // resolved inside this package.
        String[][] buttons = {{"Enter Draft", "formation"}, {"Squad Generator", "squadGenMenu"}, {"My Squads", "savedSquads"},
                {"Squad Builder", "SquadBuilder"}, {"Saved Drafts", "savedTeams"}, {"My Cards", "savedPacks"}};
        for (String[] button : buttons) {
            Screens.withText(screen.findViewById(R.id.root), Button.class, button[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop pass sees only
            // its own click's intent.
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(getClass().getPackage().getName() + "." + button[1], next.getComponent().getClassName());
            // Squad Builder is opened with an empty squad: the squad extra is present but null,
            // the formation number is 0 and the name is empty.
            if (button[1].equals("SquadBuilder")) {
                assertTrue(next.hasExtra("squad"));
                assertNull(next.getStringArrayExtra("squad"));
                assertEquals(0, next.getIntExtra("number", -1));
                assertEquals("", next.getStringExtra("squadName"));
            }
        }
        assertFalse(Screens.withText(screen.findViewById(R.id.root), Button.class, "Update Player Cards").isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h680dp-xxhdpi")
    public void aScreenTallerThanTheBoardKeepsTheBoardItsWidth() {
        assertEquals(1080, Robolectric.buildActivity(menu.class).setup().get().screenWidth);
    }
}
