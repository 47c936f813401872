/*
 * Checks what starting startmenu leaves behind: row counts, a few seeded values and a button for
 * each casting screen. It also checks that UserDbHelper at version 2 opens both its own seeded
 * file and a version-1 file with a two-column user_info, keeping rows and adding columns.
 */
package com.example.yijingtong;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.database.UserDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartmenuTest {

    @Test
    public void seedsTheTablesAndOpensEveryScreen() {
        startmenu menu = Screens.seed();
        // That is one row per hexagram, per trigram and per element.
        assertEquals(64, DatabaseUtils.queryNumEntries(UserDbHelper.instance.database, "user_info"));
        assertEquals(8, DatabaseUtils.queryNumEntries(UserDbHelper.instance.database, "user_bg"));
        assertEquals(5, DatabaseUtils.queryNumEntries(UserDbHelper.instance.database, "user_wx"));
        int[] buttons = {R.id.btn_scycf, R.id.button37, R.id.button46, R.id.button47, R.id.button38,
                R.id.button39, R.id.button40, R.id.button43, R.id.button60};
        Class<?>[] screens = {scycf.class, sjqgycf.class, yqqgycf.class, yqqgycf2.class, fwqgycf.class,
                skqgycf.class, zsruqgycf.class, zsrgqgycf.class, MainActivity2.class};
        for (int i = 0; i < buttons.length; i++) {
            // next pops the started intent, so each button's intent is checked on its own.
            Screens.tap(menu, buttons[i]);
            Screens.next(menu, screens[i].asSubclass(android.app.Activity.class));
        }
    }

    /**
     * Binds the key as a selection argument; stringForQuery throws if no row matches.
     */
    private static String seeded(String sql, String key) {
        return DatabaseUtils.stringForQuery(UserDbHelper.instance.database, sql, new String[] {key});
    }

    @Test
    public void seedsEachRowWithItsOwnValues() {
        Screens.seed();
        // Expected texts are written as Unicode escapes and compared char for char with the seeded
        // column.
        assertEquals("\u8d1e\u5409\u3002\u89c2\u9890\uff0c\u81ea\u6c42\u53e3\u5b9e\u3002",
                seeded("select gc from user_info where gs=?", "33"));
        assertEquals("9", seeded("select htgs from user_bg where gn=?", "\u79bb"));
        assertEquals("\u51ac", seeded("select wj from user_wx where wxm=?", "\u6c34"));
        assertEquals("\u4e1c", seeded("select wf from user_wx where wxm=?", "\u6728"));
    }

    /** A later version opens both a database made by onCreate and one made before the ad columns. */
    @Test
    public void upgradeLeavesEveryAdColumnInPlace() {
        Screens.seed();
        // Closing the shared helper means the file is not still held open when a new helper
        // reopens it.
        Screens.freshDatabase();
        Context context = RuntimeEnvironment.getApplication();
        UserDbHelper upgraded = new UserDbHelper(context, 2);
        // The seeded file must keep all 64 rows when opened at version 2.
        assertEquals(64, DatabaseUtils.queryNumEntries(upgraded.getWritableDatabase(), "user_info"));
        upgraded.close();

        context.deleteDatabase("usera.db");
        // Hand-builds a version-1 file whose user_info has only _id and name.
        SQLiteDatabase old = context.openOrCreateDatabase("usera.db", 0, null);
        old.execSQL("CREATE TABLE user_info (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name VARCHAR)");
        old.setVersion(1);
        old.close();
        upgraded = new UserDbHelper(context, 2);
        Cursor columns = upgraded.getWritableDatabase().rawQuery("select * from user_info", null);
        // Eight columns after the upgrade means six were added to the two created here.
        assertEquals(8, columns.getColumnCount());
        columns.close();
        upgraded.close();
    }
}
