package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.m0;
import androidx.annotation.o0;

import c.r.c_2;

import com.renvitec.ui.R;

public final class LayoutClickToLoadingBinding implements c_2 {
    @m0
    private final RelativeLayout rootView;

    @m0
    public final Button btnErrLoading;

    private LayoutClickToLoadingBinding(@m0 RelativeLayout rootView, @m0 Button btnErrLoading) {
        this.rootView = rootView;
        this.btnErrLoading = btnErrLoading;
    }

    @Override
    @m0
    public RelativeLayout getRoot() {
        return rootView;
    }

    @m0
    public static LayoutClickToLoadingBinding inflate(@m0 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @m0
    public static LayoutClickToLoadingBinding inflate(@m0 LayoutInflater inflater,
            @o0 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_click_to_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @m0
    public static LayoutClickToLoadingBinding bind(@m0 View rootView) {
        int id = R.id.btnErrLoading;
        Button btnErrLoading = (Button) rootView.findViewById(id);
        if (btnErrLoading == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LayoutClickToLoadingBinding((RelativeLayout) rootView, btnErrLoading);
    }
}
