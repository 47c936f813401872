package com.example.yijingtong;

import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;

import app.database.UserDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartmenuTest {

    @Test
    public void seedsTheTablesAndOpensEveryScreen() {
        startmenu menu = Screens.seed();
        assertEquals(64, DatabaseUtils.queryNumEntries(UserDbHelper.instance.database, "user_info"));
        assertEquals(8, DatabaseUtils.queryNumEntries(UserDbHelper.instance.database, "user_bg"));
        assertEquals(5, DatabaseUtils.queryNumEntries(UserDbHelper.instance.database, "user_wx"));
        int[] buttons = {R.id.btn_scycf, R.id.button37, R.id.button46, R.id.button47, R.id.button38,
                R.id.button39, R.id.button40, R.id.button43, R.id.button60};
        Class<?>[] screens = {scycf.class, sjqgycf.class, yqqgycf.class, yqqgycf2.class, fwqgycf.class,
                skqgycf.class, zsruqgycf.class, zsrgqgycf.class, MainActivity2.class};
        for (int i = 0; i < buttons.length; i++) {
            Screens.tap(menu, buttons[i]);
            Screens.next(menu, screens[i].asSubclass(android.app.Activity.class));
        }
    }
}
