/*
 * Shared helpers for the Robolectric tests: the full list of shipped cards, a depth-first search
 * of a view tree by type or by text, and advancing the main looper's clock without real waiting.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Helpers the tests share: the shipped cards, views found in an activity's tree, the main looper. */
class Screens {
    static List<String> shipped() {
        // Called with a null context, Players gives its own built-in lists rather than any stored
        // file.
        Players p = new Players();
        List<String> all = new ArrayList<>();
        // The twelve position lists are joined in a fixed order from keepers to strikers.
        // Duplicates across lists are kept, so tests can rely on subList(0, n) always returning
        // the same cards.
        for (String[] list : new String[][]{p.gks(null), p.cbs(null), p.lbs(null), p.rbs(null), p.cdms(null), p.cms(null),
                p.cams(null), p.lms(null), p.rms(null), p.lws(null), p.rws(null), p.sts(null)}) {
            all.addAll(Arrays.asList(list));
        }
        return all;
    }

    /**
     * This is a pre-order walk: a parent comes before its children, and children come in index
     * order. get(0) is therefore the first match in layout order.
     */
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

    /**
     * Returns the first view in that walk whose text matches exactly. It throws AssertionError so
     * a missing label fails the test with that label in the message.
     */
    static <T extends TextView> T withText(View root, Class<T> type, String text) {
        for (T view : views(root, type)) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        throw new AssertionError("no view reads " + text);
    }

    static void idle(long millis) {
        // idleFor moves the paused main looper's clock forward and runs every task due within that
        // span. No real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
