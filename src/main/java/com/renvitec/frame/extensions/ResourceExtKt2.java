/*
 * Reads colors, dimensions, drawables and strings from the application context returned by
 * Utils.getApp(), so callers need no Context of their own.
 */
package com.renvitec.frame.extensions;

import android.graphics.drawable.Drawable;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResourceExtKt2 {
    public static final int getColor( final int id) {
        return ContextCompat.getColor(Utils.getApp(), id);
    }

    public static final float getDimension( @DimenRes final int id) {
        // The result is in pixels, already scaled by the display density, and returned as a float.
        return Utils.getApp().getResources().getDimension(id);
    }

    @Nullable
    public static final Drawable getDrawable( @DrawableRes final int drawableId) {
        // The result is nullable because ContextCompat.getDrawable can return null.
        return ContextCompat.getDrawable(Utils.getApp(), drawableId);
    }

    @NotNull
    public static final String getString( final int id) {
        // An id with no matching string resource throws Resources.NotFoundException.
        String string = Utils.getApp().getString(id);
        return string;
    }
}
