/*
 * Gives typed access to the view_chat layout: a chat component, an empty-state container and that
 * container's text. Callers either inflate the layout or bind a tree they already have. bind
 * checks the three ids in order, then either returns a binding whose root is the ConstraintLayout
 * or throws naming the first id it could not find.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.telnerex.common.R;

public final class ViewChatBinding implements ViewBinding {

    /**
     * Kept private and returned by getRoot, which narrows ViewBinding's View return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ChatLayout chatLayout;

    @NonNull
    public final RelativeLayout empty;

    @NonNull
    public final TextView textEmpty;

    private ViewChatBinding(@NonNull ConstraintLayout rootView,
            @NonNull ChatLayout chatLayout, @NonNull RelativeLayout empty,
            @NonNull TextView textEmpty) {
        this.rootView = rootView;
        this.chatLayout = chatLayout;
        this.empty = empty;
        this.textEmpty = textEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the parent's layout params and
        // makes inflate return the new root rather than the parent.
        View root = inflater.inflate(R.layout.view_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewChatBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.chatLayout;
            ChatLayout chatLayout = rootView.findViewById(id);
            if (chatLayout == null) {
                break missingId;
            }

            // Only the first absent view is reported: text_empty, for example, is named only when
            // chatLayout and empty were both found.
            id = R.id.empty;
            RelativeLayout empty = rootView.findViewById(id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.text_empty;
            TextView textEmpty = rootView.findViewById(id);
            if (textEmpty == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout; binding a tree with any
            // other root type throws ClassCastException.
            return new ViewChatBinding((ConstraintLayout) rootView, chatLayout, empty, textEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
