/*
 * Robolectric tests for the tournament screen and the match screen it opens. Pressing PLAY on the
 * tournament must start the match with the user's team, a club taken from the bracket, a
 * two-number score and a win flag that agrees with it. The match tests build the screen directly
 * from intents carrying those same extras. They then check board width, the score text with its
 * scorer rows, and the pixels of the badge and kickoff drawing.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class TournamentTest {

    static String[] team() {
        return Screens.shipped().subList(0, 23).toArray(new String[0]);
    }

    @Test
    public void playStartsTheUsersMatchAgainstABracketClub() {
        Intent start = new Intent().putExtra("team", team()).putExtra("chem", 90).putExtra("rating", 84);
        Tournament tournament = Robolectric.buildActivity(Tournament.class, start).setup().get();
        Screens.withText(tournament.findViewById(R.id.root), Button.class, "PLAY").performClick();

        Intent match = shadowOf(tournament).getNextStartedActivity();
        assertEquals(game.class.getName(), match.getComponent().getClassName());
        String oppo = match.getStringExtra("oppo");
        // The opponent must appear somewhere in the two-dimensional teamRankings, found by
        // flattening its rows.
        assertTrue(Arrays.stream(tournament.teamRankings).flatMap(Arrays::stream).anyMatch(oppo::equals));
        assertArrayEquals(team(), match.getStringArrayExtra("team"));
        int[] score = match.getIntArrayExtra("score");
        assertEquals(2, score.length);
        // Which score entry is the user's depends on placement: below 8 the user is entry 0,
        // otherwise entry 1.
        int user = tournament.placement < 8 ? 0 : 1;
        assertEquals(match.getBooleanExtra("win", false), score[user] > score[1 - user]);
        // The score can never be level, so every match started by PLAY has a winner.
        assertTrue(score[0] != score[1]);
    }

    @Test
    @Config(qualifiers = "w360dp-h680dp-xxhdpi")
    public void aScreenTallerThanTheBoardKeepsTheBoardItsWidth() {
        Intent start = new Intent().putExtra("team", team()).putExtra("chem", 90).putExtra("rating", 84);
        assertEquals(1080, Robolectric.buildActivity(Tournament.class, start).setup().get().screenWidth);
        Intent match = new Intent().putExtra("team", team()).putExtra("oppo", "napoli").putExtra("win", true)
                .putExtra("score", new int[]{1, 0});
        assertEquals(1080, Robolectric.buildActivity(game.class, match).setup().get().screenWidth);
    }

    @Test
    public void theMatchShowsTheScoreAndOneScorerRowPerGoal() {
        Intent start = new Intent().putExtra("team", team()).putExtra("oppo", "napoli").putExtra("win", true)
                .putExtra("score", new int[]{3, 1});
        game match = Robolectric.buildActivity(game.class, start).setup().get();
        // A long idle lets the match run through its timed steps before the result is read.
        Screens.idle(7000);
        Screens.withText(match.findViewById(R.id.root), android.widget.TextView.class, "3 - 1");
        // With a score of 3 - 1, index must reach 4, one for each goal.
        assertEquals(4, match.index);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMatchShowsKickoffAndTheDownloadedBadge() throws IOException {
        File images = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Images");
        images.mkdirs();
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // A plain red 40 by 40 PNG saved as napoli.png under Images gives the badge a colour that
        // is easy to find on the board.
        try (FileOutputStream out = new FileOutputStream(new File(images, "napoli.png"))) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent start = new Intent().putExtra("team", team()).putExtra("oppo", "napoli").putExtra("win", true)
                .putExtra("score", new int[]{0, 0});
        game match = Robolectric.buildActivity(game.class, start).setup().get();
        Screens.idle(10);
        Bitmap board = ((BitmapDrawable) Screens.views(match.findViewById(R.id.root), ImageView.class).get(0).getDrawable()).getBitmap();
        int w = match.screenWidth;
        // With screenWidth 1080, x is 742 + 135 = 877, and y sits w / 16 below one fortieth of the
        // screen height; that point must be red.
        assertEquals(Color.RED, board.getPixel(w * 11 / 16 + w / 8, match.screenHeight / 40 + w / 16));
        int kickoff = 0;
        // The scan covers the middle fifth of the width, from the top down to the badge row, and
        // counts pixels in the match's own white.
        for (int x = w / 2 - w / 10; x < w / 2 + w / 10; x++) {
            for (int y = 0; y < match.screenHeight / 40 + w / 16; y++) {
                if (board.getPixel(x, y) == match.white) {
                    kickoff++;
                }
            }
        }
        // At least one white pixel there shows that kickoff was drawn for the 0 - 0 score.
        assertTrue(kickoff > 0);
    }
}
