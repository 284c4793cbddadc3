/*
 * Test helpers that read what a RecyclerView shows by walking its child views, and that drive
 * Robolectric's paused main looper while waiting for answers from other threads. rows runs the
 * looper first, so pending layout and adapter changes are visible before anything is read.
 */
package com.map.village;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests do as a person would: wait for the screen, read a list, tap a row. */
public class Screens {

    /** Runs the main thread, which network answers reach, until done or ten seconds pass. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms give the ten seconds. done is checked before each round, so a
        // condition that is already true returns at once, and one that never becomes true simply
        // runs out without failing.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // Advances the looper's clock so delayed main-thread tasks run; the real sleep below
            // gives background threads time to post their answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The texts of each row on screen, each row's joined by a space. */
    public static List<String> rows(RecyclerView list) {
        // Runs pending main-thread work, such as layout, so the children reflect the current
        // adapter.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        // Only attached children are read, so rows scrolled off screen are not included.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    static String texts(View view) {
        if (view instanceof TextView) {
            // The walk stops at a TextView; a Button also counts, since Button extends TextView.
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String child = texts(group.getChildAt(i));
                // Empty texts are skipped so they add no extra space; children "Gaya", "" and
                // "240" give "Gaya 240".
                if (!child.isEmpty()) {
                    text.append(text.length() > 0 ? " " : "").append(child);
                }
            }
        }
        return text.toString();
    }
}
