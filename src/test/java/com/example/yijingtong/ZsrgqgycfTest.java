package com.example.yijingtong;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Spinner;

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
        ((Spinner) screen.findViewById(R.id.spinner6)).setSelection(upper);
        ((Spinner) screen.findViewById(R.id.spinner7)).setSelection(lower);
        ((Spinner) screen.findViewById(R.id.spinner8)).setSelection(number);
        shadowOf(Looper.getMainLooper()).idle();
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
        Screens.tap(screen, R.id.button131);
        Activity result = Screens.next(screen, tygxyc.class);
        assertEquals("既济", Screens.text(result, R.id.textView56));
        assertEquals("未济", Screens.text(result, R.id.textView277));
        assertEquals("需", Screens.text(result, R.id.textView278));
        assertEquals("否", Screens.text(result, R.id.textView280));
        assertEquals("水", Screens.text(result, R.id.textView270));
        assertEquals("火", Screens.text(result, R.id.textView279));
        assertEquals("3", Screens.text(result, R.id.textView283));
        assertEquals("2", Screens.text(result, R.id.textView281));
        assertEquals("吉，但成事迟", Screens.text(result, R.id.textView284));
    }

    @Test
    public void movingLineInTheUpperTrigramMakesTheLowerOneTi() {
        // 离 over 震 is 噬嗑; line 4 moves, so 震 (木) is 体 and it generates 离 (火): 耗.
        zsrgqgycf screen = cast(4, 2, 3);
        assertEquals("噬嗑", Screens.text(screen, R.id.textView203));
        assertEquals("颐", Screens.text(screen, R.id.textView204));
        Screens.tap(screen, R.id.button131);
        Activity result = Screens.next(screen, tygxyc.class);
        assertEquals("木", Screens.text(result, R.id.textView270));
        assertEquals("火", Screens.text(result, R.id.textView279));
        assertEquals("耗", Screens.text(result, R.id.textView284));
    }
}
