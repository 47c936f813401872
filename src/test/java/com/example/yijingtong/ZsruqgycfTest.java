package com.example.yijingtong;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZsruqgycfTest {

    @Before
    public void seed() {
        Screens.seed();
    }

    /** Enters the three numbers and taps the six steps up to 互卦. */
    private static zsruqgycf cast(String upper, String lower, String line) {
        zsruqgycf screen = Screens.open(zsruqgycf.class);
        ((EditText) screen.findViewById(R.id.editTextNumber8)).setText(upper);
        ((EditText) screen.findViewById(R.id.editTextNumber9)).setText(lower);
        ((EditText) screen.findViewById(R.id.editTextNumber6)).setText(line);
        Screens.tap(screen, R.id.button85);
        Screens.tap(screen, R.id.button106);
        Screens.tap(screen, R.id.button107);
        Screens.tap(screen, R.id.button108);
        Screens.tap(screen, R.id.button109);
        Screens.tap(screen, R.id.button110);
        return screen;
    }

    @Test
    public void castsFromThreeNumbersAndShowsTheVerdict() {
        // 9 -> 1 乾, 16 -> 8 坤: 否; 13 -> line 1 gives 无妄; 坤 (土) generates 乾 (金): 吉.
        zsruqgycf screen = cast("9", "16", "13");
        assertEquals("乾", Screens.text(screen, R.id.textView183));
        assertEquals("坤", Screens.text(screen, R.id.textView184));
        assertEquals("1", Screens.text(screen, R.id.textView185));
        assertEquals("否", Screens.text(screen, R.id.textView186));
        assertEquals("无妄", Screens.text(screen, R.id.textView187));
        assertEquals("渐", Screens.text(screen, R.id.textView188));
        Screens.tap(screen, R.id.button112);
        Activity result = Screens.next(screen, tygxyc.class);
        assertEquals("否", Screens.text(result, R.id.textView56));
        assertEquals("渐", Screens.text(result, R.id.textView277));
        assertEquals("无妄", Screens.text(result, R.id.textView278));
        assertEquals("否", Screens.text(result, R.id.textView280));
        assertEquals("金", Screens.text(result, R.id.textView270));
        assertEquals("土", Screens.text(result, R.id.textView279));
        assertEquals("2", Screens.text(result, R.id.textView283));
        assertEquals("2", Screens.text(result, R.id.textView281));
        assertEquals("吉", Screens.text(result, R.id.textView284));
    }

    @Test
    public void movingLineInTheUpperTrigramMakesTheLowerOneTi() {
        // 巽 over 坤 is 观; line 5 moves, so 坤 (土) is 体 and 巽 (木) controls it: 凶.
        zsruqgycf screen = cast("5", "8", "5");
        assertEquals("观", Screens.text(screen, R.id.textView186));
        assertEquals("剥", Screens.text(screen, R.id.textView187));
        Screens.tap(screen, R.id.button112);
        Activity result = Screens.next(screen, tygxyc.class);
        assertEquals("土", Screens.text(result, R.id.textView270));
        assertEquals("木", Screens.text(result, R.id.textView279));
        assertEquals("凶", Screens.text(result, R.id.textView284));
    }
}
