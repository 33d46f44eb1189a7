package com.renvitec.frame.activity;

import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Activity 基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** 页面统计用的页面名 */
    protected abstract @NotNull String getUmengActivityName();
}
