/*
 * Gives typed access to the views of the head layout. inflate builds the tree and defers to bind,
 * which checks six child ids in order and fails on the first one missing. layoutHead is not a
 * child lookup: it is the root itself, so the binding holds that root under two names.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

/**
 * 标题栏
 */
public final class HeadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final Button buttonTest;

    @NonNull
    public final Button buttonWeb;

    @NonNull
    public final ImageView imageAction;

    @NonNull
    public final ImageView imageBack;

    /**
     * Refers to the same object as rootView, because bind passes the root cast to ConstraintLayout
     * for both.
     */
    @NonNull
    public final ConstraintLayout layoutHead;

    @NonNull
    public final TextView textTitle;

    private HeadBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
            @NonNull Button buttonTest, @NonNull Button buttonWeb,
            @NonNull ImageView imageAction, @NonNull ImageView imageBack,
            @NonNull ConstraintLayout layoutHead, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.buttonTest = buttonTest;
        this.buttonWeb = buttonWeb;
        this.imageAction = imageAction;
        this.imageBack = imageBack;
        this.layoutHead = layoutHead;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach=false lets the inflater derive layout params for the root
        // without adding it; addView below attaches it only on request, and throws
        // NullPointerException when parent is null.
        View root = inflater.inflate(R.layout.head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be reported by its resource name.
        int id;
        // Each failed lookup breaks out with id still set to the missing view's id. For example,
        // if image_action is absent, the error names image_action, and text_title is never looked
        // up.
        missingId: {
            id = R.id.bottom_line;
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.button_test;
            Button buttonTest = rootView.findViewById(id);
            if (buttonTest == null) {
                break missingId;
            }

            id = R.id.button_web;
            Button buttonWeb = rootView.findViewById(id);
            if (buttonWeb == null) {
                break missingId;
            }

            id = R.id.image_action;
            ImageView imageAction = rootView.findViewById(id);
            if (imageAction == null) {
                break missingId;
            }

            id = R.id.image_back;
            ImageView imageBack = rootView.findViewById(id);
            if (imageBack == null) {
                break missingId;
            }

            // The root needs no lookup or null check; the cast throws ClassCastException if the
            // layout's root is not a ConstraintLayout.
            ConstraintLayout layoutHead = (ConstraintLayout) rootView;

            id = R.id.text_title;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            // Reaching this line means all five looked-up children were found; the constructor
            // only stores references.
            return new HeadBinding((ConstraintLayout) rootView, bottomLine, buttonTest, buttonWeb,
                    imageAction, imageBack, layoutHead, textTitle);
        }
        // The int id is turned into its resource name so the message identifies the missing view
        // by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
