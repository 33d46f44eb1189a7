package com.telnerex.common.base;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 应用页面基类
 */
public class BaseActivity extends AppCompatActivity {

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
