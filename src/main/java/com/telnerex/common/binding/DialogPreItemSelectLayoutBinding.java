/*
 * Holds typed references to the close icon, list and title views of the
 * dialog_pre_item_select_layout resource, so callers reach them without repeated lookups. Either
 * inflate overload creates the view tree and passes it to bind. bind finds each required child by
 * ID and stops at the first missing one with a NullPointerException that names it. Otherwise it
 * builds the binding around a ConstraintLayout root, which callers show through getRoot() and fill
 * through the public fields.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.R;

public final class DialogPreItemSelectLayoutBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Top view of the inflated tree. bind casts the view it receives to ConstraintLayout only
     * after all three children are found, so a root of another type fails with ClassCastException.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final ImageView ivClose;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private DialogPreItemSelectLayoutBinding(@androidx.annotation.NonNull ConstraintLayout root, @androidx.annotation.NonNull ImageView ivClose, @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull TextView tvTitle) {
        this.root = root;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static DialogPreItemSelectLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogPreItemSelectLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view by hand keeps the returned view as the layout's own
        // root rather than the parent, which bind needs; the parent still supplies layout params.
        // If attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_pre_item_select_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogPreItemSelectLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        // Any required view that is missing breaks out to report its resource name.
        int id;
        missingId: {
            // id is set before each lookup so that after a break it holds the ID that was not
            // found. For example, if ivClose is found but recyclerView is not, the message names
            // recyclerView.
            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogPreItemSelectLayoutBinding((ConstraintLayout) rootView, ivClose, recyclerView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
