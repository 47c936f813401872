/*
 * Guides the user through a fixed chain of buttons that turn a Gregorian year, a month, a day and
 * an hour into hexagram names read from a local database, then opens one of two other screens with
 * the results. Each step button becomes clickable only after the one before it succeeds: grey and
 * disabled at first, red when ready, dark grey once done. The order matters because each step
 * reads fields written by earlier steps, such as totalValue, lineIndex, hexagramNumber, huGua and
 * the saved slot copies. The five query methods return their row through shared fields such as
 * resultText, trigramSlot1 to trigramSlot9 and trigramPair, which onClick reads or copies right
 * after each call. The judging step combines these values, and countMatches tallies them before
 * they travel on in a Bundle.
 */
package com.example.yijingtong;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.database.UserDbHelper;
import app.core.data.model.GuaRecord;
import app.core.data.model.HexagramRecord;

import java.util.ArrayList;

/**
 * Acts as the single click listener for all nine buttons and keeps every intermediate result in
 * public fields. The branches of onClick pass data to each other only through these fields; "step
 * one" to "step eight" below mean stepOneButton to stepEightButton.
 */
public class sjqgycf extends AppCompatActivity implements View.OnClickListener {
    /**
     * Assigned in onStart rather than onCreate; every query method checks it for null before use.
     */
    public UserDbHelper database;//数据库类
    public TextView gregorianYearInput;//公历年
    public TextView yearInput;//年支数
    public TextView monthInput;//月
    public TextView dayInput;//日
    public TextView hourInput;//时
    public TextView messageView;
    public TextView resultViewOne;//第一卦
    public TextView resultViewTwo;//第二卦
    public TextView resultViewThree;//爻位
    public TextView resultViewFour;//起变卦
    public TextView resultViewFive;//起错卦
    public TextView resultViewSix;//起互卦
    public TextView inputYearButton;//输入年
    public TextView stepOneButton;//数年起卦
    public TextView stepTwoButton;//数时起卦
    public TextView stepThreeButton;//数爻起卦
    public TextView stepFourButton;//起变卦
    public TextView stepFiveButton;//起错卦
    public TextView stepSixButton;//起互卦
    public TextView stepSevenButton;//断卦
    public TextView stepEightButton;//跳转查看卦象

    /**
     * Holds the last argument given to any query method; each of them overwrites it.
     */
    public String queryArg;//查询的val
    /**
     * Acts as the return value of all five query methods: each sets it from the last matching row,
     * or to a fixed not-found text when no row matches, and callers read it right after the call.
     */
    public String resultText;//角标值查询后所得卦名
    /**
     * Set by queryGuaName and queryByName; step seven takes its first two characters as the names
     * of an upper and a lower trigram.
     */
    public String trigramPair;//卦名查询后所得上下卦
    public String firstChar;//上卦
    public String secondChar;//下卦
    public String currentValueText;//当前角标值
    public String firstResult;//一卦的卦名
    public String secondResult;//二卦的卦名
    /**
     * Step four gives benGua and bianGua the same name; step five then replaces only bianGua, so
     * benGua alone keeps step four's name.
     */
    public String benGua;//本卦卦名
    public String bianGua;//变卦卦名
    public String huGua;//互卦卦名
    /**
     * Step seven sets this to 是 when benGua is one of its fourteen listed names, otherwise to 否.
     */
    public String biheFlag;//是否比和
    public String duanGua;//断卦
    public String tiDangGua;//体卦当家卦名
    public String yongDangGua;//用卦当家卦名

    /**
     * Hold the slot 9 values looked up for the first and second characters of trigramPair, ready
     * for countMatches to compare.
     */
    public String upperTrigram;//被比较的上卦
    public String lowerTrigram;//被比较的下卦
    /**
     * Written by queryHexagram and queryHexagramByName from one record: slots 1 and 2 take
     * generates1 and generates2, slots 3 and 4 controls1 and controls2, slots 5 and 6 generatedBy1
     * and generatedBy2, slots 7 and 8 controlledBy1 and controlledBy2, and slot 9 the element.
     */
    public String trigramSlot1;//卦角标第一个角标值对应的卦
    public String trigramSlot2;
    public String trigramSlot3;
    public String trigramSlot4;
    public String trigramSlot5;
    public String trigramSlot6;
    public String trigramSlot7;
    public String trigramSlot8;
    public String trigramSlot9;
    /**
     * Copies of the slots as they stood right after step one's lookup, needed because every later
     * lookup overwrites trigramSlot1 to trigramSlot9.
     */
    public String secondTrigramSlot1;//第一卦卦角标第一个角标值对应的卦
    public String secondTrigramSlot2;
    public String secondTrigramSlot3;
    public String secondTrigramSlot4;
    public String secondTrigramSlot5;
    public String secondTrigramSlot6;
    public String secondTrigramSlot7;
    public String secondTrigramSlot8;
    public String secondTrigramSlot9;
    /**
     * Copies of the slots as they stood right after step two's lookup, kept for step seven for the
     * same reason.
     */
    public String thirdTrigramSlot1;//第二卦卦角标第一个角标值对应的卦
    public String thirdTrigramSlot2;
    public String thirdTrigramSlot3;
    public String thirdTrigramSlot4;
    public String thirdTrigramSlot5;
    public String thirdTrigramSlot6;
    public String thirdTrigramSlot7;
    public String thirdTrigramSlot8;
    public String thirdTrigramSlot9;

    /**
     * Step one writes yearValue, monthValue and dayValue even when its range check fails; step two
     * writes hourValue. Only the screen opened by step eight receives these four.
     */
    public int yearValue;//年值
    public int monthValue;//月值
    public int dayValue;//日值
    public int hourValue;//时值
    /**
     * Lies in 1 to 6 once step three has run; step five and step seven both branch on it.
     */
    public int lineIndex;//爻位
    /**
     * Step one sets this to ten times its value and step two adds its own value, so both digits
     * lie in 1 to 8. For example, 7 and then 3 give 73, which step four uses as its lookup key.
     */
    public int totalValue;//卦角标总值
    /**
     * Parsed from the code column of step four's row; step five flips one binary place of it.
     */
    public int hexagramNumber;//爻位表角标总值
    /**
     * In step seven's non-listed branch both counts start at 1, and each of the two countMatches
     * calls can add up to 2, so they end in 1 to 5. The listed-name branch sets them to 0.
     */
    public int tiDangCount;//体卦当家数
    public int yongDangCount;//用卦当家数



    /**
     * Only button97 starts out usable; the eight step buttons are disabled here, and onClick
     * enables them one at a time.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjqgycf);

        findViewById(R.id.button97).setOnClickListener(this);//绑定id和监听器
        findViewById(R.id.button84).setOnClickListener(this);
        findViewById(R.id.button86).setOnClickListener(this);
        findViewById(R.id.button87).setOnClickListener(this);
        findViewById(R.id.button90).setOnClickListener(this);
        findViewById(R.id.button91).setOnClickListener(this);
        findViewById(R.id.button92).setOnClickListener(this);
        findViewById(R.id.button93).setOnClickListener(this);
        findViewById(R.id.button94).setOnClickListener(this);
        gregorianYearInput = (TextView)findViewById(R.id.editTextNumber5);
        yearInput = (TextView)findViewById(R.id.editTextNumber);
        monthInput = (TextView)findViewById(R.id.editTextNumber2);
        dayInput = (TextView)findViewById(R.id.editTextNumber3);
        hourInput = (TextView)findViewById(R.id.editTextNumber4);
        messageView = (TextView)findViewById(R.id.textView143);//获取编辑框对象和文本框对象
        resultViewOne = (TextView)findViewById(R.id.textView152);//获取显示框状态
        resultViewTwo = (TextView)findViewById(R.id.textView166);
        resultViewThree = (TextView)findViewById(R.id.textView167);
        resultViewFour = (TextView)findViewById(R.id.textView170);
        resultViewFive = (TextView)findViewById(R.id.textView171);
        resultViewSix = (TextView)findViewById(R.id.textView172);
        inputYearButton = (TextView)findViewById(R.id.button97);//获取按钮对象
        stepOneButton = (TextView)findViewById(R.id.button84);
        stepTwoButton = (TextView)findViewById(R.id.button86);
        stepThreeButton = (TextView)findViewById(R.id.button87);
        stepFourButton = (TextView)findViewById(R.id.button90);
        stepFiveButton = (TextView)findViewById(R.id.button91);
        stepSixButton = (TextView)findViewById(R.id.button92);
        stepSevenButton = (TextView)findViewById(R.id.button93);
        stepEightButton = (TextView)findViewById(R.id.button94);
        //预设后续步骤按钮不可按
        stepOneButton.setBackgroundColor(Color.rgb(150,150,150));
        stepTwoButton.setBackgroundColor(Color.rgb(150,150,150));
        stepThreeButton.setBackgroundColor(Color.rgb(150,150,150));
        stepFourButton.setBackgroundColor(Color.rgb(150,150,150));
        stepFiveButton.setBackgroundColor(Color.rgb(150,150,150));
        stepSixButton.setBackgroundColor(Color.rgb(150,150,150));
        stepSevenButton.setBackgroundColor(Color.rgb(150,150,150));
        stepEightButton.setBackgroundColor(Color.rgb(150,150,150));
        // setClickable(false) is what actually blocks taps, and the grey colour only shows it;
        // onClick later calls setClickable(true) on each button in turn.
        stepOneButton.setClickable(false);
        stepTwoButton.setClickable(false);
        stepThreeButton.setClickable(false);
        stepFourButton.setClickable(false);
        stepFiveButton.setClickable(false);
        stepSixButton.setClickable(false);
        stepSevenButton.setClickable(false);
        stepEightButton.setClickable(false);
    }
    /**
     * Each if block handles one button id, so exactly one block runs per click. Several blocks
     * read fields left by earlier ones and rely on the enabling order to have filled them.
     */
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.button97) {//输入年份
            messageView.setText("");
            String ganzhiYear;
            // readNumber gives -1 for empty or non-numeric text, which this and every range check
            // below reject.
            int iGanzhiYear = readNumber(gregorianYearInput);
            if((iGanzhiYear>=0)&(iGanzhiYear<9999)) {
                // yearRemainder is the year modulo 12. Subtracting 3, and adding 12 when the
                // remainder is 0 to 3, maps it into 1 to 12. For example, 2024 leaves 8 and gives
                // 5, while 2019 leaves 3, gives 0 and then 12.
                int yearRemainder = iGanzhiYear - (iGanzhiYear/12)*12;
                iGanzhiYear = yearRemainder -3;
                if(yearRemainder <=3) {
                    iGanzhiYear = iGanzhiYear + 12;
                }
                ganzhiYear = String.valueOf(iGanzhiYear);
                // Writing into yearInput is how the value reaches step one, which reads that field
                // and not a field of this class.
                yearInput.setText(ganzhiYear);
            } else {
                messageView.setText("年输入超界");
                return;
            }
            // These run only for a year in range; an out-of-range one leaves this button to retry.
            inputYearButton.setBackgroundColor(Color.rgb(100,100,100));//修改按钮颜色
            inputYearButton.setClickable(false);//使其不可点击
            stepOneButton.setBackgroundColor(Color.rgb(255,0,0));
            stepOneButton.setClickable(true);
        }
        if(v.getId()==R.id.button84) {//数年起卦
            messageView.setText("");
            int inputYear = readNumber(yearInput);
            int inputMonth = readNumber(monthInput);
            int inputDay = readNumber(dayInput);
            // These values are stored before the range test below, so out-of-range entries still
            // replace them.
            yearValue = inputYear;
            monthValue = inputMonth;
            dayValue = inputDay;
            if((inputYear>=1)&(inputYear<=12)&(inputMonth>=1)&(inputMonth<=12)&(inputDay>=1)&(inputDay<=30))
            {
                // The sum is taken modulo 8, with 0 turned into 8, giving 1 to 8. For example,
                // year 5, month 3 and day 15 sum to 23, which leaves 7.
                int liuguaValueOne = inputYear + inputMonth + inputDay;
                liuguaValueOne = liuguaValueOne - (liuguaValueOne/8)*8;//公式算出之角标值
                if(liuguaValueOne==0) {
                    liuguaValueOne = 8;
                }
                String queryStrOne = String.valueOf(liuguaValueOne);
                totalValue = liuguaValueOne*10;
                currentValueText = queryStrOne;
                // queryHexagram fills resultText and trigramSlot1 to trigramSlot9, which the
                // following lines read at once.
                queryHexagram(queryStrOne);
                resultViewOne.setText(resultText);//卦名查结果显示
                firstResult = resultText;//记录为第一卦
                // Copied now because step two's own queryHexagram call will overwrite trigramSlot1
                // to trigramSlot9.
                secondTrigramSlot1 = trigramSlot1;//把第一卦各角标值对应的八卦存起来
                secondTrigramSlot2 = trigramSlot2;
                secondTrigramSlot3 = trigramSlot3;
                secondTrigramSlot4 = trigramSlot4;
                secondTrigramSlot5 = trigramSlot5;
                secondTrigramSlot6 = trigramSlot6;
                secondTrigramSlot7 = trigramSlot7;
                secondTrigramSlot8 = trigramSlot8;
                secondTrigramSlot9 = trigramSlot9;
                stepOneButton.setBackgroundColor(Color.rgb(100,100,100));
                stepOneButton.setClickable(false);
                stepTwoButton.setBackgroundColor(Color.rgb(255,0,0));
                stepTwoButton.setClickable(true);

            } else {
                // On failure the button stays red and clickable, so the inputs can be corrected
                // and the step retried.
                messageView.setText("输入超界");
            }
        }
        if(v.getId()==R.id.button86) {//数时起卦
            messageView.setText("");
            int inputYear = readNumber(yearInput);
            int inputMonth = readNumber(monthInput);
            int inputDay = readNumber(dayInput);
            int inputHour = readNumber(hourInput);
            // Only hourValue is stored here; yearValue, monthValue and dayValue keep what step one
            // read, even if those fields were edited since.
            hourValue = inputHour;
            if((inputYear>=1)&(inputYear<=12)&(inputMonth>=1)&(inputMonth<=12)&(inputDay>=1)&(inputDay<=30)&(inputHour>=1)&(inputHour<=12))
            {
                // The button state is set here and again after the lookup, so the dark grey set
                // further down is what stays visible.
                stepTwoButton.setBackgroundColor(Color.rgb(150,150,150));
                stepTwoButton.setClickable(false);
                stepThreeButton.setBackgroundColor(Color.rgb(255,0,0));
                stepThreeButton.setClickable(true);
                // Uses the same modulo 8 rule as step one, now over four inputs. For example, 23
                // plus hour 4 gives 27, which leaves 3.
                int liuguaValueFour = inputYear + inputMonth + inputDay + inputHour;
                liuguaValueFour = liuguaValueFour - (liuguaValueFour/8)*8;
                if(liuguaValueFour==0) {
                    liuguaValueFour = 8;
                }
                // Adds this units digit to step one's tens digit, so 70 plus 3 gives 73.
                int queryValFour = totalValue+liuguaValueFour;
                String queryStrFour = String.valueOf(liuguaValueFour);
                totalValue = queryValFour;
                currentValueText = queryStrFour;
                // Only the single value from 1 to 8 is looked up here, not the two-digit total.
                queryHexagram(queryStrFour);
                resultViewTwo.setText(resultText);//显示卦名
                secondResult = resultText;
                // Saved for step seven, which tests names against these slots.
                thirdTrigramSlot1 = trigramSlot1;//把第二卦各角标值对应的八卦存起来
                thirdTrigramSlot2 = trigramSlot2;
                thirdTrigramSlot3 = trigramSlot3;
                thirdTrigramSlot4 = trigramSlot4;
                thirdTrigramSlot5 = trigramSlot5;
                thirdTrigramSlot6 = trigramSlot6;
                thirdTrigramSlot7 = trigramSlot7;
                thirdTrigramSlot8 = trigramSlot8;
                thirdTrigramSlot9 = trigramSlot9;
                stepTwoButton.setBackgroundColor(Color.rgb(100,100,100));
                stepTwoButton.setClickable(false);
                stepThreeButton.setBackgroundColor(Color.rgb(255,0,0));
                stepThreeButton.setClickable(true);
            } else
            {
                messageView.setText("输入超界");
            }
        }
        if(v.getId()==R.id.button87) {//三步起卦，数爻
            messageView.setText("");
            int inputYear = readNumber(yearInput);
            int inputMonth = readNumber(monthInput);
            int inputDay = readNumber(dayInput);
            int inputHour = readNumber(hourInput);
            if((inputYear>=1)&(inputYear<=12)&(inputMonth>=1)&(inputMonth<=12)&(inputDay>=1)&(inputDay<=30)&(inputHour>=1)&(inputHour<=12))
            {
                stepThreeButton.setBackgroundColor(Color.rgb(150,150,150));
                stepThreeButton.setClickable(false);
                stepFourButton.setBackgroundColor(Color.rgb(255,0,0));
                stepFourButton.setClickable(true);
                // The sum is taken modulo 6, with 0 turned into 6, giving a line position from 1
                // to 6. For example, a sum of 27 leaves 3, and a sum of 24 gives 6.
                int liuguaValueSeven = inputYear + inputMonth + inputDay + inputHour;
                liuguaValueSeven = liuguaValueSeven - (liuguaValueSeven/6)*6;
                if(liuguaValueSeven==0) {
                    liuguaValueSeven = 6;
                }
                String queryStrSeven = String.valueOf(liuguaValueSeven);
                // Step five reads this to choose which binary place to flip; step seven reads it
                // to decide which of the first two results is tested against the other.
                lineIndex = liuguaValueSeven;
                resultViewThree.setText(queryStrSeven);
                stepThreeButton.setBackgroundColor(Color.rgb(100,100,100));
                stepThreeButton.setClickable(false);
                stepFourButton.setBackgroundColor(Color.rgb(255,0,0));
                stepFourButton.setClickable(true);
            } else
            {
                messageView.setText("输入超界");
            }
        }
        if(v.getId()==R.id.button90) {//起变卦
            // totalValue here is the two-digit value from steps one and two. The lookup also sets
            // huGua and hexagramNumber, which steps five and six use.
            String queryStrEight = String.valueOf(totalValue);
            currentValueText = queryStrEight;
            // Looks up the row whose xtbgs column equals totalValue, for example 73.
            queryChangedLine(queryStrEight);
            resultViewFour.setText(resultText);
            bianGua = resultText;
            benGua = bianGua;
            stepFourButton.setBackgroundColor(Color.rgb(100,100,100));
            stepFourButton.setClickable(false);
            stepFiveButton.setBackgroundColor(Color.rgb(255,0,0));
            stepFiveButton.setClickable(true);
        }

        if(v.getId()==R.id.button91) {//起错卦
            // hexagramNumber comes from step four and is treated as an index in 0..63. For lineIndex 1
            // to 6 the part of weight 1, 2, 4, 8, 16 or 32 is toggled: values listed in the range
            // test lack that weight and gain it, all others lose it. Example: hexagramNumber 10 with
            // lineIndex 4 lies in 8..15, so it becomes 2. lineIndex 0 or above 6 leaves the index
            // unchanged.
            int cuoGuaIndex = hexagramNumber;
            int cuoGuaVal = lineIndex;
            // For example, with lineIndex 6, 5 is below 32 and becomes 37, while 40 becomes 8.
            if(cuoGuaVal == 6) {
                if(cuoGuaIndex >=32) {
                    cuoGuaIndex = cuoGuaIndex - 32;
                } else {
                    cuoGuaIndex = cuoGuaIndex + 32;
                }
            }
            if(cuoGuaVal == 5) {
                // For example, with lineIndex 5, 20 lies in neither listed range, so it loses 16
                // and becomes 4.
                if(((cuoGuaIndex >=0) & (cuoGuaIndex <=15))| ((cuoGuaIndex >=32) & (cuoGuaIndex <=47))) {
                    cuoGuaIndex = cuoGuaIndex + 16;
                } else {
                    cuoGuaIndex = cuoGuaIndex - 16;
                }
            }
            if(cuoGuaVal == 4) {
                // Blocks of eight alternate: 0 to 7, 16 to 23, 32 to 39 and 48 to 55 gain 8, so 20
                // becomes 28.
                if(((cuoGuaIndex >=0) & (cuoGuaIndex <=7)) |((cuoGuaIndex >=16) & (cuoGuaIndex <=23))|((cuoGuaIndex >=32) & (cuoGuaIndex <=39))|((cuoGuaIndex >=48) & (cuoGuaIndex <=55))) {
                    cuoGuaIndex = cuoGuaIndex + 8;
                } else {
                    cuoGuaIndex = cuoGuaIndex - 8;
                }
            }
            if(cuoGuaVal == 3) {
                // Blocks of four alternate, with 0 to 3, 8 to 11 and so on gaining 4, so 9 becomes
                // 13 and 13 becomes 9.
                if(((cuoGuaIndex <=3) & (cuoGuaIndex >=0)) |((cuoGuaIndex >=8) & (cuoGuaIndex <=11))|((cuoGuaIndex >=16) & (cuoGuaIndex <=19)) | ((cuoGuaIndex >=24) & (cuoGuaIndex <=27)) | ((cuoGuaIndex >=32) & (cuoGuaIndex <=35)) | ((cuoGuaIndex >=40) & (cuoGuaIndex <=43)) | ((cuoGuaIndex >=48) & (cuoGuaIndex <=51)) | ((cuoGuaIndex >=56) & (cuoGuaIndex <=59))) {
                    cuoGuaIndex = cuoGuaIndex + 4;
                } else {
                    cuoGuaIndex = cuoGuaIndex - 4;
                }
            }
            if(cuoGuaVal == 2) {
                // Pairs alternate, with 0 and 1, 4 and 5 and so on gaining 2, so 5 becomes 7 and 6
                // becomes 4.
                if(((cuoGuaIndex >=0) & (cuoGuaIndex <=1)) | ((cuoGuaIndex <=5) & (cuoGuaIndex >=4)) |((cuoGuaIndex >=8) & (cuoGuaIndex <=9)) |((cuoGuaIndex >=12) & (cuoGuaIndex <=13)) |((cuoGuaIndex >=16) & (cuoGuaIndex <=17)) |((cuoGuaIndex >=20) & (cuoGuaIndex <=21)) |((cuoGuaIndex >=24) & (cuoGuaIndex <=25)) |((cuoGuaIndex >=28) & (cuoGuaIndex <=29)) |((cuoGuaIndex >=32) & (cuoGuaIndex <=33)) |((cuoGuaIndex >=36) & (cuoGuaIndex <=37)) |((cuoGuaIndex >=40) & (cuoGuaIndex <=41)) |((cuoGuaIndex >=44) & (cuoGuaIndex <=45)) |((cuoGuaIndex >=48) & (cuoGuaIndex <=49)) |((cuoGuaIndex >=52) & (cuoGuaIndex <=53)) |((cuoGuaIndex >=56) & (cuoGuaIndex <=57)) |((cuoGuaIndex >=60) & (cuoGuaIndex <=61))) {
                    cuoGuaIndex = cuoGuaIndex + 2;
                } else {
                    cuoGuaIndex = cuoGuaIndex - 2;
                }
            }
            if(cuoGuaVal == 1) {
                // Every even value from 0 to 62 gains 1 and every other value loses 1, so 6
                // becomes 7 and 7 becomes 6.
                if((cuoGuaIndex == 0) | (cuoGuaIndex == 2) | (cuoGuaIndex == 4) |(cuoGuaIndex == 6) |(cuoGuaIndex == 8) |(cuoGuaIndex == 10) |(cuoGuaIndex == 12) |(cuoGuaIndex == 14) |(cuoGuaIndex == 16) |(cuoGuaIndex == 18) |(cuoGuaIndex == 20) |(cuoGuaIndex == 22) |(cuoGuaIndex == 24) |(cuoGuaIndex == 26) |(cuoGuaIndex == 28) |(cuoGuaIndex == 30) |(cuoGuaIndex == 32) |(cuoGuaIndex == 34) |(cuoGuaIndex == 36) |(cuoGuaIndex == 38) |(cuoGuaIndex == 40) |(cuoGuaIndex == 42) |(cuoGuaIndex == 44) |(cuoGuaIndex == 46) |(cuoGuaIndex == 48) |(cuoGuaIndex == 50) |(cuoGuaIndex == 52) |(cuoGuaIndex == 54) |(cuoGuaIndex == 56) |(cuoGuaIndex == 58) |(cuoGuaIndex == 60) |(cuoGuaIndex == 62)) {
                    cuoGuaIndex = cuoGuaIndex + 1;
                } else {
                    cuoGuaIndex = cuoGuaIndex - 1;
                }
            }
            String queryStrNine = String.valueOf(cuoGuaIndex);
            currentValueText = queryStrNine;
            // Matches the gs column. It also sets trigramPair, but step seven refills trigramPair
            // by name before reading it.
            queryGuaName(queryStrNine);
            resultViewFive.setText(resultText);
            bianGua = resultText;
            stepFiveButton.setBackgroundColor(Color.rgb(100,100,100));
            stepFiveButton.setClickable(false);
            stepSixButton.setBackgroundColor(Color.rgb(255,0,0));
            stepSixButton.setClickable(true);
        }
        if(v.getId()==R.id.button92) {//起互卦
            // huGua was already filled by step four's lookup, so no query runs here. Steps seven
            // and eight are enabled together, so either one may be pressed first.
            resultViewSix.setText(huGua);
            stepSixButton.setBackgroundColor(Color.rgb(100,100,100));
            stepSixButton.setClickable(false);
            stepSevenButton.setBackgroundColor(Color.rgb(255,0,0));
            stepSevenButton.setClickable(true);
            stepEightButton.setBackgroundColor(Color.rgb(255,0,0));
            stepEightButton.setClickable(true);
        }
        if(v.getId()==R.id.button94) {//前往查看
            // Sends every result in one Bundle, including the four date values that the judging
            // screen does not get. If step seven has not run yet, on a first pass biheFlag,
            // duanGua, tiDangGua and yongDangGua are still null and both counts are 0.
            Intent intent = new Intent(sjqgycf.this,lqlssyyc.class);
            Bundle bundle = new Bundle();
            bundle.putString("bengua",benGua);
            bundle.putString("biangua",bianGua);
            bundle.putString("hugua",huGua);
            bundle.putString("bihe",biheFlag);
            bundle.putString("tidang",tiDangGua);
            bundle.putString("yongdang",yongDangGua);
            bundle.putInt("tdangshu",tiDangCount);
            bundle.putInt("ydangshu",yongDangCount);
            bundle.putString("duangua", duanGua);
            bundle.putInt("nianz", yearValue);
            bundle.putInt("yue", monthValue);
            bundle.putInt("ri", dayValue);
            bundle.putInt("shi", hourValue);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(v.getId()==R.id.button93) {//断卦
            // Shows benGua in the message area before judging.
            messageView.setText("1 " + benGua);
            // If benGua is one of these fourteen names, the verdict is fixed. tiDangGua and
            // yongDangGua are not assigned in that case and keep earlier values, which are null on
            // a first pass.
            if(benGua.equals("乾")|benGua.equals("坎")|benGua.equals("艮")|benGua.equals("震")|benGua.equals("巽")|benGua.equals("离")|benGua.equals("坤")|benGua.equals("兑")|benGua.equals("履")|benGua.equals("夬")|benGua.equals("谦")|benGua.equals("剥")|benGua.equals("恒")|benGua.equals("益")) {
                duanGua = "吉";
                biheFlag = "是";
                tiDangCount = 0;
                yongDangCount = 0;
            } else {
                biheFlag = "否";
                tiDangCount = 1;
                yongDangCount = 1;
                // For lineIndex 1 to 3, step two's name is tested against step one's saved slots:
                // slots 1 and 2 give 耗, slots 3 and 4 give 吉，但成事迟, slots 5 and 6 give 吉, and slots
                // 7 and 8 give 凶. A later match overwrites an earlier one, and with no match
                // duanGua keeps its earlier value.
                if((lineIndex >=1)&(lineIndex <=3)) {
                    if((secondResult.equals(secondTrigramSlot1))|(secondResult.equals(secondTrigramSlot2))) {
                        duanGua = "耗";
                    }
                    if((secondResult.equals(secondTrigramSlot3)) | (secondResult.equals(secondTrigramSlot4))) {
                        duanGua = "吉，但成事迟";
                    }
                    if((secondResult.equals(secondTrigramSlot5)) | (secondResult.equals(secondTrigramSlot6))) {
                        duanGua = "吉";
                    }
                    if((secondResult.equals(secondTrigramSlot7)) | (secondResult.equals(secondTrigramSlot8))) {
                        duanGua = "凶";
                    }
                    // tiDangGua takes slot 9 from step one's record, and yongDangGua takes slot 9
                    // from step two's record.
                    tiDangGua = secondTrigramSlot9;
                    yongDangGua = thirdTrigramSlot9;
                }
                // For lineIndex 4 to 6 the roles swap: step one's name is tested against step
                // two's slots, and step two's slot 9 becomes tiDangGua.
                if((lineIndex >=4)&(lineIndex <=6)) {
                    if((firstResult.equals(thirdTrigramSlot1))|(firstResult.equals(thirdTrigramSlot2))) {
                        duanGua = "耗";
                    }
                    if((firstResult.equals(thirdTrigramSlot3)) | (firstResult.equals(thirdTrigramSlot4))) {
                        duanGua = "吉，但成事迟";
                    }
                    if((firstResult.equals(thirdTrigramSlot5)) | (firstResult.equals(thirdTrigramSlot6))) {
                        duanGua = "吉";
                    }
                    if((firstResult.equals(thirdTrigramSlot7)) | (firstResult.equals(thirdTrigramSlot8))) {
                        duanGua = "凶";
                    }
                    tiDangGua = thirdTrigramSlot9;
                    yongDangGua = secondTrigramSlot9;
                }
                // Each hexagram name yields a trigramPair whose first two characters are each looked
                // up by name, and their slot 9 values become upperTrigram and lowerTrigram.
                // substring(1,2) needs at least two characters. If queryByName finds no row,
                // trigramPair keeps its previous value.
                queryByName(huGua);
                firstChar = trigramPair.substring(0,1);
                queryHexagramByName(firstChar);
                upperTrigram = trigramSlot9;
                secondChar = trigramPair.substring(1,2);
                queryHexagramByName(secondChar);
                lowerTrigram = trigramSlot9;
                // countMatches needs tiDangGua and yongDangGua to be set, and one of the two
                // branches above always sets them because lineIndex lies in 1 to 6.
                countMatches();
                // The same lookups repeat for bianGua, so each count can grow by up to 2 for each
                // of the two names.
                queryByName(bianGua);
                String firstChar1 = trigramPair.substring(0,1);
                firstChar = firstChar1;
                queryHexagramByName(firstChar1);
                upperTrigram = trigramSlot9;
                String secondChar1 = trigramPair.substring(1,2);
                secondChar = secondChar1;
                queryHexagramByName(secondChar1);
                lowerTrigram = trigramSlot9;
                countMatches();
            }
            // Both branches end here. This screen gets the judging results but not the four date
            // values.
            Intent intent = new Intent(sjqgycf.this,tygxyc.class);
            Bundle bundle = new Bundle();
            bundle.putString("bengua",benGua);
            bundle.putString("biangua",bianGua);
            bundle.putString("hugua",huGua);
            bundle.putString("bihe",biheFlag);
            bundle.putString("tidang",tiDangGua);
            bundle.putString("yongdang",yongDangGua);
            bundle.putInt("tdangshu",tiDangCount);
            bundle.putInt("ydangshu",yongDangCount);
            bundle.putString("duangua", duanGua);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
    /**
     * Runs before any button can be pressed and again each time the activity comes back into view,
     * so database is reassigned every time; onCreate leaves it null.
     */
    @Override
    public void onStart() {
        super.onStart();
        database = UserDbHelper.getInstance(this,1);
        database.getDatabase();
    }

        /**
         * Builds the condition xtgs=val for database.queryUserBg, where val is a number from 1 to
         * 8 from step one or step two. Each row overwrites resultText and all nine slots, so the
         * last row wins. With no row, resultText gets the not-found text and the slots keep their
         * earlier values. With a null database only a toast shows, so the caller displays the
         * previous resultText.
         */
        public final void queryHexagram(String val)
        {
            if (database == null)
            {
                showToast("数据库连接为空");
                return;
            }
            queryArg = val;
            String query = "xtgs=" + queryArg;
            ArrayList<HexagramRecord> results = database.queryUserBg(query);
            String message = "";
            for (int i = 0; i < results.size(); i++) {
                HexagramRecord result = results.get(i);
                message = String.format("%s\n　挂名为%s", message, result.name);
                message = String.format("%s\n　挂数为%s", message, result.binaryValue);
                message = String.format("%s\n　挂象为%s", message, result.preHeavenNumber);
                message = String.format("%s\n　挂象为%s", message, result.postHeavenNumber);
                message = String.format("%s\n　挂象为%s", message, result.element);
                message = String.format("%s\n　挂象为%s", message, result.generates1);
                message = String.format("%s\n　挂象为%s", message, result.generates2);
                message = String.format("%s\n　挂象为%s", message, result.controls1);
                message = String.format("%s\n　挂象为%s", message, result.controls2);
                message = String.format("%s\n　挂象为%s", message, result.generatedBy1);
                message = String.format("%s\n　挂象为%s", message, result.generatedBy2);
                message = String.format("%s\n　挂象为%s", message, result.controlledBy1);
                message = String.format("%s\n　挂象为%s", message, result.controlledBy2);
                trigramSlot1 = result.generates1;
                trigramSlot2 = result.generates2;
                trigramSlot3 = result.controls1;
                trigramSlot4 = result.controls2;
                trigramSlot5 = result.generatedBy1;
                trigramSlot6 = result.generatedBy2;
                trigramSlot7 = result.controlledBy1;
                trigramSlot8 = result.controlledBy2;
                trigramSlot9 = result.element;
                resultText = result.name;
            }
            if (results.size() <= 0) {
                resultText = "数据库查询到的记录为空";
            }
        }
    /**
     * Queries queryUserInfo by the xtbgs column using the two-digit totalValue, and fills
     * resultText, huGua and hexagramNumber. With no matching row, only resultText changes, to the
     * not-found text.
     */
    public final void queryChangedLine(String val) {
        if (database == null)
        {
            showToast("数据库连接为空");
            return;
        }
        queryArg = val;
        ArrayList<GuaRecord> records = database.queryUserInfo("xtbgs=" + queryArg);
        String message = "";
        // The last matching row wins, and hexagramNumber requires number to parse as an integer.
        for (int i = 0; i < records.size(); i++) {
            GuaRecord line = records.get(i);
            message = String.format("%s\n　挂名为%s", message, line.name);
            message = String.format("%s\n　挂数为%s", message, line.code);
            message = String.format("%s\n　挂数为%s", message, line.nuclearName);
            message = String.format("%s\n　挂数为%s", message, line.trigramNumbers);
            resultText = line.name;
            huGua = line.nuclearName;
            hexagramNumber = Integer.parseInt(line.code);
        }
        if (records.size() <= 0) {
            resultText = "数据库查询到的记录为空";
        }
    }

    /**
     * Queries by the gs column with the index from step five and fills resultText and trigramPair
     * from the last matching row. With no row, trigramPair keeps its previous value.
     */
    public final void queryGuaName(String val) {
        if (database == null)
        {
            showToast("数据库连接为空");
            return;
        }
        queryArg = val;
        ArrayList<GuaRecord> records = database.queryUserInfo("gs=" + queryArg);
        String message = "";
        for (int i = 0; i < records.size(); i++) {
            GuaRecord line = records.get(i);
            message = String.format("%s\n　挂名为%s", message, line.name);
            message = String.format("%s\n　挂数为%s", message, line.code);
            message = String.format("%s\n　挂数为%s", message, line.trigrams);
            resultText = line.name;
            trigramPair = line.trigrams;
        }
        if (records.size() <= 0) {
            resultText = "数据库查询到的记录为空";
        }
    }
    /**
     * Works like queryGuaName but matches the gn column by name. The value is wrapped in single
     * quotes as text, while the numeric keys of the other lookups are not.
     */
    public final void queryByName(String val) {
        if (database == null)
        {
            showToast("数据库连接为空");
            return;
        }
        queryArg = val;
        String query = "gn='" + queryArg + "'";
        ArrayList<GuaRecord> results = database.queryUserInfo(query);
        String message = "";
        for (int i = 0; i < results.size(); i++) {
            GuaRecord result = results.get(i);
            message = String.format("%s\n　挂名为%s", message, result.name);
            message = String.format("%s\n　挂数为%s", message, result.code);
            message = String.format("%s\n　挂数为%s", message, result.trigrams);
            resultText = result.name;
            trigramPair = result.trigrams;
        }
        if (results.size() <= 0) {
            resultText = "数据库查询到的记录为空";
        }
    }
    /**
     * The name-keyed version of queryHexagram: it matches gn through queryUserBg and fills the
     * same nine slots and resultText. Step seven calls it with one character at a time and reads
     * only trigramSlot9 afterwards.
     */
    public final void queryHexagramByName(String val)
    {
        if (database == null)
        {
            showToast("数据库连接为空");
            return;
        }
        queryArg = val;
        String query = "gn='" + queryArg + "'";
        ArrayList<HexagramRecord> results = database.queryUserBg(query);//基于卦名查询
        String message = "";
        for (int i = 0; i < results.size(); i++) {
            HexagramRecord result = results.get(i);
            message = String.format("%s\n　挂名为%s", message, result.name);
            message = String.format("%s\n　挂数为%s", message, result.binaryValue);
            message = String.format("%s\n　挂象为%s", message, result.preHeavenNumber);
            message = String.format("%s\n　挂象为%s", message, result.postHeavenNumber);
            message = String.format("%s\n　挂象为%s", message, result.element);
            message = String.format("%s\n　挂象为%s", message, result.generates1);
            message = String.format("%s\n　挂象为%s", message, result.generates2);
            message = String.format("%s\n　挂象为%s", message, result.controls1);
            message = String.format("%s\n　挂象为%s", message, result.controls2);
            message = String.format("%s\n　挂象为%s", message, result.generatedBy1);
            message = String.format("%s\n　挂象为%s", message, result.generatedBy2);
            message = String.format("%s\n　挂象为%s", message, result.controlledBy1);
            message = String.format("%s\n　挂象为%s", message, result.controlledBy2);
            trigramSlot1 = result.generates1;
            trigramSlot2 = result.generates2;
            trigramSlot3 = result.controls1;
            trigramSlot4 = result.controls2;
            trigramSlot5 = result.generatedBy1;
            trigramSlot6 = result.generatedBy2;
            trigramSlot7 = result.controlledBy1;
            trigramSlot8 = result.controlledBy2;
            trigramSlot9 = result.element;
            resultText = result.name;
        }
        if (results.size() <= 0) {
            resultText = "数据库查询到的记录为空";
        }
    }
        /**
         * Called only by the query methods, to report a null database.
         */
        public final void showToast(String msg)
        {
            Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
            toast.show();
        }

        /** The number in an input field, or -1 when it is empty or not a number. */
        public int readNumber(TextView field)
        {
            // A typed negative number such as -5 comes back unchanged; the callers' range checks
            // reject it just as they reject -1.
            try {
                return Integer.parseInt(field.getText().toString());
            } catch (NumberFormatException e) {
                return -1;
            }
        }

        /**
         * Adds one to tiDangCount for each of upperTrigram and lowerTrigram that equals tiDangGua,
         * and does the same for yongDangCount, so each count gains 0 to 2 per call. For example,
         * if tiDangGua equals both trigrams, tiDangCount rises by 2. tiDangGua and yongDangGua
         * must not be null, since equals is called on them.
         */
        public void countMatches() {
            if(tiDangGua.equals(upperTrigram)) {
                tiDangCount++;
            }
            if(tiDangGua.equals(lowerTrigram)) {
                tiDangCount++;
            }
            if(yongDangGua.equals(upperTrigram)) {
                yongDangCount++;
            }
            if(yongDangGua.equals(lowerTrigram)) {
                yongDangCount++;
            }
        }
}
