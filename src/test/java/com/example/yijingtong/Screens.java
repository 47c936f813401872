package com.example.yijingtong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import app.database.UserDbHelper;

import org.robolectric.Robolectric;

/**
 * Drives the screens as a user does: a fresh database seeded by startmenu, taps on views that are
 * shown and clickable, and the screen each tap opens.
 */
public final class Screens {

    /** tygxyc's views: 本卦, 互卦, 变卦, 比和, 体, 用, 体数, 用数, 断卦. */
    public static final int[] TYGXYC = {R.id.textView56, R.id.textView277, R.id.textView278,
            R.id.textView280, R.id.textView270, R.id.textView279, R.id.textView283,
            R.id.textView281, R.id.textView284};

    /** Closes and clears the shared helper, which Robolectric keeps from test to test. */
    public static void freshDatabase() {
        if (UserDbHelper.instance != null) {
            UserDbHelper.instance.close();
        }
        UserDbHelper.instance = null;
    }

    /** A fresh database, seeded the way the app seeds it: by starting startmenu. */
    public static startmenu seed() {
        freshDatabase();
        // The rows exist as soon as setup() returns. StartmenuTest counts them right after this
        // call.
        return Robolectric.buildActivity(startmenu.class).setup().get();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Taps a view the way a finger can: only when it is shown and clickable. */
    public static void tap(Activity screen, int id) {
        View view = screen.findViewById(id);
        // performClick runs the listener even on a hidden or disabled view. These asserts stop a
        // test from reaching a step a user could not.
        assertTrue("not shown: " + view, view.isShown());
        assertTrue("not clickable: " + view, view.isClickable());
        view.performClick();
        // This runs the work the click posted, such as starting a screen, before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a spinner item as a user does, and lets its listener run. */
    public static void select(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        // The selection listener runs from posted work, so idle is needed before reading anything
        // it sets.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The screen that the last tap started, opened with the intent it was given. */
    public static Activity next(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // This compares exact class names, so a subclass of expected does not match.
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(expected.getName()));
        // A new instance is built from the same intent. The screen the app started is never itself
        // run.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Taps a screen's 断卦 button and checks what tygxyc then shows, in the order of TYGXYC. */
    public static void judged(Activity cast, int button, String... shown) {
        tap(cast, button);
        Activity result = next(cast, tygxyc.class);
        // shown needs at least TYGXYC.length values, or this loop throws.
        for (int i = 0; i < TYGXYC.length; i++) {
            assertEquals(shown[i], text(result, TYGXYC[i]));
        }
    }
}
