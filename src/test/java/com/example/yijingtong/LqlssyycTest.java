/*
 * Tests the line-reading screen lqlssyyc against a database refilled before each test. The screen
 * is opened with a hand-built intent or reached through zsrgqgycf. Each test picks spinner items,
 * taps the step buttons in sequence and compares the line texts and derived marks with readings
 * worked by hand.
 */
package com.example.yijingtong;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LqlssyycTest {

    /**
     * Line views in bottom-to-top order, so the 比 case reads 未 巳 卯 for the inner 坤, then 申 戌 子 for
     * the outer 坎.
     */
    private static final int[] LINES = {R.id.textView290, R.id.textView291, R.id.textView293,
            R.id.textView294, R.id.textView295, R.id.textView297};

    @Before
    public void seed() {
        // A fresh seed per test keeps each screen's lookups independent of rows an earlier test
        // may have touched.
        Screens.seed();
    }

    /** Opens the screen with the extras sjqgycf's button94 sends. */
    private static lqlssyyc open(String benGua, String bianGua) {
        Bundle bundle = new Bundle();
        bundle.putString("bengua", benGua);
        bundle.putString("biangua", bianGua);
        bundle.putString("hugua", "");
        bundle.putString("bihe", "否");
        bundle.putString("tidang", "");
        bundle.putString("yongdang", "");
        bundle.putInt("tdangshu", 1);
        bundle.putInt("ydangshu", 1);
        bundle.putString("duangua", "");
        // The 月建 5 and 日建 12 that the first test expects in textView285 come from these month and
        // day extras.
        bundle.putInt("nianz", 2024);
        bundle.putInt("yue", 5);
        bundle.putInt("ri", 12);
        bundle.putInt("shi", 9);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), lqlssyyc.class).putExtras(bundle);
        // setup runs create, start and resume, so the screen has read these extras before any tap.
        return Robolectric.buildActivity(lqlssyyc.class, intent).setup().get();
    }

    private static void tap(Activity screen, int... ids) {
        for (int id : ids) {
            // Screens.tap idles the main looper after each click, so each later step sees what the
            // earlier ones produced.
            Screens.tap(screen, id);
        }
    }

    /**
     * Only six values are compared, and a failure message names the 1-based line that differs.
     */
    private static void assertLines(Activity screen, String... lines) {
        for (int i = 0; i < 6; i++) {
            assertEquals("line " + (i + 1), lines[i], Screens.text(screen, LINES[i]));
        }
    }

    @Test
    public void piOverYuOnBingWuDayReadsLineFive() {
        lqlssyyc screen = open("否", "豫");
        Screens.select(screen, R.id.spinner21, 1);
        Screens.select(screen, R.id.spinner22, 4);
        Screens.select(screen, R.id.spinner25, 2);
        Screens.select(screen, R.id.spinner26, 6);
        tap(screen, R.id.button77, R.id.button161, R.id.button74, R.id.button50, R.id.button49,
                R.id.button160, R.id.button182);
        assertEquals("丙午", Screens.text(screen, R.id.textView155));
        assertEquals("三世卦", Screens.text(screen, R.id.textView301));
        assertEquals("一世卦", Screens.text(screen, R.id.textView299));
        // Nine spaces join the 本卦 and 变卦 columns here, against eleven in the next test, where the
        // lines carry no 六神 or 世应 marks.
        String gap = "         ";
        assertLines(screen,
                "未土 父母 朱雀 ／" + gap + "未土 父母 朱雀 世",
                "巳火 官鬼 勾陈 ／" + gap + "巳火 官鬼 勾陈 ／",
                "卯木 妻财 螣蛇 世" + gap + "卯木 妻财 螣蛇 ／",
                "午火 官鬼 白虎 ／" + gap + "午火 官鬼 白虎 应",
                "申金 兄弟 玄武 ／" + gap + "申金 兄弟 玄武 ／",
                "戌土 父母 青龙 应" + gap + "戌土 父母 青龙 ／");
        // 用神 on line 5 (申金): 原神 土 on 1 and 6, 忌神 火 on 2 and 4, 仇神 木 on 3
        assertEquals("兄弟", Screens.text(screen, R.id.textView326));
        assertEquals("1", Screens.text(screen, R.id.textView307));
        assertEquals("6", Screens.text(screen, R.id.textView308));
        assertEquals("2", Screens.text(screen, R.id.textView311));
        assertEquals("4", Screens.text(screen, R.id.textView312));
        assertEquals("3", Screens.text(screen, R.id.textView303));
        // Each role has two slots, and a role found on only one line leaves its second slot empty.
        assertEquals("", Screens.text(screen, R.id.textView304));
        tap(screen, R.id.button79, R.id.button159, R.id.button164);
        // 丙午 falls in the 甲辰 旬, whose empty branches are 寅 and 卯.
        assertEquals("月建 5 日建 12 旬空支(寅卯) 旬空？旬空", Screens.text(screen, R.id.textView285));
        assertEquals("六合", Screens.text(screen, R.id.textView309));
        // Both outer trigrams, 乾 in 否 and 震 in 豫, carry 午申戌, which is consistent with the 外卦伏吟
        // mark.
        assertEquals("外卦伏吟", Screens.text(screen, R.id.textView313));
    }

    @Test
    public void seededRowsGiveTheRightLinesKinAndYin() {
        // 比 is 坎 over 坤 in 坤宫 (土): 父母 and 官鬼 come from the 土 row
        lqlssyyc bi = open("比", "坤");
        tap(bi, R.id.button77, R.id.button161, R.id.button74, R.id.button50);
        String gap = "           ";
        assertLines(bi,
                "未土 兄弟" + gap + "未土 兄弟",
                "巳火 父母" + gap + "巳火 父母",
                "卯木 官鬼" + gap + "卯木 官鬼",
                "申金 子孙" + gap + "丑土 兄弟",
                "戌土 兄弟" + gap + "亥水 妻财",
                "子水 妻财" + gap + "酉金 子孙");

        lqlssyyc guai = open("夬", "乾");
        tap(guai, R.id.button77, R.id.button161, R.id.button74, R.id.button50);
        assertEquals("子水 妻财" + gap + "子水 妻财", Screens.text(guai, R.id.textView290));

        lqlssyyc gou = open("姤", "乾");
        tap(gou, R.id.button77, R.id.button161, R.id.button74, R.id.button50);
        assertEquals("丑土 父母" + gap + "子水 子孙", Screens.text(gou, R.id.textView290));

        lqlssyyc xiaoGuo = open("小过", "遁");
        Screens.select(xiaoGuo, R.id.spinner21, 1);
        tap(xiaoGuo, R.id.button77, R.id.button161, R.id.button74, R.id.button50, R.id.button49,
                R.id.button160, R.id.button182, R.id.button164);
        // 小过's outer 震 and 遁's outer 乾 both carry 午申戌, giving the same 外卦伏吟 as 否 over 豫.
        assertEquals("外卦伏吟", Screens.text(xiaoGuo, R.id.textView313));
    }

    @Test
    public void qianAndKunAreTheirOwnHuGua() {
        // Left at their defaults, the spinners cast 乾, and moving spinner6 and spinner7 to item 1
        // casts 坤.
        zsrgqgycf qian = Screens.open(zsrgqgycf.class);
        tap(qian, R.id.button178, R.id.button180, R.id.button181, R.id.button128, R.id.button129, R.id.button130);
        assertEquals("乾", Screens.text(qian, R.id.textView203));
        assertEquals("乾", Screens.text(qian, R.id.textView205));

        zsrgqgycf kun = Screens.open(zsrgqgycf.class);
        Screens.select(kun, R.id.spinner6, 1);
        Screens.select(kun, R.id.spinner7, 1);
        tap(kun, R.id.button178, R.id.button180, R.id.button181, R.id.button128, R.id.button129, R.id.button130);
        assertEquals("坤", Screens.text(kun, R.id.textView203));
        assertEquals("坤", Screens.text(kun, R.id.textView205));
    }
}
