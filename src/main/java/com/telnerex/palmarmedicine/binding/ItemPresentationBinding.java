/*
 * Keeps the two text views of the item_presentation layout, found once by ID, as final fields on
 * one object. The inflate methods build the layout and hand its root to bind; bind also accepts an
 * existing tree. A missing view makes bind throw a NullPointerException naming its ID, so both
 * fields of a returned instance are non-null.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnerex.palmarmedicine.R;

/**
 * ViewBinding for {@code item_presentation.xml}.
 */
public final class ItemPresentationBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the tree, cast to LinearLayout in bind and returned by getRoot.
     */
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final TextView textDate;

    @androidx.annotation.NonNull
    public final TextView textTitle;

    private ItemPresentationBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull TextView textDate, @androidx.annotation.NonNull TextView textTitle) {
        this.root = rootView;
        this.textDate = textDate;
        this.textTitle = textTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ItemPresentationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemPresentationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with false so the result is the item root, which bind casts. With
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.item_presentation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemPresentationBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup breaks out with the ID of the first missing view.
        int id;
        // text_title is also looked up by FragmentFirstBinding. IDs are shared constants, but
        // findViewById searches only within rootView, so each binding gets the view from its own
        // tree. If text_date is missing, text_title is never checked.
        missingId: {
            id = R.id.text_date;
            TextView textDate = rootView.findViewById(id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root element is not a LinearLayout.
            return new ItemPresentationBinding((LinearLayout) rootView, textDate, textTitle);
        }
        // Reached only by a break, so id names the view just found missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
