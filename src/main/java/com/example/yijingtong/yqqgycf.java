/*
 * Runs a six-round three-coin casting: a round button opens each round, the toss button draws
 * three random coin faces and folds the resulting line into two six-bit codes, and the record
 * button shows the line and unlocks the next round. The screen enforces this order by switching
 * each button's colour and clickability. After round six, the two codes are looked up one after
 * the other through queryGua, which leaves the found name in lookupResult. The names, and for
 * gysyc also the six line labels, are then passed on to one of two follow-up activities.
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
import common.util.sql.query.QueryUtil;

import java.util.ArrayList;

//和钱币有关
public class yqqgycf extends AppCompatActivity implements View.OnClickListener {

    //获取控件
    public TextView coin1View;
    public TextView coin2View;
    public TextView coin3View;
    /**
     * The six line views are filled one per round by the record button, yao1View for round 1
     * through yao6View for round 6.
     */
    public TextView yao1View;
    public TextView yao2View;
    public TextView yao3View;
    public TextView yao4View;
    public TextView yao5View;
    public TextView yao6View;
    public TextView benguaView;
    public TextView bianguaView;
    public TextView roundView;
    //操作按钮
    public TextView round1Button;
    public TextView round2Button;
    public TextView round3Button;
    public TextView round4Button;
    public TextView round5Button;
    public TextView round6Button;
    public TextView tossButton;
    public TextView benguaButton;
    public TextView bianguaButton;
    public TextView gysycButton;
    public TextView lqlssyycButton;
    public TextView recordButton;

    //各爻结果
    public String d1y,d2y,d3y,d4y,d5y,d6y;
    /**
     * Sized 7 so it can be indexed directly by round 1..6; index 0 is never written.
     */
    public String[] yaoarray;
    //轮数
    public int round;
    /**
     * Decimal text of benguabit and bianguabit, passed as the query value to queryGua.
     */
    public String benguacode,bianguacode;

    /**
     * Stays null until onStart runs; queryGua checks for that case before querying.
     */
    public UserDbHelper database;
    /**
     * onStart runs after onCreate and before any tap is handled, so the database is connected long
     * before the lookup buttons become clickable after six rounds.
     */
    @Override
    public void onStart() {
        super.onStart();


        //连接数据库
        database = UserDbHelper.getInstance(this, 1);
        database.getDatabase();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //绑定布局
        setContentView(R.layout.activity_yqqgycf);


        //获取控件
        //摇钱
        this.findViewById(R.id.button73).setOnClickListener(this);
        // All twelve buttons share this activity as their listener, and onClick tells them apart
        // by view id.
        this.findViewById(R.id.button69).setOnClickListener(this);
        this.findViewById(R.id.button68).setOnClickListener(this);
        this.findViewById(R.id.button67).setOnClickListener(this);
        this.findViewById(R.id.button66).setOnClickListener(this);
        this.findViewById(R.id.button65).setOnClickListener(this);
        //摇卦
        this.findViewById(R.id.button80).setOnClickListener(this);
        this.findViewById(R.id.button81).setOnClickListener(this);
        this.findViewById(R.id.button82).setOnClickListener(this);
        //推演
        this.findViewById(R.id.button170).setOnClickListener(this);
        this.findViewById(R.id.button171).setOnClickListener(this);

        this.findViewById(R.id.button55).setOnClickListener(this);
        //初始化各类控件并按钮
        //摇出的钱币
        coin1View = (TextView) this.findViewById(R.id.textView121);
        coin2View = (TextView) this.findViewById(R.id.textView123);
        coin3View = (TextView) this.findViewById(R.id.textView124);
        //摇出的爻
        yao1View = (TextView) this.findViewById(R.id.textView132);
        yao2View = (TextView) this.findViewById(R.id.textView131);
        yao3View = (TextView) this.findViewById(R.id.textView129);
        yao4View = (TextView) this.findViewById(R.id.textView139);
        yao5View = (TextView) this.findViewById(R.id.textView137);
        yao6View = (TextView) this.findViewById(R.id.textView135);
        benguaView = (TextView) this.findViewById(R.id.textView141);
        bianguaView = (TextView) this.findViewById(R.id.textView142);
        roundView = (TextView) this.findViewById(R.id.textView150);


        // The same buttons are also kept as fields so that their colour and clickability can be
        // switched as the steps advance.
        round1Button = (TextView) this.findViewById(R.id.button73);
        round2Button = (TextView) this.findViewById(R.id.button69);
        round3Button = (TextView) this.findViewById(R.id.button68);
        round4Button = (TextView) this.findViewById(R.id.button67);
        round5Button = (TextView) this.findViewById(R.id.button66);
        round6Button = (TextView) this.findViewById(R.id.button65);
        tossButton = (TextView) this.findViewById(R.id.button80);
        bianguaButton = (TextView) this.findViewById(R.id.button82);
        benguaButton = (TextView) this.findViewById(R.id.button81);
        gysycButton = (TextView) this.findViewById(R.id.button170);
        lqlssyycButton = (TextView) this.findViewById(R.id.button171);
        recordButton = (TextView) this.findViewById(R.id.button55);



        // Fresh state for a new casting: round starts at 1, which matches the only round button
        // left enabled below.
        yaoarray= new String[7];
        round = 1;

        //初始化按钮颜色
        round1Button.setBackgroundColor(Color.rgb(255,0,0));
        round2Button.setBackgroundColor(Color.rgb(150,150,150));
        round3Button.setBackgroundColor(Color.rgb(150,150,150));
        round4Button.setBackgroundColor(Color.rgb(150,150,150));
        round5Button.setBackgroundColor(Color.rgb(150,150,150));
        round6Button.setBackgroundColor(Color.rgb(150,150,150));
        tossButton.setBackgroundColor(Color.rgb(150,150,150));
        benguaButton.setBackgroundColor(Color.rgb(150,150,150));
        bianguaButton.setBackgroundColor(Color.rgb(150,150,150));
        gysycButton.setBackgroundColor(Color.rgb(150,150,150));
        lqlssyycButton.setBackgroundColor(Color.rgb(150,150,150));
        recordButton.setBackgroundColor(Color.rgb(150,150,150));

        // Only the first round button stays clickable, which forces the sequence round button,
        // toss, record, next round; taps on unclickable views do not reach the listener.
        round2Button.setClickable(false);
        round3Button.setClickable(false);
        round4Button.setClickable(false);
        round5Button.setClickable(false);
        round6Button.setClickable(false);
        tossButton.setClickable(false);
        benguaButton.setClickable(false);
        bianguaButton.setClickable(false);
        gysycButton.setClickable(false);
        lqlssyycButton.setClickable(false);
        recordButton.setClickable(false);
    }

    //查询卦象
    public String query;

    /**
     * Fetches the records that match the condition formatted from "gs=" with gua as its value, and
     * leaves a result in lookupResult for the caller to read right after the call returns. If the
     * database is not connected yet, it only shows a toast and returns, which leaves lookupResult
     * as it was (null before any successful lookup).
     */
    public final void queryGua(String gua) {
        if (database == null) {
            Toast.makeText(this, "数据库连接为空", Toast.LENGTH_SHORT).show();
            return;
        }

        query = gua;
        String result2 = "";
        //查询卦信息
        //QueryUtil工具 参数为 查询条件、查询内容 和数据库连接
        ArrayList<GuaRecord>results = QueryUtil.queryRecords(QueryUtil.formatCondition("gs="), query, database);

        for (int a = 0; a < results.size(); ++a) {
            GuaRecord guaRecord = results.get(a);
            result2 = String.format("%s\n　挂名为%s", result2, guaRecord.name);
            result2 = String.format("%s\n　挂数为%s", result2, guaRecord.code);
            result2 = String.format("%s\n　挂象为%s", result2, guaRecord.trigrams);
            // This is overwritten on each pass, so when several records match, only the last
            // record's name survives.
            lookupResult = guaRecord.name;
        }


        // An empty result replaces any earlier name with the message, so a name from a previous
        // lookup is not shown for a code that has no record.
        if (results.size() <= 0) {
            lookupResult = "数据库查询到的记录为空";
        }

    }




    /**
     * Six-bit codes built one line per round, where round n adds 2^(n-1): round 1 is value 1 and
     * round 6 is value 32, so each code ends in 0..63. benguabit is the primary hexagram and
     * bianguabit the changed one.
     */
    public int bianguabit;
    public int benguabit;
    /**
     * Names that queryGua returns for the two codes; they are set by the bengua and biangua
     * buttons and forwarded to the follow-up activities.
     */
    public String bengua;
    public String biangua;


    @Override
    public void onClick(View v) {
        // Each button is handled by its own if on the id; since the ids differ, one click runs
        // exactly one branch.
        int id=v.getId();

        //选择列数
        if(id==R.id.button73){//第一列
            // Round 1 leaves the coin views as they are because nothing has been tossed yet; later
            // rounds reset them to # so the previous toss does not look current.
            round=1;
            roundView.setText("当前第一回");
            round1Button.setBackgroundColor(Color.rgb(100,100,100));
            round1Button.setClickable(false);
            tossButton.setBackgroundColor(Color.rgb(255,0,0));
            tossButton.setClickable(true);
        }
        if (id==R.id.button69){
            round=2;
            roundView.setText("当前第二回");
            round2Button.setBackgroundColor(Color.rgb(100,100,100));
            round2Button.setClickable(false);
            tossButton.setBackgroundColor(Color.rgb(255,0,0));
            tossButton.setClickable(true);
            coin1View.setText("#");
            coin2View.setText("#");
            coin3View.setText("#");
        }

        if (id==R.id.button68){
            round=3;
            roundView.setText("当前第三回");
            round3Button.setBackgroundColor(Color.rgb(100,100,100));
            round3Button.setClickable(false);
            tossButton.setBackgroundColor(Color.rgb(255,0,0));
            tossButton.setClickable(true);
            coin1View.setText("#");
            coin2View.setText("#");
            coin3View.setText("#");
        }

        if (id==R.id.button67){
            round=4;
            roundView.setText("当前第四回");
            round4Button.setBackgroundColor(Color.rgb(100,100,100));
            round4Button.setClickable(false);
            tossButton.setBackgroundColor(Color.rgb(255,0,0));
            tossButton.setClickable(true);
            coin1View.setText("#");
            coin2View.setText("#");
            coin3View.setText("#");
        }

        if (id==R.id.button66){
            round=5;
            roundView.setText("当前第五回");
            round5Button.setBackgroundColor(Color.rgb(100,100,100));
            round5Button.setClickable(false);
            tossButton.setBackgroundColor(Color.rgb(255,0,0));
            tossButton.setClickable(true);
            coin1View.setText("#");
            coin2View.setText("#");
            coin3View.setText("#");
        }

        if (id==R.id.button65){
            round=6;
            roundView.setText("当前第六回");
            round6Button.setBackgroundColor(Color.rgb(100,100,100));
            round6Button.setClickable(false);
            tossButton.setBackgroundColor(Color.rgb(255,0,0));
            tossButton.setClickable(true);
            coin1View.setText("#");
            coin2View.setText("#");
            coin3View.setText("#");
        }
        //掷三枚钱币，按阳面个数定本爻与变爻
        if (id==R.id.button80){
            int r1;
            int r2;
            int r3;
            // Math.random() returns a value in [0,1), so each number is an integer 0..99. The
            // range 0..49 reads as 阴面 with bit 0 and 50..99 as 阳面 with bit 1, which gives an even
            // split.
            r1=(int)(Math.random() * 100);
            r2=(int)(Math.random() * 100);
            r3=(int)(Math.random() * 100);
            //设置各钱币随机落面
            String r4="";
            int r5=0;
            // With boolean operands, & evaluates both sides without short-circuiting; the result
            // is the same as with &&.
            if(r1<=49 & r1>=0){
                r4="阴面";
                r5=0;
            }
            else if(r1 <=99 & r1>=50) {
                r4 = "阳面";
                r5=1;
            }

            String r6="";
            int r7=0;
            if(r2<=49 & r2>=0){
                r6="阴面";
                r7=0;
            }
            else if(r2 <=99 & r2>=50) {
                r6 = "阳面";
                r7=1;
            }
            String r8="";
            int r9 = 0;
            if(r3<=49 & r3>=0){
                r8="阴面";
                r9=0;
            }
            else if(r3 <=99 & r3>=50) {
                r8 = "阳面";
                r9=1;
            }
            // yangCount is the number of yang faces, 0..3. 0 = old yin, a changing line: bit set only in
            // the changed hexagram. 1 = young yang: bit set in both. 2 = young yin: bit set in
            // neither. 3 = old yang, a changing line: bit set only in the primary hexagram.
            int yangCount = r5 + r7 + r9;
            String roundResult="";
            if (yangCount==0){
                // Round 1 assigns instead of adding, which clears any totals left over from
                // before; rounds 2..6 add onto the running totals.
                if(round==1){
                    benguabit=0;
                    bianguabit=1;
                }
                if(round==2){
                    benguabit=benguabit+0;
                    bianguabit=bianguabit+2;
                }
                if(round==3){
                    benguabit=benguabit+0;
                    bianguabit=bianguabit+4;
                }
                if(round==4){
                    benguabit=benguabit+0;
                    bianguabit=bianguabit+8;
                }
                if(round==5){
                    benguabit=benguabit+0;
                    bianguabit=bianguabit+16;
                }
                if(round==6){
                    benguabit=benguabit+0;
                    bianguabit=bianguabit+32;
                }
                roundResult="老阴";


            }
            if (yangCount==1){
                if(round==1){
                    benguabit=1;
                    bianguabit=1;
                }
                if(round==2){
                    benguabit=benguabit+2;
                    bianguabit=bianguabit+2;
                }
                if(round==3){
                    benguabit=benguabit+4;
                    bianguabit=bianguabit+4;
                }
                if(round==4){
                    benguabit=benguabit+8;
                    bianguabit=bianguabit+8;
                }
                if(round==5){
                    benguabit=benguabit+16;
                    bianguabit=bianguabit+16;
                }
                if(round==6){
                    benguabit=benguabit+32;
                    bianguabit=bianguabit+32;
                }
                roundResult="少阳";
            }
            if (yangCount==2){
                if(round==1){
                    benguabit=0;
                    bianguabit=0;
                }
                if(round==2){
                    benguabit=benguabit+0;
                    bianguabit=bianguabit+0;
                }
                if(round==3){
                    benguabit=benguabit+0;
                    bianguabit=bianguabit+0;
                }
                if(round==4){
                    benguabit=benguabit+0;
                    bianguabit=bianguabit+0;
                }
                if(round==5){
                    benguabit=benguabit+0;
                    bianguabit=bianguabit+0;
                }
                if(round==6){
                    benguabit=benguabit+0;
                    bianguabit=bianguabit+0;
                }
                roundResult="少阴";
            }
            // Worked example: round 1 with no yang faces and round 2 with three give benguabit
            // 0+2=2 and bianguabit 1+0=1, so the two codes differ in both changing lines.
            if (yangCount==3){
                if(round==1){
                    benguabit=1;
                    bianguabit=0;
                }
                if(round==2){
                    benguabit=benguabit+2;
                    bianguabit=bianguabit+0;
                }
                if(round==3){
                    benguabit=benguabit+4;
                    bianguabit=bianguabit+0;
                }
                if(round==4){
                    benguabit=benguabit+8;
                    bianguabit=bianguabit+0;
                }
                if(round==5){
                    benguabit=benguabit+16;
                    bianguabit=bianguabit+0;
                }
                if(round==6){
                    benguabit=benguabit+32;
                    bianguabit=bianguabit+0;
                }
                roundResult="老阳";
            }
            // The label is only staged here; it reaches the line view and d1y..d6y when the record
            // button is pressed.
            yaoarray[round]=roundResult;


            coin1View.setText(r4);
            coin2View.setText(r6);
            coin3View.setText(r8);

            // Disabling toss until the next round button is pressed means each round is tossed
            // once, so its bit value is added to the totals only once.
            tossButton.setBackgroundColor(Color.rgb(100,100,100));
            tossButton.setClickable(false);
            recordButton.setBackgroundColor(Color.rgb(255,0,0));
            recordButton.setClickable(true);
        }
        if (id==R.id.button55){
            // Copies the current round's staged label into its view and field, then enables the
            // next round's button; after round six it enables the primary-hexagram button instead.
            if(round==1){
                yao1View.setText(yaoarray[round]);
                d1y=yaoarray[round];
            }
            if(round==2){
                yao2View.setText(yaoarray[round]);
                d2y=yaoarray[round];
            }
            if(round==3){
                yao3View.setText(yaoarray[round]);
                d3y=yaoarray[round];
            }
            if(round==4){
                yao4View.setText(yaoarray[round]);
                d4y=yaoarray[round];
            }
            if(round==5){
                yao5View.setText(yaoarray[round]);
                d5y=yaoarray[round];
            }
            if(round==6){
                yao6View.setText(yaoarray[round]);
                d6y=yaoarray[round];
            }
            if(round==1){
                round2Button.setBackgroundColor(Color.rgb(255,0,0));
                round2Button.setClickable(true);
            }
            if (round==2){
                round3Button.setBackgroundColor(Color.rgb(255,0,0));
                round3Button.setClickable(true);
            }
            if (round==3){
                round4Button.setBackgroundColor(Color.rgb(255,0,0));
                round4Button.setClickable(true);
            }
            if (round==4){
                round5Button.setBackgroundColor(Color.rgb(255,0,0));
                round5Button.setClickable(true);
            }
            if (round==5){
                round6Button.setBackgroundColor(Color.rgb(255,0,0));
                round6Button.setClickable(true);
            }
            if (round==6){
                benguaButton.setBackgroundColor(Color.rgb(255,0,0));
                benguaButton.setClickable(true);
            }
            // Record disables itself so the same round cannot be recorded twice.
            recordButton.setBackgroundColor(Color.rgb(100,100,100));
            recordButton.setClickable(false);
        }


        if(id==R.id.button81){
            // The code is looked up by its decimal text; for example, lines worth 1 and 4 give
            // "5". The name is read from lookupResult straight after queryGua returns.
            benguacode=String.valueOf(benguabit);
            queryGua(benguacode);
            bengua=lookupResult;
            benguaView.setText(bengua);
            benguaButton.setBackgroundColor(Color.rgb(100,100,100));
            benguaButton.setClickable(false);
            bianguaButton.setBackgroundColor(Color.rgb(255,0,0));
            bianguaButton.setClickable(true);
            roundView.setText("  ");
        }

        if (id==R.id.button82){
            // This button is enabled only after the primary lookup, which itself needs all six
            // rounds recorded, so bianguabit already holds every line when it is queried.
            bianguacode=String.valueOf(bianguabit);
            queryGua(bianguacode);
            biangua=lookupResult;
            bianguaView.setText(biangua);
            bianguaButton.setBackgroundColor(Color.rgb(100,100,100));
            bianguaButton.setClickable(false);
            gysycButton.setBackgroundColor(Color.rgb(255,0,0));
            gysycButton.setClickable(true);
            lqlssyycButton.setBackgroundColor(Color.rgb(255,0,0));
            lqlssyycButton.setClickable(true);
        }

        if (id==R.id.button170){

            // gysyc receives the six line labels and both names, while cuogua, zonggua and hugua
            // are sent as empty strings.
            Intent intent = new Intent(this, gysyc.class);
            Bundle bundle = new Bundle();
            bundle.putString("d1y", d1y);
            bundle.putString("d2y", d2y);
            bundle.putString("d3y", d3y);
            bundle.putString("d4y", d4y);
            bundle.putString("d5y", d5y);
            bundle.putString("d6y", d6y);
            bundle.putString("bengua", bengua);
            bundle.putString("biangua", biangua);
            bundle.putString("cuogua", "");
            bundle.putString("zonggua", "");
            bundle.putString("hugua", "");
            intent.putExtras(bundle);
            startActivity(intent);

        }
        if (id==R.id.button171){

            // lqlssyyc receives only the two names; every other key is sent as an empty string or
            // as 0.
            Intent intent= new Intent(this, lqlssyyc.class);
            Bundle bundle=new Bundle();
            String bengua2=bengua;
            String biangua2 =biangua ;
            bundle.putString("bengua", bengua2);
            bundle.putString("biangua", biangua2);
            bundle.putString("hugua", "");
            bundle.putString("bihe","");
            bundle.putString("tidang","");
            bundle.putString("yongdang","");
            bundle.putInt("tdangshu",0);
            bundle.putInt("ydangshu",0);
            bundle.putString("duangua","");
            bundle.putInt("nianz", 0);
            bundle.putInt("yue", 0);
            bundle.putInt("ri", 0);
            bundle.putInt("shi", 0);

            intent.putExtras(bundle);
            startActivity(intent);
        }



    }


    /**
     * Written by queryGua and read right after each call by the bengua and biangua handlers; it
     * holds either a record name or the no-records message.
     */
    public String lookupResult;


}
