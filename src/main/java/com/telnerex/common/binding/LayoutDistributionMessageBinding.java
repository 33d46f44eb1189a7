/*
 * Binds layout_distribution_message: a ConstraintLayout root holding an icon ImageView, title and
 * intro TextViews and a plain View. inflate produces the tree, and bind resolves the four children
 * by ID in order. If one is absent, bind throws a NullPointerException that names the first
 * missing ID. On success the private constructor stores them as final fields.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

public final class LayoutDistributionMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final ImageView iconImage;
    
    @NonNull
    public final TextView introText;
    
    @NonNull
    public final TextView titleText;
    
    /**
     * Taken from R.id.view_0 and typed only as View, so any view class under that ID is accepted.
     */
    @NonNull
    public final View placeholderView;

    private LayoutDistributionMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage, @NonNull TextView introText, @NonNull TextView titleText, @NonNull View placeholderView) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.introText = introText;
        this.titleText = titleText;
        this.placeholderView = placeholderView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    
    @NonNull
    public static LayoutDistributionMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved from a container.
        return inflate(inflater, null, false);
    }

    
    @NonNull
    public static LayoutDistributionMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and calling addView below keeps attachment separate from inflation.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_distribution_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    @NonNull
    public static LayoutDistributionMessageBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its ID to id first, so a break leaves the ID of the missing view for
        // the message after the block.
        missingId: {
            id = R.id.img_icon;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.tvIntro;
            TextView introText = rootView.findViewById(id);
            if (introText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_0;
            View placeholderView = rootView.findViewById(id);
            if (placeholderView == null) {
                break missingId;
            }

            return new LayoutDistributionMessageBinding((ConstraintLayout) rootView, iconImage, introText, titleText,
                    placeholderView);
        }
        // For example, if tv_title is absent, the first two lookups succeed, id is R.id.tv_title,
        // and the thrown message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
