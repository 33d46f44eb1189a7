/*
 * Bottom-anchored dialog offering camera, gallery and cancel. The two choices dismiss the dialog
 * before calling the listener, while the cancel button and back press go through cancel and reach
 * onCancelChoose.
 */
package com.telnerex.common.widget.help;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.telnerex.common.binding.DialogRecipeChooseImgBinding;

/**
 * 底部的 拍照 / 从相册选择 / 取消 选择框
 */
public class FileChooserDialog extends Dialog {

    private final OnFileChooserListener listener;
    private int count = 1;
    /**
     * The gallery arguments default to 1 and 1 until setCount replaces them; they are read when
     * the gallery option is tapped, so setCount may be called after construction.
     */
    private int model = 1;

    public FileChooserDialog(Activity activity, OnFileChooserListener listener) {
        super(activity);
        this.listener = listener;
        DialogRecipeChooseImgBinding binding = DialogRecipeChooseImgBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setOnCancelListener(dialog -> listener.onCancelChoose());
        binding.cameraText.setOnClickListener(v -> {
            // dismiss does not fire the cancel listener, so picking an option never also reports a
            // cancel.
            dismiss();
            listener.onChooseCamera();
        });
        binding.galleryText.setOnClickListener(v -> {
            dismiss();
            listener.onChooseGallery(model, count);
        });
        binding.cancelText.setOnClickListener(v -> cancel());
    }

    public void setCount(int count, int model) {
        this.count = count;
        this.model = model;
    }
}
