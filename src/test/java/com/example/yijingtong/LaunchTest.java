/*
 * Checks MainActivity's first-run agreement against a freshly cleared database helper. Agreeing
 * stores a mark in the "share" preferences and opens startmenu. A later launch hides the agreement
 * views and starts startmenu by itself, and the privacy button opens yszc without storing
 * anything.
 */
package com.example.yijingtong;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void freshDatabase() {
        Screens.freshDatabase();
    }

    @Test
    public void agreeStoresTheFlagAndOpensTheMenu() {
        MainActivity screen = Screens.open(MainActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.button23).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.button25).getVisibility());
        Screens.tap(screen, R.id.button23);
        // The stored value must be exactly 98; the default 0 would only come back if the key were
        // never written.
        assertEquals(98, screen.getSharedPreferences("share", Context.MODE_PRIVATE).getInt("mark", 0));
        Screens.next(screen, startmenu.class);

        MainActivity later = Screens.open(MainActivity.class);
        Screens.next(later, startmenu.class);
        for (int id : new int[]{R.id.button22, R.id.button23, R.id.button24, R.id.textView55,
                R.id.textView196, R.id.textView197}) {
            assertEquals(View.INVISIBLE, later.findViewById(id).getVisibility());
        }
        // Screens.tap asserts the view is shown, so this also proves that button25, invisible on
        // first launch, is visible once the mark is stored.
        Screens.tap(later, R.id.button25);
        Screens.next(later, startmenu.class);
    }

    @Test
    public void privacyButtonOpensThePolicy() {
        MainActivity screen = Screens.open(MainActivity.class);
        Screens.tap(screen, R.id.button24);
        Screens.next(screen, yszc.class);
        // An empty preferences map shows that opening the policy does not count as agreeing.
        assertEquals(0, screen.getSharedPreferences("share", Context.MODE_PRIVATE).getAll().size());
    }
}
