/*
 * Wraps the layout_group_news_message layout so callers reach its image and two text views through
 * typed fields instead of repeated lookups. Either inflate overload builds the layout and hands
 * its root to bind. bind looks up each child by id once, then either builds the binding or throws
 * naming the absent view. The fields are set only in the constructor, so a binding stays tied to
 * the view tree it was built from.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

public final class GroupNewsMessageBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    private GroupNewsMessageBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageView, @NonNull TextView textViewSubTitle,
            @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.subTitle = textViewSubTitle;
        this.title = textViewTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupNewsMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent gives the root no parent-derived layout params and leaves it
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupNewsMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the parent supply layout params while inflate still
        // returns the new root rather than the parent. Attaching is done by hand below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_group_news_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupNewsMessageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.text_view_sub_title;
            TextView textViewSubTitle = rootView.findViewById(id);
            if (textViewSubTitle == null) {
                break missingId;
            }

            id = R.id.text_view_title;
            TextView textViewTitle = rootView.findViewById(id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new GroupNewsMessageBinding((RelativeLayout) rootView, imageView,
                    textViewSubTitle, textViewTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
