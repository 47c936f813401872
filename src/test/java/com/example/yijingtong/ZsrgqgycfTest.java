package com.example.yijingtong;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZsrgqgycfTest {

    @Before
    public void seed() {
        Screens.seed();
    }

    /** Picks the two trigrams and the number item, then taps the six steps up to 互卦. */
    private static zsrgqgycf cast(int upper, int lower, int number) {
        zsrgqgycf screen = Screens.open(zsrgqgycf.class);
        // Spinner arguments are positions, not trigram numbers: position 6 on spinner8 is "8 艮" in
        // the first test.
        Screens.select(screen, R.id.spinner6, upper);
        Screens.select(screen, R.id.spinner7, lower);
        Screens.select(screen, R.id.spinner8, number);
        Screens.tap(screen, R.id.button178);
        Screens.tap(screen, R.id.button180);
        Screens.tap(screen, R.id.button181);
        Screens.tap(screen, R.id.button128);
        Screens.tap(screen, R.id.button129);
        Screens.tap(screen, R.id.button130);
        return screen;
    }

    @Test
    public void castsFromTwoTrigramsAndShowsTheVerdict() {
        // 坎 over 离 is 既济; "8 艮" wraps to line 2, giving 需; 坎 (水) controls 离 (火).
        zsrgqgycf screen = cast(5, 4, 6);
        assertEquals("离", Screens.text(screen, R.id.textView199));
        assertEquals("2", Screens.text(screen, R.id.textView201));
        assertEquals("既济", Screens.text(screen, R.id.textView203));
        assertEquals("需", Screens.text(screen, R.id.textView204));
        assertEquals("未济", Screens.text(screen, R.id.textView205));
        // The first three expected strings are textView203, 205 and 204 in that order, so a change
        // to the cast must update both places.
        Screens.judged(screen, R.id.button131, "既济", "未济", "需", "否", "水", "火", "3", "2", "吉，但成事迟");
    }

    @Test
    public void movingLineInTheUpperTrigramMakesTheLowerOneTi() {
        // 离 over 震 is 噬嗑; line 4 moves, so 震 (木) is 体 and it generates 离 (火): 耗.
        zsrgqgycf screen = cast(4, 2, 3);
        assertEquals("噬嗑", Screens.text(screen, R.id.textView203));
        assertEquals("颐", Screens.text(screen, R.id.textView204));
        // In both tests the first element passed is the 体 trigram's: 水 for 坎 above, 木 for 震 below.
        Screens.judged(screen, R.id.button131, "噬嗑", "蹇", "颐", "否", "木", "火", "2", "1", "耗");
    }
}
