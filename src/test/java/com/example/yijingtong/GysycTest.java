/*
 * Checks that gysyc shows, one per TextView, the extras it receives when yqqgycf2's cast opens it
 * through button135.
 */
package com.example.yijingtong;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GysycTest {

    @Test
    public void showsEachExtraItIsGiven() {
        // These faces give the lines 少阳 老阴 老阳 少阴 少阳 少阴, traced in Yqqgycf2Test.
        Activity cast = Yqqgycf2Test.cast("阳阴阴", "阴阴阴", "阳阳阳", "阳阳阴", "阳阴阴", "阳阳阴");
        Screens.tap(cast, R.id.button135);
        Activity screen = Screens.next(cast, gysyc.class);
        int[] views = {R.id.textViewD1y, R.id.textViewD2y, R.id.textViewD3y, R.id.textViewD4y, R.id.textViewD5y,
                R.id.textViewD6y, R.id.textViewBengua, R.id.textViewBiangua, R.id.textViewCuogua, R.id.textViewZonggua,
                R.id.textViewHugua};
        // The last three views are expected empty, which gysyc's getString default of "" gives
        // when an extra is absent or null.
        String[] shown = {"少阳", "老阴", "老阳", "少阴", "少阳", "少阴", "既济", "节", "", "", ""};
        for (int i = 0; i < views.length; i++) {
            assertEquals(shown[i], Screens.text(screen, views[i]));
        }
    }
}
