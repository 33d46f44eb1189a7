/*
 * Binds the date picker dialog layout, whose root is a LinearLayout. It holds cancel and confirm
 * texts, a title, a switch view, two ConstraintLayout panels each paired with an image and a text,
 * a LinearLayout container and two plain line views. Both inflate overloads inflate the layout
 * resource and delegate to bind. bind resolves all thirteen children in a fixed order and either
 * returns a complete binding or throws for the first child it cannot find.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;
import com.renvitec.ui.switchview.SwitchView;

public final class LayoutDatePickerDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnSure;

    @NonNull
    public final LinearLayout dataContainer;

    @NonNull
    public final View dataLineBottom;

    @NonNull
    public final View dataLineTop;

    @NonNull
    public final ConstraintLayout dataView;

    @NonNull
    public final ImageView ivData;

    @NonNull
    public final ImageView ivTime;

    @NonNull
    public final SwitchView switcherView;

    @NonNull
    public final ConstraintLayout timeView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView tvData;

    @NonNull
    public final TextView tvTime;

    private LayoutDatePickerDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnSure, @NonNull LinearLayout dataContainer, @NonNull View dataLineBottom,
            @NonNull View dataLineTop, @NonNull ConstraintLayout dataView, @NonNull ImageView ivData,
            @NonNull ImageView ivTime, @NonNull SwitchView switcherView, @NonNull ConstraintLayout timeView,
            @NonNull TextView titleView, @NonNull TextView tvData, @NonNull TextView tvTime) {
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
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater. parent only affects layout params, and
        // attaching, when requested, is done by the addView below.
        View root = inflater.inflate(R.layout.layout_date_picker_dialog, parent, false);
        // A true attachToParent with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDatePickerDialogBinding bind(@NonNull View rootView) {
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
            // findViewById searches the entire subtree of rootView, so children inside this
            // container or the two ConstraintLayout panels are found without first going through
            // their parents.
            LinearLayout dataContainer = (LinearLayout) rootView.findViewById(id);
            if (dataContainer == null) {
                break missingId;
            }

            id = R.id.data_line_bottom;
            // The two line views are kept as plain Views with no cast, so only their absence, not
            // their class, can stop the binding.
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
            // SwitchView is a project class. A view with this id of any other class throws
            // ClassCastException here rather than being reported as missing.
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
            // The calendar dialog binding also uses the title_view id. Each lookup is confined to
            // this rootView's own tree, so the two layouts do not interfere.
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

            // Reached only after all thirteen lookups succeed. The cast requires the root to be a
            // LinearLayout, or it throws ClassCastException.
            return new LayoutDatePickerDialogBinding((LinearLayout) rootView, btnCancel, btnSure,
                    dataContainer, dataLineBottom, dataLineTop, dataView, ivData, ivTime,
                    switcherView, timeView, titleView, tvData, tvTime);
        }
        // id holds the first failing lookup. For example, if every view up to iv_data is found but
        // iv_time is missing, the message ends with package:id/iv_time, and any later gaps such as
        // switcher_view or tv_time are not mentioned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
