/*
 * Binds the item_page_magic layout, whose root is a SlideLayout. bind does no id lookups: it
 * checks for null, casts the root, and stores that one object both as rootView and as the public
 * slide field. getRoot() and slide therefore return the same view.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.telnerex.common.widget.SlideLayout;
import com.telnerex.palmarmedicine.R;

public final class ItemPageMagicBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final SlideLayout rootView;
    @androidx.annotation.NonNull
    public final SlideLayout slide;

    private ItemPageMagicBinding(@androidx.annotation.NonNull SlideLayout rootView,
                                 @androidx.annotation.NonNull SlideLayout slide) {
        this.rootView = rootView;
        this.slide = slide;
    }

    @Override
    @androidx.annotation.NonNull
    public SlideLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemPageMagicBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemPageMagicBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                               @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_page_magic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemPageMagicBinding bind(@androidx.annotation.NonNull View rootView) {
        // NonNull is only an annotation, so a null root is caught here and reported with the
        // parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the slide layout.
        SlideLayout slide = (SlideLayout) rootView;

        // Both arguments are the same object; a root of another type has already thrown
        // ClassCastException at the cast above.
        return new ItemPageMagicBinding((SlideLayout) rootView, slide);
    }
}
