package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.m0;
import androidx.annotation.o0;

import c.r.c_2;

import com.renvitec.ui.R;

public final class LayoutClickToLoadingBtnBinding implements c_2 {
    @m0
    private final RelativeLayout rootView;

    @m0
    public final Button buttonMain;

    @m0
    public final ProgressBar progressBar;

    private LayoutClickToLoadingBtnBinding(@m0 RelativeLayout rootView, @m0 Button buttonMain,
            @m0 ProgressBar progressBar) {
        this.rootView = rootView;
        this.buttonMain = buttonMain;
        this.progressBar = progressBar;
    }

    @Override
    @m0
    public RelativeLayout getRoot() {
        return rootView;
    }

    @m0
    public static LayoutClickToLoadingBtnBinding inflate(@m0 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @m0
    public static LayoutClickToLoadingBtnBinding inflate(@m0 LayoutInflater inflater,
            @o0 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_click_to_loading_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @m0
    public static LayoutClickToLoadingBtnBinding bind(@m0 View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.buttonMain;
            Button buttonMain = (Button) rootView.findViewById(id);
            if (buttonMain == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            return new LayoutClickToLoadingBtnBinding((RelativeLayout) rootView, buttonMain, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
