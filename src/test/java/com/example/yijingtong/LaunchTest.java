package com.example.yijingtong;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void agreeStoresTheFlagAndOpensTheMenu() {
        MainActivity screen = Screens.open(MainActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.button23).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.button25).getVisibility());
        Screens.tap(screen, R.id.button23);
        assertEquals(98, screen.getSharedPreferences("share", Context.MODE_PRIVATE).getInt("mark", 0));
        Screens.next(screen, startmenu.class);
    }
}
