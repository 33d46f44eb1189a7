package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.m0;
import androidx.annotation.o0;
import androidx.constraintlayout.widget.ConstraintLayout;

import c.r.c_2;

import com.renvitec.ui.R;
import com.renvitec.ui.calendar.style1.CustomCalenderView;

public final class LayoutCalenderDialogBinding implements c_2 {
    @m0
    private final ConstraintLayout rootView;

    @m0
    public final CustomCalenderView calendarView;

    @m0
    public final ImageView ivClose;

    @m0
    public final TextView titleView;

    private LayoutCalenderDialogBinding(@m0 ConstraintLayout rootView,
            @m0 CustomCalenderView calendarView, @m0 ImageView ivClose, @m0 TextView titleView) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.ivClose = ivClose;
        this.titleView = titleView;
    }

    @Override
    @m0
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @m0
    public static LayoutCalenderDialogBinding inflate(@m0 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @m0
    public static LayoutCalenderDialogBinding inflate(@m0 LayoutInflater inflater,
            @o0 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_calender_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @m0
    public static LayoutCalenderDialogBinding bind(@m0 View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.calendar_view;
            CustomCalenderView calendarView = (CustomCalenderView) rootView.findViewById(id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = (TextView) rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            return new LayoutCalenderDialogBinding((ConstraintLayout) rootView, calendarView,
                    ivClose, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
