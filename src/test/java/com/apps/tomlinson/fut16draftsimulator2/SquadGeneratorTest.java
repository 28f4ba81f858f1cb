package com.apps.tomlinson.fut16draftsimulator2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SquadGeneratorTest {

    static List<String> shipped() {
        Players p = new Players();
        List<String> all = new ArrayList<>();
        for (String[] list : new String[][]{p.gks(null), p.cbs(null), p.lbs(null), p.rbs(null), p.cdms(null), p.cms(null),
                p.cams(null), p.lms(null), p.rms(null), p.lws(null), p.rws(null), p.sts(null)}) {
            all.addAll(Arrays.asList(list));
        }
        return all;
    }

    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    static <T extends TextView> T withText(View root, Class<T> type, String text) {
        for (T view : views(root, type)) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        throw new AssertionError("no view reads " + text);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void buildSquadStartsTheGeneratorWithAShippedTeam() {
        squadGenMenu menu = Robolectric.buildActivity(squadGenMenu.class).setup().get();
        withText(menu.findViewById(R.id.root), android.widget.Button.class, "Build Squad").performClick();
        idle(10);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(squadGenerator.class.getName(), next.getComponent().getClassName());
        String[] team = next.getStringArrayExtra("team");
        assertEquals(11, team.length);
        assertTrue(shipped().containsAll(Arrays.asList(team)));
        int number = next.getIntExtra("number", -1);
        assertTrue(number >= 0 && number <= 24);

        squadGenerator screen = Robolectric.buildActivity(squadGenerator.class, next).setup().get();
        for (int i = 0; i < 11; i++) {
            ImageButton slot = screen.playerButtons[i];
            assertTrue(slot.getDrawable() instanceof BitmapDrawable);
            assertTrue(((BitmapDrawable) slot.getDrawable()).getBitmap() == screen.cardImages[i]);
        }
    }
}
