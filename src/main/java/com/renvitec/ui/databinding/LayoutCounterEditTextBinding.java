package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.m0;
import androidx.annotation.o0;

import c.r.c_2;

import com.renvitec.ui.R;

public final class LayoutCounterEditTextBinding implements c_2 {
    @m0
    private final RelativeLayout rootView;

    @m0
    public final EditText editTextMain;

    @m0
    public final TextView tvCounter;

    @m0
    public final TextView tvSplit;

    @m0
    public final TextView tvTotal;

    private LayoutCounterEditTextBinding(@m0 RelativeLayout rootView, @m0 EditText editTextMain,
            @m0 TextView tvCounter, @m0 TextView tvSplit, @m0 TextView tvTotal) {
        this.rootView = rootView;
        this.editTextMain = editTextMain;
        this.tvCounter = tvCounter;
        this.tvSplit = tvSplit;
        this.tvTotal = tvTotal;
    }

    @Override
    @m0
    public RelativeLayout getRoot() {
        return rootView;
    }

    @m0
    public static LayoutCounterEditTextBinding inflate(@m0 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @m0
    public static LayoutCounterEditTextBinding inflate(@m0 LayoutInflater inflater,
            @o0 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_counter_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @m0
    public static LayoutCounterEditTextBinding bind(@m0 View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.editTextMain;
            EditText editTextMain = (EditText) rootView.findViewById(id);
            if (editTextMain == null) {
                break missingId;
            }

            id = R.id.tvCounter;
            TextView tvCounter = (TextView) rootView.findViewById(id);
            if (tvCounter == null) {
                break missingId;
            }

            id = R.id.tvSplit;
            TextView tvSplit = (TextView) rootView.findViewById(id);
            if (tvSplit == null) {
                break missingId;
            }

            id = R.id.tvTotal;
            TextView tvTotal = (TextView) rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            return new LayoutCounterEditTextBinding((RelativeLayout) rootView, editTextMain,
                    tvCounter, tvSplit, tvTotal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
