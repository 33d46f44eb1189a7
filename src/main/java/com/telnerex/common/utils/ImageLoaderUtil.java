/*
 * Wraps Glide requests that load a URL into an ImageView, each with a different crop: fixed-size
 * centre crop, none, circle, fit, or centre crop with rounded corners. The overloads that take
 * defaultRes show it both while loading and on failure. createBackgroundDrawable builds a plain
 * rounded background without Glide.
 */
package com.telnerex.common.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 图片加载（Glide）
 */
public class ImageLoaderUtil {

    public static void loadImage(Context context, ImageView imageView, String url, int width, int height) {
        // override decodes to width x height pixels before the centre crop, so 200, 200 gives a
        // 200x200 bitmap however large the source is.
        Glide.with(context).load(url).override(width, height).centerCrop().into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /** 加载图片，加载中与失败时显示 defaultRes */
    public static void loadImage(Context context, ImageView imageView, String url, int defaultRes) {
        // The same resource serves as placeholder and error, so a failed or null url leaves
        // defaultRes showing.
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).into(imageView);
    }

    /** 资讯配图 */
    public static void loadAdImage(Context context, ImageView imageView, String url, int defaultRes) {
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).centerCrop().into(imageView);
    }

    /** 头像（圆形） */
    public static void loadAvatar(Context context, ImageView imageView, String url, int defaultRes) {
        // circleCrop makes the bitmap itself round, so the ImageView needs no round shape.
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).circleCrop().into(imageView);
    }

    /** 图片模块的图片（不裁剪） */
    public static void loadModuleImage(Context context, ImageView imageView, String url, int defaultRes) {
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).into(imageView);
    }

    public static void loadWithDefault(Context context, ImageView imageView, String url, int defaultRes) {
        loadImage(context, imageView, url, defaultRes);
    }

    /** 功能图标（不裁剪） */
    public static void loadIcon(Context context, ImageView imageView, String url, int defaultRes) {
        // fitCenter scales the whole image into the view, leaving gaps instead of cutting off
        // edges.
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).fitCenter().into(imageView);
    }

    /** 圆角图片，radius 为像素 */
    public static void loadRoundedImage(Context context, ImageView imageView, String url, int radius, int defaultRes) {
        // CenterCrop runs first so the corners are rounded on the cropped bitmap; in the other
        // order the crop would cut the rounded corners off.
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    /** 纯色圆角背景，可带描边 */
    public static GradientDrawable createBackgroundDrawable(int color, int strokeWidth, int strokeColor, int radius) {
        // A strokeWidth of 0 draws no border, and radius applies in pixels to all four corners.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
