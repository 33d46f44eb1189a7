/*
 * Binds a RelativeLayout that holds a single button with the id btnErrLoading. Both inflate
 * overloads route the inflated root into bind, which checks for that one button and then wraps the
 * root.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;

public final class LayoutClickToLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnErrLoading;

    private LayoutClickToLoadingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnErrLoading) {
        this.rootView = rootView;
        this.btnErrLoading = btnErrLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutClickToLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClickToLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, and the root is added to parent below only
        // when asked. That step needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_click_to_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClickToLoadingBinding bind(@NonNull View rootView) {
        // With only one view to find, a plain null check takes the place of the labelled block
        // used in bindings with more children. The error message has the same form.
        int id = R.id.btnErrLoading;
        Button btnErrLoading = (Button) rootView.findViewById(id);
        if (btnErrLoading == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        return new LayoutClickToLoadingBinding((RelativeLayout) rootView, btnErrLoading);
    }
}
