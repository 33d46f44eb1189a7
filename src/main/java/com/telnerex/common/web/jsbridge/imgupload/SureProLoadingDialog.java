/*
 * A non-cancelable dialog showing the image upload percentage as text, built in code.
 */
package com.telnerex.common.web.jsbridge.imgupload;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * 图片上传进度框: 显示上传的百分比
 */
public class SureProLoadingDialog extends Dialog {

    private final TextView progressView;

    public SureProLoadingDialog(Context context) {
        super(context);
        setCancelable(false);
        progressView = new TextView(context);
        // 24 dp converted to pixels using the screen density.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        progressView.setPadding(padding, padding, padding, padding);
        progressView.setText("上传中 0%");
        setContentView(progressView);
    }

    /**
     * The value is shown as given, with no clamping. For example, 37 shows "上传中 37%".
     */
    public void updateProgress(int progress) {
        progressView.setText("上传中 " + progress + "%");
    }
}
