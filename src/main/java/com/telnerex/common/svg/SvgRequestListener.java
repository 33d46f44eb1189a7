/*
 * Glide listener for PictureDrawable loads that switches the target ImageView to a software layer
 * on success and back to no layer on failure. Both callbacks return false, so Glide still sets the
 * resource or error drawable itself.
 */
package com.telnerex.common.svg;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

/**
 *  功能  ：根据加载结果设置ImageView的图层类型
 */

public class SvgRequestListener implements RequestListener<PictureDrawable> {
    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
        // Assumes the target is a ViewTarget holding an ImageView; any other target makes a cast
        // throw.
        ImageView imageView = (ImageView) ((ViewTarget) target).getView();
        // A software layer makes the view draw through a software canvas, which is where the
        // recorded Picture gets replayed.
        imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
        ImageView imageView = (ImageView) ((ViewTarget) target).getView();
        imageView.setLayerType(View.LAYER_TYPE_NONE, null);
        return false;
    }
}
