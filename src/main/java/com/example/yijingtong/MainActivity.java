/*
 * Shows an agreement screen whose four text-view buttons either exit the app, open the privacy
 * screen or lead on to the start menu. On creation it scans every entry in the "share"
 * preferences, and any stored integer becomes mark. If mark is 98, the agreement views are hidden
 * and the start menu opens at once. Pressing the agree button writes 98 under "mark", so later
 * launches skip straight ahead.
 */
package com.example.yijingtong;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public SharedPreferences prefs;
    /**
     * Set from the integer preference entries read in onCreate, and reset to 0 when the preference
     * file is empty.
     */
    public int mark;
    public TextView exitButton,agreeButton,privacyButton,enterButton,introText,hintText,noticeText;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TextView tv_share1=(TextView)findViewById(R.id.tv_share1);

        findViewById(R.id.button22).setOnClickListener(this);
        findViewById(R.id.button23).setOnClickListener(this);
        findViewById(R.id.button24).setOnClickListener(this);
        findViewById(R.id.button25).setOnClickListener(this);
        this.enterButton = (TextView) findViewById(R.id.button25);
        this.exitButton = (TextView) findViewById(R.id.button22);
        this.agreeButton = (TextView) findViewById(R.id.button23);
        this.privacyButton = (TextView) findViewById(R.id.button24);
        this.introText = (TextView) findViewById(R.id.textView55);
        this.hintText = (TextView) findViewById(R.id.textView196);
        this.noticeText = (TextView) findViewById(R.id.textView197);
        SharedPreferences sp=getSharedPreferences("share",MODE_PRIVATE);
        Map<String, ?> allcontent=sp.getAll();
        String result="共享参数中保存的信息如下：";
        // Each entry is formatted into result according to its stored type. For integer entries
        // mark takes the value, so with several integers the last one visited wins, in whatever
        // order the map yields them.
        for(Map.Entry<String,?>entry:allcontent.entrySet()){
            String key=entry.getKey();
            Object value=entry.getValue();
            if(value instanceof String)
            {
                result=String.format("%s\n　%s的取值为%s",result,key,sp.getString(key,""));
            }else if(value instanceof Integer)
            {
                result=String.format("%s\n　%s的取值为%d",result,key,sp.getInt(key,0));
                mark =sp.getInt(key,0);
            }else if(value instanceof Float){
                result=String.format("%s\n　%s的取值为%f",result,key,sp.getFloat(key,0));
            } else if(value instanceof Boolean){
                result=String.format("%s\n　%s的取值为%b",result,key,sp.getBoolean(key,false));
            } else if(value instanceof Long){
                result=String.format("%s\n　%s的取值为%d",result,key,sp.getLong(key,0));
            } else{
                result=String.format("%s\n参数%s的取值为未知类型",result,key);
            }
        }
        // An empty preference file forces mark to 0, so the agreement views stay visible.
        if(allcontent.size()<=0){
            mark =0;}
        // 98 means the agreement was already accepted
        if(mark ==98)
        {  enterButton.setVisibility(View.VISIBLE);
            exitButton.setVisibility(View.INVISIBLE);
            agreeButton.setVisibility(View.INVISIBLE);
            privacyButton.setVisibility(View.INVISIBLE);
            introText.setVisibility(View.INVISIBLE);
            hintText.setVisibility(View.INVISIBLE);
            noticeText.setVisibility(View.INVISIBLE);
            Intent intent = new Intent(MainActivity.this,startmenu.class);
            startActivity(intent);
        }
        // onClick uses prefs to save the agreement, so prefs must be assigned before any click is
        // handled.
        prefs =getSharedPreferences("share", MODE_PRIVATE);
    }



    @Override
    public void onClick(View v) {
        Intent intent;
        if(v.getId()==R.id.button24)
        {  intent = new Intent(this,yszc.class);
            startActivity(intent);
        }
        if (v.getId() == R.id.button23) {
            SharedPreferences.Editor editor = prefs.edit();
            // commit writes synchronously, so the value is stored before the start menu opens; the
            // next launch then reads mark as 98 and skips the agreement.
            editor.putInt("mark", 98);
            editor.commit();
            Intent intent1 = new Intent(MainActivity.this, startmenu.class);
            startActivity(intent1);
        }
            // Ends the whole process rather than just finishing this activity.
            if(v.getId()==R.id.button22)
        {System.exit(0);
        }
        if(v.getId()==R.id.button25){
            Intent intent1 = new Intent(MainActivity.this,startmenu.class);
            startActivity(intent1);
        }
    }

}
