package com.example.yijingtong;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkqgycfTest {

    @Before
    public void setUp() {
        Screens.seed();
    }

    /** Picks direction and number and taps steps 1 to 6 in the order the app enables them. */
    private static skqgycf cast(int direction, int number) {
        skqgycf screen = Screens.open(skqgycf.class);
        Screens.select(screen, R.id.spinner3, direction);
        Screens.select(screen, R.id.spinner27, number);
        for (int id : new int[]{R.id.button174, R.id.button177, R.id.button179, R.id.button99,
                R.id.button102, R.id.button103}) {
            // Each id must be tapped after the one before, since Screens.tap fails on a button
            // that is not yet clickable.
            Screens.tap(screen, id);
        }
        return screen;
    }

    @Test
    public void castsFromDirectionAndNumber() {
        // 兑 (西) over number 6 (坎): 困, line 2; 体 兑 (金) generates 用 坎 (水).
        skqgycf screen = cast(1, 5);
        assertEquals("兑", Screens.text(screen, R.id.textView73));
        assertEquals("6", Screens.text(screen, R.id.textView169));
        assertEquals("坎", Screens.text(screen, R.id.textView163));
        assertEquals("2", Screens.text(screen, R.id.textView77));
        assertEquals("困", Screens.text(screen, R.id.textView178));
        assertEquals("萃", Screens.text(screen, R.id.textView179));
        assertEquals("家人", Screens.text(screen, R.id.textView180));
        Screens.judged(screen, R.id.button105, "困", "家人", "萃", "否", "金", "水", "2", "1", "耗");
        Screens.tap(screen, R.id.button104);
        Activity lines = Screens.next(screen, lqlssyyc.class);
        assertEquals("困", Screens.text(lines, R.id.textView319));
        assertEquals("萃", Screens.text(lines, R.id.textView317));
    }

    @Test
    public void judgesTheUpperTrigramAsUseWhenLine4To6MovesAndBiheByTheList() {
        // 震 (东) over number 9 (乾): 大壮, line 5; 体 乾 (金) controls 用 震 (木).
        Screens.judged(cast(3, 8), R.id.button105, "大壮", "夬", "夬", "否", "金", "木", "5", "1", "吉，但成事迟");
        // 巽 (东南) over number 4 (震): 益, one of the 比和 hexagrams.
        Screens.judged(cast(4, 3), R.id.button105, "益", "剥", "家人", "是", "", "", "0", "0", "吉");
    }
}
