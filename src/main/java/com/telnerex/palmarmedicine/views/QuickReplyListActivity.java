/*
 * Quick-reply list screen: start launches it from an activity, and onCreate does nothing beyond
 * setting the activity_quick_reply_list layout.
 */
package com.telnerex.palmarmedicine.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telnerex.common.base.BaseActivity;
import com.telnerex.palmarmedicine.R;

/**
 * description  快捷回复列表
 */
public class QuickReplyListActivity extends BaseActivity {

    public static void start(Activity context){
        Intent intent = new Intent(context,QuickReplyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_reply_list);
    }
}
