/*
 * Wraps a list-item layout of three text views under a LinearLayout root. inflate reads the layout
 * resource and passes it to bind. bind finds text_content, text_date and text_title in that order
 * and throws, naming the first one that is absent.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnerex.palmarmedicine.R;

public final class ItemRegistrationBinding implements androidx.viewbinding.ViewBinding {
    
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    
    @androidx.annotation.NonNull
    public final TextView textContent;
    
    @androidx.annotation.NonNull
    public final TextView textDate;
    
    @androidx.annotation.NonNull
    public final TextView textTitle;

    private ItemRegistrationBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull TextView textContent,
            @androidx.annotation.NonNull TextView textDate,
            @androidx.annotation.NonNull TextView textTitle) {
        this.rootView = rootView;
        this.textContent = textContent;
        this.textDate = textDate;
        this.textTitle = textTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static ItemRegistrationBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
// Each lookup depends on the previous one succeeding. If text_content and text_date are found but
// text_title is not, id equals R.id.text_title when the break leaves the block.
missingId: {
            id = R.id.text_content;
            TextView _textContent = rootView.findViewById(id);
            if (_textContent != null) {
                id = R.id.text_date;
                TextView _textDate = rootView.findViewById(id);
                if (_textDate != null) {
                    id = R.id.text_title;
                    TextView _textTitle = rootView.findViewById(id);
                    if (_textTitle != null) {
                        // Unlike the ConstraintLayout-based item bindings, this cast needs the
                        // root to be a LinearLayout.
                        return new ItemRegistrationBinding((LinearLayout) rootView, _textContent, _textDate, _textTitle);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }

        // The resource name of the missing id is put into the message.
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @androidx.annotation.NonNull
    public static ItemRegistrationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemRegistrationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the parent only supplies layout params.
        final View root = inflater.inflate(R.layout.item_registration, parent, false);
        // Adding to the parent is explicit, which requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
