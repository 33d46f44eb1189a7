/*
 * Wraps the calender_view layout, a LinearLayout root with a single required RecyclerView. inflate
 * creates the root and passes it to bind, which resolves rv_date and builds the instance.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;

public final class CalenderViewBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rvDate;

    @NonNull
    private final LinearLayout rootView;

    private CalenderViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDate) {
        this.rootView = rootView;
        this.rvDate = rvDate;
    }

    @NonNull
    public static CalenderViewBinding bind(@NonNull View rootView) {
        int id = R.id.rv_date;
        RecyclerView rvDate = rootView.findViewById(id);
        // With only one child there is no chain of lookups, so the missing-view check and throw
        // sit directly here instead of after nested ifs; the message names rv_date by its full
        // resource name.
        if (rvDate == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast to LinearLayout comes after the lookup, so a wrong root type surfaces as
        // ClassCastException only when rv_date exists.
        return new CalenderViewBinding((LinearLayout) rootView, rvDate);
    }

    @NonNull
    public static CalenderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalenderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.calender_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
