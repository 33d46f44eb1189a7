/*
 * Binds the shared toast layout, a FrameLayout root with an image and a message text, to typed
 * fields. inflate creates the root, adds it to parent only when asked, and then bind looks up both
 * children and builds the instance.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;

/**
 * 公共 toast 提示
 */
public final class WmpBaseDefaultToastBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView message;

    private WmpBaseDefaultToastBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
            @NonNull TextView message) {
        this.rootView = rootView;
        this.image = image;
        this.message = message;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmpBaseDefaultToastBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the toast root is created detached and with no container layout
        // params, ready to be placed elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmpBaseDefaultToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left false here and done by addView below, so the view returned by the
        // inflater is always the inflated FrameLayout, never parent.
        View root = inflater.inflate(R.layout.wmp_base_default_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmpBaseDefaultToastBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        // If image is missing, message is never looked up and the error names image.
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            // rootView must be the FrameLayout root of this layout, or the cast throws
            // ClassCastException.
            return new WmpBaseDefaultToastBinding((FrameLayout) rootView, image, message);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
