/*
 * Builds a six-line divination chart, one button step at a time, for the 本卦 and 变卦 names passed in
 * the launching Intent. onCreate reads the Intent, wires the views and four spinners, and greys
 * out every step button except button77. Each onClick branch then fills fields, writes the text
 * views and passes the red, clickable state to the next button. The lookups loadGuaByName,
 * loadLineStems and loadWxRecords query tables through the UserDbHelper opened in onStart and
 * leave their results in shared fields, which callers copy out before the next lookup overwrites
 * them. Later steps read what earlier steps stored, so the steps work only in the enforced order.
 */
package com.example.yijingtong;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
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
import app.core.data.model.OrganRecord;

import java.util.ArrayList;

/**
 * All chart state lives in public fields instead of being passed between methods. The order in
 * which onClick branches and lookups run therefore decides what each field holds when it is read.
 */
public class lqlssyyc extends AppCompatActivity implements View.OnClickListener {

    /**
     * Null until onStart runs. Each loader checks it and shows a toast instead of querying.
     */
    public UserDbHelper database;
    /**
     * The last key handed to any of the three loaders, overwritten on every call.
     */
    public String queryKey;

    public TextView fanFuYinView;
    public TextView benGuaShiView;
    public TextView bianGuaShiView;
    public TextView dayGanZhiView;
    public TextView relatedPositionView4;
    public TextView relatedPositionView5;
    public TextView bianGuaInputView;
    public TextView benGuaInputView;
    public TextView kinshipView;
    public TextView relatedPositionView1;
    public TextView relatedPositionView3;
    public TextView relatedPositionView2;
    public TextView relatedPositionView6;
    public TextView monthInfoView;
    public TextView patternView;
    public TextView lineView1;
    public TextView lineView2;
    public TextView lineView3;
    public TextView lineView4;
    public TextView lineView6;
    public TextView lineView5;
    public TextView button182View;
    public TextView button164View;
    public TextView button161View;
    public TextView button160View;
    public TextView button159View;
    public TextView button77View;
    public TextView button49View;
    public TextView button50View;
    public TextView button74View;
    public TextView button79View;

    /**
     * Entries for spinner21. PillarSpinnerListener indexes this same array by position, and
     * button49 compares selectedStemPair with these exact strings, so the array, the listener and
     * those comparisons must stay in step.
     */
    public String[] stemPairs = {"甲乙", "丙丁", "戊", "己", "庚辛", "壬癸"};
    /**
     * Entries for spinner22. button182 matches selectedLine against these six strings to decide
     * which line to analyse.
     */
    public String[] lineNumbers = {"一爻", "二爻", "三爻", "四爻", "五爻", "六爻"};

    /**
     * Set only by the spinner listeners. onClick reads these values with no null check.
     */
    public String selectedStemPair;
    public String selectedLine;
    public String spiritA1;
    public String spiritA2;
    public String spiritA3;
    public String spiritA4;
    public String spiritA5;
    public String spiritA6;
    public String spiritB1;
    public String spiritB2;
    public String spiritB3;
    public String spiritB4;
    public String spiritB5;
    public String spiritB6;

    /**
     * The stem plus branch formed by button77 from spinners 25 and 26, later matched against the
     * sixty-pair cycle in resolveKongWang.
     */
    public String dayGanZhi;
    public String patternResult;
    public String kongWangStatus;
    /**
     * Indexed 1 to 6 by line number, with slot 0 unused. lineBranchChars holds the second
     * character of each base line and lineStemChars the first.
     */
    public String[] lineBranchChars;
    public String[] lineStemChars;
    public String selectedElement;

    /**
     * Entries for spinner25 and spinner26. StemSpinnerListener and BranchSpinnerListener index
     * these arrays by position.
     */
    public String [] stems={"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    public String [] branches={"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    public String selectedStem;
    public String selectedBranch;

    /**
     * Month and day integers from the extras yue and ri. They are only shown as text by the
     * button79 step.
     */
    public int month;
    public int day;
    public String benGua;
    public String bianGua;

    /**
     * Element character of each base line, filled by button50 and read by button182 when the user
     * picks a line.
     */
    public String lineBranch1;
    public String lineBranch2;
    public String lineBranch3;
    public String lineBranch4;
    public String lineBranch5;
    public String lineBranch6;
    /**
     * The two empty branches of the day's ten-day decade, set by resolveKongWang.
     */
    public String xunKongBranch1;
    public String xunKongBranch2;
    /**
     * Line numbers, as strings, of the lines whose element equals relatedElement1, 2 or 3. Slots 1
     * and 2 are filled and shown; slot 0 is unused.
     */
    public String [] relatedPositions1;
    public String [] relatedPositions2;
    public String [] relatedPositions3;
    /**
     * Full text of each line of the 本卦 (baseLine) and the 变卦 (changedLine), as read from the
     * trigram table. Later steps split off the first and second characters.
     */
    public String baseLine1;
    public String baseLine2;
    public String baseLine3;
    public String baseLine4;
    public String baseLine5;
    public String baseLine6;
    public String changedLine1;
    public String changedLine2;
    public String changedLine3;
    public String changedLine4;
    public String changedLine5;
    public String changedLine6;
    /**
     * Scratch output of loadLineStems, overwritten on every call. button74 copies three of the six
     * values into baseLine or changedLine right after each call.
     */
    public String lineStem1;
    public String lineStem2;
    public String lineStem3;
    public String lineStem4;
    public String lineStem5;
    public String lineStem6;
    /**
     * Input to resolveRelation: the element character of the line being classified.
     */
    public String currentYao ;
    /**
     * Five-element values for the palace. brotherRelation is the palace element itself, the other
     * four come from its user_wx row, and resolveRelation compares currentYao with each one.
     */
    public String brotherRelation;
    public String descendantRelation;
    public String wifeRelation;
    public String parentRelation;
    public String officialRelation;
    /**
     * Output of resolveRelation, copied into a kinship or changedKinship field right after each
     * call.
     */
    public String kinshipResult;
    public String kinship1;
    public String kinship2;
    public String kinship3;
    public String kinship4;
    public String kinship5;
    public String kinship6;
    public String changedKinship1;
    public String changedKinship2;
    public String changedKinship3;
    public String changedKinship4;
    public String changedKinship5;
    public String changedKinship6;
    /**
     * Single trigram characters split from trigramPair and used as keys for loadLineStems.
     */
    public String upperTrigram;
    public String lowerTrigram;
    /**
     * Elements derived from selectedElement by resolveElement, then searched for among the six
     * lines by button182.
     */
    public String relatedElement1;
    public String relatedElement2;
    public String relatedElement3;
    /**
     * 世/应 marks for each line of both hexagrams, filled by button160 from each hexagram's
     * generation label.
     */
    public String shiYingMark1;
    public String shiYingMark2;
    public String shiYingMark3;
    public String shiYingMark4;
    public String shiYingMark5;
    public String shiYingMark6;
    public String shiYingMarkB1;
    public String shiYingMarkB2;
    public String shiYingMarkB3;
    public String shiYingMarkB4;
    public String shiYingMarkB5;
    public String shiYingMarkB6;
    /**
     * Two-character trigram text taken from the last loadGuaByName call.
     */
    public String trigramPair;
    /**
     * Generation labels of the two hexagrams, such as 一世卦. button161 copies them from queryResult
     * and button160 matches them.
     */
    public String benGuaPalace;
    public String bianGuaPalace;
    /**
     * Generation column of the last row read by loadGuaByName.
     */
    public String queryResult;
    /**
     * Hexagram names from the 本卦 row. button164 compares them with bianGua to detect each 反吟 and
     * 伏吟 case.
     */
    public String fanYinFlag;
    public String fuYinFlag;
    public String neiFuFlag;
    public String waiFuFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lqlssyyc);

        // Missing string extras default to an empty string and missing int extras to 0.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        benGua = extras.getString("bengua","");
        bianGua = extras.getString("biangua","");
        extras.getString("hugua","");
        extras.getString("bihe","");
        extras.getString("tidang","");
        extras.getString("yongdang","");
        extras.getInt("tdangshu",0);
        extras.getInt("ydangshu",0);
        extras.getString("duangua","");
        extras.getInt("nianz",0);
        month = extras.getInt("yue",0);
        day = extras.getInt("ri",0);
        extras.getInt("shi",0);

        // Every step button routes to the single onClick method, which tells them apart by view
        // id.
        findViewById(R.id.button182).setOnClickListener(this);
        findViewById(R.id.button164).setOnClickListener(this);
        findViewById(R.id.button161).setOnClickListener(this);
        findViewById(R.id.button160).setOnClickListener(this);
        findViewById(R.id.button159).setOnClickListener(this);
        findViewById(R.id.button74).setOnClickListener(this);
        findViewById(R.id.button79).setOnClickListener(this);
        findViewById(R.id.button50).setOnClickListener(this);
        findViewById(R.id.button49).setOnClickListener(this);
        findViewById(R.id.button77).setOnClickListener(this);

        // Buttons are also kept as TextView references so their background color and clickable
        // state can be switched later.
        benGuaShiView = (TextView) findViewById(R.id.textView301);
        bianGuaShiView = (TextView) findViewById(R.id.textView299);
        bianGuaInputView = (TextView) findViewById(R.id.textView317);
        benGuaInputView = (TextView) findViewById(R.id.textView319);
        TextView jugImportView = (TextView) findViewById(R.id.textView292);
        kinshipView= (TextView) findViewById(R.id.textView326);
        relatedPositionView1 = (TextView) findViewById(R.id.textView307);
        relatedPositionView2 = (TextView) findViewById(R.id.textView308);
        relatedPositionView3 = (TextView) findViewById(R.id.textView311);
        relatedPositionView4 = (TextView) findViewById(R.id.textView312);
        relatedPositionView5 = (TextView) findViewById(R.id.textView303);
        relatedPositionView6 = (TextView) findViewById(R.id.textView304);
        monthInfoView = (TextView) findViewById(R.id.textView285);
        patternView = (TextView) findViewById(R.id.textView309);
        fanFuYinView = (TextView) findViewById(R.id.textView313);
        dayGanZhiView = (TextView) findViewById(R.id.textView155);
        lineView1 = (TextView) findViewById(R.id.textView290);
        lineView2 = (TextView) findViewById(R.id.textView291);
        lineView3 = (TextView) findViewById(R.id.textView293);
        lineView4 = (TextView) findViewById(R.id.textView294);
        lineView5 = (TextView) findViewById(R.id.textView295);
        lineView6 = (TextView) findViewById(R.id.textView297);
        button161View=(TextView) findViewById(R.id.button161);
        button74View=(TextView) findViewById(R.id.button74);
        button49View=(TextView) findViewById(R.id.button49);
        button50View=(TextView) findViewById(R.id.button50);
        button160View=(TextView) findViewById(R.id.button160);
        button182View=(TextView) findViewById(R.id.button182);
        button79View=(TextView) findViewById(R.id.button79);
        button159View=(TextView) findViewById(R.id.button159);
        button164View=(TextView) findViewById(R.id.button164);
        button77View=(TextView) findViewById(R.id.button77);

        // The incoming names are shown immediately; every other view is filled by the button
        // steps.
        benGuaInputView.setText(benGua);
        bianGuaInputView.setText(bianGua);

        // Size 7, so index n is line n directly and slot 0 stays unused.
        lineBranchChars=new String[7];
        lineStemChars=new String[7];

        // Size 3 with slot 0 unused, so indices 1 and 2 hold the first and second matching line.
        relatedPositions1 = new String[3];
        relatedPositions2 = new String[3];
        relatedPositions3 = new String[3];

        // Each spinner stores its choice in a field through its listener. Android also reports the
        // initial selection to the listener, so the fields receive the first entries before any
        // tap.
        ArrayAdapter<String> spinnerAdapter1 = new ArrayAdapter<>(this,R.layout.item_select,stemPairs);
        spinnerAdapter1.setDropDownViewResource(R.layout.item_dropdown);
        Spinner spinner1 = (Spinner) findViewById(R.id.spinner21);
        spinner1.setPrompt("请选择方位");
        spinner1.setAdapter(spinnerAdapter1);
        spinner1.setSelection(0);
        spinner1.setOnItemSelectedListener(new PillarSpinnerListener());

        ArrayAdapter<String> spinnerAdapter2 = new ArrayAdapter<>(this,R.layout.item_select,lineNumbers);
        spinnerAdapter2.setDropDownViewResource(R.layout.item_dropdown);
        Spinner spinner2 = (Spinner) findViewById(R.id.spinner22);
        spinner2.setPrompt("请选择");
        spinner2.setAdapter(spinnerAdapter2);
        spinner2.setSelection(0);
        spinner2.setOnItemSelectedListener(new LineSpinnerListener());

        ArrayAdapter<String> spinnerAdapter3 = new ArrayAdapter<>(this,R.layout.item_select,stems);
        spinnerAdapter3.setDropDownViewResource(R.layout.item_dropdown);
        Spinner spinner3 = (Spinner) findViewById(R.id.spinner25);
        spinner3.setPrompt("请选择");
        spinner3.setAdapter(spinnerAdapter3);
        spinner3.setSelection(0);
        spinner3.setOnItemSelectedListener(new StemSpinnerListener());

        ArrayAdapter<String> spinnerAdapter4 = new ArrayAdapter<>(this,R.layout.item_select,branches);
        spinnerAdapter4.setDropDownViewResource(R.layout.item_dropdown);
        Spinner spinner4 = (Spinner) findViewById(R.id.spinner26);
        spinner4.setPrompt("请选择");
        spinner4.setAdapter(spinnerAdapter4);
        spinner4.setSelection(0);
        spinner4.setOnItemSelectedListener(new BranchSpinnerListener());

        // Nine step buttons start grey (150,150,150) and unclickable. button77 keeps its layout
        // appearance and stays clickable, so the chain can only start there.
        button161View.setBackgroundColor(Color.rgb(150, 150, 150));
        button74View.setBackgroundColor(Color.rgb(150, 150, 150));
        button49View.setBackgroundColor(Color.rgb(150, 150, 150));
        button50View.setBackgroundColor(Color.rgb(150, 150, 150));
        button160View.setBackgroundColor(Color.rgb(150, 150, 150));
        button182View.setBackgroundColor(Color.rgb(150, 150, 150));
        button79View.setBackgroundColor(Color.rgb(150, 150, 150));
        button159View.setBackgroundColor(Color.rgb(150, 150, 150));
        button164View.setBackgroundColor(Color.rgb(150, 150, 150));

        button161View.setClickable(false);
        button74View.setClickable(false);
        button49View.setClickable(false);
        button50View.setClickable(false);
        button160View.setClickable(false);
        button182View.setClickable(false);
        button79View.setClickable(false);
        button159View.setClickable(false);
        button164View.setClickable(false);
    }

    @Override
    public void onStart(){
        super.onStart();
        // Gets the shared helper each time the activity starts. Until this runs, database is null
        // and the loaders only show a toast.
        database = UserDbHelper.getInstance(this,1);
        database.getDatabase();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {

        // The steps form a fixed chain. Each handler turns its own button grey and disables it,
        // then enables the next one in red: 77, then 161, 74, 50, 49, 160 and 182, which enables
        // 79, 159 and 164. Each step reads fields that the previous step wrote.
        if (v.getId()==R.id.button77){
            // Joins the chosen stem and branch; for example, 甲 and 子 give 甲子, which
            // resolveKongWang later looks up in its cycle table.
            dayGanZhi=selectedStem+selectedBranch;
            dayGanZhiView.setText(dayGanZhi);
            // Grey (100,100,100) marks a finished step and red (255,0,0) the next step available.
            button77View.setBackgroundColor(Color.rgb(100, 100, 100));
            button77View.setClickable(false);
            button161View.setBackgroundColor(Color.rgb(255, 0, 0));
            button161View.setClickable(true);
        }

        if (v.getId()==R.id.button161){
            // Looks up the generation column of each hexagram. Both calls write queryResult, so
            // each result is copied into its own field before the next call.
            loadGuaByName(benGua);
            benGuaPalace=queryResult;
            benGuaShiView.setText(benGuaPalace);

            loadGuaByName(bianGua);
            bianGuaPalace=queryResult;
            bianGuaShiView.setText(bianGuaPalace);

            button161View.setBackgroundColor(Color.rgb(100, 100, 100));
            button161View.setClickable(false);
            button74View.setBackgroundColor(Color.rgb(255, 0, 0));
            button74View.setClickable(true);
        }

        // Steps 本卦 and 变卦 both read the shared fields trigramPair and lineStem1..6, so each half
        // must copy them out before the next loadGuaByName or loadLineStems call overwrites them.
        if (v.getId()==R.id.button74){
            //本卦
            loadGuaByName(benGua);
            // trigramPair holds two trigram characters. The first character is the upper
            // trigram and supplies lines 4 to 6; the second is the lower trigram and supplies
            // lines 1 to 3.
            upperTrigram=trigramPair.substring(0,1);
            loadLineStems(upperTrigram);
            baseLine4=lineStem4;
            baseLine5=lineStem5;
            baseLine6=lineStem6;
            lowerTrigram=trigramPair.substring(1,2);
            loadLineStems(lowerTrigram);
            baseLine1=lineStem1;
            baseLine2=lineStem2;
            baseLine3=lineStem3;
            // Keeps the first character of each base line for the empty-branch check in
            // resolveKongWang.
            lineStemChars[1]=baseLine1.substring(0,1);
            lineStemChars[2]=baseLine2.substring(0,1);
            lineStemChars[3]=baseLine3.substring(0,1);
            lineStemChars[4]=baseLine4.substring(0,1);
            lineStemChars[5]=baseLine5.substring(0,1);
            lineStemChars[6]=baseLine6.substring(0,1);
            //变卦
            loadGuaByName(bianGua);
            upperTrigram=trigramPair.substring(0,1);
            loadLineStems(upperTrigram);
            changedLine4=lineStem4;
            changedLine5=lineStem5;
            changedLine6=lineStem6;
            lowerTrigram=trigramPair.substring(1,2);
            loadLineStems(lowerTrigram);
            changedLine1=lineStem1;
            changedLine2=lineStem2;
            changedLine3=lineStem3;

            // Shows the base and changed line texts side by side. Later steps rewrite these same
            // six views with more columns.
            lineView1.setText(baseLine1+"          "+changedLine1);
            lineView2.setText(baseLine2+"          "+changedLine2);
            lineView3.setText(baseLine3+"          "+changedLine3);
            lineView4.setText(baseLine4+"          "+changedLine4);
            lineView5.setText(baseLine5+"          "+changedLine5);
            lineView6.setText(baseLine6+"          "+changedLine6);

            button74View.setBackgroundColor(Color.rgb(100, 100, 100));
            button74View.setClickable(false);
            button50View.setBackgroundColor(Color.rgb(255, 0, 0));
            button50View.setClickable(true);
        }

        if (v.getId()==R.id.button49){
            if (selectedStemPair.equals("甲乙"))
            {
                spiritA1="青龙";
                spiritA2="朱雀";
                spiritA3="勾陈";
                spiritA4="螣蛇";
                spiritA5="白虎";
                spiritA6="玄武";
                spiritB1="青龙";
                spiritB2="朱雀";
                spiritB3="勾陈";
                spiritB4="螣蛇";
                spiritB5="白虎";
                spiritB6="玄武";
            }
            if (selectedStemPair.equals("丙丁"))
            {
                spiritA1="朱雀";
                spiritA2="勾陈";
                spiritA3="螣蛇";
                spiritA4="白虎";
                spiritA5="玄武";
                spiritA6="青龙";
                spiritB1="朱雀";
                spiritB2="勾陈";
                spiritB3="螣蛇";
                spiritB4="白虎";
                spiritB5="玄武";
                spiritB6="青龙";
            }
            if (selectedStemPair.equals("戊"))
            {
                spiritA1="勾陈";
                spiritA2="螣蛇";
                spiritA3="白虎";
                spiritA4="玄武";
                spiritA5="青龙";
                spiritA6="朱雀";
                spiritB1="勾陈";
                spiritB2="螣蛇";
                spiritB3="白虎";
                spiritB4="玄武";
                spiritB5="青龙";
                spiritB6="朱雀";
            }
            if (selectedStemPair.equals("己"))
            {
                spiritA1="螣蛇";
                spiritA2="白虎";
                spiritA3="玄武";
                spiritA4="青龙";
                spiritA5="朱雀";
                spiritA6="勾陈";
                spiritB1="螣蛇";
                spiritB2="白虎";
                spiritB3="玄武";
                spiritB4="青龙";
                spiritB5="朱雀";
                spiritB6="勾陈";
            }
            if (selectedStemPair.equals("庚辛"))
            {
                spiritA1="白虎";
                spiritA2="玄武";
                spiritA3="青龙";
                spiritA4="朱雀";
                spiritA5="勾陈";
                spiritA6="螣蛇";
                spiritB1="白虎";
                spiritB2="玄武";
                spiritB3="青龙";
                spiritB4="朱雀";
                spiritB5="勾陈";
                spiritB6="螣蛇";
            }
            if (selectedStemPair.equals("壬癸"))
            {
                spiritA1="玄武";
                spiritA2="青龙";
                spiritA3="朱雀";
                spiritA4="勾陈";
                spiritA5="螣蛇";
                spiritA6="白虎";
                spiritB1="玄武";
                spiritB2="青龙";
                spiritB3="朱雀";
                spiritB4="勾陈";
                spiritB5="螣蛇";
                spiritB6="白虎";
            }
            // Reprints each line with kinship and spirit. The kinship values come from the
            // button50 step, which the chain forces to run before this one.
            lineView1.setText(baseLine1+" "+kinship1+" "+spiritA1+"         "+changedLine1+" "+changedKinship1+" "+spiritB1);
            lineView2.setText(baseLine2+" "+kinship2+" "+spiritA2+"         "+changedLine2+" "+changedKinship2+" "+spiritB2);
            lineView3.setText(baseLine3+" "+kinship3+" "+spiritA3+"         "+changedLine3+" "+changedKinship3+" "+spiritB3);
            lineView4.setText(baseLine4+" "+kinship4+" "+spiritA4+"         "+changedLine4+" "+changedKinship4+" "+spiritB4);
            lineView5.setText(baseLine5+" "+kinship5+" "+spiritA5+"         "+changedLine5+" "+changedKinship5+" "+spiritB5);
            lineView6.setText(baseLine6+" "+kinship6+" "+spiritA6+"         "+changedLine6+" "+changedKinship6+" "+spiritB6);

            button49View.setBackgroundColor(Color.rgb(100, 100, 100));
            button49View.setClickable(false);
            button160View.setBackgroundColor(Color.rgb(255, 0, 0));
            button160View.setClickable(true);
        }

        if (v.getId()==R.id.button50){
            // Of this lookup, only brotherRelation, the palace element of the 本卦 row, is used in
            // this step.
            loadGuaByName(benGua);
            // This local keeps the palace element even after loadWxRecords overwrites the
            // field queryKey.
            String palaceElement=brotherRelation;
            // Loads the palace's relation set so that resolveRelation can classify each line.
            loadWxRecords(palaceElement);
            // The second character of a base line is its element. For example, if it equals
            // wifeRelation the line becomes 妻财. Each base line's element is also stored in
            // lineBranchN and lineBranchChars for button182.
            currentYao=baseLine1.substring(1,2);
            lineBranch1=currentYao;
            lineBranchChars[1]=lineBranch1;
            resolveRelation();
            kinship1=kinshipResult;

            currentYao=baseLine2.substring(1,2);
            lineBranch2=currentYao;
            lineBranchChars[2]=lineBranch2;
            resolveRelation();
            kinship2=kinshipResult;

            currentYao=baseLine3.substring(1,2);
            lineBranch3=currentYao;
            lineBranchChars[3]=lineBranch3;
            resolveRelation();
            kinship3=kinshipResult;

            currentYao=baseLine4.substring(1,2);
            lineBranch4=currentYao;
            lineBranchChars[4]=lineBranch4;
            resolveRelation();
            kinship4=kinshipResult;

            currentYao=baseLine5.substring(1,2);
            lineBranch5=currentYao;
            lineBranchChars[5]=lineBranch5;
            resolveRelation();
            kinship5=kinshipResult;

            currentYao=baseLine6.substring(1,2);
            lineBranch6=currentYao;
            lineBranchChars[6]=lineBranch6;
            resolveRelation();
            kinship6=kinshipResult;

            // Reloads the same palace row before the changed lines are handled, so the 变卦 lines
            // are classified against the 本卦 palace, not their own.
            loadWxRecords(palaceElement);

            // Changed-line elements are classified here but not stored in lineBranchChars, so
            // button182 searches only the base lines.
            currentYao=changedLine1.substring(1,2);
            resolveRelation();
            changedKinship1=kinshipResult;

            currentYao=changedLine2.substring(1,2);
            resolveRelation();
            changedKinship2=kinshipResult;

            currentYao=changedLine3.substring(1,2);
            resolveRelation();
            changedKinship3=kinshipResult;

            currentYao=changedLine4.substring(1,2);
            resolveRelation();
            changedKinship4=kinshipResult;

            currentYao=changedLine5.substring(1,2);
            resolveRelation();
            changedKinship5=kinshipResult;

            currentYao=changedLine6.substring(1,2);
            resolveRelation();
            changedKinship6=kinshipResult;

            // Shows kinship next to each line for both hexagrams; spirits and marks are added by
            // the next two steps.
            lineView1.setText(baseLine1+" "+kinship1+"           "+changedLine1+" "+changedKinship1);
            lineView2.setText(baseLine2+" "+kinship2+"           "+changedLine2+" "+changedKinship2);
            lineView3.setText(baseLine3+" "+kinship3+"           "+changedLine3+" "+changedKinship3);
            lineView4.setText(baseLine4+" "+kinship4+"           "+changedLine4+" "+changedKinship4);
            lineView5.setText(baseLine5+" "+kinship5+"           "+changedLine5+" "+changedKinship5);
            lineView6.setText(baseLine6+" "+kinship6+"           "+changedLine6+" "+changedKinship6);

            button50View.setBackgroundColor(Color.rgb(100, 100, 100));
            button50View.setClickable(false);
            button49View.setBackgroundColor(Color.rgb(255, 0, 0));
            button49View.setClickable(true);
        }

        if (v.getId()==R.id.button160){
            if (benGuaPalace.equals("首卦")){
                shiYingMark1="／";
                shiYingMark2="／";
                shiYingMark3="应";
                shiYingMark4="／";
                shiYingMark5="／";
                shiYingMark6="世";
            }
            if (benGuaPalace.equals("一世卦")){
                shiYingMark1="世";
                shiYingMark2="／";
                shiYingMark3="／";
                shiYingMark4="应";
                shiYingMark5="／";
                shiYingMark6="／";
            }
            if (benGuaPalace.equals("二世卦")){
                shiYingMark1="／";
                shiYingMark2="世";
                shiYingMark3="／";
                shiYingMark4="／";
                shiYingMark5="应";
                shiYingMark6="／";
            }
            if (benGuaPalace.equals("三世卦")){
                shiYingMark1="／";
                shiYingMark2="／";
                shiYingMark3="世";
                shiYingMark4="／";
                shiYingMark5="／";
                shiYingMark6="应";
            }
            if (benGuaPalace.equals("四世卦")){
                shiYingMark1="应";
                shiYingMark2="／";
                shiYingMark3="／";
                shiYingMark4="世";
                shiYingMark5="／";
                shiYingMark6="／";
            }
            if (benGuaPalace.equals("五世卦")){
                shiYingMark1="／";
                shiYingMark2="应";
                shiYingMark3="／";
                shiYingMark4="／";
                shiYingMark5="世";
                shiYingMark6="／";
            }
            if (benGuaPalace.equals("游魂卦")){
                shiYingMark1="应";
                shiYingMark2="／";
                shiYingMark3="／";
                shiYingMark4="世";
                shiYingMark5="／";
                shiYingMark6="／";
            }
            if (benGuaPalace.equals("归魂卦")){
                shiYingMark1="／";
                shiYingMark2="／";
                shiYingMark3="世";
                shiYingMark4="／";
                shiYingMark5="／";
                shiYingMark6="应";
            }

            // The 变卦 gets its marks from its own generation label, using the same table as above.
            if (bianGuaPalace.equals("首卦")){
                shiYingMarkB1="／";
                shiYingMarkB2="／";
                shiYingMarkB3="应";
                shiYingMarkB4="／";
                shiYingMarkB5="／";
                shiYingMarkB6="世";
            }
            if (bianGuaPalace.equals("一世卦")){
                shiYingMarkB1="世";
                shiYingMarkB2="／";
                shiYingMarkB3="／";
                shiYingMarkB4="应";
                shiYingMarkB5="／";
                shiYingMarkB6="／";
            }
            if (bianGuaPalace.equals("二世卦")){
                shiYingMarkB1="／";
                shiYingMarkB2="世";
                shiYingMarkB3="／";
                shiYingMarkB4="／";
                shiYingMarkB5="应";
                shiYingMarkB6="／";
            }
            if (bianGuaPalace.equals("三世卦")){
                shiYingMarkB1="／";
                shiYingMarkB2="／";
                shiYingMarkB3="世";
                shiYingMarkB4="／";
                shiYingMarkB5="／";
                shiYingMarkB6="应";
            }
            if (bianGuaPalace.equals("四世卦")){
                shiYingMarkB1="应";
                shiYingMarkB2="／";
                shiYingMarkB3="／";
                shiYingMarkB4="世";
                shiYingMarkB5="／";
                shiYingMarkB6="／";
            }
            if (bianGuaPalace.equals("五世卦")){
                shiYingMarkB1="／";
                shiYingMarkB2="应";
                shiYingMarkB3="／";
                shiYingMarkB4="／";
                shiYingMarkB5="世";
                shiYingMarkB6="／";
            }
            if (bianGuaPalace.equals("游魂卦")){
                shiYingMarkB1="应";
                shiYingMarkB2="／";
                shiYingMarkB3="／";
                shiYingMarkB4="世";
                shiYingMarkB5="／";
                shiYingMarkB6="／";
            }
            if (bianGuaPalace.equals("归魂卦")){
                shiYingMarkB1="／";
                shiYingMarkB2="／";
                shiYingMarkB3="世";
                shiYingMarkB4="／";
                shiYingMarkB5="／";
                shiYingMarkB6="应";
            }
            // Full line text for both hexagrams: line text, kinship, spirit and 世/应 mark.
            lineView1.setText(baseLine1+" "+kinship1+" "+spiritA1+" "+shiYingMark1+"         "+changedLine1+" "+changedKinship1+" "+spiritB1+" "+shiYingMarkB1);
            lineView2.setText(baseLine2+" "+kinship2+" "+spiritA2+" "+shiYingMark2+"         "+changedLine2+" "+changedKinship2+" "+spiritB2+" "+shiYingMarkB2);
            lineView3.setText(baseLine3+" "+kinship3+" "+spiritA3+" "+shiYingMark3+"         "+changedLine3+" "+changedKinship3+" "+spiritB3+" "+shiYingMarkB3);
            lineView4.setText(baseLine4+" "+kinship4+" "+spiritA4+" "+shiYingMark4+"         "+changedLine4+" "+changedKinship4+" "+spiritB4+" "+shiYingMarkB4);
            lineView5.setText(baseLine5+" "+kinship5+" "+spiritA5+" "+shiYingMark5+"         "+changedLine5+" "+changedKinship5+" "+spiritB5+" "+shiYingMarkB5);
            lineView6.setText(baseLine6+" "+kinship6+" "+spiritA6+" "+shiYingMark6+"         "+changedLine6+" "+changedKinship6+" "+spiritB6+" "+shiYingMarkB6);

            button160View.setBackgroundColor(Color.rgb(100, 100, 100));
            button160View.setClickable(false);
            button182View.setBackgroundColor(Color.rgb(255, 0, 0));
            button182View.setClickable(true);
        }

        if (v.getId()==R.id.button182){
            // Shows the chosen line's kinship and takes that line's element as the input to
            // resolveElement. An unmatched selectedLine leaves selectedElement as it was.
            if (selectedLine.equals("一爻")){
                kinshipView.setText(kinship1);
                selectedElement=lineBranch1;
            }
            if (selectedLine.equals("二爻")){
                kinshipView.setText(kinship2);
                selectedElement=lineBranch2;
            }
            if (selectedLine.equals("三爻")){
                kinshipView.setText(kinship3);
                selectedElement=lineBranch3;
            }
            if (selectedLine.equals("四爻")){
                kinshipView.setText(kinship4);
                selectedElement=lineBranch4;
            }
            if (selectedLine.equals("五爻")){
                kinshipView.setText(kinship5);
                selectedElement=lineBranch5;
            }
            if (selectedLine.equals("六爻")){
                kinshipView.setText(kinship6);
                selectedElement=lineBranch6;
            }
            resolveElement();
            // collect the line numbers whose element matches each related element
            int p1=1;int p2=1;int p3=1;
            for(int n=1;n<=6;n++){
                if(lineBranchChars[n].equals(relatedElement1)){
                    relatedPositions1[p1]=String.valueOf(n);p1=p1+1;}
                if(lineBranchChars[n].equals(relatedElement2)){
                    relatedPositions2[p2]=String.valueOf(n);p2=p2+1;}
                if(lineBranchChars[n].equals(relatedElement3)){
                    relatedPositions3[p3]=String.valueOf(n);p3=p3+1;}
            }
            relatedPositionView1.setText(relatedPositions1[1]);relatedPositionView2.setText(relatedPositions1[2]);
            relatedPositionView3.setText(relatedPositions2[1]);relatedPositionView4.setText(relatedPositions2[2]);
            relatedPositionView5.setText(relatedPositions3[1]);relatedPositionView6.setText(relatedPositions3[2]);
            // Finishing this step opens the last three steps together. Each reads only fields set
            // by earlier steps, so they may run in any order.
            button182View.setBackgroundColor(Color.rgb(100, 100, 100));
            button182View.setClickable(false);
            button79View.setBackgroundColor(Color.rgb(255, 0, 0));
            button79View.setClickable(true);
            button159View.setBackgroundColor(Color.rgb(255, 0, 0));
            button159View.setClickable(true);
            button164View.setBackgroundColor(Color.rgb(255, 0, 0));
            button164View.setClickable(true);
        }

        if (v.getId()==R.id.button79){
            // Month and day are printed as the raw integers from the Intent, followed by the
            // decade's empty branches and the 旬空 verdict.
            resolveKongWang();
            monthInfoView.setText("月建 "+month+" 日建 "+day+" 旬空支("+xunKongBranch1+xunKongBranch2+") 旬空？"+kongWangStatus);
            button79View.setBackgroundColor(Color.rgb(100, 100, 100));
            button79View.setClickable(false);
        }

        if (v.getId()==R.id.button159){
            // Re-reads the 本卦 row because the last lookup in button74 was for the 变卦, which left
            // that hexagram's pattern in patternResult.
            loadGuaByName(benGua);
            // An empty 六冲/六合 column is shown as 否. The text is not left blank.
            if (patternResult.equals(""))
            {
                patternResult="否";
            }
            patternView.setText(patternResult);
            button159View.setBackgroundColor(Color.rgb(100, 100, 100));
            button159View.setClickable(false);
        }


        if (v.getId()==R.id.button164){
            // Reloads the 本卦 row for the same reason: the four flag fields must come from the 本卦,
            // not from the 变卦 loaded last by button74.
            loadGuaByName(benGua);

            String fanFuYinResult="";
            // Each flag column holds the 变卦 name that forms that case with this 本卦. Several flags
            // may match, and their labels are concatenated, for example 内卦伏吟外卦伏吟.
            if(fanYinFlag.equals(bianGua)){ fanFuYinResult=fanFuYinResult+"卦反吟";}
            if(fuYinFlag.equals(bianGua)){ fanFuYinResult=fanFuYinResult+"卦伏吟";}
            if(neiFuFlag.equals(bianGua)){ fanFuYinResult=fanFuYinResult+"内卦伏吟";}
            if(waiFuFlag.equals(bianGua)) { fanFuYinResult=fanFuYinResult+"外卦伏吟";}
            if(fanFuYinResult.equals("")) { fanFuYinResult="无";}
            fanFuYinView.setText(fanFuYinResult);

            button164View.setBackgroundColor(Color.rgb(100, 100, 100));
            button164View.setClickable(false);
        }
    }

    /**
     * Classifies currentYao against the five relation fields loaded by loadWxRecords. The checks
     * have no else, so the last match wins and brotherRelation, checked last, takes precedence.
     * With no match, kinshipResult keeps the value from the previous call, so callers copy it
     * immediately.
     */
    public void resolveRelation(){
        if(currentYao.equals(descendantRelation)){kinshipResult="子孙";}
        if(currentYao.equals(wifeRelation)){kinshipResult="妻财";}
        if(currentYao.equals(parentRelation)){kinshipResult="父母";}
        if(currentYao.equals(officialRelation)){kinshipResult="官鬼";}
        if(currentYao.equals(brotherRelation)){kinshipResult="兄弟";}
    }

    /**
     * Reads the user_wx row for one element and copies its generates, controls, generated-by and
     * controlled-by values into the four relation fields used by resolveRelation.
     */
    public final void loadWxRecords(String query) {
        if (database == null) {
            showToast("数据库连接为空");
            return;
        }

        queryKey=query;

        // The element is passed as a bound ? parameter. Columns are read by index, so the indices
        // below must follow the select list: for example, 2 is wxm and 5 to 8 are sh, ke, bsh and
        // bke.
        String whereQuery = "wxm=?";
        String sql = String.format("select rowid,_id,wxm,xs,xk,sh,ke,bsh,bke,bg1,bg2,tg1,tg2,dz1,dz2,dz3,dz4,wz,lf1,lf2,wf,wj,lq,ww from %s where %s;",
                "user_wx", whereQuery);
        Log.d("qsabc", "query sqlc: " + sql);
        ArrayList<OrganRecord> wxRecords = new ArrayList<>();
        Cursor cursor = database.database.rawQuery(sql, new String[]{String.valueOf(queryKey)});
        while (cursor.moveToNext()) {
            OrganRecord record = new OrganRecord();
            record.element = cursor.getString(2);
            record.note1 = cursor.getString(3);
            record.note2 = cursor.getString(4);
            record.generates = cursor.getString(5);
            record.controls = cursor.getString(6);
            record.generatedBy = cursor.getString(7);
            record.controlledBy = cursor.getString(8);
            record.trigram1 = cursor.getString(9);
            record.trigram2 = cursor.getString(10);
            record.stem1 = cursor.getString(11);
            record.stem2 = cursor.getString(12);
            record.branch1 = cursor.getString(13);
            record.branch2 = cursor.getString(14);
            record.branch3 = cursor.getString(15);
            record.branch4 = cursor.getString(16);
            record.zangOrgan = cursor.getString(17);
            record.fuOrgan = cursor.getString(18);
            record.extraOrgan = cursor.getString(19);
            record.direction = cursor.getString(20);
            record.season = cursor.getString(21);
            record.climate = cursor.getString(22);
            record.taste = cursor.getString(23);
            wxRecords.add(record);
        }
        cursor.close();

        String info="";
        for(int i=0;i<wxRecords.size();i++){
            OrganRecord sb = wxRecords.get(i);
            info = String.format("%s\n　挂名为%s", info, sb.element);
            info = String.format("%s\n　挂数为%s", info, sb.generates);
            info = String.format("%s\n　挂象为%s", info, sb.controls);
            info = String.format("%s\n　挂象为%s", info, sb.generatedBy);
            info = String.format("%s\n　挂象为%s", info, sb.controlledBy);
            // With several rows the last row's values remain. With no rows, the relation fields
            // keep their previous values, and brotherRelation keeps whatever loadGuaByName set.
            brotherRelation=sb.element;
            descendantRelation=sb.generates;
            wifeRelation=sb.controls;
            parentRelation=sb.generatedBy;
            officialRelation=sb.controlledBy;
        }

        wxRecords.size();

    }

    /**
     * Maps an element to the one that generates it, the one that controls it and the one it
     * controls, following the five-element cycles. For 木, water generates wood, metal controls
     * wood and wood controls earth. Any other input leaves the three fields unchanged.
     */
    public void resolveElement(){
        if(selectedElement.equals("金")){relatedElement1="土";relatedElement2="火";relatedElement3="木";}
        if(selectedElement.equals("水")){relatedElement1="金";relatedElement2="土";relatedElement3="火";}
        if(selectedElement.equals("木")){relatedElement1="水";relatedElement2="金";relatedElement3="土";}
        if(selectedElement.equals("火")){relatedElement1="木";relatedElement2="水";relatedElement3="金";}
        if(selectedElement.equals("土")){relatedElement1="火";relatedElement2="木";relatedElement3="水";}
    }

    /**
     * Finds the ten-day decade of the sixty stem-branch cycle that contains the day. The chart is
     * marked 旬空 when any line's character equals one of that decade's two empty branches.
     */
    public void resolveKongWang(){
        String [] ganZhais=new String[61];
        // Index n holds the nth pair of the cycle, with 甲子 at 1. Index 0 is never compared because
        // the loop starts at 1.
        ganZhais[0]="";ganZhais[1]="甲子";ganZhais[2]="乙丑";ganZhais[3]="丙寅";ganZhais[4]="丁卯";
        ganZhais[5]="戊辰";ganZhais[6]="己巳";ganZhais[7]="庚午";ganZhais[8]="辛未";ganZhais[9]="壬申";
        ganZhais[10]="癸酉";ganZhais[11]="甲戌";ganZhais[12]="乙亥";ganZhais[13]="丙子";ganZhais[14]="丁丑";
        ganZhais[15]="戊寅";ganZhais[16]="己卯";ganZhais[17]="庚辰";ganZhais[18]="辛巳";ganZhais[19]="壬午";
        ganZhais[20]="癸未";ganZhais[21]="甲申";ganZhais[22]="乙酉";ganZhais[23]="丙戌";ganZhais[24]="丁亥";
        ganZhais[25]="戊子";ganZhais[26]="己丑";ganZhais[27]="庚寅";ganZhais[28]="辛卯";ganZhais[29]="壬辰";
        ganZhais[30]="癸巳";ganZhais[31]="甲午";ganZhais[32]="乙未";ganZhais[33]="丙申";ganZhais[34]="丁酉";
        ganZhais[35]="戊戌";ganZhais[36]="己亥";ganZhais[37]="庚子";ganZhais[38]="辛丑";ganZhais[39]="壬寅";
        ganZhais[40]="癸卯";ganZhais[41]="甲辰";ganZhais[42]="乙巳";ganZhais[43]="丙午";ganZhais[44]="丁未";
        ganZhais[45]="戊申";ganZhais[46]="己酉";ganZhais[47]="庚戌";ganZhais[48]="辛亥";ganZhais[49]="壬子";
        ganZhais[50]="癸丑";ganZhais[51]="甲寅";ganZhais[52]="乙卯";ganZhais[53]="丙辰";ganZhais[54]="丁巳";
        ganZhais[55]="戊午";ganZhais[56]="己未";ganZhais[57]="庚申";ganZhais[58]="辛酉";ganZhais[59]="壬戌";
        ganZhais[60]="癸亥";

        // each decade of the sixty-day cycle has its own pair of empty branches
        for(int n=1;n<=60;n++){
            // For example, 丙寅 is index 3, within 1 to 10, so its empty branches are 戌 and 亥; 癸亥 is
            // index 60, giving 子 and 丑. A stem and branch that never pair in the cycle match
            // nothing and leave the previous empty branches in place.
            if(dayGanZhi.equals(ganZhais[n])){
                boolean bool1=(n>=1);boolean bool2=(n<=10);
                if(bool1&bool2){ xunKongBranch1="戌";xunKongBranch2="亥";}
                bool1=(n>=11);bool2=(n<=20);
                if(bool1&bool2){ xunKongBranch1="申";xunKongBranch2="酉";}
                bool1=(n>=21);bool2=(n<=30);
                if(bool1&bool2){ xunKongBranch1="午";xunKongBranch2="未";}
                bool1=(n>=31);bool2=(n<=40);
                if(bool1&bool2){ xunKongBranch1="辰";xunKongBranch2="巳";}
                bool1=(n>=41);bool2=(n<=50);
                if(bool1&bool2){ xunKongBranch1="寅";xunKongBranch2="卯";}
                bool1=(n>=51);bool2=(n<=60);
                if(bool1&bool2){ xunKongBranch1="子";xunKongBranch2="丑";}
            }
        }
        // Compares the first character of each base line, saved by button74, with both empty
        // branches. One match on any line is enough.
        kongWangStatus="否";
        for(int n=1;n<=6;n++){
            if ((lineStemChars[n].equals(xunKongBranch1))||(lineStemChars[n].equals(xunKongBranch2))){
                kongWangStatus="旬空";
            }
        }
    }

    /**
     * Loads one row of the hexagram table by its gn name. The name is quoted with sqlEscapeString
     * because the where clause is built as text. All the fields read afterwards (trigramPair,
     * queryResult, brotherRelation, patternResult and the four yin flags) come from the last
     * matching row. With no match they keep their previous values.
     */
    public final void loadGuaByName(String query) {
        if (database == null) {
            showToast("数据库连接为空");
            return;
        }

        queryKey=query;
        String whereQuery = "gn=" + DatabaseUtils.sqlEscapeString(queryKey);
        ArrayList<GuaRecord> wxRecords=database.queryUserInfo(whereQuery);

        String info="";
        for(int i=0;i<wxRecords.size();i++){
            GuaRecord sb = wxRecords.get(i);
            info = String.format("%s\n　挂名为%s", info, sb.name);
            info = String.format("%s\n　挂数为%s", info, sb.code);
            info = String.format("%s\n　挂数为%s", info, sb.trigrams);
            info = String.format("%s\n　挂象为%s", info, sb.element);
            info = String.format("%s\n　挂象为%s", info, sb.generation);
            info = String.format("%s\n　挂象为%s", info, sb.pattern);
            info = String.format("%s\n　挂象为%s", info, sb.related1);
            info = String.format("%s\n　挂象为%s", info, sb.related3);
            info = String.format("%s\n　挂象为%s", info, sb.related4);
            info = String.format("%s\n　挂象为%s", info, sb.related5);
            trigramPair=sb.trigrams;
            queryResult=sb.generation;
            brotherRelation=sb.element;
            patternResult=sb.pattern;
            fanYinFlag=sb.related1;
            fuYinFlag=sb.related3;
            neiFuFlag=sb.related4;
            waiFuFlag=sb.related5;

        }

        wxRecords.size();

    }

    public final void loadLineStems(String gn) {
        if (database == null) {
            showToast("数据库连接为空");
            return;
        }

        queryKey=gn;

        String whereQuery = "gn=" + DatabaseUtils.sqlEscapeString(queryKey);
        ArrayList<HexagramRecord> bgRecords=database.queryUserBg(whereQuery);

        String info="";
        for(int i=0;i<bgRecords.size();i++){
            HexagramRecord hr = bgRecords.get(i);
            info = String.format("%s\n　挂名为%s", info, hr.name);
            info = String.format("%s\n　挂数为%s", info, hr.binaryValue);
            info = String.format("%s\n　挂象为%s", info, hr.preHeavenNumber);
            info = String.format("%s\n　挂象为%s", info, hr.postHeavenNumber);
            info = String.format("%s\n　挂象为%s", info, hr.element);
            info = String.format("%s\n　挂象为%s", info, hr.branch1);
            info = String.format("%s\n　挂象为%s", info, hr.branch2);
            info = String.format("%s\n　挂象为%s", info, hr.branch3);
            info = String.format("%s\n　挂象为%s", info, hr.branch4);
            info = String.format("%s\n　挂象为%s", info, hr.branch5);
            info = String.format("%s\n　挂象为%s", info, hr.branch6);
            lineStem1=hr.branch1;
            lineStem2=hr.branch2;
            lineStem3=hr.branch3;
            lineStem4=hr.branch4;
            lineStem5=hr.branch5;
            lineStem6=hr.branch6;

        }

        bgRecords.size();

    }

    /**
     * Short message used by the loaders when no database is available.
     */
    public final void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Stores spinner21's choice. The position indexes stemPairs, the array the adapter was built
     * from.
     */
    public class PillarSpinnerListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            selectedStemPair = stemPairs[position];
        }

        @Override
        public void onNothingSelected(AdapterView<?> view) {
        }
    }

    /**
     * Stores spinner22's choice by indexing lineNumbers, the array behind that spinner's adapter.
     */
    public class LineSpinnerListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            selectedLine = lineNumbers[position];
        }

        @Override
        public void onNothingSelected(AdapterView<?> view) {
        }
    }

    /**
     * Stores spinner26's choice by indexing branches. button77 reads it to form the day pair.
     */
    public class BranchSpinnerListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            selectedBranch = branches[position];
        }

        @Override
        public void onNothingSelected(AdapterView<?> view) {
        }
    }

    /**
     * Stores spinner25's choice by indexing stems. button77 reads it to form the day pair.
     */
    public class StemSpinnerListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            selectedStem = stems[position];
        }

        @Override
        public void onNothingSelected(AdapterView<?> view) {

        }
    }
}
