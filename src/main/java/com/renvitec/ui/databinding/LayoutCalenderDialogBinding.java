/*
 * Binds the calendar dialog layout, a ConstraintLayout holding a custom calendar view, a close
 * image and a title text. Either inflate overload inflates the layout resource and passes the
 * result to bind. bind checks the three children in a fixed order and fails on the first one that
 * is absent.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;
import com.renvitec.ui.calendar.style1.CustomCalenderView;

public final class LayoutCalenderDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomCalenderView calendarView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView titleView;

    private LayoutCalenderDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomCalenderView calendarView, @NonNull ImageView ivClose, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.ivClose = ivClose;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCalenderDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCalenderDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here, because attaching is left to the addView call.
        // A true attachToParent with a null parent throws NullPointerException at that call.
        View root = inflater.inflate(R.layout.layout_calender_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCalenderDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.calendar_view;
            // The lookup is cast to the project's own calendar class, so a plain view with this id
            // throws ClassCastException instead of reaching the null check.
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

            // Construction happens only after all three lookups succeed, and the root must be a
            // ConstraintLayout for this cast to pass.
            return new LayoutCalenderDialogBinding((ConstraintLayout) rootView, calendarView,
                    ivClose, titleView);
        }
        // If iv_close is the only missing view, id still holds R.id.iv_close, and the exception
        // names it as package:id/iv_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
