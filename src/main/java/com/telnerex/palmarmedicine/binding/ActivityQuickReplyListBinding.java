/*
 * Wraps a layout whose only bound view is its root ConstraintLayout, so bind performs no child
 * lookups and only checks and casts the view it receives. The inflate overloads read the layout
 * resource and hand the result to bind.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnerex.palmarmedicine.R;

public final class ActivityQuickReplyListBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    private ActivityQuickReplyListBinding(@androidx.annotation.NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityQuickReplyListBinding bind(@androidx.annotation.NonNull View rootView) {
        // With no child lookups, nothing else here would touch rootView before the cast. This
        // explicit check is what rejects a null argument, and its message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root view is not a ConstraintLayout.
        return new ActivityQuickReplyListBinding((ConstraintLayout) rootView);
    }

    @androidx.annotation.NonNull
    public static ActivityQuickReplyListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityQuickReplyListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.activity_quick_reply_list, parent, false);
        // Attaching requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
