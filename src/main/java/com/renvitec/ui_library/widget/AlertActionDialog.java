/*
 * Builds a bottom-sheet action menu with an optional title, up to three text buttons and a cancel
 * entry, and it closes itself after any of them is tapped. A static factory inflates the layout
 * and routes every button to one shared click handler. The set*Button methods add the text, show
 * the button and a divider, and store a listener that onClick picks by view id. The sheet
 * container is made transparent, a swipe to hidden dismisses the dialog, and the window draws
 * under a transparent status bar.
 */
package com.renvitec.ui_library.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renvitec.ui.R;

public class AlertActionDialog extends BottomSheetDialog implements View.OnClickListener {

    private TextView firstButton, secondButton, thirdButton;
    private View firstDivider, secondDivider, thirdDivider;
    private boolean hasTitle;

    /**
     * Private, so callers go through create or createWithTitle. A null or empty title leaves the
     * title view as the layout has it and makes the setters use the no-title divider scheme.
     */
    private AlertActionDialog(Context context, String title) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_alert_action, null);
        setContentView(view);
        hasTitle = !TextUtils.isEmpty(title);
        if (hasTitle) {
            TextView titleView = (TextView) view.findViewById(R.id.text_title);
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        firstDivider = view.findViewById(R.id.view_1);
        secondDivider = view.findViewById(R.id.view_2);
        thirdDivider = view.findViewById(R.id.view_3);
        firstButton = view.findViewById(R.id.text_1);
        secondButton = view.findViewById(R.id.text_2);
        thirdButton = view.findViewById(R.id.text_3);
        // The three action buttons and the cancel view all share this dialog as their listener, so
        // onClick tells them apart by id.
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);
        view.findViewById(R.id.text_cancel).setOnClickListener(this);
        // After setContentView, the content has a parent supplied by the bottom sheet, and the
        // behaviour is attached to that parent. If the parent is not a View, the transparency and
        // swipe handling are skipped.
        ViewParent viewParent = view.getParent();
        if (viewParent instanceof View) {
            View parentView = (View) viewParent;
            // 背景设为透明
            parentView.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parentView);
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // 滑动到隐藏位置立刻重置位置并取消对话框
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // The dialog is dismissed first and the sheet is then forced to
                        // STATE_COLLAPSED, so the behaviour is not left hidden and showing the
                        // same dialog again opens the sheet.
                        dismiss();
                        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        }
        // On Lollipop and later the status bar is drawn transparent and the content is laid out
        // behind it. Older versions only get the translucent status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (window != null && window.getDecorView() != null) {
                // 状态栏透明，布局延伸到状态栏下
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else if (getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static AlertActionDialog create(Context context) {
        return new AlertActionDialog(context, null);
    }

    public static AlertActionDialog createWithTitle(Context context, String title) {
        return new AlertActionDialog(context, title);
    }

    public AlertActionDialog setFirstButton(@NonNull String text, @NonNull View.OnClickListener listener) {
        firstButton.setText(text);
        firstButton.setVisibility(View.VISIBLE);
        // With a title, button N shows divider N. Without one, button N shows divider N-1, so the
        // first button shows no divider and the second and third show the first and second
        // dividers.
        if (hasTitle) {
            firstDivider.setVisibility(View.VISIBLE);
        }
        this.firstClickListener = listener;
        return this;
    }

    public AlertActionDialog setSecondButton(@NonNull String text, @NonNull View.OnClickListener listener) {
        secondButton.setText(text);
        secondButton.setVisibility(View.VISIBLE);
        if (hasTitle) {
            secondDivider.setVisibility(View.VISIBLE);
        } else {
            firstDivider.setVisibility(View.VISIBLE);
        }
        this.secondClickListener = listener;
        return this;
    }

    public AlertActionDialog setThirdButton(@NonNull String text, @NonNull View.OnClickListener listener) {
        thirdButton.setText(text);
        thirdButton.setVisibility(View.VISIBLE);
        if (hasTitle) {
            thirdDivider.setVisibility(View.VISIBLE);
        } else {
            secondDivider.setVisibility(View.VISIBLE);
        }
        this.thirdClickListener = listener;
        return this;
    }

    /**
     * Each listener stays null until its setter runs. Tapping a button whose listener is null
     * still dismisses the dialog.
     */
    private View.OnClickListener firstClickListener, secondClickListener, thirdClickListener;

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.text_1 && firstClickListener != null) {
            firstClickListener.onClick(v);
        } else if (id == R.id.text_2 && secondClickListener != null) {
            secondClickListener.onClick(v);
        } else if (id == R.id.text_3 && thirdClickListener != null) {
            thirdClickListener.onClick(v);
        }
        // This runs after every click. The cancel view has no listener, so it only closes the
        // dialog, and a button's listener always runs before the dismissal.
        dismiss();
    }
}
