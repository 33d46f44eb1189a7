/*
 * Holds the views of the bottom_navigation_bar_item layout: an icon ImageView, a
 * CornerMarkOrRedPointView and a TextView inside a FrameLayout root. Both inflate overloads
 * inflate the layout and delegate to bind, which resolves the three children in order and throws a
 * NullPointerException naming the first missing ID.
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
import com.renvitec.ui.widget.CornerMarkOrRedPointView;

public final class BottomNavigationBarItemBinding implements ViewBinding {
    @NonNull
    public final ImageView ivIcon;

    /**
     * Typed as CornerMarkOrRedPointView, so the view under red_point_image_view in the layout must
     * be that class or a subclass, or the assignment from findViewById fails with
     * ClassCastException.
     */
    @NonNull
    public final CornerMarkOrRedPointView redPointImageView;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvText;

    private BottomNavigationBarItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
            @NonNull CornerMarkOrRedPointView redPointImageView, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.redPointImageView = redPointImageView;
        this.tvText = tvText;
    }

    @NonNull
    public static BottomNavigationBarItemBinding bind(@NonNull View rootView) {
        // Lookups run iv_icon, red_point_image_view, tv_text; id is reassigned before each, so
        // when one returns null the message below reports exactly that ID and later ones are never
        // searched.
        int id = R.id.iv_icon;
        ImageView ivIcon = rootView.findViewById(id);
        if (ivIcon != null) {
            id = R.id.red_point_image_view;
            CornerMarkOrRedPointView redPointImageView = rootView.findViewById(id);
            if (redPointImageView != null) {
                id = R.id.tv_text;
                TextView tvText = rootView.findViewById(id);
                if (tvText != null) {
                    // Reached only with all three children found; the root must be a FrameLayout
                    // or the cast throws.
                    return new BottomNavigationBarItemBinding((FrameLayout) rootView, ivIcon, redPointImageView, tvText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BottomNavigationBarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomNavigationBarItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies LayoutParams here; attaching happens through
        // addView so the item root, not parent, reaches bind.
        View root = inflater.inflate(R.layout.bottom_navigation_bar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
