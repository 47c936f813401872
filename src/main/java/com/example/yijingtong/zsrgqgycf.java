/*
 * Steps the user through an eight-button sequence that builds a hexagram reading from two chosen
 * trigrams and a moving-line number. Each click on a red button reads spinner choices or database
 * rows into shared fields. It then turns gray and unlocks the next button, so each step relies on
 * fields filled by the steps before it. Trigram and hexagram lookups leave their results in shared
 * scratch fields (trigramNumber, trigramElement, trigramRecord, hexagramName, trigramPair), which
 * callers copy before the next lookup overwrites them. The moving line flips one bit of the main
 * hexagram's number to find the changed hexagram. The last steps compare elements and hand the
 * results in a Bundle to one of two other activities.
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

/**
 * Keeps the whole reading in public fields that onClick's branches read and write in step order,
 * so each branch assumes the earlier steps already ran in this same instance.
 */
public class zsrgqgycf extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in onStart. Every lookup checks it for null and shows a toast instead of querying.
     */
    public UserDbHelper database;

    /**
     * Step buttons one to eight in click order. Red marks the step that may be clicked now (steps
     * seven and eight become red together); gray marks done or locked steps.
     */
    public TextView stepButton1;
    public TextView stepButton2;
    public TextView stepButton3;
    public TextView stepButton4;
    public TextView stepButton5;
    public TextView stepButton6;
    public TextView stepButton7;
    public TextView stepButton8;

    public TextView upperTrigramView;
    public TextView lowerTrigramView;
    public TextView yaoNumberView;
    public TextView resultView;
    public TextView changedResultView;
    public TextView mutualView;

    public String queryKey;

    /**
     * Moving line chosen in step three, in 1..6. It selects which bit of hexagramNumber step five
     * flips and which trigram step seven treats as ti.
     */
    public int yaoIndex;
    /**
     * Parsed from the code column of the main hexagram row. Step five treats it as a 6-bit value
     * in 0..63.
     */
    public int hexagramNumber;

    public String upperQuery;
    public String lowerQuery;
    /**
     * trigramRecord is the scratch result of loadTrigramByName. upperTrigramRecord and
     * lowerTrigramRecord are the copies that step seven's relation checks read.
     */
    public HexagramRecord trigramRecord, upperTrigramRecord, lowerTrigramRecord;
    public String lineNumberChoice;
    public String hexagramName;
    public String mainHexagram;
    public String changedHexagram;
    public String mutualHexagram;
    public String selectedChoice;
    public String upperNumber;
    public String lowerNumber;

    /**
     * Step three uses only the leading digit of each entry; the text after the space is for
     * display.
     */
    public String[] numberItems =
            {"1 坎", "2 坤", "3 震", "4 巽", "6 乾", "7 兑", "8 艮", "9 离"};

    public String upperTrigramChoice;
    public String lowerTrigramChoice;

    /**
     * Entries go unchanged to loadTrigramByName, so each must equal a name value in the trigram
     * rows.
     */
    public String[] trigramItems = {"乾", "坤", "震", "艮", "离", "坎", "兑", "巽"};
    /**
     * Same contents as trigramItems but a separate array, read only by SecondTrigramListener.
     */
    public String[] lowerItems = {"乾", "坤", "震", "艮", "离", "坎", "兑", "巽"};

    /**
     * Changed hexagram number as a string, used as the query key in step five.
     */
    public String lineCode;
    /**
     * Scratch result holding the trigrams column of the last hexagram row loaded. Step seven reads
     * its first two characters.
     */
    public String trigramPair;
    public String trigramElement;
    public String trigramNumber;
    public String upperSymbol;
    public String lowerSymbol;
    public String matchUpper;
    public String matchLower;

    public String upperElement;
    public String lowerElement;

    public String tiTrigram;
    public String yongTrigram;

    /**
     * In step seven's general case both counts start at 1 and countDominants adds to them. For the
     * listed hexagrams both are 0.
     */
    public int tiCount;
    public int yongCount;

    /**
     * Set by step seven. When no relation check matches, it keeps its previous value, which is
     * null on a first pass.
     */
    public String fortune;
    public String sameElement;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zsrgqgycf);
        // The same eight views get this activity as click listener and are then kept as TextViews.
        // onClick tells them apart by id.
        findViewById(R.id.button178).setOnClickListener(this);
        findViewById(R.id.button180).setOnClickListener(this);
        findViewById(R.id.button181).setOnClickListener(this);
        findViewById(R.id.button128).setOnClickListener(this);
        findViewById(R.id.button129).setOnClickListener(this);
        findViewById(R.id.button130).setOnClickListener(this);
        findViewById(R.id.button131).setOnClickListener(this);
        findViewById(R.id.button126).setOnClickListener(this);

        stepButton1 = findViewById(R.id.button178);
        stepButton2 = findViewById(R.id.button180);
        stepButton3 = findViewById(R.id.button181);
        stepButton4 = findViewById(R.id.button128);
        stepButton5 = findViewById(R.id.button129);
        stepButton6 = findViewById(R.id.button130);
        stepButton7 = findViewById(R.id.button131);
        stepButton8 = findViewById(R.id.button126);

        TextView gunaView = findViewById(R.id.textView79);
        upperTrigramView = findViewById(R.id.textView75);
        lowerTrigramView = findViewById(R.id.textView199);
        yaoNumberView = findViewById(R.id.textView201);
        resultView = findViewById(R.id.textView203);
        changedResultView = findViewById(R.id.textView204);
        mutualView = findViewById(R.id.textView205);
        // Only step one starts red and clickable. The setClickable(false) calls must come after
        // setOnClickListener, because setting a click listener makes a view clickable again.
        stepButton1.setBackgroundColor(Color.rgb(255, 0, 0));
        stepButton2.setBackgroundColor(Color.rgb(150, 150, 150));
        stepButton3.setBackgroundColor(Color.rgb(150, 150, 150));
        stepButton4.setBackgroundColor(Color.rgb(150, 150, 150));
        stepButton5.setBackgroundColor(Color.rgb(150, 150, 150));
        stepButton6.setBackgroundColor(Color.rgb(150, 150, 150));
        stepButton7.setBackgroundColor(Color.rgb(150, 150, 150));
        stepButton8.setBackgroundColor(Color.rgb(150, 150, 150));
        stepButton2.setClickable(false);
        stepButton3.setClickable(false);
        stepButton4.setClickable(false);
        stepButton5.setClickable(false);
        stepButton6.setClickable(false);
        stepButton7.setClickable(false);
        stepButton8.setClickable(false);
        ArrayAdapter<String> trigramAdapter;
        ArrayAdapter<String> lowerAdapter;
        ArrayAdapter<String> numberAdapter;
        // Each spinner starts at position 0, and its listener copies the chosen entry's text into
        // a field. The step buttons read those fields, not the spinners.
        trigramAdapter = new ArrayAdapter<>(zsrgqgycf.this, R.layout.item_select, trigramItems);
        trigramAdapter.setDropDownViewResource(R.layout.item_dropdown);
        Spinner upperTrigramSpinner = findViewById(R.id.spinner6);
        upperTrigramSpinner.setPrompt("请选择方位");
        upperTrigramSpinner.setAdapter(trigramAdapter);
        upperTrigramSpinner.setSelection(0);
        upperTrigramSpinner.setOnItemSelectedListener(new FirstTrigramListener());
        lowerAdapter = new ArrayAdapter<>(zsrgqgycf.this, R.layout.item_select, lowerItems);
        lowerAdapter.setDropDownViewResource(R.layout.item_dropdown);
        Spinner lowerTrigramSpinner = findViewById(R.id.spinner7);
        lowerTrigramSpinner.setPrompt("请选择方位");
        lowerTrigramSpinner.setAdapter(lowerAdapter);
        lowerTrigramSpinner.setSelection(0);
        lowerTrigramSpinner.setOnItemSelectedListener(new SecondTrigramListener());
        // Feeds lineNumberChoice, which step three parses.
        numberAdapter = new ArrayAdapter<>(zsrgqgycf.this, R.layout.item_select, numberItems);
        numberAdapter.setDropDownViewResource(R.layout.item_dropdown);
        Spinner numberSpinner = findViewById(R.id.spinner8);
        numberSpinner.setPrompt("请选择方位");
        numberSpinner.setAdapter(numberAdapter);
        numberSpinner.setSelection(0);
        numberSpinner.setOnItemSelectedListener(new NumberListener());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetched on each start rather than in onCreate. The lookups guard against it being null.
        database = UserDbHelper.getInstance(this, 1);
        database.getDatabase();
    }

    @Override
    public void onClick(View v) {
        // Row-text accumulators, reset to empty on every click.
        String queryLines = "";
        String queryHexagrams = "";
        if (v.getId() == R.id.button178) {
            // loadTrigramByName overwrites trigramNumber and trigramElement, so they are copied into the upper
            // fields right after the call, before another lookup replaces them.
            selectedChoice = upperTrigramChoice;
            upperTrigramView.setText(selectedChoice);
            upperQuery = selectedChoice;
            loadTrigramByName(upperQuery);
            upperNumber = trigramNumber;
            upperElement = trigramElement;
            upperTrigramRecord = trigramRecord;
            stepButton1.setBackgroundColor(Color.rgb(150, 150, 150));
            stepButton1.setClickable(false);
            stepButton2.setBackgroundColor(Color.rgb(255, 0, 0));
            stepButton2.setClickable(true);
        }
        // Mirrors step one for the lower trigram. Its copies must also be taken before the next
        // loadTrigramByName call.
        if (v.getId() == R.id.button180) {
            selectedChoice = lowerTrigramChoice;
            lowerTrigramView.setText(selectedChoice);
            lowerQuery = selectedChoice;
            loadTrigramByName(lowerQuery);
            lowerNumber = trigramNumber;
            lowerElement = trigramElement;
            lowerTrigramRecord = trigramRecord;
            stepButton2.setBackgroundColor(Color.rgb(150, 150, 150));
            stepButton2.setClickable(false);
            stepButton3.setBackgroundColor(Color.rgb(255, 0, 0));
            stepButton3.setClickable(true);
        }
        if (v.getId() == R.id.button181) {
            // Only the first character of the chosen entry is parsed, so "7 兑" gives 7. Entries 7,
            // 8 and 9 wrap to 1, 2 and 3 by subtracting 6, which leaves 1, 2, 3, 4 and 6 as the
            // possible values.
            selectedChoice = lineNumberChoice.substring(0, 1);
            yaoIndex = Integer.valueOf(selectedChoice);
            if (yaoIndex >= 7) {
                yaoIndex = yaoIndex - 6;
            }
            yaoNumberView.setText(String.valueOf(yaoIndex));
            stepButton3.setBackgroundColor(Color.rgb(150, 150, 150));
            stepButton3.setClickable(false);
            stepButton4.setBackgroundColor(Color.rgb(255, 0, 0));
            stepButton4.setClickable(true);
        }
        if (v.getId() == R.id.button128) {
            // String concatenation, not addition: "1" and "8" give "18", and a null number joins
            // as the text null.
            String hexagramKey = upperNumber + lowerNumber;
            if (database == null) {
                showToast("数据库连接为空");
            } else {
                queryKey = hexagramKey;
                // The key goes into the condition without quotes. With several matching rows, the
                // last one wins for hexagramName, mutualHexagram and hexagramNumber.
                ArrayList<GuaRecord> data = database.queryUserInfo("xtbgs=" + queryKey);
                for (int i = 0; i < data.size(); i++) {
                    GuaRecord user = data.get(i);
                    queryHexagrams = String.format("%s\n　挂名为%s", queryHexagrams, user.name);
                    queryHexagrams = String.format("%s\n　挂数为%s", queryHexagrams, user.code);
                    queryHexagrams = String.format("%s\n　挂数为%s", queryHexagrams, user.nuclearName);
                    queryHexagrams = String.format("%s\n　挂数为%s", queryHexagrams, user.trigramNumbers);

                    hexagramName = user.name;
                    mutualHexagram = user.nuclearName;
                    // parseInt throws NumberFormatException if the code column is not a plain
                    // integer.
                    hexagramNumber = Integer.parseInt(user.code);

                }
                // With no rows only hexagramName becomes the message text; hexagramNumber and
                // mutualHexagram keep their earlier values.
                if (data.size() > 0) {
                } else {
                    hexagramName = "数据库查询到的记录为空";
                }
            }
            // If database is null, hexagramName still holds whatever it held before, and that
            // becomes the main hexagram.
            mainHexagram = hexagramName;
            resultView.setText(mainHexagram);
            stepButton4.setBackgroundColor(Color.rgb(150, 150, 150));
            stepButton4.setClickable(false);
            stepButton5.setBackgroundColor(Color.rgb(255, 0, 0));
            stepButton5.setClickable(true);
        }
        if (v.getId() == R.id.button129) {
            // Works on a copy, so hexagramNumber keeps the main hexagram's number for later
            // clicks.
            int number = hexagramNumber;

            // flip the bit of the moving line to get the changed hexagram's number
            if (yaoIndex == 6) {
                if (number >= 32) {
                    number = number - 32;
                } else {
                    number = number + 32;
                }
            }
            // The ranges listed are the numbers whose 16 bit is clear. For example, 45 (101101)
            // lies in 32..47 and becomes 61.
            if (yaoIndex == 5) {
                if ((number >= 0 & number <= 15) || (number >= 32 & number <= 47)) {
                    number = number + 16;
                } else {
                    number = number - 16;
                }
            }
            // These are the blocks of eight whose 8 bit is clear. 45 lies in 40..47, which is not
            // listed, so it becomes 37.
            if (yaoIndex == 4) {
                if ((number <= 7 & number >= 0) || (number >= 16 & number <= 23)
                        || (number >= 32 & number <= 39)
                        || (number >= 48 & number <= 55)) {
                    number = number + 8;
                } else {
                    number = number - 8;
                }
            }
            // These are the blocks of four whose 4 bit is clear. 44..47 is not listed, so 45
            // becomes 41 (101101 to 101001).
            if (yaoIndex == 3) {
                if ((number >= 0 & number <= 3) || (number >= 8 & number <= 11)
                        || (number >= 16 & number <= 19)
                        || (number >= 24 & number <= 27)
                        || (number >= 32 & number <= 35)
                        || (number >= 40 & number <= 43)
                        || (number >= 48 & number <= 51)
                        || (number >= 56 & number <= 59)) {
                    number = number + 4;
                } else {
                    number = number - 4;
                }
            }
            // These are the pairs whose 2 bit is clear. 45 falls in 44..45 and becomes 47.
            if (yaoIndex == 2) {
                if ((number >= 0 & number <= 1) || (number >= 4 & number <= 5)
                        || (number >= 8 & number <= 9)
                        || (number >= 12 & number <= 13)
                        || (number >= 16 & number <= 17)
                        || (number >= 20 & number <= 21)
                        || (number >= 24 & number <= 25)
                        || (number >= 28 & number <= 29)
                        || (number >= 32 & number <= 33)
                        || (number >= 36 & number <= 37)
                        || (number >= 40 & number <= 41)
                        || (number >= 44 & number <= 45)
                        || (number >= 48 & number <= 49)
                        || (number >= 52 & number <= 53)
                        || (number >= 56 & number <= 57)
                        || (number >= 60 & number <= 61)) {
                    number = number + 2;
                } else {
                    number = number - 2;
                }
            }
            // Even numbers have the 1 bit clear, so 45, being odd, becomes 44.
            if (yaoIndex == 1) {
                if (number == 0 || number == 2 || number == 4 || number == 6
                        || number == 8 || number == 10 || number == 12
                        || number == 14 || number == 16 || number == 18
                        || number == 20 || number == 22 || number == 24
                        || number == 26 || number == 28 || number == 30
                        || number == 32 || number == 34 || number == 36
                        || number == 38 || number == 40 || number == 42
                        || number == 44 || number == 46 || number == 48
                        || number == 50 || number == 52 || number == 54
                        || number == 56 || number == 58 || number == 60
                        || number == 62) {
                    number = number + 1;
                } else {
                    number = number - 1;
                }
            }
            // The flipped number is looked up as the changed hexagram. Its name and code are left
            // in hexagramName and trigramPair, and the last matching row wins.
            lineCode = String.valueOf(number);
            if (database == null) {
                showToast("数据库连接为空");
            } else {
                queryKey = lineCode;
                // Matches the number column without quotes; with several rows the last one wins.
                ArrayList<GuaRecord> data = database.queryUserInfo("gs=" + queryKey);
                for (int i = 0; i < data.size(); i++) {
                    GuaRecord user = data.get(i);
                    queryLines = String.format("%s\n　挂名为%s", queryLines, user.name);
                    queryLines = String.format("%s\n　挂数为%s", queryLines, user.code);
                    queryLines = String.format("%s\n　挂数为%s", queryLines, user.trigrams);
                    hexagramName = user.name;
                    trigramPair = user.trigrams;
                }
                // With no rows the changed hexagram becomes the message text, and trigramPair
                // keeps its earlier value.
                if (data.size() > 0) {
                } else {
                    hexagramName = "数据库查询到的记录为空";
                }
            }
            changedResultView.setText(hexagramName);
            changedHexagram = hexagramName;
            stepButton5.setBackgroundColor(Color.rgb(150, 150, 150));
            stepButton5.setClickable(false);
            stepButton6.setBackgroundColor(Color.rgb(255, 0, 0));
            stepButton6.setClickable(true);
        }
        if (v.getId() == R.id.button130) {
            // Only displays mutualHexagram, which step four read from the main hexagram's row. It
            // unlocks both final steps at once, and neither of them turns gray after a click, so
            // they can be pressed again.
            mutualView.setText(mutualHexagram);
            stepButton6.setBackgroundColor(Color.rgb(150, 150, 150));
            stepButton6.setClickable(false);
            stepButton7.setBackgroundColor(Color.rgb(255, 0, 0));
            stepButton7.setClickable(true);
            stepButton8.setBackgroundColor(Color.rgb(255, 0, 0));
            stepButton8.setClickable(true);
        }
        if (v.getId() == R.id.button131) {
            // For these fourteen main-hexagram names the result is fixed and no ti/yong analysis
            // runs, so tiTrigram and yongTrigram keep their previous values (null on a first
            // pass).
            if (mainHexagram.equals("乾") || mainHexagram.equals("坎")
                    || mainHexagram.equals("艮") || mainHexagram.equals("震")
                    || mainHexagram.equals("巽") || mainHexagram.equals("离")
                    || mainHexagram.equals("坤") || mainHexagram.equals("兑")
                    || mainHexagram.equals("履") || mainHexagram.equals("夬")
                    || mainHexagram.equals("谦") || mainHexagram.equals("剥")
                    || mainHexagram.equals("恒") || mainHexagram.equals("益")) {
                fortune = "吉";
                sameElement = "是";
                tiCount = 0;
                yongCount = 0;
            } else {
                sameElement = "否";
                tiCount = 1;
                yongCount = 1;
                // With the moving line in 1..3 the upper trigram is ti. The lower trigram's name
                // is checked against the relation fields of the upper record. The four checks run
                // in order and each match overwrites fortune, so the later check wins: a name
                // found under both controls and controlledBy gives the controlledBy result.
                if (yaoIndex <= 3 & yaoIndex >= 1) {
                    if (lowerQuery.equals(upperTrigramRecord.generates1) || lowerQuery.equals(upperTrigramRecord.generates2)) {
                        fortune = "耗";
                    }
                    if (lowerQuery.equals(upperTrigramRecord.controls1) || lowerQuery.equals(upperTrigramRecord.controls2)) {
                        fortune = "吉，但成事迟";
                    }
                    if (lowerQuery.equals(upperTrigramRecord.generatedBy1) || lowerQuery.equals(upperTrigramRecord.generatedBy2)) {
                        fortune = "吉";
                    }
                    if (lowerQuery.equals(upperTrigramRecord.controlledBy1) || lowerQuery.equals(upperTrigramRecord.controlledBy2)) {
                        fortune = "凶";
                    }
                    tiTrigram = upperElement;
                    yongTrigram = lowerElement;
                }
                if (yaoIndex >= 4 & yaoIndex <= 6) {
                    if (upperQuery.equals(lowerTrigramRecord.generates1) || upperQuery.equals(lowerTrigramRecord.generates2)) {
                        fortune = "耗";
                    }
                    if (upperQuery.equals(lowerTrigramRecord.controls1) || upperQuery.equals(lowerTrigramRecord.controls2)) {
                        fortune = "吉，但成事迟";
                    }
                    if (upperQuery.equals(lowerTrigramRecord.generatedBy1) || upperQuery.equals(lowerTrigramRecord.generatedBy2)) {
                        fortune = "吉";
                    }
                    if (upperQuery.equals(lowerTrigramRecord.controlledBy1) || upperQuery.equals(lowerTrigramRecord.controlledBy2)) {
                        fortune = "凶";
                    }
                    tiTrigram = lowerElement;
                    yongTrigram = upperElement;
                }
                // loadHexagram leaves the mutual hexagram's trigrams in trigramPair. Its first two
                // characters are then looked up as the two trigrams. The code must hold at least
                // two characters, or substring throws.
                loadHexagram(mutualHexagram);
                upperSymbol = trigramPair.substring(0, 1);
                loadTrigramByName(upperSymbol);
                matchUpper = trigramElement;
                lowerSymbol = trigramPair.substring(1, 2);
                loadTrigramByName(lowerSymbol);
                matchLower = trigramElement;
                // Shows the four element strings in the upper trigram label, replacing the name
                // that step one put there.
                queryHexagrams = tiTrigram + " " + yongTrigram + " " + matchUpper + " " + matchLower;
                upperTrigramView.setText(queryHexagrams);
                // Adds the mutual hexagram's element matches to counts that start at 1.
                countDominants();
                // Same lookup for the changed hexagram. Its matches add to the same counts, so
                // each count ends between 1 and 5. mainHexagram and changedHexagram were copied
                // earlier, so the lookup overwriting hexagramName does not touch them.
                loadHexagram(changedHexagram);


                upperSymbol = trigramPair.substring(0, 1);
                loadTrigramByName(upperSymbol);
                matchUpper = trigramElement;
                lowerSymbol = trigramPair.substring(1, 2);
                loadTrigramByName(lowerSymbol);
                matchLower = trigramElement;
                countDominants();
            }
            // Passes the nine results under fixed key names. Renaming a key changes which extra
            // the started activity receives under that name.
            Intent intent = new Intent(zsrgqgycf.this, tygxyc.class);
            Bundle data = new Bundle();
            data.putString("bengua", mainHexagram);
            data.putString("biangua", changedHexagram);
            data.putString("hugua", mutualHexagram);
            data.putString("bihe", sameElement);
            data.putString("tidang", tiTrigram);
            data.putString("yongdang", yongTrigram);
            data.putInt("tdangshu", tiCount);
            data.putInt("ydangshu", yongCount);
            data.putString("duangua", fortune);
            intent.putExtras(data);
            startActivity(intent);
        }
        if (v.getId() == R.id.button126) {
            // Sends the same nine values plus four ints fixed at 0. This step unlocks together
            // with step seven, so pressed first on a first pass, the step-seven values are still
            // null or 0.
            Intent intent = new Intent(zsrgqgycf.this, lqlssyyc.class);
            Bundle data = new Bundle();
            data.putString("bengua", mainHexagram);
            data.putString("biangua", changedHexagram);
            data.putString("hugua", mutualHexagram);
            data.putString("bihe", sameElement);
            data.putString("tidang", tiTrigram);
            data.putString("yongdang", yongTrigram);
            data.putInt("tdangshu", tiCount);
            data.putInt("ydangshu", yongCount);
            data.putString("duangua", fortune);
            data.putInt("nianz", 0);
            data.putInt("yue", 0);
            data.putInt("ri", 0);
            data.putInt("shi", 0);
            intent.putExtras(data);
            startActivity(intent);
          }
        }

    /**
     * Looks up a hexagram row by name and leaves its name and trigrams in hexagramName and
     * trigramPair, with the last matching row winning. With no match, trigramPair keeps its
     * earlier value and hexagramName becomes the message text. Callers must read trigramPair
     * before the next lookup.
     */
    public final void loadHexagram(String queryKey) {
        if (database == null) {
            showToast("数据库连接为空");
        } else {
            // The parameter shadows the field, so this. is what stores the key in the field.
            this.queryKey = queryKey;

            // Unlike the number queries in onClick, the name is wrapped in single quotes inside
            // the condition.
            ArrayList<GuaRecord> data = database.queryUserInfo("gn='"
                    + this.queryKey + "'");

            String perInfo = "";
            for (int i = 0; i < data.size(); i++) {
                GuaRecord user = data.get(i);
                perInfo = String.format("%s\n　挂名为%s", perInfo, user.name);
                perInfo = String.format("%s\n　挂数为%s", perInfo, user.code);
                perInfo = String.format("%s\n　挂数为%s", perInfo, user.trigrams);
                hexagramName = user.name;
                trigramPair = user.trigrams;
            }
            if (data.size() > 0) {
            } else {
                hexagramName = "数据库查询到的记录为空";
            }
        }
    }

    /**
     * Looks up a trigram by name and leaves trigramElement, trigramNumber and hexagramName in fields for
     * the caller to copy right away. With no match, trigramElement and trigramNumber keep their earlier
     * values.
     */
    public final void loadTrigramByName(String query) {
        if (database == null) {
            showToast("数据库连接为空");
        } else {

            queryKey = query;

            // Uses queryUserBg, whose HexagramRecord rows carry the element, number and relation
            // fields that steps one, two and seven need.
            ArrayList<HexagramRecord> data =
                    database.queryUserBg("gn='" + queryKey + "'");
            String perInfo = "";
            for (int i = 0; i < data.size(); i++) {
                HexagramRecord user = data.get(i);
                perInfo = String.format("%s\n　挂名为%s", perInfo, user.name);
                perInfo = String.format("%s\n　挂数为%s", perInfo, user.binaryValue);
                perInfo = String.format("%s\n　挂象为%s", perInfo, user.preHeavenNumber);
                perInfo = String.format("%s\n　挂象为%s", perInfo, user.postHeavenNumber);
                perInfo = String.format("%s\n　挂象为%s", perInfo, user.element);
                perInfo = String.format("%s\n　挂象为%s", perInfo, user.generates1);
                perInfo = String.format("%s\n　挂象为%s", perInfo, user.generates2);
                perInfo = String.format("%s\n　挂象为%s", perInfo, user.controls1);
                perInfo = String.format("%s\n　挂象为%s", perInfo, user.controls2);
                perInfo = String.format("%s\n　挂象为%s", perInfo, user.generatedBy1);
                perInfo = String.format("%s\n　挂象为%s", perInfo, user.generatedBy2);
                perInfo = String.format("%s\n　挂象为%s", perInfo, user.controlledBy1);
                perInfo = String.format("%s\n　挂象为%s", perInfo, user.controlledBy2);
                // The last matching row wins for all four fields.
                trigramElement = user.element;
                trigramNumber = user.preHeavenNumber;
                trigramRecord = user;
                hexagramName = user.name;
            }
            if (data.size() > 0) {
            } else {
                hexagramName = "数据库查询到的记录为空";
            }
        }
    }

    /**
     * Short toast on this activity. All four lookups use it when database is null.
     */
    public final void showToast(String message) {
        Toast.makeText(zsrgqgycf.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Keeps the chosen entry's text in lineNumberChoice for step three. onNothingSelected leaves
     * the last choice in place.
     */
    public class NumberListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            lineNumberChoice = numberItems[position];
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Feeds upperTrigramChoice, which step one reads.
     */
    public class FirstTrigramListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            upperTrigramChoice = trigramItems[position];
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Feeds lowerTrigramChoice from lowerItems, for step two.
     */
    public class SecondTrigramListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            lowerTrigramChoice = lowerItems[position];
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Adds one to tiCount for each of matchUpper and matchLower that equals tiTrigram, and the
     * same for yongCount. With ti "A", yong "B" and matches "A" and "A", tiCount rises by 2 and
     * yongCount is unchanged. tiTrigram and yongTrigram must be non-null; a null match simply
     * fails equals.
     */
    public void countDominants() {
        if (tiTrigram.equals(matchUpper))
            tiCount++;
        if (tiTrigram.equals(matchLower))
            tiCount++;
        if (yongTrigram.equals(matchUpper))
            yongCount++;
        if (yongTrigram.equals(matchLower))
            yongCount++;
    }

}
