/*
 * Runs account cancellation: the user requests a verification code for their phone, types it in
 * with a reason, and submits both through LoginHttpModel. A 30-second timer locks the code button
 * after each request. The submit button is enabled once at least four code characters are entered.
 * initView registers listeners that use the timer and the http model, and initComponents creates
 * both right after, before any click can arrive.
 */
package com.telnerex.palmarmedicine.views;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telnerex.common.base.BaseActivity;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.VerifyCodeType;
import com.telnerex.common.utils.StringUtil;
import com.telnerex.common.viewmodel.LoginHttpModel;
import com.telnerex.palmarmedicine.R;

/**
 * 用户账号注销
 */
@Route(path = "/app/cancellation")
public class CancellationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation);

        // initialize view
        initView();
        // initialize variables and widget from view
        initComponents();
    }

    // view component
    private ImageView backImage;
    private TextView titleText;

    private TextView phoneText;

    private EditText codeEdit;

    private Button codeButton;

    private EditText reasonEdit;

    private Button applyButton;

    private void onBackClick(View view) {
        finish();
    }

    private void initView() {
        backImage = (ImageView) findViewById(R.id.image_back);
        titleText = (TextView) findViewById(R.id.text_title);
        phoneText = (TextView) findViewById(R.id.text_phone);
        codeEdit = (EditText) findViewById(R.id.edit_code);
        codeButton = (Button) findViewById(R.id.button_code);
        reasonEdit = (EditText) findViewById(R.id.edit_reason);
        applyButton = (Button) findViewById(R.id.button_apply);

        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(view -> onBackClick(view));
        titleText.setText(getString(R.string.string_cancellation));
        String phoneLabel = getString(R.string.string_phone);
        // With no signed-in user the phone is an empty string, which is both displayed and later
        // sent with the code request.
        String phone = BaseApplication.getCurrentUser() != null ?
                BaseApplication.getCurrentUser().getPhone() : "";
        phoneText.setText(phoneLabel + StringUtil.replaceRange(phone, 3, 4, "*"));
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = codeEdit.getText().toString();
                // 只有填写了验证码才能点击提交按钮
                if (content.length()>=4){
                    applyButton.setEnabled(true);
                } else {
                    applyButton.setEnabled(false);
                }
            }
        });

        // The phone captured when the view was built is used, so a later user change on this
        // screen is not reflected.
        codeButton.setOnClickListener(view -> onGetCodeClick(phone, view));
        applyButton.setOnClickListener(view -> onApplyClick(view));
    }

    private void onApplyResult(HttpInfo httpInfo){
        if (200 == httpInfo.resultCode) {
            // On success the info payload is cast to String and shown as the message before the
            // screen closes.
            showMessage(applyButton, (String) httpInfo.info);
            finish();
        } else {
            showMessage(applyButton, httpInfo.message);
        }
    }

    private void onApplyClick(View view) {
        String code = codeEdit.getText().toString();
        // The watcher runs only after an edit, so the button's initial enabled state comes from
        // the layout; this guard covers a submit before any typing.
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码！");
            return;
        }

        String reason = reasonEdit.getText().toString();
        // The reason is sent as typed and may be empty.
        loginHttpModel.cancellation(reason, code).observe(this, httpInfo -> onApplyResult(httpInfo));
    }

    private LoginHttpModel loginHttpModel;

    // initialize variables and widget from view
    private void initComponents() {
        countDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // time_down is a format string given the whole seconds left plus one, e.g. 29500
                // ms gives 30 and 500 ms gives 1.
                codeButton.setText(String.format(getString(R.string.time_down), millisUntilFinished / 1000 + 1));
            }

            @Override
            public void onFinish() {
                // The end of the countdown is the only place that re-enables the code button.
                codeButton.setText(getString(R.string.string_get_code));
                codeButton.setEnabled(true);
            }
        };
        loginHttpModel = new LoginHttpModel(getApplication());
    }

    private CountDownTimer countDownTimer;

    private void onGetCodeClick(String phone, View view) {
        // The timer starts and the button locks before the request is sent, so a failed send still
        // waits the full 30 seconds.
        countDownTimer.start();// 开始计时
        codeButton.setEnabled(false);
        loginHttpModel.getCode(phone, VerifyCodeType.CANCELLATION).observe(this,
                this::onCodeResult);
    }

    private void onCodeResult(HttpInfo httpInfo) {
        if (httpInfo.resultCode == 200) {
            showMessage(codeButton, "验证码已经发送，请注意查收。");
        } else {
            showMessage(codeButton, httpInfo.message);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Calling onFinish directly resets the code button's label and enabled state, and the
            // reference is then cleared.
            countDownTimer.onFinish();
            countDownTimer = null;
        }
    }
}
