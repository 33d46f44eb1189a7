/*
 * Moves login screen views for the soft keyboard. setup stores the binding, and animateKeyboard,
 * which does nothing before setup, fades and halves the logo while shifting the input views up by
 * its height, or restores both.
 */
package com.telnerex.palmarmedicine.utils;

import android.view.View;

import com.telnerex.palmarmedicine.binding.ActivityLoginBinding;

/**
 * 登录页软键盘弹起时收起 logo、输入区上移，收起时复原
 */
public final class LoginAnimationHelper {
    private static final long DURATION = 200;
    private ActivityLoginBinding binding;

    public void setup(ActivityLoginBinding binding) {
        this.binding = binding;
    }

    public void animateKeyboard(boolean isOpen) {
        if (binding == null) {
            return;
        }
        View logo = binding.imageLogo;
        logo.animate().alpha(isOpen ? 0f : 1f).scaleX(isOpen ? 0.5f : 1f).scaleY(isOpen ? 0.5f : 1f).setDuration(DURATION).start();
        // Uses the logo's measured height: for example, 240 px moves the fields to translationY
        // -240. Before layout the height is 0 and nothing moves.
        float shift = isOpen ? -logo.getHeight() : 0f;
        for (View v : new View[]{binding.editTextPhone, binding.splitLinePhone, binding.editTextVerification, binding.textViewVerification,
                binding.splitLineVerification, binding.passwordEditContainer, binding.seekBar, binding.tvWarn}) {
            v.animate().translationY(shift).setDuration(DURATION).start();
        }
    }
}
