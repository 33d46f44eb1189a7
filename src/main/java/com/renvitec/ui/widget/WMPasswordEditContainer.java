/*
 * Wraps a password field and an eye button. Each tap on the eye flips between masked and plain
 * text, and marks the eye selected while the text is visible.
 */
package com.renvitec.ui.widget;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.renvitec.ui.databinding.PasswordEditContainerBinding;

/**
 * 密码输入框 + 显示/隐藏密码的眼睛按钮
 */
public class WMPasswordEditContainer extends FrameLayout {

    private final PasswordEditContainerBinding binding;
    private boolean passwordVisible;

    public WMPasswordEditContainer(Context context) {
        this(context, null);
    }

    public WMPasswordEditContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PasswordEditContainerBinding.inflate(LayoutInflater.from(context), this, true);
        // The field starts masked, matching the initial false of passwordVisible.
        binding.passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        binding.eyeImageView.setOnClickListener(v -> {
            passwordVisible = !passwordVisible;
            binding.eyeImageView.setSelected(passwordVisible);
            binding.passwordEditText.setTransformationMethod(passwordVisible
                    ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Puts the cursor back at the end after the transformation is swapped.
            binding.passwordEditText.setSelection(binding.passwordEditText.length());
        });
    }

    @NonNull
    public String getText() {
        // Returns an empty string instead of null when the field has no Editable.
        return binding.passwordEditText.getText() == null ? "" : binding.passwordEditText.getText().toString();
    }

    @NonNull
    public EditText getPasswordEditView() {
        return binding.passwordEditText;
    }
}
