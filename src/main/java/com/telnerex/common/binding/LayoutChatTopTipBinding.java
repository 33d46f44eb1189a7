/*
 * Binds layout_chat_top_tip, whose ConstraintLayout root holds three TextViews at the start, icon
 * and end positions. The inflate overloads create the tree and call bind. bind requires all three
 * IDs and otherwise throws a NullPointerException naming the first missing one.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

/**
 * 聊天界面的顶部提示
 */
public final class LayoutChatTopTipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final TextView textEnd;
    
    @NonNull
    public final TextView textIcon;
    
    @NonNull
    public final TextView textStart;

    /**
     * Only bind calls this, after every lookup has returned a non-null view.
     */
    private LayoutChatTopTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textEnd, @NonNull TextView textIcon, @NonNull TextView textStart) {
        this.rootView = rootView;
        this.textEnd = textEnd;
        this.textIcon = textIcon;
        this.textStart = textStart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    
    @NonNull
    public static LayoutChatTopTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    @NonNull
    public static LayoutChatTopTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true with a null parent throws at addView; the inflater itself is never
        // asked to attach.
        View root = inflater.inflate(R.layout.layout_chat_top_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    @NonNull
    public static LayoutChatTopTipBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order end, icon, start. id is updated before each one, so the error
        // below reports whichever ID failed first.
        missingId: {
            id = R.id.textViewEnd;
            TextView textEnd = rootView.findViewById(id);
            if (textEnd == null) {
                break missingId;
            }

            id = R.id.textViewIcon;
            TextView textIcon = rootView.findViewById(id);
            if (textIcon == null) {
                break missingId;
            }

            id = R.id.textViewStart;
            TextView textStart = rootView.findViewById(id);
            if (textStart == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root; any other root type fails here with a
            // ClassCastException.
            return new LayoutChatTopTipBinding((ConstraintLayout) rootView, textEnd, textIcon, textStart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
