/*
 * Binds a common dialog layout with a LinearLayout root: a title, a content text, negative and
 * positive texts, and a divider between the two buttons. The inflate overloads inflate the layout
 * resource and delegate to bind, which resolves all five children in a fixed order. It either
 * returns a fully populated binding or throws for the first child it cannot find.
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

public final class LayoutCommonDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView commonDialogContent;

    @NonNull
    public final TextView commonDialogNegative;

    @NonNull
    public final View commonDialogNegativePositiveDivider;

    @NonNull
    public final TextView commonDialogPositive;

    @NonNull
    public final TextView commonDialogTitle;

    private LayoutCommonDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView commonDialogContent,
            @NonNull TextView commonDialogNegative, @NonNull View commonDialogNegativePositiveDivider,
            @NonNull TextView commonDialogPositive, @NonNull TextView commonDialogTitle) {
        this.rootView = rootView;
        this.commonDialogContent = commonDialogContent;
        this.commonDialogNegative = commonDialogNegative;
        this.commonDialogNegativePositiveDivider = commonDialogNegativePositiveDivider;
        this.commonDialogPositive = commonDialogPositive;
        this.commonDialogTitle = commonDialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself. parent only shapes the layout params, and a
        // true attachToParent adds the root afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_common_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.common_dialog_content;
            // findViewById walks the whole subtree under rootView. A view of the wrong class with
            // a matching id fails this cast with ClassCastException instead of taking the break.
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
            // The divider is kept as a plain View with no cast, so any view class carrying this id
            // passes. Only its absence stops the binding.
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

            // All five lookups have passed by this point. The root must be a LinearLayout, or the
            // cast throws ClassCastException.
            return new LayoutCommonDialogBinding((LinearLayout) rootView, commonDialogContent,
                    commonDialogNegative, commonDialogNegativePositiveDivider, commonDialogPositive,
                    commonDialogTitle);
        }
        // id holds the failing step. For example, if content and negative are found but the
        // divider is not, the message names package:id/common_dialog_negative_positive_divider,
        // and later missing views such as the title go unreported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
