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
 * Acts as its own click listener. onCreate registers this object for all eight buttons, so onClick
 * picks the step by view id, and the steps share their results through the public fields below.
 */
public class zsruqgycf extends AppCompatActivity implements View.OnClickListener {
    // 声明控件变量
    public TextView editTextNumber8,editTextNumber9,editTextNumber6,textView183,textView184,textView185,textView186,textView187,textView188,button85,button106,button107,button108,button109,button110,button111,button112;

    //声明数据库辅助类变量
    public UserDbHelper InfoDbhelper = null;

    // 查询用的关键字符串
    public String queryInfo;

    // 变卦的卦数
    public String bianGuaNumber;

    // 最近一次查询得到的卦名
    public String lastResult;

    // 本卦、变卦、互卦
    public String benGua, biangua, hugua;

    // 上卦名、下卦名
    public String upperTrigramName, lowerTrigramName;
    /**
     * trigramRecord is the last row seen by queryTrigramByNumber. The upper and lower copies keep
     * whole rows for the button112 step, which compares trigram names against their generates,
     * controls, generatedBy and controlledBy fields.
     */
    public HexagramRecord trigramRecord, upperTrigramRecord, lowerTrigramRecord;

    // 断卦结果
    public String duangua;

    // 卦中两个单卦的组合
    public String trigramPair;

    // 拆分出的两个单卦名
    public String firstTrigramName, secondTrigramName;

    // 单卦查询得到的信息
    public String trigramNumber, trigramElement;

    // 上卦数、下卦数
    public String upperTrigram, lowerTrigram;

    // 动爻
    public int yaoIndex;

    // 本卦卦数
    public int gs;

    // 互卦、变卦中两个单卦的信息
    public String firstTrigramKey, secondTrigramKey;

    // 体用卦计数
    public int tiDangCount, yongDangCount;

    // 是否比和
    public String bihe;

    // 体卦、用卦
    public String tiDang, yongDang;

    // 上卦、下卦的信息
    public String baseTrigramA, baseTrigramB;

    /**
     * Each branch tests v.getId() on its own, and a view has one id, so one branch runs per click.
     * Later steps read fields that earlier steps set, and the order is kept by toggling each
     * button's color and clickability.
     */
    @Override
    public void onClick(View v) {
        //判断不同控件的点击事件
        if (v.getId() == R.id.button85) {
            int t1;
            //计算上卦
            t1=readNumber(editTextNumber8);
            // readNumber returns -1 after a toast on text that is not a number, so the step stops
            // and button85 stays active for another try. A typed negative number also stops here,
            // but without a toast.
            if (t1<0) {return;}
            // For a non-negative count this is t1 % 8, and 0 is mapped to 8, so the upper trigram
            // number is always 1..8. For example, 19 gives 3 and 16 gives 8.
            t1-=t1/8*8;
            if (t1==0) {t1=8;}
            // queryTrigramByNumber returns nothing. It leaves its results in lastResult, trigramNumber and
            // trigramElement, and they must be copied out before the next query overwrites them.
            queryTrigramByNumber(String.valueOf(t1));

            //上卦信息供后续计算使用
            upperTrigramName=lastResult;
            // upperTrigram takes the record's pre-heaven number, which button108 joins with the
            // lower one. baseTrigramA takes the element, which becomes tiDang or yongDang in the
            // button112 step.
            upperTrigram=trigramNumber;
            baseTrigramA=trigramElement;
            // If the query finds no row, trigramNumber, trigramElement and trigramRecord keep
            // whatever an earlier query left, and only lastResult gets the empty-result text.
            upperTrigramRecord=trigramRecord;
            //界面调整
            textView183.setText(lastResult);
            // Gray and unclickable marks a finished step. Red and clickable marks the step that
            // can run next.
            button85.setBackgroundColor(Color.rgb(150, 150, 150));
            button85.setClickable(false);
            button106.setBackgroundColor(Color.rgb(255, 0, 0));
            button106.setClickable(true);
        }
        if (v.getId() == R.id.button106){
            int t1;
            //计算下卦
            t1=readNumber(editTextNumber9);
            // Same guard and same reduction as the upper count: 8 gives 8 and 9 gives 1.
            if (t1<0) {return;}
            t1-=t1/8*8;
            if (t1==0) {t1=8;}
            queryTrigramByNumber(String.valueOf(t1));

            //下卦信息供后续计算使用
            lowerTrigramName=lastResult;
            // These mirror the upper fields. lowerTrigramName is checked against
            // upperTrigramRecord's lists in button112, and lowerTrigramRecord is used the other
            // way round.
            lowerTrigram=trigramNumber;
            baseTrigramB=trigramElement;
            lowerTrigramRecord=trigramRecord;
            //界面调整
            textView184.setText(lastResult);
            button106.setBackgroundColor(Color.rgb(150,150,150));
            button106.setClickable(false);
            button107.setBackgroundColor(Color.rgb(255,0,0));
            button107.setClickable(true);
        }
        if (v.getId() == R.id.button107){
            int t1;
            //计算六爻
            t1=readNumber(editTextNumber6);
            // Same guard as the trigram counts. An empty or non-numeric field leaves yaoIndex
            // unchanged and keeps button107 active.
            if (t1<0) {return;}
            // Reduces the count to 1..6 the same way: 13 gives 1 and 12 gives 6. The button109
            // step reads this value from yaoIndex.
            t1-=t1/6*6;
            if (t1==0) {t1=6;}
            // yaoIndex picks which line changes. yaoIndex=6 flips the 32 place of the number, and each step down
            // halves it, so yaoIndex=1 flips the 1 place.
            yaoIndex=t1;

            //界面调整
            textView185.setText(String.valueOf(t1));
            button107.setBackgroundColor(Color.rgb(150,150,150));
            button107.setClickable(false);
            button108.setBackgroundColor(Color.rgb(255,0,0));
            button108.setClickable(true);
        }
        // The two numbers are joined as text, not added. If the pre-heaven numbers were 1 and 8,
        // the key would be "18", which is matched against xtbgs.
        if (v.getId() == R.id.button108){
            // 用查询本卦所用的字符串s=计算本卦的上下卦号组合而成
            String s=upperTrigram+lowerTrigram;
            // 查询本卦
            if (InfoDbhelper == null) {
                // 数据库连接为空
                showToast("数据库连接为空");
            } else {
                // queryInfo is a shared field. It is overwritten by every lookup, so it only holds
                // the most recent key.
                queryInfo=s;
                // 拼接查询用字符串
                String e="xtbgs="+queryInfo;
                // 查询本卦，结果存入his
                ArrayList<GuaRecord> his=InfoDbhelper.queryUserInfo(e);
                // 逐个读取his存储的各组结果
                String str="";
                GuaRecord Record;
                // Every row overwrites lastResult, hugua and gs, so when several rows match, the
                // last row wins.
                for (int i=0;i<his.size();i++) {
                    // 读取一组结果并暂存到Record
                    Record = his.get(i);
                    str = String.format("%s\n　挂名为%s", str, Record.name);
                    str = String.format("%s\n　挂数为%s", str, Record.code);
                    str = String.format("%s\n　挂数为%s", str, Record.nuclearName);
                    str = String.format("%s\n　挂数为%s", str, Record.trigramNumbers);
                    //每读取完一组结果都保存查询结果信息、防止循环结束后无法读取结果

                    lastResult=Record.name;
                    hugua = Record.nuclearName;
                    // Integer.parseInt throws NumberFormatException if code is not a whole number.
                    // gs is the number that the button109 step flips one line of.
                    gs = Integer.parseInt(Record.code);
                }
                // 判断是否有查询结果
                if (his.size()>0) {
                    //查询成功
                } else {
                    // 查询无结果
                    lastResult="数据库查询到的记录为空";
                }
            }
            // benGua takes lastResult in every case. That is the matched name, the empty-result
            // text, or, when InfoDbhelper is null, the name the lower-trigram step left.
            benGua=lastResult;
            //界面调整
            textView186.setText(lastResult);
            button108.setBackgroundColor(Color.rgb(150,150,150));
            button108.setClickable(false);
            button109.setBackgroundColor(Color.rgb(255,0,0));
            button109.setClickable(true);
        }
        // Computes the changed hexagram number from gs and yaoIndex using range tests instead of
        // bit operators. The yaoIndex blocks use ranges of width 32, 16, 8, 4, 2 and 1, and only
        // the block for the current yaoIndex runs. Example: gs=45 with yaoIndex=6 is not below 32,
        // so 32 is subtracted and bgs=13. With yaoIndex=5, 45 lies in 32..47, so 16 is added and
        // bgs=61.
        if (v.getId() == R.id.button109){
            //数据修正
            // 变卦数设置
            int bgs=0;
            // The range tests below assume gs lies in 0..63. Each one checks whether the place
            // value for line yaoIndex is 0: if so, it is added, and otherwise it is subtracted. For
            // example, gs=10 with yaoIndex=4 falls in 8..15, so 8 is subtracted and bgs=2. With yaoIndex=1, an
            // even gs has 1 added, so 10 becomes 11.
            bgs = gs;

            // 变卦数规律修正
            // 初爻动
            if (yaoIndex==6){
                // 判断初爻阴阳
                if (bgs<32){
                    // 初爻阳爻
                    bgs += 32;
                }
                else{
                    // 初爻阴爻
                    bgs -= 32;
                }
            }
            // 二爻动
            if (yaoIndex==5){
                // 阳爻判断规律
                if (((bgs >= 0) & (bgs <= 15)) | ((bgs >= 32) & (bgs <= 47))) {
                    // 二爻阳爻
                    bgs += 16;
                } else {
                    // 二爻阴爻
                    bgs -= 16;
                }
            }
            // 三爻动
            if (yaoIndex==4){
                // 阳爻判断规律
                if (((bgs >= 0) & (bgs <= 7)) | ((bgs >= 16) & (bgs <= 23)) |
                        ((bgs >= 32) & (bgs <= 39)) | ((bgs >= 48) & (bgs <= 55))) {
                    // 三爻阳爻
                    bgs += 8;
                } else {
                    // 三爻阴爻
                    bgs -= 8;
                }
            }
            // 四爻动
            if (yaoIndex==3){
                // 阳爻判断规律
                if (((bgs >= 0) & (bgs <= 3)) | ((bgs >= 8) & (bgs <= 11)) |
                        ((bgs >= 16) & (bgs <= 19)) | ((bgs >= 24) & (bgs <= 27)) |
                        ((bgs >= 32) & (bgs <= 35)) | ((bgs >= 40) & (bgs <= 43)) |
                        ((bgs >= 48) & (bgs <= 51)) | ((bgs >= 56) & (bgs <= 59))) {
                    // 四爻阳爻
                    bgs += 4;
                } else {
                    // 四爻阴爻
                    bgs -= 4;
                }
            }
            // 五爻动
            if (yaoIndex==2){
                // 阳爻判断规律
                if (((bgs >= 0) & (bgs <= 1)) | ((bgs >= 4) & (bgs <= 5)) |
                        ((bgs >= 8) & (bgs <= 9)) | ((bgs >= 12) & (bgs <= 13)) |
                        ((bgs >= 16) & (bgs <= 17)) | ((bgs >= 20) & (bgs <= 21)) |
                        ((bgs >= 24) & (bgs <= 25)) | ((bgs >= 28) & (bgs <= 29)) |
                        ((bgs >= 32) & (bgs <= 33)) | ((bgs >= 36) & (bgs <= 37)) |
                        ((bgs >= 40) & (bgs <= 41)) | ((bgs >= 44) & (bgs <= 45)) |
                        ((bgs >= 48) & (bgs <= 49)) | ((bgs >= 52) & (bgs <= 53)) |
                        ((bgs >= 56) & (bgs <= 57)) | ((bgs >= 60) & (bgs <= 61))) {
                    // 五爻阳爻
                    bgs += 2;
                } else {
                    // 五爻阴爻
                    bgs -= 2;
                }
            }
            // 上爻动
            if (yaoIndex==1){
                // 阳爻判断规律
                if (((bgs == 0) | (bgs == 2) | (bgs == 4) | (bgs == 6) | (bgs == 8)) |
                        ((bgs == 10) | (bgs == 12) | (bgs == 14) | (bgs == 16) |
                                (bgs == 18) | (bgs == 20) | (bgs == 22) | (bgs == 24) |
                                (bgs == 26) | (bgs == 28) | (bgs == 30) |
                                (bgs == 32) | (bgs == 34) | (bgs == 36) | (bgs == 38) |
                                (bgs == 40) | (bgs == 42) | (bgs == 44) | (bgs == 46) |
                                (bgs == 48) | (bgs == 50) | (bgs == 52) | (bgs == 54) |
                                (bgs == 56) | (bgs == 58) | (bgs == 60) | (bgs == 62))) {
                    // 上爻阳爻
                    bgs += 1;
                } else {
                    // 上爻阴爻
                    bgs -= 1;
                }
            }
            // 转为String
            bianGuaNumber=String.valueOf(bgs);

            // 查询变卦
            if (InfoDbhelper == null) {
                // 数据库连接为空
                showToast("数据库连接为空");
            } else {
                // The changed hexagram is matched on the gs column, not on xtbgs as the main
                // hexagram is. For example, bgs=13 gives the clause gs=13.
                queryInfo=bianGuaNumber;
                // 拼接查询用字符串
                String e="gs="+queryInfo;
                // 查询变卦，结果存入his
                ArrayList<GuaRecord> his=InfoDbhelper.queryUserInfo(e);
                // 逐个读取his存储的各组结果
                String str="";
                GuaRecord Record;
                // As in the main lookup, each row overwrites lastResult and trigramPair, so the
                // last matching row decides both.
                for (int i=0;i<his.size();i++) {
                    // 读取一组结果并暂存到Record
                    Record = his.get(i);
                    str = String.format("%s\n　挂名为%s", str, Record.name);
                    str = String.format("%s\n　挂数为%s", str, Record.code);
                    str = String.format("%s\n　挂数为%s", str, Record.trigrams);
                    //每读取完一组结果都保存查询结果信息、防止循环结束后无法读取结果

                    lastResult=Record.name;
                    // trigramPair holds the pair of trigram names for this hexagram. The button112 step
                    // overwrites it through queryGuaByName before reading it.
                    trigramPair = Record.trigrams;
                }
                // 判断是否有查询结果
                if (his.size()>0) {
                    //查询成功
                } else {
                    // 查询无结果
                    lastResult="数据库查询到的记录为空";
                }
            }
            //界面调整
            textView187.setText(lastResult);
            // biangua is the name that button112 passes to queryGuaByName to fetch the changed
            // hexagram's trigram pair again.
            biangua =lastResult;
            button109.setBackgroundColor(Color.rgb(150,150,150));
            button109.setClickable(false);
            button110.setBackgroundColor(Color.rgb(255,0,0));
            button110.setClickable(true);
        }
        // No lookup happens here. hugua was already filled from nuclearName during the button108
        // step, and this step only shows it.
        if (v.getId() == R.id.button110){
            // 互卦
            //界面调整
            textView188.setText(hugua);
            button110.setBackgroundColor(Color.rgb(150,150,150));
            button110.setClickable(false);
            button111.setBackgroundColor(Color.rgb(255,0,0));
            button111.setClickable(true);
            // Both final buttons become clickable together, so either can run next. Neither one
            // disables the other, so both can be pressed in turn.
            button112.setBackgroundColor(Color.rgb(255,0,0));
            button112.setClickable(true);
        }
        // A fixed list of fourteen names sets bihe to 是 and duangua to 吉 with both counts at zero.
        // That branch skips the relation checks and the trigram lookups, and leaves tiDang and
        // yongDang as they were.
        if (v.getId() == R.id.button112){
            //数据调整
            if (benGua.equals("乾")||benGua.equals("坎")||benGua.equals("艮")||benGua.equals("震")||benGua.equals("巽")||benGua.equals("离")||benGua.equals("坤")||benGua.equals("兑")||
                    benGua.equals("履")||benGua.equals("夬")||benGua.equals("谦")||benGua.equals("剥")||benGua.equals("恒")||benGua.equals("益")){
                bihe="是";
                duangua="吉";
                tiDangCount=0;
                yongDangCount=0;
            } else {
                bihe="否";
                // Both counts start at 1 here. countMatches runs twice and can add up to 2 per
                // run, so each count ends between 1 and 5.
                tiDangCount=1;
                yongDangCount=1;

                // 根据动爻确定体卦、用卦
                if (yaoIndex<=3 && yaoIndex>=1){
                    // The four tests are not exclusive. When lowerTrigramName appears in several
                    // lists, the later test wins, so controlledBy beats generatedBy, which beats
                    // controls, which beats generates. If the name appears in none, duangua is
                    // left unchanged.
                    if (lowerTrigramName.equals(upperTrigramRecord.generates1)||lowerTrigramName.equals(upperTrigramRecord.generates2)){
                        duangua="耗";
                    }
                    if (lowerTrigramName.equals(upperTrigramRecord.controls1)||lowerTrigramName.equals(upperTrigramRecord.controls2)){
                        duangua="吉，但成事迟";
                    }
                    if (lowerTrigramName.equals(upperTrigramRecord.generatedBy1)||lowerTrigramName.equals(upperTrigramRecord.generatedBy2)){
                        duangua="吉";
                    }
                    if (lowerTrigramName.equals(upperTrigramRecord.controlledBy1)||lowerTrigramName.equals(upperTrigramRecord.controlledBy2)){
                        duangua="凶";
                    }
                    // Line 1..3 gives the upper trigram's data to tiDang. Line 4..6 reverses the
                    // roles. Because yaoIndex is always 1..6, exactly one branch runs.
                    tiDang =baseTrigramA;
                    yongDang =baseTrigramB;
                }

                // Mirror of the first case: here the upper trigram's name is checked against the
                // lower trigram's relation lists.
                if (yaoIndex<=6 && yaoIndex>=4){
                    if (upperTrigramName.equals(lowerTrigramRecord.generates1)||upperTrigramName.equals(lowerTrigramRecord.generates2)){
                        duangua="耗";
                    }
                    if (upperTrigramName.equals(lowerTrigramRecord.controls1)||upperTrigramName.equals(lowerTrigramRecord.controls2)){
                        duangua="吉，但成事迟";
                    }
                    if (upperTrigramName.equals(lowerTrigramRecord.generatedBy1)||upperTrigramName.equals(lowerTrigramRecord.generatedBy2)){
                        duangua="吉";
                    }
                    if (upperTrigramName.equals(lowerTrigramRecord.controlledBy1)||upperTrigramName.equals(lowerTrigramRecord.controlledBy2)){
                        duangua="凶";
                    }
                    tiDang =baseTrigramB;
                    yongDang =baseTrigramA;
                }

                // 互卦
                // 查询互卦的两个单卦
                queryGuaByName(hugua);
                // trigramPair is read as two one-character names. substring throws
                // StringIndexOutOfBoundsException when the pair holds fewer than two characters,
                // for example after a lookup that found no row.
                firstTrigramName=trigramPair.substring(0, 1);
                // Looking up by name fills trigramElement, which countMatches compares with tiDang
                // and yongDang. trigramRecord is not touched here.
                queryTrigramByName(firstTrigramName);
                // queryTrigramByName writes trigramElement. It is copied right away because the second
                // lookup overwrites it.
                firstTrigramKey=trigramElement;
                secondTrigramName=trigramPair.substring(1, 2);
                queryTrigramByName(secondTrigramName);
                secondTrigramKey=trigramElement;
                // 体用卦计数
                countMatches();

                // 变卦
                // 查询变卦的两个单卦
                queryGuaByName(biangua);
                // The same steps repeat for the changed hexagram and reuse firstTrigramKey and
                // secondTrigramKey. The first countMatches call must run before this point, or the
                // nuclear hexagram's keys would be lost.
                firstTrigramName=trigramPair.substring(0, 1);
                queryTrigramByName(firstTrigramName);
                firstTrigramKey=trigramElement;
                secondTrigramName=trigramPair.substring(1, 2);
                queryTrigramByName(secondTrigramName);
                secondTrigramKey=trigramElement;
                // 体用卦计数
                countMatches();
            }

            // The Bundle keys are plain strings that the target screen must read under the same
            // names. tdangshu and ydangshu carry the two counts as ints.
            Intent intent=new Intent(zsruqgycf.this,tygxyc.class);
            Bundle bundle=new Bundle();
            bundle.putString("bengua", benGua);
            bundle.putString("biangua", biangua);
            bundle.putString("hugua", hugua);
            bundle.putString("bihe", bihe);
            bundle.putString("tidang", tiDang);
            bundle.putString("yongdang", yongDang);
            bundle.putInt("tdangshu",tiDangCount);
            bundle.putInt("ydangshu",yongDangCount);
            bundle.putString("duangua",duangua);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // This step copies the same fields as button112. If button112 has not run yet, bihe,
        // tiDang, yongDang and duangua go out as they stand, null on a first pass, and the counts
        // go out as 0.
        if (v.getId() == R.id.button111){
            //数据调整
            int year,month,day,hour;
            //指向表格
            Intent intent=new Intent(zsruqgycf.this,lqlssyyc.class);
            Bundle bundle=new Bundle();
            // year、month、day、hour分别存储年月日时、并作为参数传递给下一界面
            year=0;
            month=0;
            day=0;
            hour=0;
            bundle.putString("bengua", benGua);
            bundle.putString("biangua", biangua);
            bundle.putString("hugua", hugua);
            bundle.putString("bihe", bihe);
            bundle.putString("tidang", tiDang);
            bundle.putString("yongdang", yongDang);
            bundle.putInt("tdangshu",tiDangCount);
            bundle.putInt("ydangshu",yongDangCount);
            bundle.putString("duangua",duangua);
            bundle.putInt("nianz",year);
            bundle.putInt("yue",month);
            bundle.putInt("ri",day);
            bundle.putInt("shi",hour);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call, or the lookups would find no views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zsruqgycf);

        // setOnClickListener also makes each view clickable. The setClickable(false) calls further
        // down must come after these lines to take effect.
        findViewById(R.id.button85).setOnClickListener(this);
        findViewById(R.id.button106).setOnClickListener(this);
        findViewById(R.id.button107).setOnClickListener(this);
        findViewById(R.id.button108).setOnClickListener(this);
        findViewById(R.id.button109).setOnClickListener(this);
        findViewById(R.id.button110).setOnClickListener(this);
        findViewById(R.id.button111).setOnClickListener(this);
        findViewById(R.id.button112).setOnClickListener(this);

        editTextNumber8 =(TextView)findViewById(R.id.editTextNumber8);
        editTextNumber9 =(TextView)findViewById(R.id.editTextNumber9);
        editTextNumber6 =(TextView)findViewById(R.id.editTextNumber6);
        textView183 =(TextView)findViewById(R.id.textView183);
        textView184 =(TextView)findViewById(R.id.textView184);
        textView185 =(TextView)findViewById(R.id.textView185);
        textView186 =(TextView)findViewById(R.id.textView186);
        textView187 =(TextView)findViewById(R.id.textView187);
        textView188 =(TextView)findViewById(R.id.textView188);
        TextView textView189 =(TextView)findViewById(R.id.textView189);
        // The buttons are held as TextView, which is enough for the setBackgroundColor and
        // setClickable calls the steps make.
        button85=(TextView)findViewById(R.id.button85);
        button106=(TextView)findViewById(R.id.button106);
        button107=(TextView)findViewById(R.id.button107);
        button108=(TextView)findViewById(R.id.button108);
        button109=(TextView)findViewById(R.id.button109);
        button110=(TextView)findViewById(R.id.button110);
        button111=(TextView)findViewById(R.id.button111);
        button112=(TextView)findViewById(R.id.button112);

        // Only button85 starts red and stays clickable, so the flow always begins with the
        // upper-trigram count.
        button85.setBackgroundColor(Color.rgb(255, 0, 0));
        button106.setBackgroundColor(Color.rgb(150, 150, 150));
        button107.setBackgroundColor(Color.rgb(150,150,150));
        button108.setBackgroundColor(Color.rgb(150,150,150));
        button109.setBackgroundColor(Color.rgb(150,150,150));
        button110.setBackgroundColor(Color.rgb(150,150,150));
        button111.setBackgroundColor(Color.rgb(150,150,150));
        button112.setBackgroundColor(Color.rgb(150,150,150));
        // button85 is not listed here, so it keeps the clickability given by setOnClickListener.
        button106.setClickable(false);
        button107.setClickable(false);
        button108.setClickable(false);
        button109.setClickable(false);
        button110.setClickable(false);
        button111.setClickable(false);
        button112.setClickable(false);
    }

    @Override
    public void onStart() {
        // The helper is fetched on every start, not in onCreate. InfoDbhelper stays null until
        // this point, and every lookup shows a toast instead of querying while it is null.
        super.onStart();
        //获取数据库辅助类实例
        InfoDbhelper = UserDbHelper.getInstance(this, 1);
        //打开数据库
        InfoDbhelper.getDatabase();
    }

    /*
        根据卦号查询单卦信息
            传递的参数gn为计算后的卦号，变量lastResult存储查询到的卦名
     */
    public final void queryTrigramByNumber(String gn) {
        // Searches the trigram rows with the unquoted clause xtgs=<number>. Each row overwrites
        // trigramElement, lastResult, trigramNumber and trigramRecord, and with no rows only
        // lastResult changes.
        if (InfoDbhelper == null) {
            // 数据库连接为空
            showToast("数据库连接为空");
        } else {
            queryInfo=gn;
            // 拼接查询用字符串
            String e="xtgs="+queryInfo;
            // 查询单卦，结果存入his
            ArrayList<HexagramRecord> his=InfoDbhelper.queryUserBg(e);
            // 逐个读取his存储的各组结果
            String str="";
            HexagramRecord Record;
            // The loop has no break, so when several rows match, the fields end up holding the
            // last row.
            for (int i=0;i<his.size();i++) {
                // 读取一组结果并暂存到Record
                Record = his.get(i);
                str = String.format("%s\n　挂名为%s", str, Record.name);
                str = String.format("%s\n　挂数为%s", str, Record.binaryValue);
                str = String.format("%s\n　挂象为%s", str, Record.preHeavenNumber);
                str = String.format("%s\n　挂象为%s", str, Record.postHeavenNumber);
                str = String.format("%s\n　挂象为%s", str, Record.element);
                str = String.format("%s\n　挂象为%s", str, Record.generates1);
                str = String.format("%s\n　挂象为%s", str, Record.generates2);
                str = String.format("%s\n　挂象为%s", str, Record.controls1);
                str = String.format("%s\n　挂象为%s", str, Record.controls2);
                str = String.format("%s\n　挂象为%s", str, Record.generatedBy1);
                str = String.format("%s\n　挂象为%s", str, Record.generatedBy2);
                str = String.format("%s\n　挂象为%s", str, Record.controlledBy1);
                str = String.format("%s\n　挂象为%s", str, Record.controlledBy2);
                //每读取完一组结果都保存查询结果信息、防止循环结束后无法读取结果

                trigramElement=Record.element;
                lastResult=Record.name;
                trigramNumber=Record.preHeavenNumber;
                trigramRecord=Record;
            }
            // 判断是否有查询结果
            if (his.size()>0) {
                //查询成功
            } else {
                // 查询无结果
                lastResult="数据库查询到的记录为空";
            }
        }
    }
    /*
        根据卦名查询卦信息，卦中两个单卦的组合存入trigramPair
    */
    public final void queryGuaByName(String gn){
        // Searches the hexagram rows by name. Unlike the number clauses, the name is wrapped in
        // single quotes. Only lastResult and trigramPair are written.
        if (InfoDbhelper == null) {
            // 数据库连接为空
            showToast("数据库连接为空");
        } else {
            queryInfo=gn;
            // 拼接查询用字符串
            String e="gn='"+queryInfo+"'";
            // 查询卦，结果存入his
            ArrayList<GuaRecord> his=InfoDbhelper.queryUserInfo(e);
            // 逐个读取his存储的各组结果
            String str="";
            GuaRecord Record;
            // With several matching rows, the last one decides trigramPair, which the caller then
            // splits into two names.
            for (int i=0;i<his.size();i++) {
                // 读取一组结果并暂存到Record
                Record = his.get(i);
                str = String.format("%s\n　挂名为%s", str, Record.name);
                str = String.format("%s\n　挂数为%s", str, Record.code);
                str = String.format("%s\n　挂数为%s", str, Record.trigrams);
                //每读取完一组结果都保存查询结果信息、防止循环结束后无法读取结果

                lastResult=Record.name;
                trigramPair=Record.trigrams;
            }
            // 判断是否有查询结果
            if (his.size()>0) {
                //查询成功
            } else {
                // 查询无结果
                lastResult="数据库查询到的记录为空";
            }
        }
    }
    /*
        根据单卦名查询单卦信息
    */
    public final void queryTrigramByName(String gn){
        // Uses the same trigram rows as queryTrigramByNumber but matches by quoted name. It does
        // not set trigramRecord, so upperTrigramRecord and lowerTrigramRecord keep what the number
        // lookups left.
        if (InfoDbhelper == null) {
            // 数据库连接为空
            showToast("数据库连接为空");
        } else {
            queryInfo=gn;
            // 拼接查询用字符串
            String e="gn='"+queryInfo+"'";
            // 查询单卦，结果存入his
            ArrayList<HexagramRecord> his=InfoDbhelper.queryUserBg(e);
            // 逐个读取his存储的各组结果
            String str="";
            HexagramRecord Record;
            for (int i=0;i<his.size();i++) {
                // 读取一组结果并暂存到Record
                Record = his.get(i);
                str = String.format("%s\n　挂名为%s", str, Record.name);
                str = String.format("%s\n　挂数为%s", str, Record.binaryValue);
                str = String.format("%s\n　挂象为%s", str, Record.preHeavenNumber);
                str = String.format("%s\n　挂象为%s", str, Record.postHeavenNumber);
                str = String.format("%s\n　挂象为%s", str, Record.element);
                str = String.format("%s\n　挂象为%s", str, Record.generates1);
                str = String.format("%s\n　挂象为%s", str, Record.generates2);
                str = String.format("%s\n　挂象为%s", str, Record.controls1);
                str = String.format("%s\n　挂象为%s", str, Record.controls2);
                str = String.format("%s\n　挂象为%s", str, Record.generatedBy1);
                str = String.format("%s\n　挂象为%s", str, Record.generatedBy2);
                str = String.format("%s\n　挂象为%s", str, Record.controlledBy1);
                str = String.format("%s\n　挂象为%s", str, Record.controlledBy2);
                //每读取完一组结果都保存查询结果信息、防止循环结束后无法读取结果

                trigramElement=Record.element;
                trigramNumber=Record.preHeavenNumber;
                lastResult=Record.name;
            }
            // 判断是否有查询结果
            if (his.size()>0) {
                //查询成功
            } else {
                // 查询无结果
                lastResult="数据库查询到的记录为空";
            }
        }
    }
    /*
        用Toast输出提示信息
     */
    public final void showToast(String msg) {
        // Toast.LENGTH_SHORT keeps the message brief. Each null-database branch and each bad
        // number input goes through here.
        Toast.makeText(this, msg,Toast.LENGTH_SHORT).show();
    }
    /*
        读取输入框中的数，空或非数字时提示并返回-1
     */
    public int readNumber(TextView field) {
        // Integer.parseInt fails on empty text, spaces, decimals and values past the int range,
        // and all of these give -1 with a toast. A typed "-1" also returns -1, but without a
        // toast.
        try {
            return Integer.parseInt(field.getText().toString());
        } catch (NumberFormatException e) {
            showToast("请输入数字");
            return -1;
        }
    }
    /*
        统计体用卦数
     */

    public void countMatches() {
        // Each of the four tests adds at most one. For example, if tiDang equals firstTrigramKey
        // but not secondTrigramKey, and yongDang equals neither, only tiDangCount rises, from 1 to
        // 2. A key can raise both counts only when tiDang equals yongDang.
        if (tiDang.equals(firstTrigramKey)) {tiDangCount++;}
        if (tiDang.equals(secondTrigramKey)) {tiDangCount++;}
        if (yongDang.equals(firstTrigramKey)) {yongDangCount++;}
        if (yongDang.equals(secondTrigramKey)) {yongDangCount++;}
    }
}
