/*
 * Covers pack opening and the My Cards screen. open builds packs with a packOn extra and advances
 * the looper 2.5 s so delayed work runs. myCards reads the saved myCards file one card per line.
 * The tests check that a first pack adds five shipped cards and that a second appends only cards
 * not owned before. They also check the board width on a tall screen, a stored card missing from
 * every list, and paging through 40 cards.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PacksTest {

    static List<String> myCards() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Each line of the myCards file in the app's files directory is one card string.
        return Files.readAllLines(new File(context.getFilesDir(), "myCards").toPath());
    }

    static packs open(String pack) {
        packs screen = Robolectric.buildActivity(packs.class, new Intent().putExtra("packOn", pack)).setup().get();
        // 2500 ms of looper time lets delayed posts made while the pack opens run before the
        // caller inspects the screen.
        Screens.idle(2500);
        return screen;
    }

    @Test
    public void openingPacksAppendsOnlyCardsNotOwnedBefore() throws IOException {
        open("GOLDPACK");
        List<String> first = myCards();
        assertEquals(5, first.size());
        // Every card a pack adds must come from one of the shipped position lists.
        assertTrue(Screens.shipped().containsAll(first));

        packs second = open("JUMBORAREPLAYERSPACK");
        // The expected file is the old cards in their original order, followed by each card in
        // emptyPack that was not owned before, in pack order.
        List<String> expected = new ArrayList<>(first);
        for (String card : second.emptyPack) {
            if (!first.contains(card)) {
                expected.add(card);
            }
        }
        assertEquals(expected, myCards());
    }

    @Test
    @Config(qualifiers = "w360dp-h680dp-xxhdpi")
    public void aScreenTallerThanTheBoardKeepsTheBoardItsWidth() {
        assertEquals(1080, open("GOLDPACK").screenWidth);
        assertEquals(1080, Robolectric.buildActivity(savedPacks.class).setup().get().screenWidth);
    }

    @Test
    public void myCardsShowsACardThatNoPlayerListHoldsAnyMore() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // The first card matches no shipped list, yet the screen must still load and show its
        // first page.
        Files.write(new File(context.getFilesDir(), "myCards").toPath(), Arrays.asList("99 GI Old Card (E, ENG, ARSENL)", Screens.shipped().get(0)));
        savedPacks screen = Robolectric.buildActivity(savedPacks.class).setup().get();
        assertEquals("Page 1", screen.pagenum.getText().toString());
    }

    @Test
    public void myCardsPagesThroughThirtySixCardsAPage() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Forty cards at 36 per page make two pages, with 4 cards on page 2, so the forward arrow
        // hides there.
        Files.write(new File(context.getFilesDir(), "myCards").toPath(), Screens.shipped().subList(0, 40));
        savedPacks screen = Robolectric.buildActivity(savedPacks.class).setup().get();
        // The arrows come back in tree order, and this layout puts forward before back.
        List<ImageButton> arrows = Screens.views(screen.findViewById(R.id.root), ImageButton.class);
        ImageButton forward = arrows.get(0);
        ImageButton back = arrows.get(1);
        assertEquals("Page 1", screen.pagenum.getText().toString());
        assertEquals(View.INVISIBLE, back.getVisibility());

        forward.performClick();
        // 20 ms of looper time runs whatever the page click posted before the text is read.
        Screens.idle(20);
        assertEquals("Page 2", screen.pagenum.getText().toString());
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.INVISIBLE, forward.getVisibility());

        back.performClick();
        Screens.idle(20);
        assertEquals("Page 1", screen.pagenum.getText().toString());
        assertEquals(View.INVISIBLE, back.getVisibility());
    }
}
