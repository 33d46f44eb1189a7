/*
 * Binds the item_image_text layout: its root ConstraintLayout, an ImageView and a TextView.
 * inflate builds the view tree and hands it to bind, which finds both children by id. If either is
 * missing, bind throws naming the first absent id, so the public fields are set only when both
 * exist.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class ItemImageTextBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final ImageView imageIcon;
    @androidx.annotation.NonNull
    public final TextView textContent;

    private ItemImageTextBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                                 @androidx.annotation.NonNull ImageView imageIcon, @androidx.annotation.NonNull TextView textContent) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.textContent = textContent;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemImageTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemImageTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                               @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching; when attachToParent is true the root is
        // added below, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemImageTextBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        missingId: {
            // The imageIcon and text_content ids are also used by item_image_text_component; the
            // lookup searches only this root's subtree, so views from the other layout are never
            // picked up.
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

            // The cast expects a ConstraintLayout root and throws ClassCastException for any other
            // type.
            return new ItemImageTextBinding((ConstraintLayout) rootView, imageIcon, textContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
