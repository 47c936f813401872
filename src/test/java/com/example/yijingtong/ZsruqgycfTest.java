/*
 * Tests the screen that casts from three typed numbers. Each case seeds shared data, fills the
 * three fields and taps the step buttons in order. It then checks the trigram, line and hexagram
 * texts, and the verdict through Screens.judged. An empty field must stop the first step with a
 * toast and leave the next step unclickable.
 */
package com.example.yijingtong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
        // Taps follow the screen's step order; the empty-input test shows that button106 stays
        // unclickable when this first step fails.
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
        // Upper 9 and lower 16 both come out as trigram names, so the screen maps numbers above 8
        // back onto the eight trigrams, and the line number 13 likewise shows as 1.
        assertEquals("乾", Screens.text(screen, R.id.textView183));
        assertEquals("坤", Screens.text(screen, R.id.textView184));
        assertEquals("1", Screens.text(screen, R.id.textView185));
        assertEquals("否", Screens.text(screen, R.id.textView186));
        assertEquals("无妄", Screens.text(screen, R.id.textView187));
        assertEquals("渐", Screens.text(screen, R.id.textView188));
        Screens.judged(screen, R.id.button112, "否", "渐", "无妄", "否", "金", "土", "2", "2", "吉");
    }

    @Test
    public void movingLineInTheUpperTrigramMakesTheLowerOneTi() {
        // 巽 over 坤 is 观; line 5 moves, so 坤 (土) is 体 and 巽 (木) controls it: 凶.
        zsruqgycf screen = cast("5", "8", "5");
        assertEquals("观", Screens.text(screen, R.id.textView186));
        assertEquals("剥", Screens.text(screen, R.id.textView187));
        Screens.judged(screen, R.id.button112, "观", "剥", "剥", "否", "土", "木", "5", "1", "凶");
    }

    /**
     * Tapping the first step with every field empty must show the toast and keep the second step
     * disabled.
     */
    @Test
    public void emptyNumberIsRejectedAndTheStepStays() {
        zsruqgycf screen = Screens.open(zsruqgycf.class);
        Screens.tap(screen, R.id.button85);
        assertEquals("请输入数字", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.findViewById(R.id.button106).isClickable());

        ((EditText) screen.findViewById(R.id.editTextNumber8)).setText("9");
        // With only the upper field filled, the same tap now shows 乾 for 9.
        Screens.tap(screen, R.id.button85);
        assertEquals("乾", Screens.text(screen, R.id.textView183));
    }
}
