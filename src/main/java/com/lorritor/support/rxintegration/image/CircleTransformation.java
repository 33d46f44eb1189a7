/*
 * Picasso transformation that crops a bitmap to its centred square, paints that square as an
 * anti-aliased circle and can stroke a coloured ring over it. transform builds the result and
 * key() gives Picasso a cache key that changes with the border settings.
 */
package com.lorritor.support.rxintegration.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.ColorInt;

import com.squareup.picasso.Transformation;

public class CircleTransformation implements Transformation {

    /**
     * Zero means no ring is drawn, and the no-argument constructor leaves it at zero.
     */
    private int borderWidth = 0;

    private @ColorInt int borderColor;

    public CircleTransformation() {
    }

    public CircleTransformation(int borderWidth, @ColorInt int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        // The crop is centred on the longer side: a 300x200 bitmap gives size 200, x 50 and y 0.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());

        int x = (bitmap.getWidth() - size) / 2;
        int y = (bitmap.getHeight() - size) / 2;

        Bitmap squaredBitmap = Bitmap.createBitmap(bitmap, x, y, size, size);
        Bitmap output = Bitmap.createBitmap(size, size, bitmap.getConfig());
        // createBitmap can return the source itself when the crop covers all of it, so the input
        // is recycled only when it is a separate bitmap.
        if (squaredBitmap != bitmap) {
            bitmap.recycle();
        }
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squaredBitmap,
                BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (borderWidth != 0) {
            Paint paintBorder = new Paint();
            paintBorder.setColor(borderColor);
            paintBorder.setAntiAlias(true);
            paintBorder.setStrokeWidth(borderWidth);
            paintBorder.setStyle(Paint.Style.STROKE);
            // A stroke is centred on its path, so the radius is pulled in by half the width to
            // keep the ring inside the bitmap; integer division means a width of 5 pulls it in by
            // 2.
            canvas.drawCircle(r, r, r - borderWidth / 2, paintBorder);
        }
        // The square was needed only as the shader source, and output now holds the drawn pixels.
        squaredBitmap.recycle();
        return output;
    }


    @Override
    public String key() {
        return "Circle Key:\r\nBorderWidth : [ "+borderWidth+" ]\r\nBorderColor : [ "+borderColor+" ]";
    }
}
