/*
 * Base screen class whose two message helpers both end in a short Android toast.
 */
package com.telnerex.common.base;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 应用页面基类
 */
public class BaseActivity extends AppCompatActivity {

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** 页面提示（提交结果等），view 为触发的控件 */
    public void showMessage(View view, String message) {
        // The view argument is not used here; the message goes straight to showToast.
        showToast(message);
    }
}
