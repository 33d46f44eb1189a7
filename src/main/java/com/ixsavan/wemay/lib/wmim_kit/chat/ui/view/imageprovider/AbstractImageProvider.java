/*
 * Base for the image sizers: it stores a target width and height in pixels and copies them onto a
 * view's layout params. Subclasses override setSize, which the constructor calls, so each one
 * turns the source image size into its own display size.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.imageprovider;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixsavan.wemay.base.uikit.util.ViewUtils;

/**
 * {@link ImageProvider}的抽象实现
 * <p>
 *
 * @see RequestOptions
 * @see RoundedCorners
 * <p>
 * 动态改变宽高
 * @see View#getLayoutParams
 * @see View#setLayoutParams(ViewGroup.LayoutParams)
 */
public abstract class AbstractImageProvider implements ImageProvider {

    private static final String TAG = "AbstractImageProvider";

    private static final boolean DEBUG = false;

    /** 圆角矩形 */
    public static final RequestOptions ROUNDED_OPTIONS = RequestOptions.bitmapTransform(new RoundedCorners(ViewUtils.dpToPx(8f)));


    /** 图片宽度 */
    private int width;

    /** 图片高度 */
    private int height;

    /**
     * Calls the overridable setSize, so a subclass's override decides the stored size during
     * construction.
     */
    protected AbstractImageProvider(int width, int height) {
        setSize(width, height);
    }

    @Override
    public void applySize(View view) {
        // A null view, or a view without layout params, is left untouched.
        final ViewGroup.LayoutParams layoutParams = view == null ? null : view.getLayoutParams();
        if (layoutParams != null) {
            boolean fixed = false;
            if (width != layoutParams.width) {
                layoutParams.width = width;
                fixed = true;
            }
            if (height != layoutParams.height) {
                layoutParams.height = height;
                fixed = true;
            }

            // setLayoutParams is called only when a dimension changed, so a view that already has
            // this size gets no new layout request.
            if (fixed) {
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Stores the values as given; the subclasses pass their computed display size here.
     */
    protected void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }


    /*--------------------------------------------Getters--------------------------------------------*/

    public int getHeight(){
        return this.height;
    }

    public int getWidth(){
        return this.width;
    }

}
