/*
 * Casts a hexagram through scycf's six rounds of taps from a seeded startmenu. Instead of fixing
 * results, it builds the 本卦 and 变卦 codes from whatever lines the screen shows. From those codes it
 * derives 错卦, 综卦 and 互卦 by bit arithmetic on the NAMES table, then checks the values passed on to
 * gysyc and lqlssyyc.
 */
package com.example.yijingtong;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScycfTest {

    /** Hexagram names by code: upper trigram * 8 + lower, line n is bit n-1. */
    static final String[] NAMES = ("坤 复 师 临 谦 明夷 升 泰 豫 震 解 归妹 小过 丰 恒 大壮 比 屯 坎 节 蹇 既济 井 需 "
            + "萃 随 困 兑 咸 革 大过 夬 剥 颐 蒙 损 艮 贲 蛊 大畜 晋 噬嗑 未济 睽 旅 离 鼎 大有 "
            + "观 益 涣 中孚 渐 家人 巽 小畜 否 无妄 讼 履 遁 同人 姤 乾").split(" ");
    /**
     * indexOf plus 6 gives the line number: 老阴 6, 少阳 7, 少阴 8, 老阳 9. Any other text gives -1 + 6 =
     * 5 and fails the check against textView40.
     */
    static final List<String> KINDS = Arrays.asList("老阴", "少阳", "少阴", "老阳");
    static final int[] ROUNDS = {R.id.button7, R.id.button5, R.id.button6, R.id.button4, R.id.button3, R.id.button2};
    static final int[] LINES = {R.id.textView10, R.id.textView7, R.id.textView5, R.id.textView13, R.id.textView4, R.id.textView2};

    @Test
    public void sixRoundsGiveTheHexagramsOfTheLinesShown() {
        startmenu menu = Screens.seed();
        Screens.tap(menu, R.id.btn_scycf);
        Activity screen = Screens.next(menu, scycf.class);
        int ben = 0, bian = 0;
        for (int n = 0; n < 6; n++) {
            Screens.tap(screen, ROUNDS[n]);
            Screens.tap(screen, R.id.button10);
            for (int take : new int[] {R.id.button9, R.id.button8, R.id.button19}) {
                for (int step : new int[] {R.id.button13, R.id.button14, R.id.button15, R.id.button12}) {
                    Screens.tap(screen, step);
                }
                Screens.tap(screen, take);
            }
            Screens.tap(screen, R.id.button16);
            Screens.tap(screen, R.id.button18);
            String line = Screens.text(screen, LINES[n]);
            int kind = KINDS.indexOf(line) + 6;
            assertEquals(line, String.valueOf(kind), Screens.text(screen, R.id.textView40));
            // Odd numbers, 7 and 9, are yang in 本卦. In 变卦 the moving lines flip, so 6 becomes
            // yang, 9 becomes yin and 7 stays yang.
            ben |= (kind % 2) << n;
            bian |= (kind == 6 || kind == 7 ? 1 : 0) << n;
        }
        for (int query : new int[] {R.id.button11, R.id.button17, R.id.button21, R.id.button100, R.id.button101}) {
            Screens.tap(screen, query);
        }
        assertEquals(NAMES[ben], Screens.text(screen, R.id.textView3));
        assertEquals(NAMES[bian], Screens.text(screen, R.id.textView9));
        // 63 - ben flips all six bits, giving 错卦.
        assertEquals(NAMES[63 - ben], Screens.text(screen, R.id.textView16));
        // Integer.reverse moves bit 0 to bit 31, so >>> 26 leaves the six lines upside down: 泰 (7,
        // 000111) becomes 否 (56, 111000).
        assertEquals(NAMES[Integer.reverse(ben) >>> 26], Screens.text(screen, R.id.textView100));
        assertEquals(NAMES[(ben >> 2 & 7) * 8 + (ben >> 1 & 7)], Screens.text(screen, R.id.textView101));

        Screens.tap(screen, R.id.button34);
        Activity shown = Screens.next(screen, gysyc.class);
        assertEquals(Screens.text(screen, R.id.textView2), Screens.text(shown, R.id.textViewD6y));
        assertEquals(NAMES[ben], Screens.text(shown, R.id.textViewBengua));
        assertEquals(NAMES[bian], Screens.text(shown, R.id.textViewBiangua));
        Screens.tap(screen, R.id.button35);
        Activity lines = Screens.next(screen, lqlssyyc.class);
        assertEquals(NAMES[ben], Screens.text(lines, R.id.textView319));
        assertEquals(NAMES[bian], Screens.text(lines, R.id.textView317));
    }
}
