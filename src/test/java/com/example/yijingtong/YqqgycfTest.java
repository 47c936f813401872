/*
 * Drives the coin-toss screen opened from the menu through six rounds and counts the yang faces in
 * each round to predict that round's line text. The rounds are then folded into two six-bit
 * indexes, with round n setting bit n. Both indexes must match the hexagram names shown on this
 * screen and on the two screens opened from it.
 */
package com.example.yijingtong;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YqqgycfTest {

    /**
     * ROUNDS[n] selects round n and LINES[n] is where that round's line text appears, so both
     * arrays must keep the same order.
     */
    static final int[] ROUNDS = {R.id.button73, R.id.button69, R.id.button68, R.id.button67, R.id.button66, R.id.button65};
    static final int[] LINES = {R.id.textView132, R.id.textView131, R.id.textView129, R.id.textView139, R.id.textView137, R.id.textView135};

    @Test
    public void sixTossesGiveTheHexagramsOfTheLinesShown() {
        startmenu menu = Screens.seed();
        Screens.tap(menu, R.id.button46);
        Activity screen = Screens.next(menu, yqqgycf.class);
        int ben = 0, bian = 0;
        for (int n = 0; n < 6; n++) {
            Screens.tap(screen, ROUNDS[n]);
            Screens.tap(screen, R.id.button80);
            int yang = 0;
            for (int coin : new int[] {R.id.textView121, R.id.textView123, R.id.textView124}) {
                yang += Screens.text(screen, coin).equals("阳面") ? 1 : 0;
            }
            Screens.tap(screen, R.id.button55);
            assertEquals(ScycfTest.KINDS.get(yang), Screens.text(screen, LINES[n]));
            // An odd count (1 or 3) sets the bit in ben, and a count of 0 or 1 sets it in bian.
            // For example, counts 3,1,2,0,2,2 give ben 3 and bian 10.
            ben |= (yang % 2 == 1 ? 1 : 0) << n;
            bian |= (yang < 2 ? 1 : 0) << n;
        }
        Screens.tap(screen, R.id.button81);
        Screens.tap(screen, R.id.button82);
        assertEquals(ScycfTest.NAMES[ben], Screens.text(screen, R.id.textView141));
        assertEquals(ScycfTest.NAMES[bian], Screens.text(screen, R.id.textView142));

        Screens.tap(screen, R.id.button170);
        Activity shown = Screens.next(screen, gysyc.class);
        assertEquals(Screens.text(screen, R.id.textView132), Screens.text(shown, R.id.textViewD1y));
        Screens.tap(screen, R.id.button171);
        Activity lines = Screens.next(screen, lqlssyyc.class);
        assertEquals(ScycfTest.NAMES[ben], Screens.text(lines, R.id.textView319));
        assertEquals(ScycfTest.NAMES[bian], Screens.text(lines, R.id.textView317));
    }
}
