/*
 * Walks the user through a fixed sequence of steps that turn a chosen trigram, a chosen direction
 * and a chosen number into a base, changed and nuclear hexagram, then judges the reading and hands
 * it to one of two other screens. Three spinners write their current choice into fields, and each
 * step button reads those fields, queries the database through loadTrigramByName or
 * loadHexagramByName, stores the outcome in shared fields, greys and disables itself and enables
 * the next button. The query helpers return nothing and instead overwrite shared fields such as
 * trigramElement, trigramNumber, trigramRecord, trigramPair and resultText, so each caller copies
 * what it needs before the next query. The enforced button order is 1, 2, 3, 7, 4, 5, 6, then the
 * two hand-off buttons, and queries run only once onStart has set database; otherwise a toast is
 * shown.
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

import app.core.data.model.GuaRecord;
import app.core.data.model.HexagramRecord;
import app.database.UserDbHelper;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/*
 * 起卦页面，按按钮顺序依次操作：
 * 步骤1：选择八卦，并查询其卦象
 * 步骤2：选择方位，取其卦名并查询卦象
 * 步骤3：选择数字
 * 步骤7：两卦之数加上所选数字，除以6取余得动爻
 * 步骤4：由两卦之数查询本卦
 * 步骤5：按动爻计算并查询变卦
 * 步骤6：显示互卦
 * 之后可将结果传给 tygxyc 或 lqlssyyc 页面
 */
public class fwqgycf extends AppCompatActivity implements View.OnClickListener{
    /**
     * Step buttons and result views are looked up once in onCreate; a red background with
     * clickable true marks a step that is currently allowed, and grey with clickable false marks
     * the rest.
     */
    public TextView step1Button,step2Button,step3Button,step4Button,step5Button,step6Button,
                     step7Button, duanguaButton, liuyaoButton, firstSelectionView,
                     secondSelectionView,numberView, benGuaView, bianGuaView, huGuaView,
                     yaoNumberView, resultView;
    /**
     * Name of the trigram chosen in step 1; step 7 and the judgement reuse it as the upper
     * trigram.
     */
    public String upperTrigramChoice;
    /**
     * First character of the direction label chosen in step 2, used as the lower trigram.
     */
    public String lowerTrigramChoice;
    /**
     * Shared working state filled step by step; trigramElement, trigramNumber, trigramPair,
     * resultText and queryValue are overwritten by every query helper call, so they only hold the
     * result of the most recent query.
     */
    public String directionTrigram,trigramChoice,numberChoice,directionLabel,firstNumber,secondNumber,trigramNumber,hexagramKey,firstTrigramName,secondTrigramName,tiTrigram,yongTrigram,matchUpper,matchLower,upperTrigramCode,lowerTrigramCode,benGua,bianGua,trigramElement,huGua,trigramPair,numberText,resultText,queryValue,biheRelation,fortune;
    /**
     * hexagramIndex is the numeric code of the base hexagram from step 4 (0 until a row is found),
     * yaoIndex is the moving line from step 7, and tiCount and yongCount are built by the
     * judgement button.
     */
    public int hexagramIndex,yaoIndex,tiCount,yongCount;
    /**
     * trigramRecord is the last row read by loadTrigramByName; steps 1 and 2 copy it into the
     * upper and lower fields so later queries cannot replace them.
     */
    public HexagramRecord trigramRecord,upperTrigramRecord,lowerTrigramRecord;
    /**
     * Set in onStart; each query path checks it for null and shows a toast instead of querying.
     */
    public UserDbHelper database;

    /**
     * Spinner entries for step 2; the first character of each entry is a trigram name, which step
     * 2 cuts out with substring(0, 1).
     */
    public String[] directionNames = new String[]{
            "乾(西北)",
            "兑(西)",
            "离(南)",
            "震(东)",
            "巽(东南)",
            "坎(北)",
            "艮(东北)",
            "坤(西南)"};
    /**
     * Spinner entries for step 1, passed unchanged as the lookup key to loadTrigramByName.
     */
    public String[] trigramNames = new String[]{
            "乾",
            "兑",
            "离",
            "震",
            "巽",
            "坎",
            "艮",
            "坤"};
    /**
     * Spinner entries for step 3; step 7 parses the chosen one with Integer.valueOf, so they must
     * stay decimal digits.
     */
    public String[] numberNames = new String[]{
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9",
            "10",
            "11",
            "12"};

    //判断是哪个按钮触发的事件
    //根据选择按钮，进行事件处理
    @Override
    public void onClick(View v) {
        //起卦过程
        //步骤1：选择八卦，并查询其卦象 点击步骤1的按钮 使其上显示所选择的卦
        if (v.getId() == R.id.button172) {
            //点击步骤1的按钮 使其上显示所选择的卦
            firstSelectionView.setText(trigramChoice);
            // The choice is copied so that later spinner changes do not alter the trigram that
            // step 7 and the judgement use.
            upperTrigramChoice = trigramChoice;
            loadTrigramByName(upperTrigramChoice);
            // trigramElement is read straight after the query because the next loadTrigramByName call
            // replaces it.
            firstTrigramName = this.trigramElement;
            // The whole record is kept because the judgement compares the lower trigram's name
            // against its generates, controls, generatedBy and controlledBy fields.
            upperTrigramRecord = this.trigramRecord;
            //将步骤1的按钮恢复不可用状态 防止重复操作
            step1Button.setBackgroundColor(Color.rgb(150, 150, 150));
            // Nothing in this class sets step 1 clickable again, so the stored upper trigram
            // cannot be overwritten by a second press.
            step1Button.setClickable(false);
            //使步骤2的按钮可用状态
            step2Button.setBackgroundColor(Color.rgb(255, 0, 0));
            step2Button.setClickable(true);
        }
        //步骤2：选择方位，并查询其卦象，点击步骤2的按钮 使其上显示方位对应的卦名
        if (v.getId() == R.id.button173) {
            //点击步骤2的按钮 使其上显示方位对应的卦名
            directionTrigram = directionLabel.substring(0, 1);
            // directionTrigram is the label's first character, so "乾(西北)" gives "乾";
            // directionLabel is set only by the direction spinner listener.
            secondSelectionView.setText(directionTrigram);
            lowerTrigramChoice = directionTrigram;
            loadTrigramByName(lowerTrigramChoice);
            // Same pattern as step 1: the element and the record are copied before any later query
            // replaces them.
            secondTrigramName = this.trigramElement;
            lowerTrigramRecord = this.trigramRecord;
            //将步骤2的按钮恢复不可用状态 防止重复操作
            step2Button.setBackgroundColor(Color.rgb(150, 150, 150));
            step2Button.setClickable(false);
            //使步骤3的按钮可用状态
            step3Button.setBackgroundColor(Color.rgb(255, 0, 0));
            step3Button.setClickable(true);
        }
        //步骤3 点击步骤3的按钮 使其上显所选择的数字
        if (v.getId() == R.id.button175) {
            //点击步骤3的按钮 使其上显所选择的数字
            numberView.setText(numberChoice);
            //将步骤3的按钮恢复不可用状态 防止重复操作
            step3Button.setBackgroundColor(Color.rgb(150, 150, 150));
            step3Button.setClickable(false);
            //使步骤7的按钮可用状态
            step7Button.setBackgroundColor(Color.rgb(255, 0, 0));
            // Step 7 has to run before step 4 because it computes hexagramKey, the value step 4
            // queries with.
            step7Button.setClickable(true);
        }
        //步骤7：计算动爻 点击步骤7的按钮 使其上显示动爻的数字
        if (v.getId() == R.id.button176) {
            //点击步骤7的按钮 使其上显示动爻的数字
            loadTrigramByName(upperTrigramChoice);
            // The trigrams are queried again because this step needs trigramNumber, and only the
            // latest query's value is held.
            firstNumber = this.trigramNumber;
            loadTrigramByName(lowerTrigramChoice);
            secondNumber = this.trigramNumber;
            // hexagramKey joins the two numbers as text, not as a sum: numbers "1" and "5" give
            // "15".
            hexagramKey = firstNumber + secondNumber;
            int firstNum = Integer.valueOf(firstNumber);
            int secondNum = Integer.valueOf(secondNumber);
            // Integer.valueOf throws NumberFormatException if either trigram number or
            // numberChoice is null or not a decimal integer.
            int sum = firstNum + secondNum + Integer.valueOf(numberChoice);
            // For a non-negative sum this is sum % 6. Example: 1 + 5 + 12 = 18 and 18 - 3 * 6 = 0,
            // which the next test turns into 6; 1 + 5 + 3 = 9 gives 3.
            yaoIndex = sum - (sum / 6) * 6;
            // Mapping a zero remainder to 6 keeps the moving line of a non-negative sum in 1..6,
            // the values step 5 handles.
            if (yaoIndex == 0) {
                yaoIndex = 6;
            }
            yaoNumberView.setText(String.valueOf(yaoIndex));
            //将步骤7的按钮恢复不可用状态 防止重复操作
            step7Button.setBackgroundColor(Color.rgb(150, 150, 150));
            step7Button.setClickable(false);
            //使步骤4的按钮可用状态
            step4Button.setBackgroundColor(Color.rgb(255, 0, 0));
            step4Button.setClickable(true);
        }
        //步骤4：根据两卦之数，确定本卦  点击步骤4的按钮 显示确定的本卦
        if (v.getId() == R.id.button88) {
            //点击步骤4的按钮 使其上显示本卦
            String suanGua = hexagramKey;
            // The query key is the concatenated number string from step 7, matched against column
            // xtbgs.
            if (database == null) {
                showToast("数据库连接为空");
            } else {
                queryValue = suanGua;
                ArrayList<GuaRecord> parsedResults = database.queryUserInfo("xtbgs=" + queryValue);
                String queryMessage = "";
                for (int i = 0; i < parsedResults.size(); i++) {
                    GuaRecord listItem = parsedResults.get(i);
                    queryMessage = String.format("%s\n　挂名为%s", queryMessage, listItem.name);
                    queryMessage = String.format("%s\n　挂数为%s", queryMessage, listItem.code);
                    queryMessage = String.format("%s\n　挂数为%s", queryMessage, listItem.nuclearName);
                    queryMessage = String.format("%s\n　挂数为%s", queryMessage, listItem.trigramNumbers);
                    // When several rows match, the last one sets the name, the nuclear hexagram
                    // and the code.
                    this.resultText = listItem.name;
                    this.huGua = listItem.nuclearName;
                    // Integer.parseInt throws NumberFormatException when code is not a decimal
                    // integer; hexagramIndex is the value step 5 flips.
                    this.hexagramIndex = Integer.parseInt(listItem.code);
                }
                // With no rows, the empty-result message becomes the base hexagram shown, while
                // huGua and hexagramIndex keep their earlier values.
                if (parsedResults.size() <= 0) {
                    //没有查询到记录
                    this.resultText = "数据库查询到的记录为空";
                }
            }
            //显示查询结果，将其显示在指定文本框 得到本卦
            benGua = this.resultText;
            // benGua is later compared against fixed hexagram names by the judgement button and
            // passed to both next screens.
            this.benGuaView.setText(benGua);
            //将步骤4的按钮恢复不可用状态 防止重复操作
            step4Button.setBackgroundColor(Color.rgb(150, 150, 150));
            step4Button.setClickable(false);
            //使步骤5的按钮可用状态
            step5Button.setBackgroundColor(Color.rgb(255, 0, 0));
            step5Button.setClickable(true);
        }
        //步骤5：根据本卦与动爻，计算得到变卦  点击步骤5的按钮 显示计算得到的变卦
        if (v.getId() == R.id.button89) {
            //点击步骤5的按钮 使其上显示变卦
            //1.取步骤4得到的本卦卦数及动爻
            int bengua = this.hexagramIndex;//本卦的卦数
            int dongyao = this.yaoIndex;//动爻
            //按动爻位置翻转卦数中对应的一位，得到变卦的卦数
            //本卦的动爻索引值为6时：则将其加上32或减去32
            if (dongyao == 6) {
                if (bengua >= 32) {
                    bengua = bengua - 32;
                } else {
                    bengua = bengua + 32;
                }
            }
            //本卦的动爻索引值为5时：则将其加上16或减去16
            if (dongyao == 5) {
                if ((bengua >= 0 & bengua <= 15) || (bengua >= 32 & bengua <= 47)) {
                    bengua = bengua + 16;
                } else {
                    bengua = bengua - 16;
                }
            }
            //本卦的动爻索引值为4时：则将其加上8或减去8
            if (dongyao == 4) {
                if (((bengua >= 0 & bengua <= 7) || (bengua >= 16 & bengua <= 23)) || ((bengua >= 32 & bengua <= 39) || (bengua >= 48 & bengua <= 55))) {
                    bengua = bengua + 8;
                } else {
                    bengua = bengua - 8;
                }
            }
            //本卦的动爻索引值为3时：则将其加上4或减去4
            if (dongyao == 3) {
                if (((bengua >= 0 & bengua <= 3) || (bengua >= 8 & bengua <= 11)) || ((bengua >= 16 & bengua <= 19) || (bengua >= 24 & bengua <= 27))
                        || ((bengua >= 32 & bengua <= 35) || (bengua >= 40 & bengua <= 43)) || ((bengua >= 48 & bengua <= 51) || (bengua >= 56 & bengua <= 59))) {
                    bengua = bengua + 4;
                } else {
                    bengua = bengua - 4;
                }
            }
            //本卦的动爻索引值为2时：则将其加上2或减去2
            if (dongyao == 2) {
                if (((bengua >= 0 & bengua <= 1) || (bengua >= 4 & bengua <= 5)) || ((bengua >= 8 & bengua <= 9) || (bengua >= 12 & bengua <= 13))
                        || ((bengua >= 16 & bengua <= 17) || (bengua >= 20 & bengua <= 21)) || ((bengua >= 24 & bengua <= 25) || (bengua >= 28 & bengua <= 29))
                        || ((bengua >= 32 & bengua <= 33) || (bengua >= 36 & bengua <= 37)) || ((bengua >= 40 & bengua <= 41) || (bengua >= 44 & bengua <= 45))
                        || ((bengua >= 48 & bengua <= 49) || (bengua >= 52 & bengua <= 53)) || ((bengua >= 56 & bengua <= 57) || (bengua >= 60 & bengua <= 61))) {
                    bengua = bengua + 2;
                } else {
                    bengua = bengua - 2;
                }

            }
            //本卦的动爻索引值为1时：则将其加上1或减去1
            if (dongyao == 1) {
                if ((bengua != 0 && bengua != 2 && bengua != 4 && bengua != 6 && bengua != 8 && bengua != 10 && bengua != 12 && bengua != 14)
                        && (bengua != 16 && bengua != 18 && bengua != 20 && bengua != 22 && bengua != 24 && bengua != 26 && bengua != 28 && bengua != 30)
                        && (bengua != 32 && bengua != 34 && bengua != 36 && bengua != 38 && bengua != 40 && bengua != 42 && bengua != 44 && bengua != 46)
                        && (bengua != 48 && bengua != 50 && bengua != 52 && bengua != 54 && bengua != 56 && bengua != 58 && bengua != 60 && bengua != 62)) {
                    bengua = bengua - 1;
                } else {
                    bengua = bengua + 1;
                }
            }
            //2.根据计算得到的卦数 查询相对应的变卦
            this.numberText = String.valueOf(bengua);//变卦的卦数
            if (database == null) {
                showToast("数据库连接为空");
            } else {
                queryValue = numberText;
                ArrayList<GuaRecord> parsedResults = database.queryUserInfo("gs=" + queryValue);
                String queryMessage = "";
                for (int i = 0; i < parsedResults.size(); i++) {
                    GuaRecord listItem = parsedResults.get(i);
                    queryMessage = String.format("%s\n　挂名为%s", queryMessage, listItem.name);
                    queryMessage = String.format("%s\n　挂数为%s", queryMessage, listItem.code);
                    queryMessage = String.format("%s\n　挂数为%s", queryMessage, listItem.trigrams);
                    this.resultText = listItem.name;
                    // trigramPair takes the last matching row's trigram pair; the judgement
                    // replaces it again through loadHexagramByName.
                    this.trigramPair = listItem.trigrams;
                }
                if (parsedResults.size() <= 0) {
                    // With no rows, the empty-result message becomes bianGua and is shown as the
                    // changed hexagram.
                    this.resultText = "数据库查询到的记录为空";
                }
            }
            //显示查询结果，将其显示在指定文本框内 得到变卦
            this.bianGuaView.setText(this.resultText);
            this.bianGua = this.resultText;
            step5Button.setBackgroundColor(Color.rgb(150, 150, 150));
            step5Button.setClickable(false);
            step6Button.setBackgroundColor(Color.rgb(255, 0, 0));
            step6Button.setClickable(true);
        }
        //步骤6：显示互卦  点击步骤6的按钮 显示步骤4查得的互卦
        if (v.getId() == R.id.button98) {
            //点击步骤6的按钮 使其上显示互卦
            this.huGuaView.setText(this.huGua);
            step6Button.setBackgroundColor(Color.rgb(150, 150, 150));
            step6Button.setClickable(false);
            duanguaButton.setBackgroundColor(Color.rgb(255, 0, 0));
            duanguaButton.setClickable(true);
            liuyaoButton.setBackgroundColor(Color.rgb(255, 0, 0));
            // Both hand-off buttons are enabled together; biheRelation, tiTrigram, yongTrigram,
            // fortune and the two counts are set only in the button96 branch, so button95 sends
            // null or 0 for them if button96 has not run.
            liuyaoButton.setClickable(true);
        }
        //点击后计算断卦结果 并进入 tygxyc 页面
        if (v.getId() == R.id.button96) {
            // resultView shows the base hexagram name after the prefix "1 ".
            resultView.setText("1 " + benGua);
            //本卦为下列卦之一时直接判为吉
            if(benGua.equals("乾")||benGua.equals("坎")||benGua.equals("艮")||benGua.equals("震")
                    ||benGua.equals("巽")||benGua.equals("离")||benGua.equals("坤")||benGua.equals("兑")
                    ||benGua.equals("履")||benGua.equals("夬")||benGua.equals("谦")||benGua.equals("剥")
                    ||benGua.equals("恒")||benGua.equals("益")){
                // For the listed hexagrams the reading is fixed: bihe is "是", fortune "吉" and both
                // counts 0; tiTrigram and yongTrigram are not set here and keep any earlier value.
                biheRelation = "是";
                fortune = "吉";
                tiCount = 0;
                yongCount = 0;
            }else {
                //否则按动爻位置确定体卦与用卦，再统计互卦、变卦中与之相同的卦数
                biheRelation = "否";//先假定为否
                // Both counts start at 1, and the two countTiYong calls add up to 2 each per call,
                // so each count ends between 1 and 5.
                tiCount = 1;
                yongCount = 1;
                // A moving line in 1..3 makes the upper trigram the ti trigram; its record's
                // relation fields are compared with the lower trigram's name.
                if (yaoIndex>=1&yaoIndex<=3){
                    // The four checks run in order and a later match overwrites an earlier one, so
                    // 凶 wins over 吉, 吉 over 吉，但成事迟, and that over 耗; if none match, fortune keeps
                    // its previous value.
                    if ((lowerTrigramChoice.equals(upperTrigramRecord.generates1))||(lowerTrigramChoice.equals(upperTrigramRecord.generates2))){
                        fortune = "耗";
                    }
                    if ((lowerTrigramChoice.equals(upperTrigramRecord.controls1))||(lowerTrigramChoice.equals(upperTrigramRecord.controls2))){
                        fortune = "吉，但成事迟";
                    }
                    if ((lowerTrigramChoice.equals(upperTrigramRecord.generatedBy1))||(lowerTrigramChoice.equals(upperTrigramRecord.generatedBy2))){
                        fortune = "吉";
                    }
                    if ((lowerTrigramChoice.equals(upperTrigramRecord.controlledBy1))||(lowerTrigramChoice.equals(upperTrigramRecord.controlledBy2))){
                        fortune = "凶";
                    }
                    // tiTrigram and yongTrigram hold the elements read in steps 1 and 2, not
                    // trigram names, so countTiYong compares elements.
                    tiTrigram = firstTrigramName;
                    yongTrigram = secondTrigramName;
                }
                // A moving line in 4..6 swaps the roles: the lower trigram's record is tested
                // against the upper trigram's name, and the lower element becomes ti.
                if (yaoIndex>=4&yaoIndex<=6){
                    if ((upperTrigramChoice.equals(lowerTrigramRecord.generates1))||(upperTrigramChoice.equals(lowerTrigramRecord.generates2))){
                        fortune = "耗";
                    }
                    if ((upperTrigramChoice.equals(lowerTrigramRecord.controls1))||(upperTrigramChoice.equals(lowerTrigramRecord.controls2))){
                        fortune = "吉，但成事迟";
                    }
                    if ((upperTrigramChoice.equals(lowerTrigramRecord.generatedBy1))||(upperTrigramChoice.equals(lowerTrigramRecord.generatedBy2))){
                        fortune = "吉";
                    }
                    if ((upperTrigramChoice.equals(lowerTrigramRecord.controlledBy1))||(upperTrigramChoice.equals(lowerTrigramRecord.controlledBy2))){
                        fortune = "凶";
                    }
                    tiTrigram = secondTrigramName;
                    yongTrigram = firstTrigramName;
                }
                // loadHexagramByName stores the found record's trigrams in trigramPair. The first
                // character is the upper trigram and the second the lower, so the code must be at
                // least two characters long or substring throws.
                loadHexagramByName(this.huGua);
                upperTrigramCode = trigramPair.substring(0,1);
                // Each trigram character is looked up only for its element, which matchUpper and
                // matchLower hold for countTiYong.
                loadTrigramByName(upperTrigramCode);
                matchUpper = this.trigramElement;
                lowerTrigramCode = trigramPair.substring(1,2);
                loadTrigramByName(lowerTrigramCode);
                matchLower = this.trigramElement;
                // This first count uses the nuclear hexagram's two trigrams.
                countTiYong();
                // The same steps repeat for the changed hexagram; matchUpper and matchLower must
                // be refreshed before the second countTiYong call or the nuclear trigrams would be
                // counted twice.
                loadHexagramByName(this.bianGua);
                upperTrigramCode = trigramPair.substring(0,1);
                loadTrigramByName(upperTrigramCode);
                matchUpper = this.trigramElement;
                lowerTrigramCode = trigramPair.substring(1,2);
                loadTrigramByName(lowerTrigramCode);
                matchLower = this.trigramElement;
                countTiYong();
            }
            // These bundle keys are what tygxyc receives; the button95 branch sends the same keys
            // plus four date values.
            Intent intent = new Intent(this, tygxyc.class);
            Bundle myBundle = new Bundle();
            myBundle.putString("bengua", benGua);
            myBundle.putString("biangua", bianGua);
            myBundle.putString("hugua", huGua);
            myBundle.putString("bihe", biheRelation);
            myBundle.putString("tidang", tiTrigram);
            myBundle.putString("yongdang", yongTrigram);
            myBundle.putInt("tdangshu", tiCount);
            myBundle.putInt("ydangshu", yongCount);
            myBundle.putString("duangua", fortune);
            intent.putExtras(myBundle);
            startActivity(intent);
        }
        //点击后 进入 lqlssyyc 页面
        if (v.getId() == R.id.button95) {
            Intent intent = new Intent(this, lqlssyyc.class);
            Bundle myBundle = new Bundle();
            myBundle.putString("bengua", benGua);
            myBundle.putString("biangua", bianGua);
            myBundle.putString("hugua", huGua);
            myBundle.putString("bihe", biheRelation);
            myBundle.putString("tidang", tiTrigram);
            myBundle.putString("yongdang", yongTrigram);
            myBundle.putInt("tdangshu", tiCount);
            myBundle.putInt("ydangshu", yongCount);
            myBundle.putString("duangua", fortune);
            // The four date values nianz, yue, ri and shi are sent as 0.
            myBundle.putInt("nianz", 0);
            myBundle.putInt("yue", 0);
            myBundle.putInt("ri", 0);
            myBundle.putInt("shi", 0);
            intent.putExtras(myBundle);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fwqgycf);
        // All nine buttons share this activity's onClick, which dispatches on the view id.
        findViewById(R.id.button172).setOnClickListener(this);
        findViewById(R.id.button173).setOnClickListener(this);
        findViewById(R.id.button175).setOnClickListener(this);
        findViewById(R.id.button176).setOnClickListener(this);
        findViewById(R.id.button88).setOnClickListener(this);
        findViewById(R.id.button89).setOnClickListener(this);
        findViewById(R.id.button98).setOnClickListener(this);
        findViewById(R.id.button96).setOnClickListener(this);
        findViewById(R.id.button95).setOnClickListener(this);
        firstSelectionView = findViewById(R.id.textView67);
        secondSelectionView = findViewById(R.id.textView149);
        numberView = findViewById(R.id.textView69);
        yaoNumberView = findViewById(R.id.textView68);
        benGuaView = findViewById(R.id.textView161);
        bianGuaView = findViewById(R.id.textView164);
        huGuaView = findViewById(R.id.textView165);
        resultView = findViewById(R.id.textView65);
        step1Button = findViewById(R.id.button172);
        step2Button = findViewById(R.id.button173);
        step3Button = findViewById(R.id.button175);
        step4Button = findViewById(R.id.button88);
        step5Button = findViewById(R.id.button89);
        step6Button = findViewById(R.id.button98);
        duanguaButton = findViewById(R.id.button96);
        liuyaoButton = findViewById(R.id.button95);
        step7Button = findViewById(R.id.button176);
        // Only step 1 starts red; it is left clickable by setOnClickListener.
        step1Button.setBackgroundColor(Color.rgb(255, 0, 0));
        step2Button.setBackgroundColor(Color.rgb(150, 150, 150));
        step3Button.setBackgroundColor(Color.rgb(150, 150, 150));
        step4Button.setBackgroundColor(Color.rgb(150, 150, 150));
        step5Button.setBackgroundColor(Color.rgb(150, 150, 150));
        step6Button.setBackgroundColor(Color.rgb(150, 150, 150));
        duanguaButton.setBackgroundColor(Color.rgb(150, 150, 150));
        liuyaoButton.setBackgroundColor(Color.rgb(150, 150, 150));
        step7Button.setBackgroundColor(Color.rgb(150, 150, 150));
        // These setClickable(false) calls come after setOnClickListener, which makes a view
        // clickable, so reversing the order would leave every step enabled.
        step2Button.setClickable(false);
        step3Button.setClickable(false);
        step4Button.setClickable(false);
        step5Button.setClickable(false);
        step6Button.setClickable(false);
        duanguaButton.setClickable(false);
        liuyaoButton.setClickable(false);
        step7Button.setClickable(false);
        //将可选择的数组数据添加到适配器
        //用户选择方位
        ArrayAdapter<String> colorAdapter = new ArrayAdapter<>(this, R.layout.item_select, directionNames);

        colorAdapter.setDropDownViewResource(R.layout.item_dropdown);

        //绑定 Spinner 和适配器
        Spinner spinner = (Spinner) findViewById(R.id.spinner);
        spinner.setPrompt("请选择方位");
        spinner.setAdapter(colorAdapter);
        // The first entry is the initial selection; the listener copies a selection into
        // directionLabel when the spinner reports it.
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new DirectionSpinnerListener());
        //用户选择八卦
        ArrayAdapter<String> buyaoadapter = new ArrayAdapter<>(this, R.layout.item_select, trigramNames);
        buyaoadapter.setDropDownViewResource(R.layout.item_dropdown);
        Spinner spinner2 = (Spinner) findViewById(R.id.spinner2);
        spinner2.setPrompt("请选择");
        spinner2.setAdapter(buyaoadapter);
        spinner2.setSelection(0);
        // The listener stores the chosen trigram name in trigramChoice for step 1.
        spinner2.setOnItemSelectedListener(new TrigramSpinnerListener());
        //用户选择数字
        ArrayAdapter<String> numberadapter = new ArrayAdapter<>(this, R.layout.item_select, numberNames);
        numberadapter.setDropDownViewResource(R.layout.item_dropdown);
        Spinner spinner3 = (Spinner) findViewById(R.id.spinner23);
        spinner3.setPrompt("请选择");
        spinner3.setAdapter(numberadapter);
        spinner3.setSelection(0);
        // The listener stores the chosen number text in numberChoice for steps 3 and 7.
        spinner3.setOnItemSelectedListener(new NumberSpinnerListener());

    }

    /**
     * 用户选择方位事件的监听器
     */
    public class DirectionSpinnerListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // position indexes the same array the adapter was built from, so the stored label
            // matches the displayed entry.
            directionLabel = directionNames[position];
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /*
    用户选择八卦事件的监听器
     */
    public class TrigramSpinnerListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            trigramChoice = trigramNames[position];
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /*
    用户选择数字事件的监听器
     */
    public class NumberSpinnerListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The stored value is text; step 7 converts it with Integer.valueOf.
            numberChoice = numberNames[position];
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // database is first assigned here, after onCreate, so the step queries can only reach the
        // database once the activity has started.
        database = UserDbHelper.getInstance(this, 1);
        database.getDatabase();
    }

    //根据卦的名称查询相对应的卦记录
    public final void loadHexagramByName(String key) {
        //连接数据库
        if (database == null) {
            // No query runs, so trigramPair and resultText keep their previous values.
            showToast("数据库连接为空");
        } else {
            queryValue = key;
            // The name is matched against column gn, with the key quoted as text.
            ArrayList<GuaRecord> parsedResults = database.queryUserInfo("gn='" + queryValue + "'");
            String queryMessage = "";
            for (int i = 0; i < parsedResults.size(); i++) {
                GuaRecord listItem = parsedResults.get(i);
                queryMessage = String.format("%s\n　挂名为%s", queryMessage, listItem.name);
                queryMessage = String.format("%s\n　挂数为%s", queryMessage, listItem.code);
                queryMessage = String.format("%s\n　挂数为%s", queryMessage, listItem.trigrams);
                // resultText also takes the last row's name, so a caller reading resultText after
                // this call sees the hexagram name.
                this.resultText = listItem.name;
                // When nothing matches, trigramPair keeps the pair from an earlier query.
                this.trigramPair = listItem.trigrams;
            }
            if (parsedResults.size() <= 0) {
                //没有查询到记录
                this.resultText = "数据库查询到的记录为空";
            }
        }
    }

    //根据八卦的名称查询相对应的卦象
    public final void loadTrigramByName(String key) {
        //连接数据库
        if (database == null) {
            // No query runs, so trigramElement, trigramNumber and trigramRecord keep their
            // previous values.
            showToast("数据库连接为空");
        } else {
            queryValue = key;
            // The last matching row wins. Its element field becomes trigramElement and its number
            // becomes trigramNumber.
            ArrayList<HexagramRecord> parsedResults = database.queryUserBg("gn='" + queryValue + "'");
            String queryMessage = "";
            for (int i = 0; i < parsedResults.size(); i++) {
                HexagramRecord listItem = parsedResults.get(i);
                queryMessage = String.format("%s\n　挂名为%s", queryMessage, listItem.name);
                queryMessage = String.format("%s\n　挂数为%s", queryMessage, listItem.binaryValue);
                queryMessage = String.format("%s\n　挂象为%s", queryMessage, listItem.preHeavenNumber);
                queryMessage = String.format("%s\n　挂象为%s", queryMessage, listItem.postHeavenNumber);
                queryMessage = String.format("%s\n　挂象为%s", queryMessage, listItem.element);
                queryMessage = String.format("%s\n　挂象为%s", queryMessage, listItem.generates1);
                queryMessage = String.format("%s\n　挂象为%s", queryMessage, listItem.generates2);
                queryMessage = String.format("%s\n　挂象为%s", queryMessage, listItem.controls1);
                queryMessage = String.format("%s\n　挂象为%s", queryMessage, listItem.controls2);
                queryMessage = String.format("%s\n　挂象为%s", queryMessage, listItem.generatedBy1);
                queryMessage = String.format("%s\n　挂象为%s", queryMessage, listItem.generatedBy2);
                queryMessage = String.format("%s\n　挂象为%s", queryMessage, listItem.controlledBy1);
                queryMessage = String.format("%s\n　挂象为%s", queryMessage, listItem.controlledBy2);
                this.trigramElement = listItem.element;
                this.trigramNumber = listItem.preHeavenNumber;
                // trigramRecord is replaced together with the element and number, so each caller
                // must copy whichever of them it needs before the next lookup.
                this.trigramRecord = listItem;
                this.resultText = listItem.name;
            }
            // With no row found, trigramElement and trigramNumber keep their previous values, and only
            // resultText changes.
            if (parsedResults.size() <= 0) {
                //没有查询到记录
                this.resultText = "数据库查询到的记录为空";
            }
        }
    }

    //Toast显示在屏幕中
    public final void showToast(String msg) {
        // Shown with the short duration; the query paths use it to report a null database.
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    //统计与体卦、用卦相同的上下卦数
    public void countTiYong() {
        // tiTrigram must be non-null or equals throws NullPointerException, while a null
        // matchUpper or matchLower only fails the comparison; each call adds 0, 1 or 2 to each
        // count.
        if (tiTrigram.equals(matchUpper)) {
            tiCount++;
        }
        if (tiTrigram.equals(matchLower)) {
            tiCount++;
        }
        if (yongTrigram.equals(matchUpper)) {
            yongCount++;
        }
        if (yongTrigram.equals(matchLower)) {
            yongCount++;
        }
    }

}
