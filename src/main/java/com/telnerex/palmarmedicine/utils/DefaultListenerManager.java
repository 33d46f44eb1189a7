/*
 * Holder of no-op listener bases; its private constructor prevents instances, and
 * DefaultTextWatcher lets callers override only the TextWatcher methods they need.
 */
package com.telnerex.palmarmedicine.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 监听器的空实现，按需覆写
 */
public final class DefaultListenerManager {
    private DefaultListenerManager() {
    }

    public static class DefaultTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
