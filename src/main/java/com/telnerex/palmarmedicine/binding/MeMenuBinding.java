/*
 * Gives typed access to the views of the me_menu layout: three ImageViews, four TextViews and one
 * plain View under a ConstraintLayout root. The inflate overloads load the layout and hand its
 * root to bind, the only caller of the private constructor. bind looks up the eight children in a
 * fixed order and stops at the first that is missing, throwing with that id's resource name. A
 * returned binding therefore always refers to eight views found under that root.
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

public final class MeMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final TextView textLeft;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textRight;
    @NonNull
    public final TextView textSplit;
    @NonNull
    public final View view2;

    private MeMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageIcon,
                          @NonNull ImageView imageLeft, @NonNull ImageView imageRight,
                          @NonNull TextView textLeft, @NonNull TextView textName,
                          @NonNull TextView textRight, @NonNull TextView textSplit,
                          @NonNull View view2) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.textLeft = textLeft;
        this.textName = textName;
        this.textRight = textRight;
        this.textSplit = textSplit;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // The returned view is always the layout root, because the inflater is told not to attach.
        // Attaching is done separately with addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.me_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeMenuBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Eight lookups run in the order of the fields below. A miss at any step skips the rest
        // and the constructor, so for example a missing text_name leaves text_right, text_split
        // and view2 unchecked, and only text_name is reported.
        missingId:
        {
            id = R.id.imageIcon;
            ImageView imageIcon = rootView.findViewById(id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.image_left;
            ImageView imageLeft = rootView.findViewById(id);
            if (imageLeft == null) {
                break missingId;
            }

            id = R.id.image_right;
            ImageView imageRight = rootView.findViewById(id);
            if (imageRight == null) {
                break missingId;
            }

            id = R.id.text_left;
            TextView textLeft = rootView.findViewById(id);
            if (textLeft == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = rootView.findViewById(id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_right;
            TextView textRight = rootView.findViewById(id);
            if (textRight == null) {
                break missingId;
            }

            id = R.id.text_split;
            TextView textSplit = rootView.findViewById(id);
            if (textSplit == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = rootView.findViewById(id);
            if (view2 == null) {
                break missingId;
            }

            // Only reached after all eight lookups succeed. The cast requires a ConstraintLayout
            // root; any other root type throws ClassCastException here, not the missing-view
            // error.
            return new MeMenuBinding((ConstraintLayout) rootView, imageIcon, imageLeft, imageRight,
                    textLeft, textName, textRight, textSplit, view2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown because every field is declared @NonNull. Code that calls bind
        // on a view tree that may lack these children has to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
