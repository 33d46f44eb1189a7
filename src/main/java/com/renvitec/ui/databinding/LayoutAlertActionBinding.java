/*
 * Holds typed references to the children of the alert-action layout, whose root is a LinearLayout:
 * three option texts, a cancel text, a title text and three plain View children. Both inflate
 * overloads end in bind, and callers with an existing view tree can call bind directly. bind looks
 * up all eight children by id and builds the instance only when every one is found.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;

public final class LayoutAlertActionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView textCancel;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    private LayoutAlertActionBinding(@NonNull LinearLayout rootView, @NonNull TextView text1, @NonNull TextView text2,
            @NonNull TextView text3, @NonNull TextView textCancel, @NonNull TextView textTitle, @NonNull View view1,
            @NonNull View view2, @NonNull View view3) {
        this.rootView = rootView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.textCancel = textCancel;
        this.textTitle = textTitle;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAlertActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not
        // attached; the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlertActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. parent is passed only so the root gets layout
        // params suited to it, and the addView below does the attaching.
        View root = inflater.inflate(R.layout.layout_alert_action, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlertActionBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.text_1;
            // findViewById searches rootView and all its descendants, so nesting depth does not
            // matter. A view found with another class fails the cast with ClassCastException
            // before the null check runs.
            TextView text1 = (TextView) rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text_2;
            TextView text2 = (TextView) rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text_3;
            TextView text3 = (TextView) rootView.findViewById(id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.text_cancel;
            TextView textCancel = (TextView) rootView.findViewById(id);
            if (textCancel == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = (TextView) rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.view_1;
            View view1 = rootView.findViewById(id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view_2;
            View view2 = rootView.findViewById(id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view_3;
            View view3 = rootView.findViewById(id);
            if (view3 == null) {
                break missingId;
            }

            // Even when every child is found, this cast throws ClassCastException if rootView is
            // not a LinearLayout.
            return new LayoutAlertActionBinding((LinearLayout) rootView, text1, text2, text3,
                    textCancel, textTitle, view1, view2, view3);
        }
        // This line is reached only through a break, so id holds the first lookup that failed. For
        // example, if text_1 and text_2 exist but text_3 does not, the message names text_3 as
        // package:id/text_3, and later missing views are not reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
