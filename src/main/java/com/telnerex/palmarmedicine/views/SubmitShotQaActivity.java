/*
 * Debug feedback screen that records the report in the app log. submit writes the page name, H5
 * URL, text, phone number and picture list under the ShotQa tag, then confirms with a toast and
 * closes.
 */
package com.telnerex.palmarmedicine.views;

import androidx.annotation.NonNull;

import com.renvitec.tools.log.XLog;
import com.renvitec.ui.feedback.ShotQaActivity;
import com.telnerex.common.utils.ToastUtils;

import java.util.List;

/**
 * 截图反馈的问题提交页（调试包，由 ScreenShotMgr 打开）：反馈内容记入应用日志
 */
public class SubmitShotQaActivity extends ShotQaActivity {

    @Override
    protected void submit(@NonNull String content, @NonNull String tel, @NonNull List<String> pictures) {
        // The page and URL come from the extras of the intent that opened this screen; a missing
        // extra is logged as null.
        XLog.i("ShotQa", "页面: " + getIntent().getStringExtra(EXTRA_PAGE) + " H5: " + getIntent().getStringExtra(EXTRA_URL)
                + " 问题: " + content + " 电话: " + tel + " 截图: " + pictures);
        ToastUtils.show(this, "反馈已提交");
        finish();
    }
}
