/*
 * Wraps a list-item layout of an icon image and a text view under a ConstraintLayout root. inflate
 * reads the layout resource and passes it to bind. bind requires both children and fails with an
 * exception naming the first one that is missing.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnerex.palmarmedicine.R;

public final class ItemImageTextVFixWidthBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView imageIcon;

    @androidx.annotation.NonNull
    public final TextView textContent;

    private ItemImageTextVFixWidthBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ImageView imageIcon, @androidx.annotation.NonNull TextView textContent) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.textContent = textContent;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static ItemImageTextVFixWidthBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
// imageIcon is searched first, then text_content. If the icon is missing, text_content is never
// looked up and the message names imageIcon.
missingId: {
            id = R.id.imageIcon;
            ImageView _imageIcon = rootView.findViewById(id);
            if (_imageIcon != null) {
                id = R.id.text_content;
                TextView _textContent = rootView.findViewById(id);
                if (_textContent != null) {
                    // The root must be a ConstraintLayout for this cast to succeed.
                    return new ItemImageTextVFixWidthBinding((ConstraintLayout) rootView, _imageIcon, _textContent);
                }
                break missingId;
            }
            break missingId;
        }

        // Only reachable through a break, so id is the id whose lookup returned null.
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @androidx.annotation.NonNull
    public static ItemImageTextVFixWidthBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemImageTextVFixWidthBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent, when given, supplies layout params. The view is
        // attached below only on request, and that path needs a non-null parent.
        final View root = inflater.inflate(R.layout.item_image_text_v_fix_width, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
