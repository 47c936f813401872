package com.example.yijingtong;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 卦象 screen opened by scycf, yqqgycf and yqqgycf2. Each extra it is given goes to one TextView,
 * the way tygxyc shows its extras.
 */
public class gysyc extends AppCompatActivity {
    //传递的变量名，依次显示在同一位置的文本框
    public static final String[] keys = {"d1y", "d2y", "d3y", "d4y", "d5y", "d6y",
            "bengua", "biangua", "cuogua", "zonggua", "hugua"};
    /**
     * views[i] shows the extra named keys[i], so both arrays must keep the same length and order.
     */
    public static final int[] views = {R.id.textViewD1y, R.id.textViewD2y, R.id.textViewD3y,
            R.id.textViewD4y, R.id.textViewD5y, R.id.textViewD6y, R.id.textViewBengua,
            R.id.textViewBiangua, R.id.textViewCuogua, R.id.textViewZonggua, R.id.textViewHugua};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gysyc);
        Bundle bundle = getIntent().getExtras();
        // A key missing from the extras shows as an empty string, not "null". GysycTest relies on
        // this for 错卦, 综卦 and 互卦.
        for (int i = 0; i < keys.length; i++) {
            ((TextView) findViewById(views[i])).setText(bundle.getString(keys[i], ""));
        }
    }
}
