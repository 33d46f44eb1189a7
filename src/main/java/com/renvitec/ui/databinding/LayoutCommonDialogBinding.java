package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.m0;
import androidx.annotation.o0;

import c.r.c_2;

import com.renvitec.ui.R;

public final class LayoutCommonDialogBinding implements c_2 {
    @m0
    private final LinearLayout rootView;

    @m0
    public final TextView commonDialogContent;

    @m0
    public final TextView commonDialogNegative;

    @m0
    public final View commonDialogNegativePositiveDivider;

    @m0
    public final TextView commonDialogPositive;

    @m0
    public final TextView commonDialogTitle;

    private LayoutCommonDialogBinding(@m0 LinearLayout rootView, @m0 TextView commonDialogContent,
            @m0 TextView commonDialogNegative, @m0 View commonDialogNegativePositiveDivider,
            @m0 TextView commonDialogPositive, @m0 TextView commonDialogTitle) {
        this.rootView = rootView;
        this.commonDialogContent = commonDialogContent;
        this.commonDialogNegative = commonDialogNegative;
        this.commonDialogNegativePositiveDivider = commonDialogNegativePositiveDivider;
        this.commonDialogPositive = commonDialogPositive;
        this.commonDialogTitle = commonDialogTitle;
    }

    @Override
    @m0
    public LinearLayout getRoot() {
        return rootView;
    }

    @m0
    public static LayoutCommonDialogBinding inflate(@m0 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @m0
    public static LayoutCommonDialogBinding inflate(@m0 LayoutInflater inflater,
            @o0 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_common_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @m0
    public static LayoutCommonDialogBinding bind(@m0 View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.common_dialog_content;
            TextView commonDialogContent = (TextView) rootView.findViewById(id);
            if (commonDialogContent == null) {
                break missingId;
            }

            id = R.id.common_dialog_negative;
            TextView commonDialogNegative = (TextView) rootView.findViewById(id);
            if (commonDialogNegative == null) {
                break missingId;
            }

            id = R.id.common_dialog_negative_positive_divider;
            View commonDialogNegativePositiveDivider = rootView.findViewById(id);
            if (commonDialogNegativePositiveDivider == null) {
                break missingId;
            }

            id = R.id.common_dialog_positive;
            TextView commonDialogPositive = (TextView) rootView.findViewById(id);
            if (commonDialogPositive == null) {
                break missingId;
            }

            id = R.id.common_dialog_title;
            TextView commonDialogTitle = (TextView) rootView.findViewById(id);
            if (commonDialogTitle == null) {
                break missingId;
            }

            return new LayoutCommonDialogBinding((LinearLayout) rootView, commonDialogContent,
                    commonDialogNegative, commonDialogNegativePositiveDivider, commonDialogPositive,
                    commonDialogTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
