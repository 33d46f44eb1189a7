/*
 * Binds the custom_list_up_down_popup_window layout: a FrameLayout root with a
 * MaxHeightRecyclerView and a plain background View. The inflate overloads inflate it and delegate
 * to bind, which requires both children and throws a NullPointerException naming the first missing
 * ID.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;
import com.renvitec.ui.widget.MaxHeightRecyclerView;

public final class CustomListUpDownPopupWindowBinding implements ViewBinding {
    @NonNull
    public final MaxHeightRecyclerView recyclerView;

    @NonNull
    private final FrameLayout rootView;

    /**
     * Kept as a plain View, so only View methods are available on it; the layout may declare any
     * View subclass under view_bg.
     */
    @NonNull
    public final View viewBg;

    private CustomListUpDownPopupWindowBinding(@NonNull FrameLayout rootView,
            @NonNull MaxHeightRecyclerView recyclerView, @NonNull View viewBg) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.viewBg = viewBg;
    }

    @NonNull
    public static CustomListUpDownPopupWindowBinding bind(@NonNull View rootView) {
        // recycler_view is searched first; if it is missing, id still holds its ID and view_bg is
        // never looked up.
        int id = R.id.recycler_view;
        MaxHeightRecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView != null) {
            id = R.id.view_bg;
            View viewBg = rootView.findViewById(id);
            if (viewBg != null) {
                return new CustomListUpDownPopupWindowBinding((FrameLayout) rootView, recyclerView, viewBg);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CustomListUpDownPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomListUpDownPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so bind gets the FrameLayout root; attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.custom_list_up_down_popup_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
