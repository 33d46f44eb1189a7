/*
 * Password-reset screen. The phone number, prefilled from createIntent's extra and still editable,
 * is used both to request an SMS code and to submit the new password with that code through
 * LoginHttpModel. In both calls a resultCode of 200 counts as success, and any other result shows
 * the server's message. A successful reset closes the screen.
 */
package com.telnerex.palmarmedicine.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telnerex.common.base.BaseActivity;
import com.telnerex.common.entities.VerifyCodeType;
import com.telnerex.common.viewmodel.LoginHttpModel;
import com.telnerex.palmarmedicine.binding.ActivityGetPassBinding;

/**
 * 忘记密码：手机号 + 短信验证码 + 新密码
 */
public class GetPassActivity extends BaseActivity {
    private static final String EXTRA_PHONE = "phone_number";
    private ActivityGetPassBinding binding;
    private LoginHttpModel model;

    public static Intent createIntent(Context context, String phone) {
        return new Intent(context, GetPassActivity.class).putExtra(EXTRA_PHONE, phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGetPassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        model = new LoginHttpModel(getApplication());
        binding.imageBack.setVisibility(View.VISIBLE);
        binding.imageBack.setOnClickListener(v -> finish());
        binding.textTitle.setText("找回密码");
        // When the extra is absent, getStringExtra yields null and the field starts empty.
        binding.editPhone.setText(getIntent().getStringExtra(EXTRA_PHONE));
        binding.checkBox.setOnCheckedChangeListener((b, show) -> {
            // 129: hidden text password, 144: visible password
            binding.editPassword.setInputType(show ? 144 : 129);
            // After the input type changes, the cursor is moved back to the end of the typed text.
            binding.editPassword.setSelection(binding.editPassword.getText().length());
        });
        binding.textCode.setOnClickListener(v -> model.getCode(phone(), VerifyCodeType.FORGET_PASSWORD).observe(this, info ->
                showMessage(v, info.resultCode == 200 ? "验证码已经发送，请注意查收。" : info.message)));
        // Password and code are trimmed before sending, so leading or trailing spaces never become
        // part of the new password.
        binding.buttonSubmit.setOnClickListener(v -> model.updatePassword(phone(), binding.editPassword.getText().toString().trim(),
                binding.editCode.getText().toString().trim()).observe(this, info -> {
            if (info.resultCode == 200) {
                showMessage(v, "密码已重置，请使用新密码登录");
                // finish runs right after the success message, returning the user to the screen
                // that opened this one.
                finish();
            } else {
                showMessage(v, info.message);
            }
        }));
    }

    private String phone() {
        return binding.editPhone.getText().toString().trim();
    }
}
