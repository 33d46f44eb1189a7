/*
 * Picasso transformation that redraws a bitmap at full size with corners of radius roundPx. When
 * borderWidth is non-zero it also strokes a rounded border in borderColor, inset by half the
 * stroke. key() includes all three settings, so results with different styles are cached
 * separately.
 */
package com.lorritor.support.rxintegration.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.ColorInt;

import com.squareup.picasso.Transformation;

public class RoundedTransformation implements Transformation {

    private int borderWidth;

    private @ColorInt int borderColor;

    private int roundPx;

    /**
     * Leaves borderWidth at zero, so no border is drawn.
     */
    public RoundedTransformation(int roundPx) {
        this.roundPx = roundPx;
    }

    public RoundedTransformation(int borderWidth, @ColorInt int borderColor, int roundPx) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.roundPx = roundPx;
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        // Copies the whole bitmap with no cropping; if the call returns the input itself, the
        // recycle below is skipped.
        final Bitmap squaredBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
        final Bitmap output = Bitmap.createBitmap(width, height, bitmap.getConfig());
        if (squaredBitmap != bitmap) {
            bitmap.recycle();
        }

        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squaredBitmap,
                BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(new Rect(0, 0, width, height));
        // The fill radius grows by half the border width: roundPx 10 with borderWidth 6 gives 13,
        // which matches the outer edge of the stroke drawn below.
        canvas.drawRoundRect(rectF, roundPx + borderWidth / 2, roundPx + borderWidth / 2, paint);

        if(borderWidth != 0){
            Paint boder = new Paint();
            boder.setColor(borderColor);
            boder.setAntiAlias(true);
            boder.setStrokeWidth(borderWidth);
            boder.setStyle(Paint.Style.STROKE);

            // Insetting by half the stroke keeps all of it inside the bitmap: width 6 on a 100x100
            // image gives the rectangle from 3,3 to 97,97.
            RectF borderRectF = new RectF(new Rect(borderWidth / 2, borderWidth / 2, width - borderWidth / 2, height - borderWidth / 2));
            canvas.drawRoundRect(borderRectF, roundPx, roundPx, boder);
        }
        // The copy served only as the shader source and is released once drawing is done.
        squaredBitmap.recycle();
        return output;
    }


    @Override
    public String key() {
        return "Rounded Key:\r\nBorderWidth : [ "+borderWidth+" ]\r\nBorderColor : [ "+borderColor+" ]\r\nroundPx : [ "+roundPx+" ]";
    }
}
