/*
 * Wraps the layout_business_card_message tree, exposing a head icon image and four text views
 * (name, title, hospital, department) as final fields beside a RelativeLayout root. inflate may
 * first attach the root to a parent and then calls bind. bind resolves every child by ID and
 * rejects the tree with a NullPointerException naming the first ID it cannot find. The fields are
 * set once in the private constructor and never change, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnerex.common.R;

public final class LayoutBusinessCardMessageBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    @androidx.annotation.NonNull
    public final ImageView imageViewHeadIcon;

    @androidx.annotation.NonNull
    public final TextView textViewDepartment;

    @androidx.annotation.NonNull
    public final TextView textViewHospital;

    @androidx.annotation.NonNull
    public final TextView textViewName;

    @androidx.annotation.NonNull
    public final TextView textViewTitle;

    /**
     * Only bind calls this, after confirming each argument is non-null; argument order must match
     * bind's return statement.
     */
    private LayoutBusinessCardMessageBinding(@androidx.annotation.NonNull RelativeLayout root, @androidx.annotation.NonNull ImageView imageViewHeadIcon, @androidx.annotation.NonNull TextView textViewDepartment, @androidx.annotation.NonNull TextView textViewHospital, @androidx.annotation.NonNull TextView textViewName, @androidx.annotation.NonNull TextView textViewTitle) {
        this.root = root;
        this.imageViewHeadIcon = imageViewHeadIcon;
        this.textViewDepartment = textViewDepartment;
        this.textViewHospital = textViewHospital;
        this.textViewName = textViewName;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static LayoutBusinessCardMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Shortcut for inflate(inflater, null, false); the root is neither attached nor given
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutBusinessCardMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return this layout's root, not parent.
        // Adding it afterwards keeps that view for bind while still honouring attachToParent; a
        // true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_business_card_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutBusinessCardMessageBinding bind(@androidx.annotation.NonNull View rootView) {
        // Any required view that is missing breaks out to report its resource name.
        int id;
        missingId: {
            // findViewById searches rootView and its descendants, so the IDs may sit at any depth.
            // A view with the right ID but a different class fails at the assignment with
            // ClassCastException instead of the missing-view error.
            id = R.id.image_view_head_icon;
            ImageView imageViewHeadIcon = rootView.findViewById(id);
            if (imageViewHeadIcon == null) {
                break missingId;
            }

            id = R.id.text_view_department;
            TextView textViewDepartment = rootView.findViewById(id);
            if (textViewDepartment == null) {
                break missingId;
            }

            id = R.id.text_view_hospital;
            TextView textViewHospital = rootView.findViewById(id);
            if (textViewHospital == null) {
                break missingId;
            }

            id = R.id.text_view_name;
            TextView textViewName = rootView.findViewById(id);
            if (textViewName == null) {
                break missingId;
            }

            // Last lookup; if text_view_title is the only absent ID, id still equals
            // R.id.text_view_title when the block breaks, and the message names it.
            id = R.id.text_view_title;
            TextView textViewTitle = rootView.findViewById(id);
            if (textViewTitle == null) {
                break missingId;
            }

            return new LayoutBusinessCardMessageBinding((RelativeLayout) rootView, imageViewHeadIcon,
                    textViewDepartment, textViewHospital, textViewName, textViewTitle);
        }
        // Only reached by a break, so id always holds the ID of the view that was null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
