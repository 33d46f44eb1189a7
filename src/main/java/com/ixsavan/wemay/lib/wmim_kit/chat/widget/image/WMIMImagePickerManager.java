package com.ixsavan.wemay.lib.wmim_kit.chat.widget.image;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 大图预览页的外部扩展：底部工具栏布局与回调
 */
public final class WMIMImagePickerManager {
    private static final WMIMImagePickerManager INSTANCE = new WMIMImagePickerManager();

    public interface I {
        int getCustomToolLayout();

        void bindLayout(View toolView, String targetId, int conversationType);

        void onPreviewUrlChange(String url);

        void onActivityCreate(WeakReference<Activity> activity);

        void onActivityDestroy(WeakReference<Activity> activity);
    }

    /**
     * Starts as null and getI returns it as is, so callers must handle null.
     */
    private I i;

    private WMIMImagePickerManager() {
    }

    public static WMIMImagePickerManager getInstance() {
        return INSTANCE;
    }

    public I getI() {
        return i;
    }
}
