/*
 * Wraps a layout whose LinearLayout root holds a single WebView. The inflate overloads read the
 * layout resource and pass the tree to bind. bind finds the WebView by id or throws an exception
 * naming that id.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.telnerex.palmarmedicine.R;

public final class ItemRichTextBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final WebView richText;

    private ItemRichTextBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull WebView richText) {
        this.rootView = rootView;
        this.richText = richText;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static ItemRichTextBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
// Only one lookup, so a null result falls out of the block to the throw without a break, with id
// still R.id.rich_text.
missingId: {
            id = R.id.rich_text;
            WebView _richText = rootView.findViewById(id);
            if (_richText != null) {
                // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
                return new ItemRichTextBinding((LinearLayout) rootView, _richText);
            }
        }

        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @androidx.annotation.NonNull
    public static ItemRichTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemRichTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. Attachment happens below, and only when attachToParent is
        // true and parent is non-null.
        final View root = inflater.inflate(R.layout.item_rich_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
