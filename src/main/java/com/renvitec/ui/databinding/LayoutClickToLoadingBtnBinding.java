/*
 * Binds a RelativeLayout root that holds a main button and a progress bar. inflate loads the
 * layout resource and hands its root to bind. bind finds both children in order, the button first
 * and then the progress bar, and builds the binding only when both exist.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;

public final class LayoutClickToLoadingBtnBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button buttonMain;

    @NonNull
    public final ProgressBar progressBar;

    private LayoutClickToLoadingBtnBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonMain,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.buttonMain = buttonMain;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutClickToLoadingBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClickToLoadingBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params during inflation. When attachToParent is true, the
        // root is added to parent afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_click_to_loading_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClickToLoadingBtnBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.buttonMain;
            Button buttonMain = (Button) rootView.findViewById(id);
            if (buttonMain == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // This lookup runs only after the button was found. If both views are missing, only
            // buttonMain is reported.
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // Besides both children being found, the root must be a RelativeLayout for this cast
            // to succeed.
            return new LayoutClickToLoadingBtnBinding((RelativeLayout) rootView, buttonMain, progressBar);
        }
        // id still holds the value of the failing step. A missing progressBar gives a message
        // ending in package:id/progressBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
