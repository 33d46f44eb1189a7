/*
 * Binds tim_diy_left_round_txt_layout, whose root is itself a TextView. bind does no ID lookups:
 * it casts the root and exposes it both as getRoot and as tips, so the two always refer to the
 * same view object.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

public final class TimDiyLeftRoundTxtLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    
    /**
     * 提示文案
     */
    @NonNull
    public final TextView tips;

    private TimDiyLeftRoundTxtLayoutBinding(@NonNull TextView rootView, @NonNull TextView tips) {
        this.rootView = rootView;
        this.tips = tips;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    
    @NonNull
    public static TimDiyLeftRoundTxtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    @NonNull
    public static TimDiyLeftRoundTxtLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is added to parent only by addView, and only when attachToParent is true, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.tim_diy_left_round_txt_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    @NonNull
    public static TimDiyLeftRoundTxtLayoutBinding bind(@NonNull View rootView) {
        // A null rootView throws here with the message "rootView" instead of failing later at the
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws a ClassCastException if the root is not a TextView.
        TextView tips = (TextView) rootView;

        return new TimDiyLeftRoundTxtLayoutBinding((TextView) rootView, tips);
    }
}
