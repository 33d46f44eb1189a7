/*
 * Wraps Glide so callers can load a URL, file or resource into an ImageView, drawn plain,
 * circular, rounded or animated. Most public loaders return silently off the main thread. Those
 * bound to an Activity or Fragment also return when it is finishing or destroyed. The rounded
 * loaders that take a px radius or a dp float go through loadCornerRound, which sorts its Object
 * argument into View, Fragment, Activity or Context and starts a Glide request bound to it. The
 * top-rounded variant uses SingleRoundedCorners for both the main image and a placeholder
 * thumbnail. loadDrawable is the one blocking call, returning the decoded Drawable.
 */
package com.renvitec.tools.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;
import com.renvitec.tools.util.UIUtil;

import java.io.File;
import java.security.MessageDigest;
import java.util.concurrent.ExecutionException;

/**
 * <pre>
 *     desc   : Glide加载框架，提供所有图片加载相关方法。
 * </pre>
 */
public class ImageLoader {

    /**
     * 从Activity页面加载图片
     *
     * @param activity   页面
     * @param url        地址
     * @param emptyResId 占位图
     * @param image      图片控件
     */
    public static void load(Activity activity, String url, @DrawableRes int emptyResId, ImageView image) {
        // Glide rejects loads for a destroyed Activity, so finishing or destroyed pages return
        // early instead.
        if (activity != null && !activity.isFinishing()) {
            if (activity.isDestroyed()) return;
            // Off the main thread the call returns without loading, leaving the ImageView
            // unchanged.
            if (!Util.isOnMainThread()) return;
            // centerCrop scales to fill the view and crops the overflow. The same drawable serves
            // as placeholder while loading and as the error image on failure.
            Glide.with(activity).load(url).centerCrop().placeholder(emptyResId).error(emptyResId).into(image);
        }
    }

    /**
     * 从Activity页面加载图片
     *
     * @param activity   页面
     * @param url        文件
     * @param emptyResId 占位图
     * @param image      图片控件
     */
    public static void load(Activity activity, File url, @DrawableRes int emptyResId, ImageView image) {
        // Same checks and request as the String overload; only the model is a File.
        if (activity != null && !activity.isFinishing()) {
            if (activity.isDestroyed()) return;
            if (!Util.isOnMainThread()) return;
            Glide.with(activity).load(url).centerCrop().placeholder(emptyResId).error(emptyResId).into(image);
        }
    }

    /**
     * 从Activity页面加载图片
     *
     * @param activity     页面
     * @param url          地址
     * @param emptyResId   占位图
     * @param image        图片控件
     * @param loadListener 加载监听器，监听资源被加载时加载成功还是失败
     */
    public static void load(Activity activity, String url, @DrawableRes int emptyResId, ImageView image, RequestListener loadListener) {
        // The listener receives success or failure callbacks, and its return value decides whether
        // Glide still sets the result on the view.
        if (activity != null && !activity.isFinishing()) {
            if (activity.isDestroyed()) return;
            if (!Util.isOnMainThread()) return;
            Glide.with(activity)
                    .load(url)
                    .centerCrop()
                    .placeholder(emptyResId)
                    .error(emptyResId)
                    .listener(loadListener)
                    .into(image);
        }
    }

    /**
     * 从Fragment加载图片
     *
     * @param context    Fragment
     * @param url        地址
     * @param emptyResId 占位图
     * @param image      图片控件
     */
    public static void load(Fragment context, String url, @DrawableRes int emptyResId, ImageView image) {
        // A detached Fragment has no Activity and is skipped. The host Activity's state stands in
        // for the Fragment's lifecycle in the finishing and destroyed test.
        if (context != null && context.getActivity() != null) {
            if (context.getActivity().isFinishing() || context.getActivity().isDestroyed()) return;
            if (!Util.isOnMainThread()) return;
            Glide.with(context).load(url).centerCrop().placeholder(emptyResId).error(emptyResId).into(image);
        }
    }

    /**
     * 从View页面加载图片
     *
     * @param view       View
     * @param url        地址
     * @param emptyResId 占位图
     * @param image      图片控件
     */
    public static void load(View view, String url, @DrawableRes int emptyResId, ImageView image) {
        // Delegates with isCenterInside false, so this overload crops to fill.
        load(view, url, emptyResId, image, false);
    }

    /**
     * 加载文件图片
     *
     * @param view       View
     * @param url        文件
     * @param emptyResId 占位图
     * @param image      图片控件
     */
    public static void load(View view, File url, @DrawableRes int emptyResId, ImageView image) {
        // Unlike the String overload there is no main-thread check here; the only guard is that
        // the View has a Context.
        if (view != null && view.getContext() != null) {
            Glide.with(view).load(url).centerCrop().placeholder(emptyResId).error(emptyResId).into(image);
        }
    }

    /**
     * 从View页面加载图片
     *
     * @param view           View
     * @param url            地址
     * @param emptyResId     占位图
     * @param image          图片控件
     * @param isCenterInside 是否按centerInside缩放，否则按centerCrop
     */
    public static void load(View view, String url, @DrawableRes int emptyResId, ImageView image, boolean isCenterInside) {
        if (view != null && view.getContext() != null) {
            if (!Util.isOnMainThread()) return;
            RequestBuilder<Drawable> builder = Glide.with(view).load(url);
            // centerInside scales the whole image to fit without cropping, while centerCrop fills
            // the view and crops.
            RequestBuilder<Drawable> result = isCenterInside ? builder.centerInside() : builder.centerCrop();
            result.placeholder(emptyResId).error(emptyResId).into(image);
        }

    }

    /**
     * 加载AD图片
     *
     * @param activity  页面
     * @param imageUrl  地址
     * @param errorRes  错误图
     * @param imageView 图片控件
     */
    public static void loadAD(Activity activity, String imageUrl, @DrawableRes int errorRes, ImageView imageView) {
        if (activity != null && !activity.isFinishing()) {
            if (activity.isDestroyed()) return;
            if (!Util.isOnMainThread()) return;
            // Memory and disk caching are both turned off, so each call fetches the image afresh.
            // There is no placeholder, only an error drawable.
            Glide.with(activity)
                    .load(imageUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(errorRes)
                    .into(imageView);
        }
    }

    /**
     * 加载圆形头像
     *
     * @param context    页面
     * @param url        地址
     * @param emptyResId 占位图
     * @param header     图片控件
     */
    public static void loadCircle(Activity context, String url, @DrawableRes int emptyResId, ImageView header) {
        if (context != null && !context.isFinishing()) {
            if (context.isDestroyed()) return;
            if (!Util.isOnMainThread()) return;
            // circleCrop cuts the image to a circle inscribed in its centered square.
            Glide.with(context).load(url).circleCrop().placeholder(emptyResId).error(emptyResId).into(header);
        }
    }

    /**
     * 从View页面加载圆形头像
     *
     * @param context    View
     * @param url        地址
     * @param emptyResId 占位图
     * @param header     图片控件
     */
    public static void loadCircle(View context, String url, @DrawableRes int emptyResId, ImageView header) {
        if (context != null && context.getContext() != null) {
            if (!Util.isOnMainThread()) return;
            Glide.with(context).load(url).circleCrop().placeholder(emptyResId).error(emptyResId).into(header);
        }

    }

    /**
     * 从Fragment页面加载圆形头像
     *
     * @param context    Fragment
     * @param url        地址
     * @param emptyResId 占位图
     * @param header     图片控件
     */
    public static void loadCircle(Fragment context, String url, @DrawableRes int emptyResId, ImageView header) {
        // Same lifecycle and thread guards as the Fragment load, with circleCrop instead of
        // centerCrop.
        if (context != null && context.getActivity() != null) {
            if (context.getActivity().isFinishing() || context.getActivity().isDestroyed()) return;
            if (!Util.isOnMainThread()) return;
            Glide.with(context).load(url).circleCrop().placeholder(emptyResId).error(emptyResId).into(header);
        }
    }


    /**
     * 加载圆角图片（四个边均为圆角）
     *
     * @param fragment    Fragment
     * @param url         地址
     * @param emptyResId  占位图
     * @param shadeRadius (px)
     * @param image       图片控件
     */
    public static void loadRound(Fragment fragment, String url, @DrawableRes int emptyResId, int shadeRadius, ImageView image) {

        // The pixel radius is turned into dp with UIUtil.px2dp here. loadCornerRound later rounds
        // it and turns it back into pixels with UIUtil.dp2px.
        float dplen = UIUtil.px2dp(fragment.getContext(), shadeRadius);
        loadCornerRound(fragment, url, emptyResId, dplen, image);
    }

    /**
     * 加载圆角图片（四个边均为圆角）
     *
     * @param view       View
     * @param url        地址
     * @param emptyResId 占位图
     * @param dp         圆角半径(dp)
     * @param image      图片控件
     */
    public static void loadRound(View view, String url, @DrawableRes int emptyResId, float dp, ImageView image) {
        // Unlike the Fragment and Context overloads, the radius is already in dp and passes
        // through unchanged.
        loadCornerRound(view, url, emptyResId, dp, image);
    }

    /**
     * 加载圆角图片（四个边均为圆角）
     *
     * @param object     View、Fragment、Activity或Context
     * @param url        地址
     * @param emptyResId 占位图
     * @param dpRadius   圆角半径(dp)
     * @param image      图片控件
     */
    private static void loadCornerRound(Object object, String url, @DrawableRes int emptyResId, float dpRadius, ImageView image) {
        // A null object or a call off the main thread ends the method before any request is made.
        if (object == null)
            return;

        if (!Util.isOnMainThread())
            return;

        Context context = null;
        Activity activity = null;
        Fragment fragment = null;
        View view = null;
        // Activity也是Context，需先于Context判断
        if (object instanceof View) {
            view = (View) object;
        } else if (object instanceof Fragment) {
            fragment = (Fragment) object;
        } else if (object instanceof Activity) {
            activity = (Activity) object;
        } else if (object instanceof Context) {
            context = (Context) object;
        }
        // At most one of the four locals is set, so at most one request starts, and an object of
        // any other type starts none.
        if (view != null) {
            // (int)(dpRadius + 0.5) rounds a non-negative dp radius to the nearest whole dp before
            // pixel conversion, so 3.6 gives 4 and 3.4 gives 3. CenterCrop runs before
            // RoundedCorners, so the corners are cut on the cropped bitmap.
            Glide.with(view).load(url).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                    new RoundedCorners(UIUtil.dp2px(view.getContext(), (int) (dpRadius + 0.5)))).placeholder(emptyResId).error(emptyResId).into(image);
        }
        if (fragment != null) {
            // A detached, finishing or destroyed host Activity skips the load.
            if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.getActivity().isDestroyed())
                return;
            // The non-View branches convert dp to px with the application Context from
            // Utils.getApp() rather than with the host.
            Glide.with(fragment).load(url).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                    new RoundedCorners(UIUtil.dp2px(Utils.getApp(), (int) (dpRadius + 0.5)))).placeholder(emptyResId).error(emptyResId).into(image);
        }
        if (activity != null) {
            if (activity.isFinishing() || activity.isDestroyed())
                return;
            Glide.with(activity).load(url).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                    new RoundedCorners(UIUtil.dp2px(Utils.getApp(), (int) (dpRadius + 0.5)))).placeholder(emptyResId).error(emptyResId).into(image);
        }

        if (context != null) {
            Glide.with(context).load(url).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                    new RoundedCorners(UIUtil.dp2px(Utils.getApp(), (int) (dpRadius + 0.5)))).placeholder(emptyResId).error(emptyResId).into(image);
        }
    }

    /**
     * 加载图片
     * 注意：该方法没有切图操作
     *
     * @param context   上下文
     * @param imageName 图片地址
     * @return 图片，失败时为null
     */
    public static @Nullable
    Drawable loadDrawable(Context context, String imageName) {
        Drawable drawable = null;
        try {
            // submit().get() blocks the calling thread until the decode finishes. A failed load
            // (ExecutionException) or an interruption leaves the result null.
            drawable = Glide.with(context).asDrawable().load(imageName).submit().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * 加载GIF
     *
     * @param context   上下文
     * @param url       地址
     * @param errorRes  占位图
     * @param imageView 图片控件
     */
    public static void loadGif(Context context, String url, @DrawableRes int errorRes, ImageView imageView) {
        if (context == null) {
            return;
        }
        if (!Util.isOnMainThread()) return;
        // noTransformation with PREFER_ARGB_8888 keeps frames untransformed and decoded with
        // alpha. errorRes is used only as the placeholder, and no error drawable is set.
        Glide.with(context)
                .asGif()
                .load(url)
                .apply(RequestOptions.noTransformation().set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(errorRes)
                .into(imageView);
    }

    /**
     * 按控件尺寸加载GIF
     *
     * @param model            GIF来源
     * @param imageView        图片控件
     * @param placeholderResId 占位图
     */
    public static void loadGif(Object model, ImageView imageView, @DrawableRes int placeholderResId) {
        // Posting to the view's queue defers reading the size, so a pending layout pass can set
        // width and height first.
        imageView.post(() -> {
            int width = imageView.getWidth();
            int height = imageView.getHeight();
            // repeatCount -1 fails the greater-than-zero test, so the GIF keeps its own loop
            // count. The callback passed here is null.
            loadGif(model, imageView, -1, 0, width, height, placeholderResId, null);
        });
    }


    /**
     * 加载GIF，加载完成后延时执行回调
     *
     * @param url         GIF来源
     * @param imageView   图片控件
     * @param repeatCount 循环次数，大于0时生效
     * @param delay       回调延时(ms)
     * @param callBack    回调
     */
    public static void loadGif(Object url, final ImageView imageView, final int repeatCount, final int delay, final int width, final int height,
                               @DrawableRes int placeholderResId, final Runnable callBack) {
        // override fixes the decode size to width by height. dontTransform skips any scaling
        // transformation the ImageView's scale type would otherwise add.
        Glide.with(imageView)
                .asGif()
                .load(url)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontTransform()
                .placeholder(placeholderResId)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Only a positive repeatCount replaces the loop count encoded in the GIF.
                        if (repeatCount > 0) {
                            resource.setLoopCount(repeatCount);
                        }
                        // The callback is posted to the ImageView delay ms after the resource is
                        // ready, not when the animation ends. Returning false lets Glide still
                        // display the GIF.
                        imageView.postDelayed(callBack, delay);
                        return false;
                    }
                })
                .into(imageView);
    }


    /**
     * 得到带边框的圆形图片
     *
     * @param view        View
     * @param url         地址
     * @param emptyResId  占位图
     * @param image       图片控件
     * @param borderWidth 边框宽度
     * @param borderColor 边框颜色
     */
    public static void loadCircleWidthBorder(View view, String url, @DrawableRes int emptyResId, ImageView image, final int borderWidth, final @ColorInt int borderColor) {
        if (view != null && view.getContext() != null) {
            if (!Util.isOnMainThread()) return;
            // The inline transformation produces a circle with a stroked ring drawn on top of the
            // image.
            Glide.with(view).load(url).transform(new BitmapTransformation() {
                @Override
                public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

                }

                @Override
                public @NonNull
                Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
                    // circleCrop first masks the source into a circle sized to outWidth by
                    // outHeight, and the border is then stroked onto that same bitmap.
                    Bitmap result = TransformationUtils.circleCrop(pool, source, outWidth, outHeight);
                    result.setDensity(source.getDensity());
                    Paint paint = new Paint();
                    paint.setColor(borderColor);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(borderWidth);
                    paint.setAntiAlias(true);
                    // A stroke is centered on its path, so the radius is reduced by half the
                    // border width to keep the whole ring inside the bitmap. For example, a 100 by
                    // 100 result with borderWidth 4 gets radius 48 and a ring spanning 46 to 50.
                    new Canvas(result).drawCircle(result.getWidth() / 2f, result.getHeight() / 2f, Math.min(result.getWidth(), result.getHeight()) / 2f - borderWidth / 2f, paint);
                    return result;
                }
            }).placeholder(emptyResId).error(emptyResId).into(image);
        }

    }

    /**
     * 加载圆角图片（四个边均为圆角）
     *
     * @param context     上下文
     * @param url         地址
     * @param emptyResId  占位图
     * @param shadeRadius (px)
     * @param image       图片控件
     */
    public static void loadRound(Context context, String url, @DrawableRes int emptyResId, int shadeRadius, ImageView image) {
        // Same px-to-dp hand-off as the Fragment overload. loadCornerRound takes its Activity
        // branch if this Context is an Activity, and its Context branch otherwise.
        float dplen = UIUtil.px2dp(context, shadeRadius);
        loadCornerRound(context, url, emptyResId, dplen, image);
    }

    /**
     * 使用SingleRoundedCorners加载圆角图片
     *
     * @param context     View
     * @param url         地址
     * @param emptyResId  占位图
     * @param image       图片控件
     * @param shadeRadius 圆角半径(dp)
     */
    public static void loadRound(View context, String url, @DrawableRes int emptyResId, ImageView image, int shadeRadius) {
        if (context != null && context.getContext() != null) {
            if (!Util.isOnMainThread()) return;
            // The main image gets center-cropping plus top-only rounding from SingleRoundedCorners
            // with shadeRadius in dp. The thumbnail shows the placeholder resource, rounded the
            // same way, while the main image loads.
            Glide.with(context).load(url)
                    .apply(new RequestOptions()
                            .placeholder(emptyResId)
                            .error(emptyResId)
                            .transform(new SingleRoundedCorners(context.getContext(), shadeRadius)))
                    .thumbnail(loadTransform(context.getContext(), emptyResId, shadeRadius))
                    .thumbnail(loadTransform(context.getContext(), emptyResId, shadeRadius))
                    .into(image);
        }
    }

    /**
     * Builds a request for the drawable resource itself, rounded the same way, to serve as the
     * thumbnail. Constructing SingleRoundedCorners here also resets its shared radius.
     */
    private static RequestBuilder<Drawable> loadTransform(Context context, @DrawableRes int emptyResId, int shadeRadius) {
        return Glide.with(context)
                .load(emptyResId)
                .apply(new RequestOptions().transform(new SingleRoundedCorners(context, shadeRadius)));
    }


}
