/*
 * Wraps a layout whose RelativeLayout root holds a single ChatLayout widget. inflate reads the
 * layout resource and passes the tree to bind. bind finds the widget by id or throws, naming the
 * id it was looking for.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.telnerex.palmarmedicine.R;

public final class FragmentTimBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ChatLayout chatLayout;

    private FragmentTimBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull ChatLayout chatLayout) {
        this.rootView = rootView;
        this.chatLayout = chatLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentTimBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
// With only one lookup, no break statement is needed. A null result falls off the end of the block
// to the throw, with id still set to R.id.chatLayout.
missingId: {
            id = R.id.chatLayout;
            ChatLayout _chatLayout = rootView.findViewById(id);
            if (_chatLayout != null) {
                // Requires the root to be a RelativeLayout, otherwise ClassCastException is
                // thrown.
                return new FragmentTimBinding((RelativeLayout) rootView, _chatLayout);
            }
        }

        // Builds the error text from the resource name of the id that was not found.
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @androidx.annotation.NonNull
    public static FragmentTimBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentTimBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Adding to the parent happens below, and only when attachToParent is true. That path
        // needs a non-null parent.
        final View root = inflater.inflate(R.layout.fragment_tim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
