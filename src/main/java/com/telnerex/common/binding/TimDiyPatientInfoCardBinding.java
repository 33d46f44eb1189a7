/*
 * Binds tim_diy_patient_info_card, a ConstraintLayout root with a RecyclerView, three TextViews
 * and a plain View. Both inflate overloads end in bind, which resolves the five children by ID in
 * a fixed order. It stops at the first missing one with a NullPointerException naming it. Only
 * after all five are found does the private constructor store them, so every public field is
 * non-null.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

public final class TimDiyPatientInfoCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * 内容区域
     */
    @NonNull
    public final RecyclerView recycleContent;
    
    @NonNull
    public final TextView subText;
    
    /**
     * 内容文本
     */
    @NonNull
    public final TextView contentText;
    
    @NonNull
    public final TextView textView;
    
    /**
     * Taken from R.id.view3 and typed only as View, so any view class under that ID passes bind.
     */
    @NonNull
    public final View footerView;

    private TimDiyPatientInfoCardBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recycleContent, @NonNull TextView subText, @NonNull TextView contentText, @NonNull TextView textView, @NonNull View footerView) {
        this.rootView = rootView;
        this.recycleContent = recycleContent;
        this.subText = subText;
        this.contentText = contentText;
        this.textView = textView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    
    @NonNull
    public static TimDiyPatientInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    @NonNull
    public static TimDiyPatientInfoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached only by the addView below, and only when attachToParent is true, in
        // which case parent must be non-null.
        View root = inflater.inflate(R.layout.tim_diy_patient_info_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    @NonNull
    public static TimDiyPatientInfoCardBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID being looked up at each step, so after a break it identifies the missing
        // view.
        missingId: {
            id = R.id.recycleContent;
            RecyclerView recycleContent = rootView.findViewById(id);
            if (recycleContent == null) {
                break missingId;
            }

            id = R.id.subText;
            TextView subText = rootView.findViewById(id);
            if (subText == null) {
                break missingId;
            }

            id = R.id.textContent;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.view3;
            View footerView = rootView.findViewById(id);
            if (footerView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; another type throws a
            // ClassCastException here.
            return new TimDiyPatientInfoCardBinding((ConstraintLayout) rootView, recycleContent, subText, contentText,
                    textView, footerView);
        }
        // For example, if view3 is missing, the first four lookups succeed and the message ends
        // with the resource name for R.id.view3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
