/*
 * Runs a six-round yarrow-stalk count, one round per hexagram line, as a fixed chain of buttons:
 * each step turns red and clickable only when the step before it ends, then goes dark grey and
 * unclickable once used. Each round starts from 49 stalks and makes three passes of random split,
 * count by fours and subtract the remainders, then divides what is left by four; a result of 6, 7,
 * 8 or 9 names the line and adds that round's bit to lineValueBits and changingBits. After round
 * six, five database lookups keyed by those bit sums show hexagram names, and two last buttons
 * open other screens with the results in a Bundle. All working state is in fields shared by the
 * onClick branches, so the enabling order is what keeps each value set before it is read.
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

public class scycf extends AppCompatActivity implements View.OnClickListener {

    /**
     * Stalks left in the current round: set to 49 by the start button and lowered by the three
     * subtract steps, left, right and minus-one, before the final division by four.
     */
    public int stalkCount = 0;
    public TextView stalkTotalView, stalkTakenView, stalkRemainingView;
    public TextView remainingCountView, drawnCountView, stalkCheckView, hangingStalkView;
    public TextView lowerCountView, upperCountView;
    public TextView upperQuotientView, upperRemainderView, lowerQuotientView, lowerRemainderView;
    public TextView remainingStalkView, finalQuotientView, currentLineView, stalkSubtractView;
    public TextView lineNameRound1View, lineNameRound2View, lineNameRound3View,
             lineNameRound4View, lineNameRound5View, lineNameRound6View;
    /**
     * Per-pass working values written by the draw, count, quotient and remainder steps;
     * resetCounters zeroes them at the start of every round, so nothing carries over between
     * lines.
     */
    public int drawnCount = 0, upperCount = 0, lowerCount = 0,
            upperQuotient = 0, upperRemainder = 0, lowerQuotient = 0, lowerRemainder = 0, stalkSubtract = 0,
            finalQuotient = 0;
    public String currentLineName, lineNameRound1, lineNameRound2,
            lineNameRound3, lineNameRound4, lineNameRound5, lineNameRound6;
    /**
     * currentRound (1 to 6) chooses which bit and which line-name field the line step writes;
     * currentStage (1 to 3) records which of the three passes the remainder step just finished,
     * and so which button it lights next.
     */
    public int currentRound = 0, remainingCount = 0, currentStage = 0;
    public TextView roundLabelView, roundButtonView1, roundButtonView2, roundButtonView3,
            roundButtonView4, roundButtonView5, roundButtonView6;
    public TextView startButton, takeLeftButton, takeRightButton, drawButton,
            countUpperButton, quotientUpperButton, remainderButton, subtractButton,
            quotientButton, lineNameButton, lineQueryButton, queryButton2, queryButton3,
            queryButton4, queryButton5, openButton, openButton2,unusedButton,unusedButton2;
    /**
     * Bit n-1 stands for round n: lineValueBits gets it for results 9 and 7, changingBits for 7
     * and 6. Both are kept across rounds and only reassigned, not added to, in round one.
     */
    public int lineValueBits = 0, changingBits = 0;
    /**
     * lastQueryResult is shared by every lookup and overwritten by each one, so a result that is
     * needed later is copied into originalHexagram or changedHexagram right after its lookup.
     */
    public String queryValue1, queryValue2, queryValue3, queryValue4, queryValue5, queryKey, lastQueryResult,
            originalHexagram, changedHexagram;
    public TextView queryResultView, queryResultTwoView, queryResultThreeView;
    public TextView huguaView, zongguaView;
    public UserDbHelper dbHelper;

    /**
     * Looks up every view, registers this activity as the single click handler, then greys out and
     * disables every step except the round-one button, so the sequence can only begin there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scycf);
        // Listeners are set before the setClickable(false) calls further down because
        // View.setOnClickListener makes a view clickable again; done the other way round, every
        // step button would accept clicks from the start.
        findViewById(R.id.button7).setOnClickListener(this);
        findViewById(R.id.button5).setOnClickListener(this);
        findViewById(R.id.button6).setOnClickListener(this);
        findViewById(R.id.button4).setOnClickListener(this);
        findViewById(R.id.button3).setOnClickListener(this);
        findViewById(R.id.button2).setOnClickListener(this);
        // 步骤1：点击开始后，刷新三个计数：总数、取出、剩余
        TextView ximan = (TextView) findViewById(R.id.textView45);
        findViewById(R.id.button10).setOnClickListener(this);

        stalkTotalView = (TextView)findViewById(R.id.textView46);
        findViewById(R.id.button9).setOnClickListener(this);

        stalkTakenView = (TextView)findViewById(R.id.textView48);
        findViewById(R.id.button8).setOnClickListener(this);

        stalkRemainingView = (TextView)findViewById(R.id.textView50);
        findViewById(R.id.button13).setOnClickListener(this);

        drawnCountView = (TextView)findViewById(R.id.textView21);
        remainingCountView = (TextView)findViewById(R.id.textView23);

        stalkCheckView = (TextView)findViewById(R.id.textView20);
        findViewById(R.id.button14).setOnClickListener(this);

        upperCountView = (TextView)findViewById(R.id.textView27);
        lowerCountView = (TextView)findViewById(R.id.textView29);
        hangingStalkView = (TextView)findViewById(R.id.textView25);
        findViewById(R.id.button15).setOnClickListener(this);

        upperQuotientView = (TextView)findViewById(R.id.textView31);
        lowerQuotientView = (TextView)findViewById(R.id.textView33);
        findViewById(R.id.button12).setOnClickListener(this);

        upperRemainderView = (TextView)findViewById(R.id.textView35);
        lowerRemainderView = (TextView)findViewById(R.id.textView37);
        stalkSubtractView = (TextView)findViewById(R.id.textView52);
        findViewById(R.id.button19).setOnClickListener(this);

        remainingStalkView = (TextView) findViewById(R.id.textView39);
        findViewById(R.id.button16).setOnClickListener(this);

        finalQuotientView = (TextView) findViewById(R.id.textView40);
        findViewById(R.id.button18).setOnClickListener(this);

        currentLineView = (TextView) findViewById(R.id.textView42);
        findViewById(R.id.button11).setOnClickListener(this);

        findViewById(R.id.button17).setOnClickListener(this);
        findViewById(R.id.button20).setOnClickListener(this);
        findViewById(R.id.button21).setOnClickListener(this);

        findViewById(R.id.button100).setOnClickListener(this);

        findViewById(R.id.button101).setOnClickListener(this);

        findViewById(R.id.button34).setOnClickListener(this);

        findViewById(R.id.button35).setOnClickListener(this);
        lineNameRound1View = (TextView)findViewById(R.id.textView10);
        lineNameRound2View = (TextView)findViewById(R.id.textView7);
        lineNameRound3View = (TextView)findViewById(R.id.textView5);
        lineNameRound4View = (TextView)findViewById(R.id.textView13);
        lineNameRound5View = (TextView)findViewById(R.id.textView4);
        lineNameRound6View = (TextView)findViewById(R.id.textView2);
        queryResultView = (TextView)findViewById(R.id.textView3);
        queryResultTwoView = (TextView)findViewById(R.id.textView9);
        queryResultThreeView = (TextView)findViewById(R.id.textView16);
        zongguaView = (TextView)findViewById(R.id.textView100);
        huguaView = (TextView)findViewById(R.id.textView101);

        roundLabelView = (TextView)findViewById(R.id.textView53);
        roundButtonView1 = (TextView)findViewById(R.id.button7);
        roundButtonView2 = (TextView)findViewById(R.id.button5);
        roundButtonView3 = (TextView)findViewById(R.id.button6);
        roundButtonView4 = (TextView)findViewById(R.id.button4);
        roundButtonView5 = (TextView)findViewById(R.id.button3);
        roundButtonView6 = (TextView)findViewById(R.id.button2);
        startButton = (TextView)findViewById(R.id.button10);
        takeLeftButton = (TextView)findViewById(R.id.button9);
        takeRightButton = (TextView)findViewById(R.id.button8);
        drawButton = (TextView)findViewById(R.id.button13);
        countUpperButton = (TextView)findViewById(R.id.button14);
        quotientUpperButton = (TextView)findViewById(R.id.button15);
        remainderButton = (TextView)findViewById(R.id.button12);
        subtractButton = (TextView)findViewById(R.id.button19);
        quotientButton = (TextView)findViewById(R.id.button16);
        lineNameButton = (TextView)findViewById(R.id.button18);
        unusedButton = (TextView)findViewById(R.id.button);
        lineQueryButton = (TextView)findViewById(R.id.button11);
        queryButton2 = (TextView)findViewById(R.id.button17);
        unusedButton2 = (TextView)findViewById(R.id.button20);
        queryButton3 = (TextView)findViewById(R.id.button21);
        queryButton4 = (TextView)findViewById(R.id.button100);
        queryButton5 = (TextView)findViewById(R.id.button101);
        openButton = (TextView)findViewById(R.id.button34);
        openButton2 = (TextView)findViewById(R.id.button35);

        // Colour code used all through the screen: red marks the one step that may be pressed
        // next, dark grey (100) a step already used, and light grey (150) a step not yet reached
        // or a lookup already done.
        roundButtonView1.setBackgroundColor(Color.rgb(255,0,0));
        roundButtonView2.setBackgroundColor(Color.rgb(150,150,150));
        roundButtonView3.setBackgroundColor(Color.rgb(150,150,150));
        roundButtonView4.setBackgroundColor(Color.rgb(150,150,150));
        roundButtonView5.setBackgroundColor(Color.rgb(150,150,150));
        roundButtonView6.setBackgroundColor(Color.rgb(150,150,150));
        startButton.setBackgroundColor(Color.rgb(150,150,150));
        takeLeftButton.setBackgroundColor(Color.rgb(150,150,150));
        takeRightButton.setBackgroundColor(Color.rgb(150,150,150));
        drawButton.setBackgroundColor(Color.rgb(150,150,150));
        countUpperButton.setBackgroundColor(Color.rgb(150,150,150));
        quotientUpperButton.setBackgroundColor(Color.rgb(150,150,150));
        remainderButton.setBackgroundColor(Color.rgb(150,150,150));
        subtractButton.setBackgroundColor(Color.rgb(150,150,150));
        quotientButton.setBackgroundColor(Color.rgb(150,150,150));
        lineNameButton.setBackgroundColor(Color.rgb(150,150,150));
        lineQueryButton.setBackgroundColor(Color.rgb(150,150,150));
        queryButton2.setBackgroundColor(Color.rgb(150,150,150));
        lineQueryButton.setBackgroundColor(Color.rgb(150,150,150));
        unusedButton.setBackgroundColor(Color.rgb(150,150,150));
        unusedButton2.setBackgroundColor(Color.rgb(150,150,150));
        queryButton3.setBackgroundColor(Color.rgb(150,150,150));
        queryButton4.setBackgroundColor(Color.rgb(150,150,150));
        queryButton5.setBackgroundColor(Color.rgb(150,150,150));
        openButton.setBackgroundColor(Color.rgb(150,150,150));
        openButton2.setBackgroundColor(Color.rgb(150,150,150));

        // roundButtonView1 is the only control left clickable; every later step is enabled by the
        // branch that finishes the step before it.
        roundButtonView2.setClickable(false);
        roundButtonView3.setClickable(false);
        roundButtonView4.setClickable(false);
        roundButtonView5.setClickable(false);
        roundButtonView6.setClickable(false);
        startButton.setClickable(false);
        takeLeftButton.setClickable(false);
        takeRightButton.setClickable(false);
        drawButton.setClickable(false);
        countUpperButton.setClickable(false);
        quotientUpperButton.setClickable(false);
        remainderButton.setClickable(false);
        subtractButton.setClickable(false);
        quotientButton.setClickable(false);
        lineNameButton.setClickable(false);
        lineQueryButton.setClickable(false);
        queryButton2.setClickable(false);
        lineQueryButton.setClickable(false);
        unusedButton.setClickable(false);
        unusedButton2.setClickable(false);
        queryButton3.setClickable(false);
        queryButton4.setClickable(false);
        queryButton5.setClickable(false);
        openButton.setClickable(false);
        openButton2.setClickable(false);
        // Blanks every count and result view, so the first round starts with an empty screen even
        // though the round-one branch does not clear them itself.
        clearStalkViews();
        clearLineViews();
        lineNameRound1View.setText("");
        lineNameRound2View.setText("");
        lineNameRound3View.setText("");
        lineNameRound4View.setText("");
        lineNameRound5View.setText("");
        lineNameRound6View.setText("");
        queryResultView.setText("");
        queryResultTwoView.setText("");
    }
    /**
     * The database helper is fetched here, not in onCreate, so it is fetched again each time the
     * activity returns to the foreground; each lookup checks it for null before use.
     */
    @Override
    public void onStart() {
        super.onStart();
        dbHelper = UserDbHelper.getInstance(this,1);//创建一个数据库操作对象
        // Called only for its effect; the returned value is not kept.
        dbHelper.getDatabase();
    }
    /**
     * One handler serves every button. The branches are separate ifs tested against the same id,
     * and each id matches at most one of them, so only one step runs per click.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        double renwu ;
        // Every round button sets currentRound and zeroes the counters, then hands control to the
        // start button. Rounds two to six also clear the views left by the previous round; round
        // one relies on onCreate having cleared them.
        if (id == R.id.button7) // 点击开始第一回，刷新三个计数：总数、取出、剩余
        {
            currentRound = 1;
            resetCounters();
            String jm = "当前第一回";
            roundLabelView.setText(jm);
            roundButtonView1.setBackgroundColor(Color.rgb(100,100,100));
            roundButtonView1.setClickable(false);
            startButton.setBackgroundColor(Color.rgb(255,0,0));
            startButton.setClickable(true);
        }
        if (id == R.id.button5) // 点击开始第二回，刷新三个计数：总数、取出、剩余
        {
            currentRound = 2;
            resetCounters();
            clearStalkViews();
            clearLineViews();
            String jm = "当前第二回";
            roundLabelView.setText(jm);
            roundButtonView2.setBackgroundColor(Color.rgb(100,100,100));
            roundButtonView2.setClickable(false);
            startButton.setBackgroundColor(Color.rgb(255,0,0));
            startButton.setClickable(true);
        }
        if (id == R.id.button6) // 点击开始第三回，刷新三个计数：总数、取出、剩余
        {
            currentRound = 3;
            resetCounters();
            clearStalkViews();
            clearLineViews();
            String jm = "当前第三回";
            roundLabelView.setText(jm);
            roundButtonView3.setBackgroundColor(Color.rgb(100,100,100));
            roundButtonView3.setClickable(false);
            startButton.setBackgroundColor(Color.rgb(255,0,0));
            startButton.setClickable(true);
        }
        if (id == R.id.button4) // 点击开始第四回，刷新三个计数：总数、取出、剩余
        {
            currentRound = 4;
            resetCounters();
            clearStalkViews();
            clearLineViews();
            String jm = "当前第四回";
            roundLabelView.setText(jm);
            roundButtonView4.setBackgroundColor(Color.rgb(100,100,100));
            roundButtonView4.setClickable(false);
            startButton.setBackgroundColor(Color.rgb(255,0,0));
            startButton.setClickable(true);
        }
        if (id == R.id.button3) // 点击开始第五回，刷新三个计数：总数、取出、剩余
        {
            currentRound = 5;
            resetCounters();
            clearStalkViews();
            clearLineViews();
            String jm = "当前第五回";
            roundLabelView.setText(jm);
            roundButtonView5.setBackgroundColor(Color.rgb(100,100,100));
            roundButtonView5.setClickable(false);
            startButton.setBackgroundColor(Color.rgb(255,0,0));
            startButton.setClickable(true);
        }
        if (id == R.id.button2) // 点击开始第六回，刷新三个计数：总数、取出、剩余
        {
            currentRound = 6;
            resetCounters();
            clearStalkViews();
            clearLineViews();
            String jm = "当前第六回";
            roundLabelView.setText(jm);
            roundButtonView6.setBackgroundColor(Color.rgb(100,100,100));
            roundButtonView6.setClickable(false);
            startButton.setBackgroundColor(Color.rgb(255,0,0));
            startButton.setClickable(true);
        }
        // Begins a round's first pass: sets the stalk count, blanks the views from any earlier
        // pass and lights the draw button; currentStage 1 makes the later remainder step lead to
        // the left-hand subtraction.
        if (id == R.id.button10) // 点击开始，刷新三个计数：总数、取出、剩余
        {
            // The shown total is computed as 55 - 6 = 49, and stalkCount is then set to 49
            // outright, so every round starts from 49 whatever happened in the rounds before.
            stalkCount = 55;
            stalkCount = stalkCount - 6;
            String hcu = String.valueOf(stalkCount);
            stalkTotalView.setText(hcu);
            stalkCount = 49;
            String renwi = "6";
            stalkCheckView.setText(renwi);
            stalkTakenView.setText("");
            stalkRemainingView.setText("");
            clearLineViews();
            startButton.setBackgroundColor(Color.rgb(100,100,100));
            startButton.setClickable(false);
            drawButton.setBackgroundColor(Color.rgb(255,0,0));
            drawButton.setClickable(true);
            currentStage = 1;
        }
        // Ends the first pass and sets up the second: currentStage 2 makes the next remainder step
        // light the right-hand button rather than this one.
        if (id == R.id.button9) // 点击左手中，刷新剩余、清空其他计数
        {
            // Removes the first pass's remainder total, for example 49 - (3 + 1) = 45; the one
            // hanging stalk is not removed here, only in the third pass.
            stalkCount = stalkCount - stalkSubtract;
            String lcu = String.valueOf(stalkCount);
            stalkTakenView.setText(lcu);
            clearLineViews();
            takeLeftButton.setBackgroundColor(Color.rgb(100,100,100));
            takeLeftButton.setClickable(false);
            drawButton.setBackgroundColor(Color.rgb(255,0,0));
            drawButton.setClickable(true);
            currentStage = 2;
        }
        // Ends the second pass the same way as the left-hand step, shows the new count in
        // stalkRemainingView and sets currentStage 3, so the next remainder step leads to the
        // minus-one button.
        if (id == R.id.button8) // 点击右手中，刷新剩余、清空其他计数
        {
            stalkCount = stalkCount - stalkSubtract;
            String rcu = String.valueOf(stalkCount);
            stalkRemainingView.setText(rcu);
            clearLineViews();
            takeRightButton.setBackgroundColor(Color.rgb(100,100,100));
            takeRightButton.setClickable(false);
            drawButton.setBackgroundColor(Color.rgb(255,0,0));
            drawButton.setClickable(true);
            currentStage = 3;
        }
        // Splits the current stalks at random into an upper pile of drawnCount and a lower pile of
        // remainingCount; the two always add up to stalkCount.
        if (id == R.id.button13) // 点击划一，刷新划一、划二、计数确认、清空其他刷新
        {
            renwu = Math.random();
            // Math.random() is in [0, 1), so the cast gives 0 to stalkCount - 1; with 49 stalks
            // and a random value of 0.41 it gives 20, leaving 29 in the lower pile.
            drawnCount = (int)(renwu*stalkCount);
            // A zero draw is raised to 1 so the upper pile keeps at least the one stalk that the
            // next step sets aside, which keeps upperCount from going negative.
            if(drawnCount==0){drawnCount=1;}
            remainingCount=stalkCount-drawnCount;
            String huaera = String.valueOf(drawnCount);
            drawnCountView.setText(huaera);
            String huaera2 = String.valueOf(remainingCount);
            remainingCountView.setText(huaera2);
            drawButton.setBackgroundColor(Color.rgb(100,100,100));
            drawButton.setClickable(false);
            countUpperButton.setBackgroundColor(Color.rgb(255,0,0));
            countUpperButton.setClickable(true);
        }
        // Sets one stalk from the upper pile aside as the hanging stalk, shown as the constant
        // "1"; from the example above, upperCount 19 and lowerCount 29.
        if (id == R.id.button14) // 点击上计，刷新上计、下计
        {
            upperCount = drawnCount - 1;
            lowerCount = remainingCount;
            String xiajiAAA = String.valueOf(upperCount);
            upperCountView.setText(xiajiAAA);
            String xiajiAAAA = String.valueOf(lowerCount);
            lowerCountView.setText(xiajiAAAA);
            hangingStalkView.setText("1");
            countUpperButton.setBackgroundColor(Color.rgb(100,100,100));
            countUpperButton.setClickable(false);
            quotientUpperButton.setBackgroundColor(Color.rgb(255,0,0));
            quotientUpperButton.setClickable(true);
        }
        // Counts each pile by fours. The quotient is the number of full groups of four that are
        // taken off, chosen so that at least one stalk stays behind when the pile is not empty.
        if (id == R.id.button15) // 点击求商，刷新上商、下商
        {
            upperQuotient = upperCount/4;
            lowerQuotient = lowerCount/4;
            // A pile that divides exactly keeps back one full group: 8 gives quotient 2, lowered
            // to 1, so the remainder step later finds 4 rather than 0. A count of 7 keeps quotient
            // 1 and remainder 3, and a count of 0 stays at quotient 0 with remainder 0.
            if(upperQuotient>0&&upperQuotient*4==upperCount){upperQuotient=upperQuotient-1;}
            if(lowerQuotient>0&&lowerQuotient*4==lowerCount){lowerQuotient=lowerQuotient-1;}
            String xiajiB = String.valueOf(upperQuotient);
            upperQuotientView.setText(xiajiB);
            String xiajiBB = String.valueOf(lowerQuotient);
            lowerQuotientView.setText(xiajiBB);
            quotientUpperButton.setBackgroundColor(Color.rgb(100,100,100));
            quotientUpperButton.setClickable(false);
            remainderButton.setBackgroundColor(Color.rgb(255,0,0));
            remainderButton.setClickable(true);
        }
        if (id == R.id.button12) // 点击求余，刷新上余、下余、总余
        {
            upperRemainder = upperCount - upperQuotient*4;
            lowerRemainder = lowerCount - lowerQuotient*4;
            // Total to remove in this pass, for example 19 (remainder 3) and 29 (remainder 1) give
            // 4. The left, right and minus-one steps all subtract this value from stalkCount.
            stalkSubtract = upperRemainder + lowerRemainder;
            String xiajiC = String.valueOf(upperRemainder);
            upperRemainderView.setText(xiajiC);
            String xiajiCC = String.valueOf(lowerRemainder);
            lowerRemainderView.setText(xiajiCC);
            String xiajiCCC = String.valueOf(stalkSubtract);
            stalkSubtractView.setText(xiajiCCC);
            remainderButton.setBackgroundColor(Color.rgb(100,100,100));
            remainderButton.setClickable(false);
            // Only start, left and right set currentStage, so the first, second and third passes
            // through this step light the left, right and minus-one buttons in that order.
            if(currentStage == 1)
            {
                takeLeftButton.setBackgroundColor(Color.rgb(255,0,0));
                takeLeftButton.setClickable(true);
            }
            if(currentStage == 2)
            {
                takeRightButton.setBackgroundColor(Color.rgb(255,0,0));
                takeRightButton.setClickable(true);
            }
            if(currentStage == 3)
            {
                subtractButton.setBackgroundColor(Color.rgb(255,0,0));
                subtractButton.setClickable(true);
            }
        }
        // Ends the third pass; unlike the left and right steps it also removes the hanging stalk,
        // and its result is shown in remainingStalkView.
        if (id == R.id.button19) // 点击去1，刷新剩余
        {
            stalkCount = stalkCount - stalkSubtract - 1;
            String guowoyi = String.valueOf(stalkCount);
            remainingStalkView.setText(guowoyi);
            subtractButton.setBackgroundColor(Color.rgb(100,100,100));
            subtractButton.setClickable(false);
            quotientButton.setBackgroundColor(Color.rgb(255,0,0));
            quotientButton.setClickable(true);
        }
        if (id == R.id.button16) // 点击求商，刷新总商
        {
            // Integer division truncates, so 36 gives 9 and 33 gives 8; the line step below acts
            // only on 6, 7, 8 or 9.
            finalQuotient = stalkCount/4;
            String xiajiCCC = String.valueOf(finalQuotient);
            finalQuotientView.setText(xiajiCCC);
            quotientButton.setBackgroundColor(Color.rgb(100,100,100));
            quotientButton.setClickable(false);
            lineNameButton.setBackgroundColor(Color.rgb(255,0,0));
            lineNameButton.setClickable(true);
        }
        // Maps the final quotient to a line name, adds this round's bit to the two masks, shows
        // the name in the row for this round and enables the next round, or the first lookup after
        // round six.
        if (id == R.id.button18) // 点击取卦，更改所属爻位的阴阳爻位，刷新头回爻名、启用下一回
        {
            // Only 6, 7, 8 and 9 have branches. For any other quotient none runs, so the masks
            // stay as they were and currentLineName keeps whatever it last held, which is null if
            // no line has been named yet.
            if(finalQuotient==9) //老阳
            {
                currentLineName = "老阳";
                if(currentRound==1) //老阳计算
                {
                    // Round one assigns rather than adds, which throws away the bits of any
                    // earlier cast; every later round adds its own bit (2, 4, 8, 16, 32) to the
                    // running sums.
                    lineValueBits = 0 + 1;
                    changingBits = 0 + 0;
                }
                if(currentRound==2)
                {
                    lineValueBits = lineValueBits + 2;
                    changingBits = changingBits + 0;
                }
                if(currentRound==3)
                {
                    lineValueBits = lineValueBits + 4;
                    changingBits = changingBits + 0;
                }
                if(currentRound==4)
                {
                    lineValueBits = lineValueBits + 8;
                    changingBits = changingBits + 0;
                }
                if(currentRound==5)
                {
                    lineValueBits = lineValueBits + 16;
                    changingBits = changingBits + 0;
                }
                if(currentRound==6)
                {
                    lineValueBits = lineValueBits + 32;
                    changingBits = changingBits + 0;
                }
            }
            // A result of 8 adds nothing to either mask; in round one it still resets both masks
            // to 0.
            if(finalQuotient==8) //少阴
            {
                currentLineName = "少阴";
                if(currentRound==1)
                {
                    lineValueBits = 0 + 0;
                    changingBits = 0 + 0;
                }
                if(currentRound==2)
                {
                    lineValueBits = lineValueBits + 0;
                    changingBits = changingBits + 0;
                }
                if(currentRound==3)
                {
                    lineValueBits = lineValueBits + 0;
                    changingBits = changingBits + 0;
                }
                if(currentRound==4)
                {
                    lineValueBits = lineValueBits + 0;
                    changingBits = changingBits + 0;
                }
                if(currentRound==5)
                {
                    lineValueBits = lineValueBits + 0;
                    changingBits = changingBits + 0;
                }
                if(currentRound==6)
                {
                    lineValueBits = lineValueBits + 0;
                    changingBits = changingBits + 0;
                }
            }
            // A result of 7 sets this round's bit in both masks. Worked case: rounds one to three
            // giving 9, 6, 7 yield lineValueBits 1 + 0 + 4 = 5 and changingBits 0 + 2 + 4 = 6.
            if(finalQuotient==7) //少阳
            {
                currentLineName = "少阳";
                if(currentRound==1)
                {
                    lineValueBits = 0 + 1;
                    changingBits = 0 + 1;
                }
                if(currentRound==2)
                {
                    lineValueBits = lineValueBits + 2;
                    changingBits = changingBits + 2;
                }
                if(currentRound==3)
                {
                    lineValueBits = lineValueBits + 4;
                    changingBits = changingBits + 4;
                }
                if(currentRound==4)
                {
                    lineValueBits = lineValueBits + 8;
                    changingBits = changingBits + 8;
                }
                if(currentRound==5)
                {
                    lineValueBits = lineValueBits + 16;
                    changingBits = changingBits + 16;
                }
                if(currentRound==6)
                {
                    lineValueBits = lineValueBits + 32;
                    changingBits = changingBits + 32;
                }
            }
            // A result of 6 sets this round's bit in changingBits only.
            if(finalQuotient==6) //老阴
            {
                currentLineName = "老阴";
                if(currentRound==1)
                {
                    lineValueBits = 0 + 0;
                    changingBits = 0 + 1;
                }
                if(currentRound==2)
                {
                    lineValueBits = lineValueBits + 0;
                    changingBits = changingBits + 2;
                }
                if(currentRound==3)
                {
                    lineValueBits = lineValueBits + 0;
                    changingBits = changingBits + 4;
                }
                if(currentRound==4)
                {
                    lineValueBits = lineValueBits + 0;
                    changingBits = changingBits + 8;
                }
                if(currentRound==5)
                {
                    lineValueBits = lineValueBits + 0;
                    changingBits = changingBits + 16;
                }
                if(currentRound==6)
                {
                    lineValueBits = lineValueBits + 0;
                    changingBits = changingBits + 32;
                }
            }
            String titlie = currentLineName;
            currentLineView.setText(titlie);
            // Keeps the name both on screen and in a per-round field; the six fields are what the
            // trigram-screen button later sends.
            if(currentRound==1) //更改所属爻位
            {
                String daohanieraaa = currentLineName;
                lineNameRound1View.setText(daohanieraaa);
                lineNameRound1 = currentLineName;
            }
            if(currentRound==2)
            {
                String daohanierb = currentLineName;
                lineNameRound2View.setText(daohanierb);
                lineNameRound2 = currentLineName;
            }
            if(currentRound==3)
            {
                String daohanierc = currentLineName;
                lineNameRound3View.setText(daohanierc);
                lineNameRound3 = currentLineName;
            }
            if(currentRound==4)
            {
                String daohanierf = currentLineName;
                lineNameRound4View.setText(daohanierf);
                lineNameRound4 = currentLineName;
            }
            if(currentRound==5)
            {
                String daohanierr = currentLineName;
                lineNameRound5View.setText(daohanierr);
                lineNameRound5 = currentLineName;
            }
            if(currentRound==6)
            {
                String daohanier = currentLineName;
                lineNameRound6View.setText(daohanier);
                lineNameRound6 = currentLineName;
            }
            lineNameButton.setBackgroundColor(Color.rgb(100,100,100));
            lineNameButton.setClickable(false);

            // Each round unlocks only the round after it; once round six is done, the lookup chain
            // starts instead.
            if(currentRound==1)
            {
                roundButtonView2.setBackgroundColor(Color.rgb(255,0,0));
                roundButtonView2.setClickable(true);
            }
            if(currentRound==2)
            {
                roundButtonView3.setBackgroundColor(Color.rgb(255,0,0));
                roundButtonView3.setClickable(true);
            }
            if(currentRound==3)
            {
                roundButtonView4.setBackgroundColor(Color.rgb(255,0,0));
                roundButtonView4.setClickable(true);
            }
            if(currentRound==4)
            {
                roundButtonView5.setBackgroundColor(Color.rgb(255,0,0));
                roundButtonView5.setClickable(true);
            }
            if(currentRound==5)
            {
                roundButtonView6.setBackgroundColor(Color.rgb(255,0,0));
                roundButtonView6.setClickable(true);
            }
            if(currentRound==6)
            {
                lineQueryButton.setBackgroundColor(Color.rgb(255,0,0));
                lineQueryButton.setClickable(true);
            }
        }
        // First lookup: finds the record keyed by lineValueBits, shows its name and lights the
        // second lookup.
        if (id == R.id.button11)  //点击切一，刷新查询1、启用查询2
        {
            // The key is the decimal form of the bit sum, for example 5 becomes "5", combined with
            // the "gs=" condition built by QueryUtil.
            queryValue1 = String.valueOf(lineValueBits);
            String chaxuna = queryValue1;//要查询的六爻
            if (dbHelper == null) {
                showToast("数据库连接为空");
            }else {
            queryKey = chaxuna;
            String selection = QueryUtil.formatCondition("gs=");
                ArrayList<GuaRecord> list = QueryUtil.queryRecords(selection,queryKey,dbHelper);
                String tv_result= "";


                // Every matching record overwrites lastQueryResult, so with several matches the
                // view shows the name of the last one in the list.
                for (int i = 0; i < list.size(); i++) {
                    GuaRecord guaRecord = list.get(i);
                    //拼接查询结果字符串
                    tv_result = String.format("%s\n　挂名为%s",tv_result,guaRecord.name);
                    tv_result = String.format("%s\n　挂数为%s",tv_result,guaRecord.code);
                    tv_result = String.format("%s\n　挂象为%s",tv_result,guaRecord.trigrams);
                    lastQueryResult = guaRecord.name;
                }
                // An empty result sets a fixed message instead, and that message then flows into
                // originalHexagram like a name.
                if (list.size() <= 0) {//无符合记录
                    lastQueryResult = "数据库查询到的记录为空";

                }

                queryResultView.setText(lastQueryResult);
            }
            // Copied outside the null check: when dbHelper is null only a toast appears, and
            // originalHexagram takes whatever lastQueryResult already held.
            originalHexagram = lastQueryResult;
            lineQueryButton.setBackgroundColor(Color.rgb(150,150,150));
            lineQueryButton.setClickable(false);
            queryButton2.setBackgroundColor(Color.rgb(255,0,0));
            queryButton2.setClickable(true);
        }
        // Second lookup: the same query keyed by changingBits. Its name goes to queryResultTwoView
        // and, below, to changedHexagram.
        if (id == R.id.button17) // 点击查卦一，刷新查询2、启用查卦二
        {
            queryValue2 = String.valueOf(changingBits);
            String chaxunaB = queryValue2;//要查询的变爻
            if (dbHelper == null) {
                showToast("数据库连接为空");
            }else {
                queryKey = chaxunaB;
                String selectionB = QueryUtil.formatCondition("gs=");
                ArrayList<GuaRecord> listB = QueryUtil.queryRecords(selectionB,queryKey,dbHelper);
                String tv_result= "";


                for (int i = 0; i < listB.size(); i++) {
                    GuaRecord guaRecordB = listB.get(i);
                    //拼接查询结果字符串
                    tv_result = String.format("%s\n　挂名为%s",tv_result,guaRecordB.name);
                    tv_result = String.format("%s\n　挂数为%s",tv_result,guaRecordB.code);
                    tv_result = String.format("%s\n　挂象为%s",tv_result,guaRecordB.trigrams);
                    lastQueryResult = guaRecordB.name;
                }
                if (listB.size() <= 0) {//无符合记录
                    lastQueryResult = "数据库查询到的记录为空";

                }

                queryResultTwoView.setText(lastQueryResult);
            }
            // Like originalHexagram, this picks up the previous lastQueryResult if the lookup was
            // skipped because dbHelper was null.
            changedHexagram = lastQueryResult;
            queryButton2.setBackgroundColor(Color.rgb(150,150,150));
            queryButton2.setClickable(false);
            queryButton3.setBackgroundColor(Color.rgb(255,0,0));
            queryButton3.setClickable(true);
        }
        // Third lookup: the key is the bit sum with all six bits flipped. The name is shown only
        // in queryResultThreeView and is not copied to a field of its own.
        if (id == R.id.button21) // 点击查卦二
        {
            // With six bits in play, 63 - x flips each one: 5 (000101) becomes 58 (111010).
            queryValue3 = String.valueOf(63 - lineValueBits);
            String chaxunaC = queryValue3;//要查询的错卦
            if (dbHelper == null) {
                showToast("数据库连接为空");
            }else {
                queryKey = chaxunaC;
                String selectionC = QueryUtil.formatCondition("gs=");
                ArrayList<GuaRecord> listC = QueryUtil.queryRecords(selectionC,queryKey,dbHelper);
                String tv_result= "";


                for (int i = 0; i < listC.size(); i++) {
                    GuaRecord guaRecordC = listC.get(i);
                    //拼接查询结果字符串
                    tv_result = String.format("%s\n　挂名为%s",tv_result,guaRecordC.name);
                    tv_result = String.format("%s\n　挂数为%s",tv_result,guaRecordC.code);
                    tv_result = String.format("%s\n　挂象为%s",tv_result,guaRecordC.trigrams);
                    lastQueryResult = guaRecordC.name;
                }
                if (listC.size() <= 0) {//无符合记录
                    lastQueryResult = "数据库查询到的记录为空";

                }

                queryResultThreeView.setText(lastQueryResult);
            }
            queryButton3.setBackgroundColor(Color.rgb(150,150,150));
            queryButton3.setClickable(false);
            queryButton4.setBackgroundColor(Color.rgb(255,0,0));
            queryButton4.setClickable(true);
        }
        // Looks up the same key as the first query, but shows the record's 综卦 (invertedName).
        if (id == R.id.button100)  //点击查卦三
        {
            // The key is the same bit sum as the first lookup; showZonggua shows a different
            // column of the same record.
            queryValue4 = String.valueOf(lineValueBits);//要查询的本卦
            showZonggua(queryValue4);
            queryButton4.setBackgroundColor(Color.rgb(150,150,150));
            queryButton4.setClickable(false);
            queryButton5.setBackgroundColor(Color.rgb(255,0,0));
            queryButton5.setClickable(true);
        }
        // Looks up the same key again and shows the 互卦 (nuclearName). This step unlocks both buttons
        // that open the next screens.
        if (id == R.id.button101)  //点击查卦四
        {
            queryValue5 = String.valueOf(lineValueBits);//要查询的本卦
            showHugua(queryValue5);
            queryButton5.setBackgroundColor(Color.rgb(150,150,150));
            queryButton5.setClickable(false);
            openButton.setBackgroundColor(Color.rgb(255,0,0));
            openButton.setClickable(true);
            openButton2.setBackgroundColor(Color.rgb(255,0,0));
            openButton2.setClickable(true);
        }
        // Starts the gysyc screen with the six line names and the two hexagram names under fixed
        // keys. The receiving screen must read the same key strings.
        if (id == R.id.button34)  //点击卦象
        {
            Intent intent = new Intent(this, gysyc.class);
            Bundle bundle = new Bundle();
            String gao1 = lineNameRound1;
            String gao2 = lineNameRound2;
            String gao3 = lineNameRound3;
            String gao4 = lineNameRound4;
            String gao5 = lineNameRound5;
            String gao6 = lineNameRound6;
            String bengua = originalHexagram;
            String biangua = changedHexagram;
            // These three keys are always sent as empty strings, not the names shown by the later
            // lookups.
            String cuogua = "";
            String zonggua = "";
            String hugua  = "";
            bundle.putString("d1y", gao1); //指定key和要传递的值
            bundle.putString("d2y", gao2); //指定key和要传递的值
            bundle.putString("d3y", gao3); //指定key和要传递的值
            bundle.putString("d4y", gao4); //指定key和要传递的值
            bundle.putString("d5y", gao5); //指定key和要传递的值
            bundle.putString("d6y", gao6); //指定key和要传递的值
            bundle.putString("bengua", bengua); //指定key和要传递的值
            bundle.putString("biangua", biangua); //指定key和要传递的值
            bundle.putString("cuogua", cuogua); //指定key和要传递的值
            bundle.putString("zonggua", zonggua); //指定key和要传递的值
            bundle.putString("hugua", hugua); //指定key和要传递的值
            intent.putExtras(bundle);
            startActivity(intent);//发起新窗口的请求，交给安卓系统调用
        }
        // Starts the lqlssyyc screen. Only bengua and biangua carry results from this screen;
        // every other key is sent as an empty string or 0.
        if (id == R.id.button35)  //点击断爻
        {
            Intent intent2 = new Intent(this, lqlssyyc.class);
            Bundle bundle2 = new Bundle();
            String biangua = changedHexagram;
            String bengua = originalHexagram;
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
            bundle2.putString("bengua", bengua); //指定key和要传递的值
            bundle2.putString("biangua", biangua); //指定key和要传递的值
            bundle2.putString("hugua", hugua); //指定key和要传递的值
            bundle2.putString("bihe", bihe); //指定key和要传递的值
            bundle2.putString("tidang", tidang); //指定key和要传递的值
            bundle2.putString("yongdang", yongdang); //指定key和要传递的值
            bundle2.putInt("tdangshu", tdangshu); //指定key和要传递的值
            bundle2.putInt("ydangshu", ydangshu); //指定key和要传递的值
            bundle2.putString("duangua", duangua); //指定key和要传递的值
            bundle2.putInt("nianz", nianz); //指定key和要传递的值
            bundle2.putInt("yue", yue); //指定key和要传递的值
            bundle2.putInt("ri", ri); //指定key和要传递的值
            bundle2.putInt("shi", shi); //指定key和要传递的值
            intent2.putExtras(bundle2);
            startActivity(intent2);//发起新窗口的请求，交给安卓系统调用
        }

    }
    /**
     * Blanks the four round-level counts (total, after left, after right, check value); it leaves
     * the per-pass views and the line rows alone.
     */
    public void clearStalkViews(){ //清空蓍草界面
        stalkTotalView.setText("");
        stalkTakenView.setText("");
        stalkRemainingView.setText("");
        stalkCheckView.setText("");



    }
    /**
     * Zeroes only the per-pass numbers. currentRound, currentStage and the two bit masks are left
     * alone because the masks must add up across all six rounds.
     */
    public void resetCounters() //重置所有计数
    {
        stalkCount = 0;
        drawnCount = 0;
        remainingCount = 0;
        upperCount = 0;
        lowerCount = 0;
        upperQuotient = 0;
        lowerQuotient = 0;
        upperRemainder = 0;
        lowerRemainder = 0;
        stalkSubtract = 0;
        finalQuotient = 0;
    }
    /**
     * Blanks the per-pass views, from the split through the line name. Start, left and right call
     * it, so each pass begins without the previous pass's numbers showing.
     */
    public void clearLineViews()
    {
        drawnCountView.setText("");
        remainingCountView.setText("");
        upperCountView.setText("");
        lowerCountView.setText("");
        hangingStalkView.setText("");
        upperQuotientView.setText("");
        lowerQuotientView.setText("");
        upperRemainderView.setText("");
        lowerRemainderView.setText("");
        stalkSubtractView.setText("");
        remainingStalkView.setText("");
        finalQuotientView.setText("");
        currentLineView.setText("");
    }

    //查询卦象的方法
    public final void showZonggua(String query) {
        // Runs the same keyed query as the first lookup but takes invertedName from the last
        // matching record and shows it in zongguaView. It overwrites the shared lastQueryResult,
        // which is safe only because the earlier results were already copied out.
        if (dbHelper == null) {
            showToast("数据库连接为空");
            return;
        }
        queryKey = query;//更新查询字段
        String selection = QueryUtil.formatCondition("gs=");
        //调用queryRecords方法去查询记录
        ArrayList<GuaRecord> list = QueryUtil.queryRecords(selection,queryKey,dbHelper);
        String tv_result= "";


        for (int i = 0; i < list.size(); i++) {
            GuaRecord guaRecord = list.get(i);
            //拼接查询结果字符串
            tv_result = String.format("%s\n　挂名为%s",tv_result,guaRecord.name);
            tv_result = String.format("%s\n　挂数为%s",tv_result,guaRecord.code);
            tv_result = String.format("%s\n　挂象为%s",tv_result,guaRecord.trigrams);
            lastQueryResult = guaRecord.invertedName;
        }
        if (list.size() <= 0) {//无符合记录
            lastQueryResult = "数据库查询到的记录为空";

        }

        zongguaView.setText(lastQueryResult);
    }
    //查询断爻的方法
    public final void showHugua(String query) {

        // Same query again, this time taking nuclearName from the last match and showing it in
        // huguaView; an empty result or a null dbHelper is handled the same way as in showZonggua.
        if (dbHelper == null) {
            showToast("数据库连接为空");
            return;
        }
        queryKey = query;//更新查询字段
        String selection = QueryUtil.formatCondition("gs=");
        //调用queryRecords方法去查询记录
        ArrayList<GuaRecord> list = QueryUtil.queryRecords(selection,queryKey,dbHelper);
        String tv_result= "";


        for (int i = 0; i < list.size(); i++) {
            GuaRecord guaRecord = list.get(i);
            //拼接查询结果字符串
            tv_result = String.format("%s\n　挂名为%s",tv_result,guaRecord.name);
            tv_result = String.format("%s\n　挂数为%s",tv_result,guaRecord.code);
            tv_result = String.format("%s\n　挂象为%s",tv_result,guaRecord.trigrams);
            lastQueryResult = guaRecord.nuclearName;
        }
        if (list.size() <= 0) {//无符合记录
            lastQueryResult = "数据库查询到的记录为空";

        }

        huguaView.setText(lastQueryResult);
    }

    //弹出一个提示信息
    public final void showToast(String text) {
        // Shows a short toast with the given text; every lookup uses it to report a missing
        // database helper.
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
