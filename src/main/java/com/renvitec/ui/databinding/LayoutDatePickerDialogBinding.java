package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.m0;
import androidx.annotation.o0;
import androidx.constraintlayout.widget.ConstraintLayout;

import c.r.c_2;

import com.renvitec.ui.R;
import com.renvitec.ui.switchview.SwitchView;

public final class LayoutDatePickerDialogBinding implements c_2 {
    @m0
    private final LinearLayout rootView;

    @m0
    public final TextView btnCancel;

    @m0
    public final TextView btnSure;

    @m0
    public final LinearLayout dataContainer;

    @m0
    public final View dataLineBottom;

    @m0
    public final View dataLineTop;

    @m0
    public final ConstraintLayout dataView;

    @m0
    public final ImageView ivData;

    @m0
    public final ImageView ivTime;

    @m0
    public final SwitchView switcherView;

    @m0
    public final ConstraintLayout timeView;

    @m0
    public final TextView titleView;

    @m0
    public final TextView tvData;

    @m0
    public final TextView tvTime;

    private LayoutDatePickerDialogBinding(@m0 LinearLayout rootView, @m0 TextView btnCancel,
            @m0 TextView btnSure, @m0 LinearLayout dataContainer, @m0 View dataLineBottom,
            @m0 View dataLineTop, @m0 ConstraintLayout dataView, @m0 ImageView ivData,
            @m0 ImageView ivTime, @m0 SwitchView switcherView, @m0 ConstraintLayout timeView,
            @m0 TextView titleView, @m0 TextView tvData, @m0 TextView tvTime) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.dataContainer = dataContainer;
        this.dataLineBottom = dataLineBottom;
        this.dataLineTop = dataLineTop;
        this.dataView = dataView;
        this.ivData = ivData;
        this.ivTime = ivTime;
        this.switcherView = switcherView;
        this.timeView = timeView;
        this.titleView = titleView;
        this.tvData = tvData;
        this.tvTime = tvTime;
    }

    @Override
    @m0
    public LinearLayout getRoot() {
        return rootView;
    }

    @m0
    public static LayoutDatePickerDialogBinding inflate(@m0 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @m0
    public static LayoutDatePickerDialogBinding inflate(@m0 LayoutInflater inflater,
            @o0 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_date_picker_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @m0
    public static LayoutDatePickerDialogBinding bind(@m0 View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = (TextView) rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_sure;
            TextView btnSure = (TextView) rootView.findViewById(id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.data_container;
            LinearLayout dataContainer = (LinearLayout) rootView.findViewById(id);
            if (dataContainer == null) {
                break missingId;
            }

            id = R.id.data_line_bottom;
            View dataLineBottom = rootView.findViewById(id);
            if (dataLineBottom == null) {
                break missingId;
            }

            id = R.id.data_line_top;
            View dataLineTop = rootView.findViewById(id);
            if (dataLineTop == null) {
                break missingId;
            }

            id = R.id.data_view;
            ConstraintLayout dataView = (ConstraintLayout) rootView.findViewById(id);
            if (dataView == null) {
                break missingId;
            }

            id = R.id.iv_data;
            ImageView ivData = (ImageView) rootView.findViewById(id);
            if (ivData == null) {
                break missingId;
            }

            id = R.id.iv_time;
            ImageView ivTime = (ImageView) rootView.findViewById(id);
            if (ivTime == null) {
                break missingId;
            }

            id = R.id.switcher_view;
            SwitchView switcherView = (SwitchView) rootView.findViewById(id);
            if (switcherView == null) {
                break missingId;
            }

            id = R.id.time_view;
            ConstraintLayout timeView = (ConstraintLayout) rootView.findViewById(id);
            if (timeView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = (TextView) rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_data;
            TextView tvData = (TextView) rootView.findViewById(id);
            if (tvData == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            return new LayoutDatePickerDialogBinding((LinearLayout) rootView, btnCancel, btnSure,
                    dataContainer, dataLineBottom, dataLineTop, dataView, ivData, ivTime,
                    switcherView, timeView, titleView, tvData, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
