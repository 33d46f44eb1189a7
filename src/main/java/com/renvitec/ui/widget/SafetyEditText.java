/*
 * An edit text that asks the keyboard not to learn from what is typed and suppresses the cut, copy
 * and paste menu; every constructor applies both through secure().
 */
package com.renvitec.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;

import com.renvitec.ui_library.widget.ClearableEditText;

/**
 * 安全输入框：不弹出复制/粘贴菜单，输入法不记录输入内容
 */
public class SafetyEditText extends ClearableEditText {

    public SafetyEditText(Context context) {
        super(context);
        secure();
    }

    public SafetyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        secure();
    }

    public SafetyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        secure();
    }

    private void secure() {
        // Adds the flag to any IME options already set rather than replacing them.
        setImeOptions(getImeOptions() | EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING);
        ActionMode.Callback noMenu = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false here cancels the action mode, so the selection menu never
                // appears.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        setCustomSelectionActionModeCallback(noMenu);
        // The same callback blocks the menu shown at the cursor, such as the paste prompt.
        setCustomInsertionActionModeCallback(noMenu);
    }
}
