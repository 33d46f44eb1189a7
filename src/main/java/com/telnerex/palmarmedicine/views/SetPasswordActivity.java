/*
 * Lets the user set a password for the phone number passed in EXTRA_PHONE_NUMBER. onCreate adds
 * FLAG_SECURE unless ContextUtils allows screen capture, then initView reads the length limits
 * from resources, enables submit only while the trimmed length is within them, and wires the
 * show-password toggle and a "skip" link. Submit also requires the PatternUtils character check to
 * pass before calling LoginHttpModel.setPassword. A 200 response finishes the screen; any other
 * result shows the server message.
 */
package com.telnerex.palmarmedicine.views;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renvitec.tools.verify.PatternUtils;
import com.telnerex.common.base.BaseActivity;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.utils.ContextUtils;
import com.telnerex.common.viewmodel.LoginHttpModel;
import com.renvitec.ui_library.widget.ClearableEditText;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.utils.SpanUtils;

/**
 * @description 新建/修改密码界面
 */
@Route(path = "/app/setPassword")
public class SetPasswordActivity extends BaseActivity {
    public static final String EXTRA_PHONE_NUMBER="phone_number";

    private ClearableEditText passwordEdit;
    private Button submitButton;
    private CheckBox showPasswordCheck;

    private TextView jumpText;

    /**
     * These defaults are replaced in initView by the pwd_min_limit and pwd_max_limit resources
     * before any text is checked.
     */
    private int minLength = 8,maxLength = 20;

    private LoginHttpModel model;

    private void onSetResponse(HttpInfo httpInfo){
        if(200==httpInfo.resultCode){
            this.finish();
        }else{
            showMessage(submitButton,httpInfo.message);
        }
    }

    private void onSubmitClick(View v){
        String pwd  = passwordEdit.getText().toString().trim();
        // Length is already enforced through the button's enabled state, so this only checks the
        // characters; on failure the pwdPatternErrTip message is shown and nothing is sent.
        if (!PatternUtils.INSTANCE.isCharNumLetter(pwd)) {
            showMessage(submitButton, getResources().getString(R.string.pwdPatternErrTip));
            return;
        }
        String fromType = "";
        // The phone number comes straight from the intent and is null if the starter did not set
        // EXTRA_PHONE_NUMBER.
        model.setPassword(getIntent().getStringExtra(EXTRA_PHONE_NUMBER), fromType, pwd).observe(this,httpInfo -> onSetResponse(httpInfo));
    }

    private void onShowPasswordToggled(CompoundButton button, boolean isSHow){
        // 129: hidden text password, 144: visible password
        int pwdCode = 129;
        if(isSHow){
            pwdCode = 144;
        }
        passwordEdit.setInputType(pwdCode);
        // Moves the cursor back to the end of the text after the input type switches.
        passwordEdit.setSelection(passwordEdit.getText().length());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!ContextUtils.isScreenCaptureAllowed(this)){
            // FLAG_SECURE keeps the window out of screenshots and screen recordings.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_set_password);
        initView();
    }

    private void initView(){
        passwordEdit = findViewById(R.id.edit_password);
        submitButton = findViewById(R.id.button_submit);
        jumpText = findViewById(R.id.text_jump);
        showPasswordCheck = findViewById(R.id.check_password);

        // Disabling long-press and text selection removes the copy and paste menu from the
        // password field.
        passwordEdit.setLongClickable(false);
        passwordEdit.setTextIsSelectable(false);

        minLength = getResources().getInteger(R.integer.pwd_min_limit);
        maxLength = getResources().getInteger(R.integer.pwd_max_limit);
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwd = s.toString().trim();
                int pwdLength = pwd.length();
                // Trimmed length must fall within both limits, e.g. with limits of 8 and 20,
                // "abcdefg " counts as 7 characters and leaves submit disabled.
                submitButton.setEnabled(pwdLength>=minLength&&pwdLength<=maxLength);
            }
        });

        submitButton.setOnClickListener(this::onSubmitClick);
        showPasswordCheck.setOnCheckedChangeListener(this::onShowPasswordToggled);

        //跳过设置时给出统一的提示
        SpanUtils.setClickableSpan(jumpText, getString(R.string.not_set_now), new ClickableSpan() {
            // Skipping sets no password: the link shows a reminder that the password can be set
            // later under settings, then closes the screen.
            @Override
            public void onClick(View widget) {
                showMessage(jumpText,"您稍后可在我的-设置中设置密码");
                finish();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the default link underline, so the span is marked only by the color passed
                // to SpanUtils.
                ds.setUnderlineText(false);
            }
        }, ContextCompat.getColor(this, R.color.color_20a0ff), 5, 9);

        model = new LoginHttpModel(getApplication());
    }

}
