/*
 * Binds the arrow_up_or_down_textview_container layout, whose LinearLayout root holds an ImageView
 * and a TextView. inflate produces the root and passes it to bind, which finds both children by ID
 * and fails with a NullPointerException naming the first one it cannot find.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;

public final class ArrowUpOrDownTextviewContainerBinding implements ViewBinding {
    @NonNull
    public final ImageView ivArrow;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvText;

    private ArrowUpOrDownTextviewContainerBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivArrow, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvText = tvText;
    }

    @NonNull
    public static ArrowUpOrDownTextviewContainerBinding bind(@NonNull View rootView) {
        // id tracks the last ID searched, so a null from either lookup leaves it naming the
        // missing view for the message below; if iv_arrow is absent, tv_text is never looked up.
        int id = R.id.iv_arrow;
        ImageView ivArrow = rootView.findViewById(id);
        if (ivArrow != null) {
            id = R.id.tv_text;
            TextView tvText = rootView.findViewById(id);
            if (tvText != null) {
                // The root is cast to LinearLayout only once both children exist; any other root
                // type throws ClassCastException.
                return new ArrowUpOrDownTextviewContainerBinding((LinearLayout) rootView, ivArrow, tvText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ArrowUpOrDownTextviewContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArrowUpOrDownTextviewContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not parent; attaching
        // is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.arrow_up_or_down_textview_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
