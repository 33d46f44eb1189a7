/*
 * Binds the dialog_recipe_choose_img layout, a LinearLayout root holding three TextViews for
 * camera, gallery and cancel. Inflating goes through bind, which finds the three views in order
 * and throws a NullPointerException naming the first absent ID.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

/**
 * 处方图片的选择框
 */
public final class DialogRecipeChooseImgBinding implements ViewBinding {
    /**
     * The layout's top-level view. bind casts it to LinearLayout, so another root type throws a
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * 打开相机
     */
    @NonNull
    public final TextView cameraText;
    
    /**
     * 取消
     */
    @NonNull
    public final TextView cancelText;
    
    /**
     * 打开相册
     */
    @NonNull
    public final TextView galleryText;

    private DialogRecipeChooseImgBinding(@NonNull LinearLayout rootView, @NonNull TextView cameraText, @NonNull TextView cancelText, @NonNull TextView galleryText) {
        this.rootView = rootView;
        this.cameraText = cameraText;
        this.cancelText = cancelText;
        this.galleryText = galleryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    
    @NonNull
    public static DialogRecipeChooseImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    @NonNull
    public static DialogRecipeChooseImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated against parent but added to it only through addView below, and only
        // if attachToParent is true. In that case parent must not be null.
        View root = inflater.inflate(R.layout.dialog_recipe_choose_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    @NonNull
    public static DialogRecipeChooseImgBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block skips the constructor and falls through to the error below, with
        // id still holding the failing lookup's ID.
        missingId: {
            id = R.id.textViewCamera;
            TextView cameraText = rootView.findViewById(id);
            if (cameraText == null) {
                break missingId;
            }

            id = R.id.textViewCancel;
            TextView cancelText = rootView.findViewById(id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.textViewGallery;
            TextView galleryText = rootView.findViewById(id);
            if (galleryText == null) {
                break missingId;
            }

            return new DialogRecipeChooseImgBinding((LinearLayout) rootView, cameraText, cancelText, galleryText);
        }
        // For example, a layout lacking textViewCancel stops at the second lookup, and the message
        // names that ID's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
