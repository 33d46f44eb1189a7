/*
 * A Material bottom-sheet dialog with an optional peek height and window height that dismisses
 * itself when the sheet is swiped hidden. Heights set before onCreate are only stored, and
 * onCreate applies them. After creation the setters apply them at once, with the created flag
 * telling the two cases apart. The sheet behavior is looked up from the dialog window and cached
 * for the peek height and the state callback.
 */
package com.telnerex.common.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telnerex.common.R;

public class StrongBottomSheetDialog extends BottomSheetDialog {
    
    /**
     * Cached by findBehavior once the sheet view exists.
     */
    private BottomSheetBehavior behavior;
    private Window window;
    /**
     * Set in onCreate; until then the height setters only store their values.
     */
    private boolean created;
    /**
     * Zero or negative means "not set" for both heights.
     */
    private int maxHeight;
    private int peekHeight;
    
    private final BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // After dismissing, the sheet is reset to collapsed, so reopening the dialog starts
            // collapsed instead of hidden.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
                BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomSheet);
                // 隐藏后把状态重置为折叠
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
        
        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // NoOp
        }
    };
    
    public StrongBottomSheetDialog(@NonNull Context context) {
        super(context);
        window = getWindow();
    }
    
    public StrongBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
        window = getWindow();
    }
    
    /**
     * Heights passed here are applied when onCreate runs.
     */
    public StrongBottomSheetDialog(@NonNull Context context, int peekHeight, int maxHeight) {
        this(context);
        this.peekHeight = peekHeight;
        this.maxHeight = maxHeight;
    }
    
    public StrongBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        window = getWindow();
    }
    
    public void setDraggable(boolean draggable) {
    
    }
    
    private BottomSheetBehavior findBehavior() {
        if (behavior != null) {
            return behavior;
        }
        // The sheet view is found only after the content is set up, so before that this returns
        // null and callers skip their step.
        View view = window.findViewById(R.id.design_bottom_sheet);
        if (view == null) {
            return null;
        }
        behavior = BottomSheetBehavior.from(view);
        return behavior;
    }
    
    private void bindSheetCallback() {
        if (findBehavior() != null) {
            behavior.setBottomSheetCallback(sheetCallback);
        }
    }
    
    private void applyMaxHeight() {
        if (maxHeight <= 0) {
            return;
        }
        // Gives the window full width and a fixed height in pixels, still docked at the bottom.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
        window.setGravity(Gravity.BOTTOM);
    }
    
    private void applyPeekHeight() {
        if (peekHeight <= 0) {
            return;
        }
        if (findBehavior() != null) {
            behavior.setPeekHeight(peekHeight);
        }
    }
    
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        if (created) {
            applyMaxHeight();
        }
    }
    
    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        if (created) {
            applyPeekHeight();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
        // Peek height, window height and the hide callback are applied only now, after the
        // superclass has built the sheet that findBehavior looks up.
        applyPeekHeight();
        applyMaxHeight();
        bindSheetCallback();
    }
}
