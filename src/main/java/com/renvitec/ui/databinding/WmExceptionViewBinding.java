/*
 * Binds the error-page layout, a LinearLayout root holding a button, an image and a warning text,
 * to typed fields. Both inflate overloads create the root without attaching it during inflation
 * and pass it to bind. bind fetches the three children by id and fails with the resource name of
 * the first one missing.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;

/**
 * 错误页
 */
public final class WmExceptionViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnException;

    @NonNull
    public final ImageView ivException;

    @NonNull
    public final TextView tvWarnText;

    private WmExceptionViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnException,
            @NonNull ImageView ivException, @NonNull TextView tvWarnText) {
        this.rootView = rootView;
        this.btnException = btnException;
        this.ivException = ivException;
        this.tvWarnText = tvWarnText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmExceptionViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmExceptionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root's layout params are generated for it; attaching is
        // done separately with addView, so when attachToParent is true parent must be non-null.
        View root = inflater.inflate(R.layout.wm_exception_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Because attachToRoot is false, root is the inflated LinearLayout itself, not parent, so
        // bind receives the layout's own root.
        return bind(root);
    }

    @NonNull
    public static WmExceptionViewBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        // Lookups run in the order btn_exception, iv_exception, tv_warn_text, and the first null
        // jumps past the return with id set to that view.
        missingId: {
            id = R.id.btn_exception;
            Button btnException = rootView.findViewById(id);
            if (btnException == null) {
                break missingId;
            }

            id = R.id.iv_exception;
            ImageView ivException = rootView.findViewById(id);
            if (ivException == null) {
                break missingId;
            }

            id = R.id.tv_warn_text;
            TextView tvWarnText = rootView.findViewById(id);
            if (tvWarnText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, so bind only
            // accepts this layout's root.
            return new WmExceptionViewBinding((LinearLayout) rootView, btnException, ivException,
                    tvWarnText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
