/*
 * A bottom sheet that asks the user to confirm a permission step. The constructor inflates the
 * layout and wires both buttons to one handler. display fills in the texts and shows the sheet. A
 * tap dismisses the sheet, then calls the listener's onConfirm or onCancel.
 */
package com.ixsavan.lib.privacy;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class PermissionConfirmDialog extends BottomSheetDialog {

    private final ImageView headerImage;
    private final TextView titleView;
    private final TextView messageView;
    private final TextView cancelButton;
    private final TextView confirmButton;

    public PermissionConfirmDialog(@NonNull Context context, PermissionConfirmListener listener) {
        super(context);
        // The layout is inflated against a FrameLayout so it gets layout params without being
        // attached; that wrapper then becomes the sheet content.
        FrameLayout container = new FrameLayout(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_permission_confirm, container, false);
        headerImage = contentView.findViewById(R.id.img_header);
        titleView = contentView.findViewById(R.id.tv_title);
        messageView = contentView.findViewById(R.id.tv_message);
        cancelButton = contentView.findViewById(R.id.tv_cancel);
        confirmButton = contentView.findViewById(R.id.tv_positive);
        View.OnClickListener clickListener = v -> {
            onButtonClicked(listener, v);
        };
        cancelButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        container.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(container);
        // Back presses and outside taps are blocked, so the listener is only reached through the
        // two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // After setContentView the wrapper sits inside the sheet's own container; clearing that
        // container's background lets the layout's own background show.
        ViewParent parent = container.getParent();
        if (parent instanceof View) {
            View view = (View) parent;
            view.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private void onButtonClicked(PermissionConfirmListener listener, View v) {
        // The sheet is closed before the listener runs. Any clicked view other than the positive
        // button is reported as a cancel.
        dismiss();
        if (v.getId() == R.id.tv_positive) {
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
    }

    /**
     * The title goes through String.format with a fixed prefix, so a null title shows as that
     * prefix followed by "null". A null content becomes an empty message.
     */
    public void display(int headerImageRes, String title, String content, String cancelText, String confirmText) {
        headerImage.setImageResource(headerImageRes);
        titleView.setText(String.format("开启%s", title));
        messageView.setText(content == null ? "" : content);
        cancelButton.setText(cancelText);
        confirmButton.setText(confirmText);
        super.show();
    }

    public interface PermissionConfirmListener {
        void onCancel();
        void onConfirm();
    }
}
