/*
 * Binds an edit-text-with-counter layout, a RelativeLayout containing an EditText and three
 * TextViews: a counter, a split and a total. Both inflate overloads inflate the layout resource
 * and delegate to bind. bind resolves the four children in a fixed order and wraps them only when
 * all are present.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;

public final class LayoutCounterEditTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText editTextMain;

    @NonNull
    public final TextView tvCounter;

    @NonNull
    public final TextView tvSplit;

    @NonNull
    public final TextView tvTotal;

    private LayoutCounterEditTextBinding(@NonNull RelativeLayout rootView, @NonNull EditText editTextMain,
            @NonNull TextView tvCounter, @NonNull TextView tvSplit, @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.editTextMain = editTextMain;
        this.tvCounter = tvCounter;
        this.tvSplit = tvSplit;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCounterEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCounterEditTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching. parent contributes layout params, and the
        // addView below attaches only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_counter_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCounterEditTextBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.editTextMain;
            // The search covers rootView and every descendant. A view of a class other than
            // EditText with this id throws ClassCastException here.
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

            // Reached only when all four views exist. The root must also be a RelativeLayout, or
            // the cast throws.
            return new LayoutCounterEditTextBinding((RelativeLayout) rootView, editTextMain,
                    tvCounter, tvSplit, tvTotal);
        }
        // Because the lookups run in order, a missing tvCounter is the one reported even if
        // tvSplit and tvTotal are also absent. The message reads like "Missing required view with
        // ID: package:id/tvCounter".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
