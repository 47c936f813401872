/*
 * Drives the time-cast screen sjqgycf, reached from a seeded startmenu through button37. Year,
 * month, day and hour are typed, button97 takes them, and six step buttons then run in order
 * before the hexagrams and judgement sent to tygxyc are checked. One test checks that bad month
 * input is rejected and stops the step chain.
 */
package com.example.yijingtong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SjqgycfTest {

    /**
     * Seeded anew before each test, so every test reaches sjqgycf the way a user does.
     */
    private startmenu menu;

    @Before
    public void setUp() {
        menu = Screens.seed();
    }

    private sjqgycf open(String year, String month, String day, String hour) {
        Screens.tap(menu, R.id.button37);
        sjqgycf screen = (sjqgycf) Screens.next(menu, sjqgycf.class);
        ((EditText) screen.findViewById(R.id.editTextNumber5)).setText(year);
        ((EditText) screen.findViewById(R.id.editTextNumber2)).setText(month);
        ((EditText) screen.findViewById(R.id.editTextNumber3)).setText(day);
        ((EditText) screen.findViewById(R.id.editTextNumber4)).setText(hour);
        // button97 is tapped only after all four fields are filled, so it sees these values.
        Screens.tap(screen, R.id.button97);
        return screen;
    }

    private sjqgycf cast(String hour) {
        // The date stays at 2024-6-13 and only the hour varies between tests.
        sjqgycf screen = open("2024", "6", "13", hour);
        for (int id : new int[] {R.id.button84, R.id.button86, R.id.button87, R.id.button90, R.id.button91, R.id.button92}) {
            Screens.tap(screen, id);
        }
        return screen;
    }

    @Test
    public void timeCastShowsHexagramsAndJudgement() {
        sjqgycf screen = cast("9");
        assertEquals("5", Screens.text(screen, R.id.editTextNumber));
        assertEquals("坤", Screens.text(screen, R.id.textView152));
        assertEquals("乾", Screens.text(screen, R.id.textView166));
        assertEquals("3", Screens.text(screen, R.id.textView167));
        assertEquals("泰", Screens.text(screen, R.id.textView170));
        assertEquals("临", Screens.text(screen, R.id.textView171));
        assertEquals("归妹", Screens.text(screen, R.id.textView172));

        Screens.judged(screen, R.id.button93, "泰", "归妹", "临", "否", "土", "金", "2", "3", "耗");

        Screens.tap(screen, R.id.button94);
        Screens.next(screen, lqlssyyc.class);
    }

    @Test
    public void movingLineOneTogglesTheBottomLine() {
        sjqgycf screen = cast("1");
        assertEquals("1", Screens.text(screen, R.id.textView167));
        assertEquals("泰", Screens.text(screen, R.id.textView170));
        assertEquals("升", Screens.text(screen, R.id.textView171));
    }

    @Test
    public void outOfRangeOrEmptyMonthIsRejectedAtEachStep() {
        // An empty month is rejected at button84 just as 13 is below.
        sjqgycf screen = open("2024", "", "13", "9");
        Screens.tap(screen, R.id.button84);
        assertEquals("输入超界", Screens.text(screen, R.id.textView143));

        ((EditText) screen.findViewById(R.id.editTextNumber2)).setText("13");
        Screens.tap(screen, R.id.button84);
        assertEquals("输入超界", Screens.text(screen, R.id.textView143));
        // A rejected step leaves the next button unclickable; Screens.tap would fail on it.
        assertFalse(screen.findViewById(R.id.button86).isClickable());

        ((EditText) screen.findViewById(R.id.editTextNumber2)).setText("6");
        Screens.tap(screen, R.id.button84);
        ((EditText) screen.findViewById(R.id.editTextNumber2)).setText("0");
        Screens.tap(screen, R.id.button86);
        assertEquals("输入超界", Screens.text(screen, R.id.textView143));
        assertFalse(screen.findViewById(R.id.button87).isClickable());
    }
}
