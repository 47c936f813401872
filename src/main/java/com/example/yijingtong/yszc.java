package com.example.yijingtong;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Privacy-policy screen opened by MainActivity's button24. It only shows the policy text.
 */
public class yszc extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a layout is set, so opening this screen stores no preference.
        setContentView(R.layout.activity_yszc);
    }
}
