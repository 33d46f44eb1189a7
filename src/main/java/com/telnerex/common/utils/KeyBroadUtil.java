/*
 * Shows or hides the soft keyboard for a view, through the InputMethodManager of that view's
 * context.
 */
package com.telnerex.common.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示与隐藏
 */
public class KeyBroadUtil {

    public static void showKeyboard(View view) {
        // SHOW_IMPLICIT is only a request; the system may ignore it, especially when the view does
        // not have focus.
        imm(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view) {
        // Hides by window token, so any view attached to the window works.
        imm(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static InputMethodManager imm(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
