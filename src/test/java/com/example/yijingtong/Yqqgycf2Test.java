/*
 * Casts through yqqgycf2 by picking the three coin faces of each round in spinners. It checks the
 * lines, 本卦 and 变卦 shown, and the pair handed to lqlssyyc. GysycTest reuses cast.
 */
package com.example.yijingtong;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Yqqgycf2Test {

    static final int[] ROUNDS = {R.id.button121, R.id.button120, R.id.button119, R.id.button118, R.id.button117, R.id.button116};
    static final int[] SPINNERS = {R.id.spinner13, R.id.spinner14, R.id.spinner15};
    static final int[] LINES = {R.id.textView239, R.id.textView237, R.id.textView235, R.id.textView245, R.id.textView243, R.id.textView241};

    /** Casts the six rounds with the faces chosen in the spinners and looks up 本卦 and 变卦. */
    static yqqgycf2 cast(String... rounds) {
        startmenu menu = Screens.seed();
        Screens.tap(menu, R.id.button47);
        yqqgycf2 screen = (yqqgycf2) Screens.next(menu, yqqgycf2.class);
        for (int n = 0; n < 6; n++) {
            Screens.tap(screen, ROUNDS[n]);
            for (int c = 0; c < 3; c++) {
                // '阳' picks spinner item 1 and anything else item 0.
                Screens.select(screen, SPINNERS[c], rounds[n].charAt(c) == '阳' ? 1 : 0);
            }
            // The three choice fields must spell the round exactly, which confirms the spinner
            // listeners ran.
            assertEquals(rounds[n], screen.coin1Choice + screen.coin2Choice + screen.coin3Choice);
            Screens.tap(screen, R.id.button48);
            // Each face gets 面 appended, so 阳阴阴 expects 阳面阴面阴面 across the three views.
            assertEquals(rounds[n].replaceAll("(.)", "$1面"), Screens.text(screen, R.id.textView234)
                    + Screens.text(screen, R.id.textView233) + Screens.text(screen, R.id.textView232));
            Screens.tap(screen, R.id.button124);
        }
        Screens.tap(screen, R.id.button125);
        Screens.tap(screen, R.id.button132);
        return screen;
    }

    @Test
    public void chosenFacesGiveJijiChangingToJie() {
        yqqgycf2 screen = cast("阳阴阴", "阴阴阴", "阳阳阳", "阳阳阴", "阳阴阴", "阳阳阴");
        String[] lines = {"少阳", "老阴", "老阳", "少阴", "少阳", "少阴"};
        for (int n = 0; n < 6; n++) {
            assertEquals(lines[n], Screens.text(screen, LINES[n]));
        }
        assertEquals("既济", Screens.text(screen, R.id.textView247));
        assertEquals("节", Screens.text(screen, R.id.textView248));
        Screens.tap(screen, R.id.button133);
        lqlssyyc next = (lqlssyyc) Screens.next(screen, lqlssyyc.class);
        assertEquals("既济", Screens.text(next, R.id.textView319));
        assertEquals("节", Screens.text(next, R.id.textView317));
    }
}
