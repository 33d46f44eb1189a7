/*
 * Gives typed access to the views of the item_notice_type_list layout: one ImageView and four
 * TextViews under a ConstraintLayout root. inflate loads the layout, optionally adds it to a
 * parent, and passes the root to bind. bind resolves the five children in declaration order,
 * builds the holder once all are found, and otherwise throws with the resource name of the first
 * missing id. Each field is final and set once, so an instance keeps the same view references for
 * its lifetime.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class ItemNoticeTypeListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final TextView textContent;
    @NonNull
    public final TextView textDate;
    @NonNull
    public final TextView textNumber;
    @NonNull
    public final TextView textTitle;

    private ItemNoticeTypeListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageIcon,
                                      @NonNull TextView textContent, @NonNull TextView textDate,
                                      @NonNull TextView textNumber, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.textContent = textContent;
        this.textDate = textDate;
        this.textNumber = textNumber;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoticeTypeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoticeTypeListBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to derive layout params; attaching is left to addView below,
        // which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_notice_type_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoticeTypeListBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // The lookups run imageIcon, text_content, text_date, text_number, text_title. If
        // text_date and text_title are both missing, the exception names text_date, because
        // control leaves the block at the first null.
        missingId:
        {
            id = R.id.imageIcon;
            ImageView imageIcon = rootView.findViewById(id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.text_content;
            TextView textContent = rootView.findViewById(id);
            if (textContent == null) {
                break missingId;
            }

            id = R.id.text_date;
            TextView textDate = rootView.findViewById(id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.text_number;
            TextView textNumber = rootView.findViewById(id);
            if (textNumber == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            return new ItemNoticeTypeListBinding((ConstraintLayout) rootView, imageIcon,
                    textContent, textDate, textNumber, textTitle);
        }
        // getResourceName converts the failing numeric id into its full resource name for the
        // message. If the id cannot be resolved, that call itself throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
