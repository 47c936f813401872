/*
 * Guides the user through a six-round coin cast for a hexagram. Three spinners pick each coin's
 * face, and the cast button turns the count of 阳 faces into a line kind and into one bit of each
 * of two six-bit numbers. The record button then shows that line and unlocks the next round. The
 * round, cast, record, bengua and biangua buttons form one chain: each click greys out its own
 * button and turns the next one red and clickable, so the steps run in that order. After six
 * rounds, queryHexagram looks up both numbers in the database opened in onStart, and the names,
 * with the six line results, are handed on to one of two other activities.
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
import common.util.sql.query.QueryUtil;
import app.database.UserDbHelper;
import app.core.data.model.GuaRecord;

import java.util.ArrayList;

/**
 * The activity is its own click listener, so onClick tells the twelve registered buttons apart by
 * their view id.
 */
public class yqqgycf2 extends AppCompatActivity implements View.OnClickListener {

    //声明变量
    public int currentRound, benguaValue, bianguaValue;
    /**
     * Each coinNChoice holds the string last picked in its spinner, 阴 or 阳, and stays null until
     * that spinner's listener first fires. queryValue and queryResult are the input and output of
     * queryHexagram.
     */
    public String coin1Choice, coin2Choice, coin3Choice, queryValue, queryResult;
    /**
     * benguaCode and bianguaCode are the decimal strings of the two accumulated values sent to the
     * query. lineNResult keeps the recorded line kind of round N for the gysyc hand-off.
     */
    public String benguaCode, bianguaCode, line1Result, line2Result, line3Result, line4Result, line5Result, line6Result;
    /**
     * Filled from queryResult by the bengua and biangua buttons, so they hold either a name from
     * the database or the empty-result message.
     */
    public String benguaName, bianguaName;
    /**
     * Indexed by round number 1..6, so it has seven slots and index 0 is not used. The cast button
     * writes a slot and the record button reads it back.
     */
    public String[] roundResults;
    /**
     * Views with button ids are held as TextView too, since only text, background colour and
     * clickability are used on them.
     */
    public TextView coin1Text, coin2Text, coin3Text, lineText1, lineText2, lineText3, lineText4, lineText5, lineText6,
            benguaText, bianguaText, roundLabel, round1Button, round2Button, round3Button, round4Button, round5Button,
            round6Button, castButton, benguaButton, bianguaButton, gysycButton, lqlssyycButton, recordButton;
    /**
     * Each spinner has its own two-entry array, and its listener turns position 0 into 阴 and 1
     * into 阳 by indexing that same array.
     */
    public String[] options1 = {"阴", "阳"};
    public String[] options2 = {"阴", "阳"};
    public String[] options3 = {"阴", "阳"};
    /**
     * Null until onStart assigns it, which is why queryHexagram checks it.
     */
    public UserDbHelper database;

    //重写方法
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yqqgycf2);
        //扩展方法onClick，实现多个按钮点击
        findViewById(R.id.button116).setOnClickListener(this);
        findViewById(R.id.button117).setOnClickListener(this);
        findViewById(R.id.button118).setOnClickListener(this);
        findViewById(R.id.button119).setOnClickListener(this);
        findViewById(R.id.button120).setOnClickListener(this);
        findViewById(R.id.button121).setOnClickListener(this);
        findViewById(R.id.button124).setOnClickListener(this);
        findViewById(R.id.button125).setOnClickListener(this);
        findViewById(R.id.button132).setOnClickListener(this);
        findViewById(R.id.button133).setOnClickListener(this);
        findViewById(R.id.button135).setOnClickListener(this);
        findViewById(R.id.button48).setOnClickListener(this);

        //找到控件
        coin1Text = (TextView) findViewById(R.id.textView234);
        coin2Text = (TextView) findViewById(R.id.textView233);
        coin3Text = (TextView) findViewById(R.id.textView232);
        lineText1 = (TextView) findViewById(R.id.textView239);
        lineText2 = (TextView) findViewById(R.id.textView237);
        lineText3 = (TextView) findViewById(R.id.textView235);
        lineText4 = (TextView) findViewById(R.id.textView245);
        lineText5 = (TextView) findViewById(R.id.textView243);
        lineText6 = (TextView) findViewById(R.id.textView241);
        benguaText = (TextView) findViewById(R.id.textView247);
        bianguaText = (TextView) findViewById(R.id.textView248);
        roundLabel = (TextView) findViewById(R.id.textView227);
        // Round buttons run in reverse id order: round 1 is button121 and round 6 is button116,
        // matching the id checks in onClick.
        round1Button = (TextView) findViewById(R.id.button121);
        round2Button = (TextView) findViewById(R.id.button120);
        round3Button = (TextView) findViewById(R.id.button119);
        round4Button = (TextView) findViewById(R.id.button118);
        round5Button = (TextView) findViewById(R.id.button117);
        round6Button = (TextView) findViewById(R.id.button116);
        castButton = (TextView) findViewById(R.id.button48);
        benguaButton = (TextView) findViewById(R.id.button125);
        bianguaButton = (TextView) findViewById(R.id.button132);
        gysycButton = (TextView) findViewById(R.id.button135);
        lqlssyycButton = (TextView) findViewById(R.id.button133);
        recordButton = (TextView) findViewById(R.id.button124);

        //初始化
        roundResults = new String[7];
        currentRound = 1;
        //按钮颜色设置
        round1Button.setBackgroundColor(Color.rgb(255, 0, 0));
        round2Button.setBackgroundColor(Color.rgb(150, 150, 150));
        round3Button.setBackgroundColor(Color.rgb(150, 150, 150));
        round4Button.setBackgroundColor(Color.rgb(150, 150, 150));
        round5Button.setBackgroundColor(Color.rgb(150, 150, 150));
        round6Button.setBackgroundColor(Color.rgb(150, 150, 150));
        castButton.setBackgroundColor(Color.rgb(150, 150, 150));
        benguaButton.setBackgroundColor(Color.rgb(150, 150, 150));
        bianguaButton.setBackgroundColor(Color.rgb(150, 150, 150));
        gysycButton.setBackgroundColor(Color.rgb(150, 150, 150));
        lqlssyycButton.setBackgroundColor(Color.rgb(150, 150, 150));
        recordButton.setBackgroundColor(Color.rgb(150, 150, 150));
        //按钮设置为不可点击
        round2Button.setClickable(false);
        round3Button.setClickable(false);
        round4Button.setClickable(false);
        round5Button.setClickable(false);
        round6Button.setClickable(false);
        castButton.setClickable(false);
        benguaButton.setClickable(false);
        bianguaButton.setClickable(false);
        gysycButton.setClickable(false);
        lqlssyycButton.setClickable(false);
        recordButton.setClickable(false);

        //声明下拉列表
        ArrayAdapter<String> adapter_1 = new ArrayAdapter<String>
                (this, R.layout.item_select, options1);
        adapter_1.setDropDownViewResource(R.layout.item_dropdown);//设置下拉样式
        Spinner sp_1 = (Spinner) findViewById(R.id.spinner13);
        sp_1.setPrompt("请选择方位");
        sp_1.setAdapter(adapter_1);
        // Selecting position 0 fires the listener, which sets the matching coin choice to 阴. That
        // only happens once the spinner has been laid out.
        sp_1.setSelection(0);
        sp_1.setOnItemSelectedListener(new Coin1SpinnerListener());
        ArrayAdapter<String> adapter_2 = new ArrayAdapter<String>
                (this, R.layout.item_select, options2);
        adapter_2.setDropDownViewResource(R.layout.item_dropdown);
        Spinner sp_2 = (Spinner) findViewById(R.id.spinner14);
        sp_2.setPrompt("请选择方位");
        sp_2.setAdapter(adapter_2);
        sp_2.setSelection(0);
        sp_2.setOnItemSelectedListener(new Coin2SpinnerListener());
        ArrayAdapter<String> adapter_3 = new ArrayAdapter<String>
                (this, R.layout.item_select, options3);
        adapter_3.setDropDownViewResource(R.layout.item_dropdown);
        Spinner sp_3 = (Spinner) findViewById(R.id.spinner15);
        sp_3.setPrompt("请选择方位");
        sp_3.setAdapter(adapter_3);
        sp_3.setSelection(0);
        sp_3.setOnItemSelectedListener(new Coin3SpinnerListener());
    }

    //卦象数据库查询
    public final void queryHexagram(String guastr) {
        // Without a database the method returns before touching queryResult, so the caller reads
        // whatever name an earlier query left there, or null.
        if (database == null) {
            Toast.makeText(this, "数据库连接为空", Toast.LENGTH_SHORT).show();
            return;
        }
        queryValue = guastr;
        // Records are looked up by the condition built from "gs=" and the code string, for example
        // "5" when benguaValue is 5.
        ArrayList<GuaRecord> arrayList = QueryUtil.queryRecords(QueryUtil.formatCondition("gs="), queryValue, this.database);
        StringBuffer stringBuffer = new StringBuffer();
        // Each pass rebuilds the buffer with three more lines, name, code and trigrams, in that
        // order. queryResult is overwritten on every pass, so with several matches the last
        // record's name is kept.
        for (int i = 0; i < arrayList.size(); i++) {
            GuaRecord guaRecord = arrayList.get(i);
            String str = String.format("%s\n　挂象为%s", String.format("%s\n　挂数为%s", String.format("%s\n　挂名为%s", stringBuffer, guaRecord.name), guaRecord.code), guaRecord.trigrams);
            stringBuffer.setLength(0);
            stringBuffer.append(str);
            queryResult = guaRecord.name;
        }
        // An empty result puts a message string into queryResult, and that message is then shown
        // in place of a hexagram name.
        if (arrayList.size() <= 0) {
            queryResult = "数据库查询到的记录为空";
        }
    }

    //事件处理
    @Override
    public void onClick(View view) {
        //每回排卦按键
        if (view.getId() == R.id.button121) {
            // Unlike rounds 2 to 6, round 1 leaves the three coin displays as they are.
            currentRound = 1;
            roundLabel.setText("当前第一回");
            round1Button.setBackgroundColor(Color.rgb(100, 100, 100));
            round1Button.setClickable(false);
            castButton.setBackgroundColor(Color.rgb(255, 0, 0));
            castButton.setClickable(true);
        }
        if (view.getId() == R.id.button120) {
            // Each later round resets the previous cast's coin faces to # and re-enables the cast
            // button, which the last cast turned off.
            currentRound = 2;
            roundLabel.setText("当前第二回");
            round2Button.setBackgroundColor(Color.rgb(100, 100, 100));
            round2Button.setClickable(false);
            castButton.setBackgroundColor(Color.rgb(255, 0, 0));
            castButton.setClickable(true);
            coin1Text.setText("#");
            coin2Text.setText("#");
            coin3Text.setText("#");
        }
        if (view.getId() == R.id.button119) {
            currentRound = 3;
            roundLabel.setText("当前第三回");
            round3Button.setBackgroundColor(Color.rgb(100, 100, 100));
            round3Button.setClickable(false);
            castButton.setBackgroundColor(Color.rgb(255, 0, 0));
            castButton.setClickable(true);
            coin1Text.setText("#");
            coin2Text.setText("#");
            coin3Text.setText("#");
        }
        if (view.getId() == R.id.button118) {
            currentRound = 4;
            roundLabel.setText("当前第四回");
            round4Button.setBackgroundColor(Color.rgb(100, 100, 100));
            round4Button.setClickable(false);
            castButton.setBackgroundColor(Color.rgb(255, 0, 0));
            castButton.setClickable(true);
            coin1Text.setText("#");
            coin2Text.setText("#");
            coin3Text.setText("#");
        }
        if (view.getId() == R.id.button117) {
            currentRound = 5;
            roundLabel.setText("当前第五回");
            round5Button.setBackgroundColor(Color.rgb(100, 100, 100));
            round5Button.setClickable(false);
            castButton.setBackgroundColor(Color.rgb(255, 0, 0));
            castButton.setClickable(true);
            coin1Text.setText("#");
            coin2Text.setText("#");
            coin3Text.setText("#");
        }
        if (view.getId() == R.id.button116) {
            currentRound = 6;
            roundLabel.setText("当前第六回");
            round6Button.setBackgroundColor(Color.rgb(100, 100, 100));
            round6Button.setClickable(false);
            castButton.setBackgroundColor(Color.rgb(255, 0, 0));
            castButton.setClickable(true);
            coin1Text.setText("#");
            coin2Text.setText("#");
            coin3Text.setText("#");
        }
        //排卦按键
        if (view.getId() == R.id.button48) {
            // result counts the 阳 faces, from 0 to 3. Any choice other than 阴 counts as 阳,
            // including null before its spinner has reported a selection. The == test compares
            // references; a choice taken from an options array is the same interned literal 阴, so
            // such choices compare equal.
            int result = 0;
            String c1, c2, c3, roundResult;
            if (coin1Choice == "阴") {
                result = result + 0;
                c1 = "阴面";
            } else {
                result = result + 1;
                c1 = "阳面";
            }
            if (coin2Choice == "阴") {
                result = result + 0;
                c2 = "阴面";
            } else {
                result = result + 1;
                c2 = "阳面";
            }
            if (coin3Choice == "阴") {
                result = result + 0;
                c3 = "阴面";
            } else {
                result = result + 1;
                c3 = "阳面";
            }
            // Each kind sets one bit of weight 2^(round-1). With 0 阳 faces (老阴) it is set only in
            // bianguaValue, with 1 (少阳) in both, with 2 (少阴) in neither, and with 3 (老阳) only in
            // benguaValue. Round 1 assigns instead of adding, which clears whatever an earlier
            // reading had built up.
            if (result == 0) {
                if (currentRound == 1) {
                    benguaValue = 0;
                    bianguaValue = 1;
                }
                if (currentRound == 2) {
                    benguaValue = benguaValue + 0;
                    bianguaValue = bianguaValue + 2;
                }
                if (currentRound == 3) {
                    benguaValue = benguaValue + 0;
                    bianguaValue = bianguaValue + 4;
                }
                if (currentRound == 4) {
                    benguaValue = benguaValue + 0;
                    bianguaValue = bianguaValue + 8;
                }
                if (currentRound == 5) {
                    benguaValue = benguaValue + 0;
                    bianguaValue = bianguaValue + 16;
                }
                if (currentRound == 6) {
                    benguaValue = benguaValue + 0;
                    bianguaValue = bianguaValue + 32;
                }
                roundResult = "老阴";
            } else {
                // This only sets a default; every result from 1 to 3 replaces it below, so the
                // stored kind is never empty.
                roundResult = "";
            }
            if (result == 1) {
                if (currentRound == 1) {
                    benguaValue = 1;
                    bianguaValue = 1;
                }
                if (currentRound == 2) {
                    benguaValue = benguaValue + 2;
                    bianguaValue = bianguaValue + 2;
                }
                if (currentRound == 3) {
                    benguaValue = benguaValue + 4;
                    bianguaValue = bianguaValue + 4;
                }
                if (currentRound == 4) {
                    benguaValue = benguaValue + 8;
                    bianguaValue = bianguaValue + 8;
                }
                if (currentRound == 5) {
                    benguaValue = benguaValue + 16;
                    bianguaValue = bianguaValue + 16;
                }
                if (currentRound == 6) {
                    benguaValue = benguaValue + 32;
                    bianguaValue = bianguaValue + 32;
                }
                roundResult = "少阳";
            }
            // For 少阴 every round adds 0. Only round 1 changes anything, because it resets both
            // totals to 0.
            if (result == 2) {
                if (currentRound == 1) {
                    benguaValue = 0;
                    bianguaValue = 0;
                }
                if (currentRound == 2) {
                    benguaValue = benguaValue + 0;
                    bianguaValue = bianguaValue + 0;
                }
                if (currentRound == 3) {
                    benguaValue = benguaValue + 0;
                    bianguaValue = bianguaValue + 0;
                }
                if (currentRound == 4) {
                    benguaValue = benguaValue + 0;
                    bianguaValue = bianguaValue + 0;
                }
                if (currentRound == 5) {
                    benguaValue = benguaValue + 0;
                    bianguaValue = bianguaValue + 0;
                }
                if (currentRound == 6) {
                    benguaValue = benguaValue + 0;
                    bianguaValue = bianguaValue + 0;
                }
                roundResult = "少阴";
            }
            // Example: rounds giving 老阳, 少阴, 少阳, 老阴, 少阴, 少阴 leave benguaValue at 1+4 = 5 and
            // bianguaValue at 4+8 = 12.
            if (result == 3) {
                if (currentRound == 1) {
                    benguaValue = 1;
                    bianguaValue = 0;
                }
                if (currentRound == 2) {
                    benguaValue = benguaValue + 2;
                    bianguaValue = bianguaValue + 0;
                }
                if (currentRound == 3) {
                    benguaValue = benguaValue + 4;
                    bianguaValue = bianguaValue + 0;
                }
                if (currentRound == 4) {
                    benguaValue = benguaValue + 8;
                    bianguaValue = bianguaValue + 0;
                }
                if (currentRound == 5) {
                    benguaValue = benguaValue + 16;
                    bianguaValue = bianguaValue + 0;
                }
                if (currentRound == 6) {
                    benguaValue = benguaValue + 32;
                    bianguaValue = bianguaValue + 0;
                }
                roundResult = "老阳";
            }
            // Stores the kind for the record button. The cast button then greys itself and the
            // record button turns red, so the next step of the round is recording.
            roundResults[currentRound] = roundResult;
            // The coin displays show the faces that were actually counted, so a null choice
            // appears here as 阳面.
            coin1Text.setText(c1);
            coin2Text.setText(c2);
            coin3Text.setText(c3);
            castButton.setBackgroundColor(Color.rgb(100, 100, 100));
            castButton.setClickable(false);
            recordButton.setBackgroundColor(Color.rgb(255, 0, 0));
            recordButton.setClickable(true);
        }
        //记录按键
        if (view.getId() == R.id.button124) {
            // Copies the stored kind into this round's line display. lineNResult is what the gysyc
            // hand-off sends later.
            if (currentRound == 1) {
                lineText1.setText(roundResults[currentRound]);
                line1Result = roundResults[currentRound];
            }
            if (currentRound == 2) {
                lineText2.setText(roundResults[currentRound]);
                line2Result = roundResults[currentRound];
            }
            if (currentRound == 3) {
                lineText3.setText(roundResults[currentRound]);
                line3Result = roundResults[currentRound];
            }
            if (currentRound == 4) {
                lineText4.setText(roundResults[currentRound]);
                line4Result = roundResults[currentRound];
            }
            if (currentRound == 5) {
                lineText5.setText(roundResults[currentRound]);
                line5Result = roundResults[currentRound];
            }
            if (currentRound == 6) {
                lineText6.setText(roundResults[currentRound]);
                line6Result = roundResults[currentRound];
            }
            // Unlocks the next round's button, or after round 6 the bengua button, because there
            // is no seventh round.
            if (currentRound == 1) {
                round2Button.setBackgroundColor(Color.rgb(255, 0, 0));
                round2Button.setClickable(true);
            }
            if (currentRound == 2) {
                round3Button.setBackgroundColor(Color.rgb(255, 0, 0));
                round3Button.setClickable(true);
            }
            if (currentRound == 3) {
                round4Button.setBackgroundColor(Color.rgb(255, 0, 0));
                round4Button.setClickable(true);
            }
            if (currentRound == 4) {
                round5Button.setBackgroundColor(Color.rgb(255, 0, 0));
                round5Button.setClickable(true);
            }
            if (currentRound == 5) {
                round6Button.setBackgroundColor(Color.rgb(255, 0, 0));
                round6Button.setClickable(true);
            }
            if (currentRound == 6) {
                benguaButton.setBackgroundColor(Color.rgb(255, 0, 0));
                benguaButton.setClickable(true);
            }
            recordButton.setBackgroundColor(Color.rgb(100, 100, 100));
            recordButton.setClickable(false);
        }
        //装卦按键
        if (view.getId() == R.id.button125) {
            // The six-bit value goes to the query as a decimal string. If nothing matches, the
            // display shows the empty-result message instead of a name.
            benguaCode = String.valueOf(benguaValue);
            queryHexagram(benguaCode);
            benguaName = queryResult;
            benguaText.setText(benguaName);
            benguaButton.setBackgroundColor(Color.rgb(100, 100, 100));
            benguaButton.setClickable(false);
            bianguaButton.setBackgroundColor(Color.rgb(255, 0, 0));
            bianguaButton.setClickable(true);
            // Clears the round label, since all six rounds are done by the time this button is
            // reachable.
            roundLabel.setText("  ");
        }
        //装变卦按键
        if (view.getId() == R.id.button132) {
            // Same lookup for the changed hexagram. For the example above, bianguaValue 12 is sent
            // as "12".
            bianguaCode = String.valueOf(bianguaValue);
            queryHexagram(bianguaCode);
            bianguaName = queryResult;
            bianguaText.setText(bianguaName);
            bianguaButton.setBackgroundColor(Color.rgb(100, 100, 100));
            bianguaButton.setClickable(false);
            // Both hand-off buttons open at once, and neither greys itself when used, so either
            // can be pressed more than once.
            gysycButton.setBackgroundColor(Color.rgb(255, 0, 0));
            gysycButton.setClickable(true);
            lqlssyycButton.setBackgroundColor(Color.rgb(255, 0, 0));
            lqlssyycButton.setClickable(true);
        }
        //跳转到gysyc，传入六爻与本卦、变卦
        if (view.getId() == R.id.button135) {
            // Sends the six recorded line kinds under d1y to d6y, plus the two names. cuogua,
            // zonggua and hugua are sent empty.
            Intent intent = new Intent(yqqgycf2.this, gysyc.class);
            Bundle bundle = new Bundle();
            bundle.putString("d1y", line1Result);
            bundle.putString("d2y", line2Result);
            bundle.putString("d3y", line3Result);
            bundle.putString("d4y", line4Result);
            bundle.putString("d5y", line5Result);
            bundle.putString("d6y", line6Result);
            bundle.putString("bengua", benguaName);
            bundle.putString("biangua", bianguaName);
            bundle.putString("cuogua", "");
            bundle.putString("zonggua", "");
            bundle.putString("hugua", "");
            intent.putExtras(bundle);
            startActivity(intent);
        }
        //跳转到lqlssyyc，传入本卦与变卦
        if (view.getId() == R.id.button133) {
            // Only bengua and biangua carry data here. Every other key goes out as an empty string
            // or 0.
            Intent intent = new Intent(yqqgycf2.this, lqlssyyc.class);
            Bundle bundle = new Bundle();
            String bengua = benguaName;
            String biangua = bianguaName;
            String hugua = "";
            String bihe = "";
            String tidang = "";
            String yongdang = "";
            int tdangshu = 0;
            int ydangshu = 0;
            String duangua = "";
            int nianz = 0;
            int yue = 0;
            int ri = 0;
            int shi = 0;
            bundle.putString("bengua", bengua);
            bundle.putString("biangua", biangua);
            bundle.putString("hugua", hugua);
            bundle.putString("bihe", bihe);
            bundle.putString("tidang", tidang);
            bundle.putString("yongdang", yongdang);
            bundle.putInt("tdangshu", tdangshu);
            bundle.putInt("ydangshu", ydangshu);
            bundle.putString("duangua", duangua);
            bundle.putInt("nianz", nianz);
            bundle.putInt("yue", yue);
            bundle.putInt("ri", ri);
            bundle.putInt("shi", shi);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 数据库
        database = UserDbHelper.getInstance(this, 1);
        UserDbHelper userDbHelper = this.database;
        // getDatabase is called for its effect; its return value is not kept.
        userDbHelper.getDatabase();
    }

    //声明的类
    public class Coin1SpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int pos, long id) {
            coin1Choice = options1[pos];
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Same as the first listener, for the second spinner and coin2Choice.
     */
    public class Coin2SpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int pos, long id) {
            coin2Choice = options2[pos];
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Same as the first listener, for the third spinner and coin3Choice.
     */
    public class Coin3SpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int pos, long id) {
            coin3Choice = options3[pos];
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

}
