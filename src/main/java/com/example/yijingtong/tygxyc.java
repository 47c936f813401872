/*
 * Displays a finished reading handed over in the launching Intent. onCreate copies seven string
 * extras and two int extras into fields, then writes each one into its own TextView in the
 * activity_tygxyc layout. The two counts are turned into text with String.valueOf, and no other
 * value is computed here.
 */
package com.example.yijingtong;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class tygxyc extends AppCompatActivity implements View.OnClickListener{
    //获取文本框
    public TextView benguaView;
    public TextView huguaView;
    public TextView bianguaView;
    public TextView biheView;
    public TextView tidangView;
    public TextView yongdangView;
    public TextView tdangshuView;
    public TextView ydangshuView;
    public TextView duanguaView;
    //获取传递的变量
    public String bengua;
    public String biangua;
    public String hugua;
    public String bihe;
    public String tidang;
    public String yongdang;
    public int tdangshu;
    public int ydangshu;
    public String duangua;





    @Override
    public void onClick(View v) {
        int id=v.getId();

    }




    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tygxyc);

        //获取传递过来的 结果 变量
        Intent Ri = getIntent();
        Bundle bundle = Ri.getExtras();
        // A missing string key falls back to an empty string and a missing int key falls back to
        // 0, so the matching view shows blank text or "0" instead of failing.
        bengua = bundle.getString("bengua", "");
        biangua= bundle.getString("biangua", "");
        hugua = bundle.getString("hugua", "");
        bihe = bundle.getString("bihe", "");
        tidang = bundle.getString("tidang", "");
        yongdang = bundle.getString("yongdang", "");
        tdangshu = bundle.getInt("tdangshu", 0);
        ydangshu= bundle.getInt("ydangshu", 0);
        duangua = bundle.getString("duangua", "");




        //获取文本框
        benguaView = (TextView) this.findViewById(R.id.textView56);
        huguaView = (TextView) this.findViewById(R.id.textView277);
        bianguaView = (TextView) this.findViewById(R.id.textView278);
        biheView = (TextView) this.findViewById(R.id.textView280);
        tidangView=(TextView) this.findViewById(R.id.textView270);
        yongdangView = (TextView) this.findViewById(R.id.textView279);
        tdangshuView = (TextView) this.findViewById(R.id.textView283);
        ydangshuView = (TextView) this.findViewById(R.id.textView281);
        duanguaView = (TextView) this.findViewById(R.id.textView284);

        TextView ensureview=(TextView)this.findViewById( R.id.textView62);

        //设置默认显示
        benguaView.setText(bengua);
        huguaView.setText(hugua);
        bianguaView.setText(biangua);
        biheView.setText(bihe);
        tidangView.setText(tidang);
        yongdangView.setText(yongdang);
        // The counts are ints, so they go through String.valueOf first; passing an int straight to
        // setText would make Android read it as a string resource id.
        tdangshuView.setText(String.valueOf(tdangshu));
        ydangshuView.setText(String.valueOf(ydangshu));
        duanguaView.setText(duangua);

    }
}
