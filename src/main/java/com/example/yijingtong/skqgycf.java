/*
 * Walks the user through an eight-step number-based divination in which each button unlocks the
 * next. The user picks a direction trigram, then a number from 1 to 12 that selects a second
 * trigram, and the code derives the moving line. It then looks up the base, changed and nuclear
 * hexagrams, judges them and opens one of two result screens. Every step reads and writes shared
 * instance fields, so the steps depend on running in order, and the single red, clickable button
 * steers that order. Trigram and hexagram rows come from UserDbHelper queries built as column
 * conditions. The lookup helpers leave their results in fields such as trigramElement,
 * trigramNumber, trigramPair and lastResult, which callers copy out at once.
 */
package com.example.yijingtong;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.database.UserDbHelper;
import app.core.data.model.GuaRecord;
import app.core.data.model.HexagramRecord;

import java.util.ArrayList;

//通过取数法完成起卦占卜操作
public class skqgycf extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the value last placed into a query condition; every lookup overwrites it, so it only
     * reflects the most recent query.
     */
    public String queryValue;
    //相关界面控件
    public TextView tiYongView;
    public TextView baseTrigramView;
    public TextView selectedNumberView;
    public TextView baseHexagramView;
    public TextView movingLineView;
    public TextView benGuaView;
    public TextView bianGuaView;
    public TextView huGuaView;

    //声明八步按钮
    public TextView stepOneView;
    public TextView stepTwoView;
    public TextView stepThreeView;
    public TextView stepFourView;
    public TextView stepFiveView;
    public TextView stepSixView;
    public TextView stepSevenView;
    public TextView stepEightView;
    //上下卦字符及卦名声明
    public String firstChar;
    public String secondChar;
    public String firstTrigramName;
    public String secondTrigramName;
    //本卦相关信息声明
    public String benGua;
    public String baseTrigramChar;
    public String baseTrigramSymbol;
    /**
     * Set by the direction spinner listener to a full entry such as 乾(西北); step one keeps only its
     * first character.
     */
    public String baseTrigramChoice;
    /**
     * Set by the number spinner listener to one of the texts 1 to 12; step two parses it as an
     * integer.
     */
    public String numberChoice;
    public String lastResult;//最近一次查询得到的卦名
    public String huGua;//互卦
    /**
     * Two-character trigram code of a hexagram, written by loadHexagramByName and by step five's
     * lookup; step seven reads its first and second characters.
     */
    public String trigramPair;
    /**
     * Pre-heaven number, as text, of the trigram the last lookup found; steps one and two copy it
     * into upperNumber and lowerNumber.
     */
    public String trigramNumber;
    /**
     * Name of the trigram found from the chosen number in step two, which step seven compares with
     * the upper trigram's relation fields.
     */
    public String baseHexagramText;
    /**
     * trigramRecord is the row from the last name lookup, and step one copies it to
     * upperTrigramRecord; step two stores its own query row directly in lowerTrigramRecord.
     */
    public HexagramRecord trigramRecord, upperTrigramRecord, lowerTrigramRecord;
    public String changedHexagram;
    public String upperElement;
    public String lowerElement;

    /**
     * Both numbers are kept as text so step four can join them into one key, while step three
     * parses them to add them.
     */
    public String upperNumber;//本卦上卦卦数
    public String lowerNumber;//本卦下卦卦数
    public String changedNumber;//变卦卦数

    /**
     * Between 1 and 6 once step three has run, and 0 before that, a value no branch of step five
     * handles.
     */
    public int changingLine;//动爻
    /**
     * Taken from the code column in step four; the bit tests in step five cover values from 0 to
     * 63.
     */
    public int hexagramNumber;
    /**
     * Element of the trigram the last lookup found; callers copy it out before the next lookup
     * overwrites it.
     */
    public String trigramElement;
    //断卦信息
    public String tiTrigram;//体卦
    public String yongTrigram;//用卦
    public String biheFlag;//比和
    /**
     * In the non-bihe branch of step seven both counts start at 1 and rise by one for each nuclear
     * or changed trigram whose element equals the body or use element, so each ends between 1 and
     * 5; the bihe branch sets both to 0.
     */
    public int tiMatchCount;//体卦当数
    public int yongMatchCount;//用卦当数
    public String judgement;//断卦结果
    /**
     * Spinner entries; only the first character of the chosen entry is used as the trigram name in
     * lookups.
     */
    public String[] trigramNames = {"乾(西北)", "兑(西)", "离(南)", "震(东)", "巽(东南)", "坎(北)", "艮(东北)", "坤(西南)"};//八卦数组
    /**
     * Choices for step two; with values from 1 to 12, only 8 leaves a zero remainder on division
     * by 8.
     */
    public String[] numberOptions = new String[]{"1","2","3","4","5","6","7","8","9","10","11","12"};

    //数据库工具
    public UserDbHelper database;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skqgycf);
        // Registering a click listener makes a view clickable, so the setClickable(false) calls
        // further down must come after these lines to keep steps two to eight locked.
        this.findViewById(R.id.button174).setOnClickListener(this);//绑定点击事件到按钮
        this.findViewById(R.id.button177).setOnClickListener(this);
        this.findViewById(R.id.button179).setOnClickListener(this);
        this.findViewById(R.id.button99).setOnClickListener(this);
        this.findViewById(R.id.button102).setOnClickListener(this);
        this.findViewById(R.id.button103).setOnClickListener(this);
        this.findViewById(R.id.button105).setOnClickListener(this);
        this.findViewById(R.id.button104).setOnClickListener(this);

        tiYongView = findViewById(R.id.textView78);//数字占卜体用卦名显示标签
        baseTrigramView = (TextView) findViewById(R.id.textView73);//数字占卜本卦 选取上（或下）卦 名称显示标签
        selectedNumberView = (TextView) findViewById(R.id.textView169);//数字占卜本卦 选取的数显示标签
        baseHexagramView = (TextView) findViewById(R.id.textView163);//数字占卜 按数得到的卦名显示标签
        movingLineView = (TextView) findViewById(R.id.textView77);//数字占卜六爻法的动爻
        benGuaView = (TextView) findViewById(R.id.textView178);//数字占卜本卦名称显示标签
        bianGuaView = (TextView) findViewById(R.id.textView179);//数字占卜变卦名称显示标签
        huGuaView = (TextView) findViewById(R.id.textView180);//数字占卜互卦名称显示标签

        //八步按钮获取
        stepOneView = (TextView) findViewById(R.id.button174);//第一步按钮 名称显示标签
        stepTwoView = (TextView) findViewById(R.id.button177);//第二步按钮 名称显示标签
        stepThreeView = (TextView) findViewById(R.id.button179);//第三步按钮 名称显示标签
        stepFourView = (TextView) findViewById(R.id.button99);//第四步按钮 名称显示标签
        stepFiveView = (TextView) findViewById(R.id.button102);//第五步按钮 名称显示标签
        stepSixView = (TextView) findViewById(R.id.button103);//第六步按钮 名称显示标签
        stepSevenView = (TextView) findViewById(R.id.button105);//第七步按钮 名称显示标签
        stepEightView = (TextView) findViewById(R.id.button104);//第八步按钮 名称显示标签

        //默认背景和按钮可用设置
        stepOneView.setBackgroundColor(Color.rgb(255, 0, 0));
        stepTwoView.setBackgroundColor(Color.rgb(150, 150, 150));
        stepThreeView.setBackgroundColor(Color.rgb(150, 150, 150));
        stepFourView.setBackgroundColor(Color.rgb(150, 150, 150));
        stepFiveView.setBackgroundColor(Color.rgb(150, 150, 150));
        stepSixView.setBackgroundColor(Color.rgb(150, 150, 150));
        stepSevenView.setBackgroundColor(Color.rgb(150, 150, 150));
        stepEightView.setBackgroundColor(Color.rgb(150, 150, 150));

        stepTwoView.setClickable(false);
        stepThreeView.setClickable(false);
        stepFourView.setClickable(false);
        stepFiveView.setClickable(false);
        stepSixView.setClickable(false);
        stepSevenView.setClickable(false);
        stepEightView.setClickable(false);


        ArrayAdapter<String> adapter = new ArrayAdapter(skqgycf.this,R.layout.item_select,trigramNames);
        adapter.setDropDownViewResource(R.layout.item_dropdown);
        Spinner spinner =  findViewById(com.example.yijingtong.R.id.spinner3);
        spinner.setPrompt("请选择方位");
        spinner.setAdapter(adapter);
        // The spinner reports its initial selection through its listener after layout, so
        // baseTrigramChoice holds entry 0 even if the user never opens the list.
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new TrigramSelectListener());

        ArrayAdapter<String> adapter1 = new ArrayAdapter(skqgycf.this,R.layout.item_select,numberOptions);
        adapter1.setDropDownViewResource(R.layout.item_dropdown);
        Spinner spinner1 =  findViewById(R.id.spinner27);
        spinner1.setPrompt("请选择");
        spinner1.setAdapter(adapter1);
        spinner1.setSelection(0);
        spinner1.setOnItemSelectedListener(new NumberSelectListener());

    }
    /**
     * 数据库工具的实例化以及打开
     */
    @Override
    public void onStart() {
        super.onStart();
        // Runs every time the activity returns to the foreground, so the helper field is set
        // before the buttons can be used.
        database = UserDbHelper.getInstance(this, 1);
        database.getDatabase();
    }

    //按钮点击事件监听
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.button174){
            // Takes the first character of the spinner entry, for example 乾 from 乾(西北), which
            // loadTrigramByName matches against the gn column.
            baseTrigramChar = baseTrigramChoice.substring(0,1);
            baseTrigramView.setText(baseTrigramChar);
            baseTrigramSymbol = baseTrigramChar;
            // loadTrigramByName overwrites the shared fields trigramNumber, trigramElement and
            // lastResult, so the next two lines must copy them out before any other lookup runs.
            loadTrigramByName(baseTrigramSymbol);
            upperNumber = trigramNumber;
            upperElement = trigramElement;
            upperTrigramRecord = trigramRecord;
            // stepOneView失效，stepTwoView使能
            stepOneView.setBackgroundColor(Color.rgb(150, 150, 150));
            stepOneView.setClickable(false);
            stepTwoView.setBackgroundColor(Color.rgb(255, 0, 0));
            stepTwoView.setClickable(true);
        }
        if (v.getId() == R.id.button177) {//选数按钮
            selectedNumberView.setText(numberChoice);
            // numberChoice is filled from numberOptions by the spinner listener, so once that
            // listener has run it parses to a value from 1 to 12.
            int num = Integer.valueOf(numberChoice);
            //除8取余，8取8
            int quotient = num / 8;
            int multiple = 8 * quotient;
            int remainder = num - multiple;
            // Within 1 to 12, only 8 gives a zero remainder, and this maps it to trigram 8; for
            // example 11 gives 11 - 8 = 3, and 5 stays 5.
            if (num == 8) {
                remainder = 8;
            }
            String newQuery = String.valueOf(remainder);

            if (database == null) {
                showToast("数据库连接为空");
            } else {
                queryValue = newQuery;
                String str = "";
                // Looks the trigram up by its number in the xtgs column, so step two's trigram
                // comes from the number, not from a name.
                ArrayList<HexagramRecord> result = database.queryUserBg("xtgs=" + queryValue);
                // If several records match, the last one wins for trigramElement, lastResult and
                // trigramNumber. The formatted text in str is built but never shown.
                for (int i = 0; i < result.size(); i++) {
                    HexagramRecord queryRecord = result.get(i);
                    String format = String.format("%s\n　挂名为%s", str, queryRecord.name);
                    format = String.format("%s\n　挂数为%s", format, queryRecord.binaryValue);
                    format = String.format("%s\n　挂象为%s", format, queryRecord.preHeavenNumber);
                    format = String.format("%s\n　挂象为%s", format, queryRecord.postHeavenNumber);
                    format = String.format("%s\n　挂象为%s", format, queryRecord.element);
                    format = String.format("%s\n　挂象为%s", format, queryRecord.generates1);
                    format = String.format("%s\n　挂象为%s", format, queryRecord.generates2);
                    format = String.format("%s\n　挂象为%s", format, queryRecord.controls1);
                    format = String.format("%s\n　挂象为%s", format, queryRecord.controls2);
                    format = String.format("%s\n　挂象为%s", format, queryRecord.generatedBy1);
                    format = String.format("%s\n　挂象为%s", format, queryRecord.generatedBy2);
                    format = String.format("%s\n　挂象为%s", format, queryRecord.controlledBy1);
                    str = String.format("%s\n　挂象为%s", format, queryRecord.controlledBy2);
                    trigramElement = queryRecord.element;
                    lastResult = queryRecord.name;
                    trigramNumber = queryRecord.preHeavenNumber;
                    lowerTrigramRecord = queryRecord;
                }
                // On an empty result, only lastResult is marked. trigramNumber and trigramElement
                // keep whatever the previous lookup left, which is the step-one trigram.
                if (result.size() <= 0) {
                    lastResult = "数据库查询到的记录为空";
                }
            }
            // With a null database the query loop never runs, so these copy whatever the previous
            // lookup left in the shared fields.
            baseHexagramText = lastResult;
            lowerNumber = trigramNumber;
            lowerElement = trigramElement;
            baseHexagramView.setText(baseHexagramText);
            stepTwoView.setBackgroundColor(Color.rgb(150, 150, 150));
            stepTwoView.setClickable(false);
            stepThreeView.setBackgroundColor(Color.rgb(255, 0, 0));
            stepThreeView.setClickable(true);
        }
        if (v.getId() == R.id.button179) {//动爻按钮
            // Integer.valueOf throws if either value is still null, which is the case if step
            // one's lookup matched no row on a fresh screen.
            int upper = Integer.valueOf(upperNumber);
            int lower = Integer.valueOf(lowerNumber);
            int sum = upper + lower;
            int quotient = sum / 6;
            int multiple = 6 * quotient;
            int remainder = sum - multiple;
            //除6取余，整除时为第六爻
            if (remainder == 0) {
                remainder = 6;
            }
            changingLine = remainder;
            movingLineView.setText(String.valueOf(changingLine));
            stepThreeView.setBackgroundColor(Color.rgb(150, 150, 150));
            stepThreeView.setClickable(false);
            stepFourView.setBackgroundColor(Color.rgb(255, 0, 0));
            stepFourView.setClickable(true);
        }
        if (v.getId() == R.id.button99) {//第四步按钮 本卦

            // Joins the two numbers as text rather than adding them, so upper 3 and lower 5 give
            // the key 35 for the xtbgs column.
            String newQuery = upperNumber + lowerNumber;

            if (database == null) {
                showToast("数据库连接为空");
            } else {

                queryValue = newQuery; //得到本卦挂名
                ArrayList<GuaRecord> result = database.queryUserInfo("xtbgs=" + queryValue);

                String str = "";
                for (int i = 0; i < result.size(); i++) {
                    GuaRecord queryRecord = result.get(i);
                    str = String.format("%s\n　挂名为%s", str, queryRecord.name);
                    str = String.format("%s\n　挂数为%s", str, queryRecord.code);
                    str = String.format("%s\n　挂数为%s", str, queryRecord.nuclearName);
                    str = String.format("%s\n　挂数为%s", str, queryRecord.trigramNumbers);
                    lastResult = queryRecord.name;
                    // huGua keeps the nuclear hexagram's name for step six, and hexagramNumber
                    // keeps the code that step five flips; parseInt throws if that code is not
                    // numeric.
                    huGua = queryRecord.nuclearName;
                    hexagramNumber = Integer.parseInt(queryRecord.code);//本卦卦数 字符串型转为整型
                }
                if (result.size() <= 0) {
                    lastResult = "数据库查询到的记录为空";
                }
            }
            benGua = lastResult;
            benGuaView.setText(benGua);
            stepFourView.setBackgroundColor(Color.rgb(150, 150, 150));
            stepFourView.setClickable(false);
            stepFiveView.setBackgroundColor(Color.rgb(255, 0, 0));
            stepFiveView.setClickable(true);
        }
        if (v.getId() == R.id.button102) {//第五步按钮，变卦按钮
            // Each branch below flips one bit of the hexagram number. Line n adds 2 to the power
            // n-1 when that bit is clear and subtracts it when the bit is set, and the range tests
            // list the values where the bit is clear.
            int changeNum = hexagramNumber;
            int yao = changingLine;
            //在本卦中找一数为本卦的变卦 方法为：以动爻为准，在第六爻求一个比本卦的卦数多或少32的数，第五爻多或少16,四爻8，三爻4，二爻2，初爻1，所求新数即为变卦的卦数
            if (yao == 6) {
                if (changeNum >= 32) {
                    changeNum = changeNum - 32;
                } else {
                    changeNum = changeNum + 32;
                }
            }
            if (yao == 5) {
                // Values 0-15 and 32-47 have bit 16 clear; & binds tighter than |, so each pair of
                // bounds is tested as one range.
                if (changeNum >= 0 & changeNum <= 15 | changeNum >= 32 & changeNum <= 47) {
                    changeNum = changeNum + 16;
                } else {
                    changeNum = changeNum - 16;
                }
            }
            if (yao == 4) {
                // Bit 8 is clear in each of these blocks of eight, so those values gain 8 and all
                // others lose 8.
                if (changeNum >= 0 & changeNum <= 7 | changeNum >= 16 & changeNum <= 23 | changeNum >= 32 & changeNum <= 39 | changeNum >= 48 & changeNum <= 55) {
                    changeNum = changeNum + 8;
                } else {
                    changeNum = changeNum - 8;
                }
            }
            if (yao == 3) {
                if (changeNum <= 3 & changeNum >= 0 | changeNum >= 8 & changeNum <= 11 | changeNum >= 16 & changeNum <= 19 | changeNum >= 24 & changeNum <= 27 | changeNum >= 32 & changeNum <= 35 | changeNum >= 40 & changeNum <= 43 | changeNum >= 48 & changeNum <= 51 |
                        changeNum >= 56 & changeNum <= 59) {
                    changeNum = changeNum + 4;
                } else {
                    changeNum = changeNum - 4;
                }
            }
            if (yao == 2) {
                if (changeNum >= 0 & changeNum <= 1 | changeNum >= 4 & changeNum <= 5 |
                        changeNum >= 8 & changeNum <= 9 | changeNum >= 12 & changeNum <= 13 |
                        changeNum >= 16 & changeNum <= 17 | changeNum >= 20 & changeNum <= 21 |
                        changeNum >= 24 & changeNum <= 25 | changeNum >= 28 & changeNum <= 29 |
                        changeNum >= 32 & changeNum <= 33 | changeNum >= 36 & changeNum <= 37 |
                        changeNum >= 40 & changeNum <= 41 | changeNum >= 44 & changeNum <= 45 |
                        changeNum >= 48 & changeNum <= 49 | changeNum >= 52 & changeNum <= 53 |
                        changeNum >= 56 & changeNum <= 57 | changeNum >= 60 & changeNum <= 61) {
                    changeNum = changeNum + 2;
                } else {
                    changeNum = changeNum - 2;
                }
            }
            if (yao == 1) {
                if (changeNum == 0 | changeNum == 2 | changeNum == 4 | changeNum == 6 |
                        changeNum == 8 | changeNum == 10 | changeNum == 12 | changeNum == 14 |
                        changeNum == 16 | changeNum == 18 | changeNum == 20 | changeNum == 22 |
                        changeNum == 24 | changeNum == 26 | changeNum == 28 | changeNum == 30 |
                        changeNum == 32 | changeNum == 34 | changeNum == 36 | changeNum == 38 |
                        changeNum == 40 | changeNum == 42 | changeNum == 44 | changeNum == 46 |
                        changeNum == 48 | changeNum == 50 | changeNum == 52 | changeNum == 54 |
                        changeNum == 56 | changeNum == 58 | changeNum == 60 | changeNum == 62) {
                    changeNum = changeNum + 1;
                } else {
                    changeNum = changeNum - 1;
                }
            }
            // If changingLine is outside 1 to 6, no branch runs and the changed number equals the
            // base number.
            changedNumber = String.valueOf(changeNum);
            String newQuery = changedNumber;
            if (database == null) {
                showToast("数据库连接为空");
            } else {

                queryValue = newQuery; //按卦数查找变卦
                // Looks up the changed hexagram by its number in the gs column, unlike step four,
                // which uses the xtbgs column. This also overwrites trigramPair with the changed
                // hexagram's code.
                ArrayList<GuaRecord> result = database.queryUserInfo("gs=" + queryValue);

                String str = "";
                for (int i = 0; i < result.size(); i++) {
                    GuaRecord queryRecord = result.get(i);
                    str = String.format("%s\n　挂名为%s", str, queryRecord.name);
                    str = String.format("%s\n　挂数为%s", str, queryRecord.code);
                    str = String.format("%s\n　挂数为%s", str, queryRecord.trigrams);
                    lastResult = queryRecord.name;//查找的卦名
                    trigramPair = queryRecord.trigrams;
                }
                if (result.size() <= 0) {
                    lastResult = "数据库查询到的记录为空";
                }
            }
            changedHexagram = lastResult;
            bianGuaView.setText(changedHexagram);
            stepFiveView.setBackgroundColor(Color.rgb(150, 150, 150));
            stepFiveView.setClickable(false);
            stepSixView.setBackgroundColor(Color.rgb(255, 0, 0));
            stepSixView.setClickable(true);
        }
        if (v.getId() == R.id.button103) {//第六步按钮，互卦按钮
            // Only shows the name step four stored; no lookup happens here.
            huGuaView.setText(huGua);
            stepSixView.setBackgroundColor(Color.rgb(150, 150, 150));
            stepSixView.setClickable(false);
            stepSevenView.setBackgroundColor(Color.rgb(255, 0, 0));
            stepSevenView.setClickable(true);
            // Both final steps unlock together, so either result screen can be opened from here.
            stepEightView.setBackgroundColor(Color.rgb(255, 0, 0));
            stepEightView.setClickable(true);
        }
        if (v.getId() == R.id.button105) {//第七步按钮，断卦按钮
            // For these fourteen base hexagram names the result is fixed: bihe is 是, the judgement
            // 吉 and both counts 0, while the body and use fields are left as they were.
            if (benGua.equals("乾") | benGua.equals("坎") | benGua.equals("艮") |
                    benGua.equals("震") | benGua.equals("巽") | benGua.equals("离") |
                    benGua.equals("坤") | benGua.equals("兑") | benGua.equals("履") |
                    benGua.equals("夬") | benGua.equals("谦") | benGua.equals("剥") |
                    benGua.equals("恒") | benGua.equals("益")) {
                biheFlag = "是";
                judgement = "吉";
                tiMatchCount = 0;
                yongMatchCount = 0;
            } else {
                //以动爻为准，动爻所在卦为用卦，另一卦为体卦
                biheFlag = "否";
                int yao = changingLine;
                tiMatchCount = 1;
                yongMatchCount = 1;
                if (yao >= 1 & yao <= 3) {
                    if (baseHexagramText.equals(upperTrigramRecord.generates1) | baseHexagramText.equals(upperTrigramRecord.generates2)) {
                        judgement = "耗";
                    }
                    if (baseHexagramText.equals(upperTrigramRecord.controls1) | baseHexagramText.equals(upperTrigramRecord.controls2)) {
                        judgement = "吉，但成事迟";
                    }
                    if (baseHexagramText.equals(upperTrigramRecord.generatedBy1) | baseHexagramText.equals(upperTrigramRecord.generatedBy2)) {
                        judgement = "吉";
                    }
                    if (baseHexagramText.equals(upperTrigramRecord.controlledBy1) | baseHexagramText.equals(upperTrigramRecord.controlledBy2)) {
                        judgement = "凶";
                    }
                    tiTrigram = upperElement;
                    yongTrigram = lowerElement;
                }

                if (yao >= 4 & yao <= 6) {
                    if (baseTrigramSymbol.equals(lowerTrigramRecord.generates1) | baseTrigramSymbol.equals(lowerTrigramRecord.generates2)) {
                        judgement = "耗";
                    }
                    if (baseTrigramSymbol.equals(lowerTrigramRecord.controls1) | baseTrigramSymbol.equals(lowerTrigramRecord.controls2)) {
                        judgement = "吉，但成事迟";
                    }
                    if (baseTrigramSymbol.equals(lowerTrigramRecord.generatedBy1) | baseTrigramSymbol.equals(lowerTrigramRecord.generatedBy2)) {
                        judgement = "吉";
                    }
                    if (baseTrigramSymbol.equals(lowerTrigramRecord.controlledBy1) | baseTrigramSymbol.equals(lowerTrigramRecord.controlledBy2)) {
                        judgement = "凶";
                    }
                    tiTrigram = lowerElement;
                    yongTrigram = upperElement;
                }

                //查找互卦的上下卦
                loadHexagramByName(huGua);
                firstChar = trigramPair.substring(0, 1);
                // Each loadTrigramByName call overwrites trigramElement, so each result is copied out
                // before the next call.
                loadTrigramByName(firstChar);
                firstTrigramName = trigramElement;
                secondChar = trigramPair.substring(1, 2);
                loadTrigramByName(secondChar);
                secondTrigramName = trigramElement;
                // Shows the body and use elements followed by the nuclear hexagram's two trigram
                // elements; the changed hexagram's elements are counted but not displayed.
                tiYongView.setText(tiTrigram + " " + yongTrigram + " " + firstTrigramName + " " + secondTrigramName);
                // Adds the nuclear hexagram's matches on top of the starting count of 1.
                countMatches();
                //查找变卦的上下卦
                loadHexagramByName(changedHexagram);
                // These lines overwrite firstChar through secondTrigramName, so the nuclear values
                // shown above are no longer held in fields after this point.
                firstChar = trigramPair.substring(0, 1);
                loadTrigramByName(firstChar);
                firstTrigramName = trigramElement;
                secondChar = trigramPair.substring(1, 2);
                loadTrigramByName(secondChar);
                secondTrigramName = trigramElement;
                countMatches();
            }

            // Step eight sends the same extras and adds four zero time values.
            Intent intent = new Intent(skqgycf.this, tygxyc.class);
            Bundle bundle = new Bundle();//跳转卦详情界面
            bundle.putString("bengua", benGua);
            bundle.putString("biangua", changedHexagram);
            bundle.putString("hugua", huGua);
            bundle.putString("bihe", biheFlag);
            bundle.putString("tidang", tiTrigram);
            bundle.putString("yongdang", yongTrigram);
            bundle.putInt("tdangshu", tiMatchCount);
            bundle.putInt("ydangshu", yongMatchCount);
            bundle.putString("duangua", judgement);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // If this is pressed before step seven, the body, use and judgement extras carry whatever
        // earlier state left, which is null on a fresh screen, and both counts are 0.
        if (v.getId() == R.id.button104) {//第八步按钮
            Intent intent = new Intent(skqgycf.this, lqlssyyc.class);
            Bundle bundle = new Bundle();
            bundle.putString("bengua", benGua);
            bundle.putString("biangua", changedHexagram);
            bundle.putString("hugua", huGua);
            bundle.putString("bihe", biheFlag);
            bundle.putString("tidang", tiTrigram);
            bundle.putString("yongdang", yongTrigram);
            bundle.putInt("tdangshu", tiMatchCount);
            bundle.putInt("ydangshu", yongMatchCount);
            bundle.putString("duangua", judgement);
            bundle.putInt("nianz", 0);
            bundle.putInt("yue", 0);
            bundle.putInt("ri", 0);
            bundle.putInt("shi", 0);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    /**
     * 内部类，实现 Spinner 组件事件监听。
     */
    public class TrigramSelectListener implements AdapterView.OnItemSelectedListener//通过下拉框选择上卦或下卦
    {
        /**
         * Runs on each selection, including the spinner's first report of entry 0, so only the
         * latest choice is kept.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int itemSelectedIndex, long itemSelectedId) {
            baseTrigramChoice = trigramNames[itemSelectedIndex];//记录下拉框选中的方位卦
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
    public class NumberSelectListener implements AdapterView.OnItemSelectedListener//通过下拉框选择数字
    {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int itemSelectedIndex, long itemSelectedId) {
            // The index maps straight into numberOptions, the same array given to the adapter, so
            // it stays in range.
            numberChoice = numberOptions[itemSelectedIndex];
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * 根据八卦卦名查询八卦信息。
     *
     * @param name 八卦卦名
     */
    public final void loadTrigramByName(String name) {//数据库查八卦名称
        // Returns nothing; the caller reads trigramElement, trigramNumber, lastResult and
        // trigramRecord afterwards, so results must be copied out before the next call. With a
        // null database all of them keep their previous values.
        if (database == null) {
            showToast("数据库连接为空");
        } else {
            queryValue = name;
            // 获得对象列表
            String str = "";
            // Matches the gn column against the name placed inside single quotes. The last
            // matching row sets trigramElement, trigramNumber and lastResult.
            ArrayList<HexagramRecord> result = database.queryUserBg("gn='" + queryValue + "'");
            for (int i = 0; i < result.size(); i++) {
                HexagramRecord queryRecord = result.get(i);
                String format = String.format("%s\n　挂名为%s", str, queryRecord.name);
                format = String.format("%s\n　挂数为%s", format, queryRecord.binaryValue);
                format = String.format("%s\n　挂象为%s", format, queryRecord.preHeavenNumber);
                format = String.format("%s\n　挂象为%s", format, queryRecord.postHeavenNumber);
                format = String.format("%s\n　挂象为%s", format, queryRecord.element);
                format = String.format("%s\n　挂象为%s", format, queryRecord.generates1);
                format = String.format("%s\n　挂象为%s", format, queryRecord.generates2);
                format = String.format("%s\n　挂象为%s", format, queryRecord.controls1);
                format = String.format("%s\n　挂象为%s", format, queryRecord.controls2);
                format = String.format("%s\n　挂象为%s", format, queryRecord.generatedBy1);
                format = String.format("%s\n　挂象为%s", format, queryRecord.generatedBy2);
                format = String.format("%s\n　挂象为%s", format, queryRecord.controlledBy1);
                str = String.format("%s\n　挂象为%s", format, queryRecord.controlledBy2);
                trigramElement = queryRecord.element;
                trigramNumber = queryRecord.preHeavenNumber;
                lastResult = queryRecord.name;
                trigramRecord = queryRecord;
            }
            // On no match, trigramElement and trigramNumber keep their previous values and only
            // lastResult changes.
            if (result.size() <= 0) {
                lastResult = "数据库查询到的记录为空";
            }

        }
    }

    /**
     * 根据六十四卦卦名查询卦的信息。
     *
     * @param name 六十四卦卦名
     */
    public final void loadHexagramByName(String name) {//数据库查六十四卦名称
        // Callers read trigramPair after this call; with a null database it also keeps its
        // previous value.
        if (database == null) {
            showToast("数据库连接为空");
        } else {
            queryValue = name;
            // 获得对象列表
            String str = "";
            // Same pattern as the trigram lookup, but on the hexagram records. The last match sets
            // lastResult and trigramPair, and on no match trigramPair keeps its old value.
            ArrayList<GuaRecord> result = database.queryUserInfo("gn='" + queryValue + "'");
            for (int i = 0; i < result.size(); i++) {
                GuaRecord queryRecord = result.get(i);
                str = String.format("%s\n　挂名为%s", str, queryRecord.name);
                str = String.format("%s\n　挂数为%s", str, queryRecord.code);
                str = String.format("%s\n　挂数为%s", str, queryRecord.trigrams);
                lastResult = queryRecord.name;
                trigramPair = queryRecord.trigrams;
            }
            if (result.size() <= 0) {
                lastResult = "数据库查询到的记录为空";
            }
        }

    }

    /**
     * 显示 Toast 提示。
     *
     * @param msg 待显示的字符串。
     */
    public final void showToast(String msg) {
        Toast toast = Toast.makeText(skqgycf.this, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    //统计体卦、用卦当数
    public void countMatches() {
        // Compares element names with equals, so tiTrigram and yongTrigram must be set first,
        // which step seven does before calling. Each equal trigram adds one, so two identical
        // elements add two.
        if(tiTrigram.equals(firstTrigramName)){
            tiMatchCount++;
        }
        if(tiTrigram.equals(secondTrigramName)){
            tiMatchCount++;
        }
        if(yongTrigram.equals(firstTrigramName)){
            yongMatchCount++;
        }
        if(yongTrigram.equals(secondTrigramName)){
            yongMatchCount++;
        }
    }
}
