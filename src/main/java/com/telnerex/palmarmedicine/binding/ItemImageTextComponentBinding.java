/*
 * Binds the item_image_text_component layout, whose root is a RelativeLayout, to four ImageViews
 * and three TextViews. Both inflate overloads inflate the layout and pass the tree to bind. bind
 * resolves the seven children in a fixed order and, at the first missing one, throws
 * NullPointerException carrying that id's resource name. Callers then use the public final fields
 * directly, and getRoot for the RelativeLayout.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class ItemImageTextComponentBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final ImageView imageConLeft;
    /**
     * Bound to its own id, image_con_left_2, so it is a separate view from imageConLeft.
     */
    @androidx.annotation.NonNull
    public final ImageView imageConLeft2;
    @androidx.annotation.NonNull
    public final ImageView imageEnter;
    @androidx.annotation.NonNull
    public final ImageView imageIcon;
    @androidx.annotation.NonNull
    public final TextView textContent;
    @androidx.annotation.NonNull
    public final TextView textMainTitle;
    @androidx.annotation.NonNull
    public final TextView textSubtitle;

    private ItemImageTextComponentBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                          @androidx.annotation.NonNull ImageView imageConLeft,
                                          @androidx.annotation.NonNull ImageView imageConLeft2, @androidx.annotation.NonNull ImageView imageEnter,
                                          @androidx.annotation.NonNull ImageView imageIcon, @androidx.annotation.NonNull TextView textContent,
                                          @androidx.annotation.NonNull TextView textMainTitle, @androidx.annotation.NonNull TextView textSubtitle) {
        this.rootView = rootView;
        this.imageConLeft = imageConLeft;
        this.imageConLeft2 = imageConLeft2;
        this.imageEnter = imageEnter;
        this.imageIcon = imageIcon;
        this.textContent = textContent;
        this.textMainTitle = textMainTitle;
        this.textSubtitle = textSubtitle;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemImageTextComponentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemImageTextComponentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent provide layout parameters while leaving the add to the check
        // below; a true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_image_text_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemImageTextComponentBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        missingId: {
            // The order of checks decides the message: with image_enter and text_subtitle both
            // missing, the exception names image_enter, since the block is left at the first null.
            id = R.id.image_con_left;
            ImageView imageConLeft = rootView.findViewById(id);
            if (imageConLeft == null) {
                break missingId;
            }

            id = R.id.image_con_left_2;
            ImageView imageConLeft2 = rootView.findViewById(id);
            if (imageConLeft2 == null) {
                break missingId;
            }

            id = R.id.image_enter;
            ImageView imageEnter = rootView.findViewById(id);
            if (imageEnter == null) {
                break missingId;
            }

            // imageIcon and text_content are also used by item_image_text; since the search covers
            // only this root's descendants, the two layouts' views do not mix.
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

            id = R.id.text_main_title;
            TextView textMainTitle = rootView.findViewById(id);
            if (textMainTitle == null) {
                break missingId;
            }

            id = R.id.text_subtitle;
            TextView textSubtitle = rootView.findViewById(id);
            if (textSubtitle == null) {
                break missingId;
            }

            // A layout whose root is not a RelativeLayout passes every lookup yet throws
            // ClassCastException here.
            return new ItemImageTextComponentBinding((RelativeLayout) rootView, imageConLeft,
                    imageConLeft2, imageEnter, imageIcon, textContent, textMainTitle, textSubtitle);
        }
        // Each break follows an assignment to id, so id names the failed lookup; getResourceName
        // formats it as package:type/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
