/*
 * Glide bitmap transformation that center-crops the image to the requested size, then redraws it
 * with rounded top corners and square corners from y=100 downward. The radius is given in dp and
 * converted to pixels on construction.
 */
package com.renvitec.tools.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.renvitec.tools.util.UIUtil;

import java.security.MessageDigest;

/**
 * <pre>
 *     desc   : 顶部圆角、底部（自y=100起）直角的图片变换
 * </pre>
 */

public class SingleRoundedCorners extends BitmapTransformation {
    /**
     * This field is static, so every instance draws with the radius set by whichever instance was
     * constructed last.
     */
    private static float mRadius = 0;
    private Context context;

    public SingleRoundedCorners(Context context) {
        this(context, 4);
    }

    public SingleRoundedCorners(Context context, int radius) {
        mRadius = UIUtil.dp2px(context, radius);
    }

    private static Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // The pooled bitmap matches the source size, so the clamped shader maps source pixels one
        // to one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, mRadius, mRadius, paint);
        // Overdraws rows from y=100 to the bottom as a plain rectangle with the same shader,
        // squaring the lower corners. On a 300 by 200 bitmap only the top corners stay round. On
        // one 100 pixels tall or less the rectangle is empty and all four corners stay round.
        canvas.drawRect(new RectF(0, 100f, source.getWidth(), source.getHeight()), paint);
        return result;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
