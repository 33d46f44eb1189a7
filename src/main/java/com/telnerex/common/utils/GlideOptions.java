/*
 * Typed request-option builder layered on RequestOptions. Static factory methods each create a
 * fresh GlideOptions and apply one setting. A few parameterless factories build one instance on
 * their first call and return that same cached instance afterwards. Every instance method
 * overrides a superclass method only to call it and cast the result to GlideOptions, so chained
 * calls keep this type and can be handed on as GlideOptions.
 */
package com.telnerex.common.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.telnerex.common.utils.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {
    /**
     * Caches for the parameterless factories below. Each stays null until its factory's first call
     * and is then kept, since nothing here resets it.
     */
    private static GlideOptions fitCenterOptions;
    private static GlideOptions centerCropOptions;
    private static GlideOptions circleCropOptions;
    private static GlideOptions noTransformOptions;
    private static GlideOptions noAnimationOptions;
    private static GlideOptions optionalCenterCropOptions;

    /**
     * Each ...Of factory starts from a new GlideOptions, so the returned object holds only the one
     * setting applied here on top of what a fresh instance starts with. Nothing is shared between
     * calls.
     */
    @CheckResult
    @NonNull
    public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return new GlideOptions().diskCacheStrategy(
                diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public static GlideOptions priorityOf(@NonNull Priority priority) {
        return new GlideOptions().priority(
                priority);
    }

    @CheckResult
    @NonNull
    public static GlideOptions placeholderOf(@Nullable Drawable drawable) {
        // The Drawable overload routes through x0 and the resource-id overload below through w0.
        // The annotation allows a null drawable here.
        return new GlideOptions().x0(
                drawable);
    }

    @CheckResult
    @NonNull
    public static GlideOptions placeholderOf(@DrawableRes int placeholderId) {
        return new GlideOptions().w0(
                placeholderId);
    }

    @CheckResult
    @NonNull
    public static GlideOptions errorOf(@DrawableRes int errorDrawableId) {
        // The error variants follow the same split: the resource id goes to x and the Drawable
        // goes to y.
        return new GlideOptions().x(
                errorDrawableId);
    }

    @CheckResult
    @NonNull
    public static GlideOptions errorOf(@Nullable Drawable errorDrawable) {
        return new GlideOptions().y(
                errorDrawable);
    }

    @CheckResult
    @NonNull
    public static GlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return new GlideOptions().G0(
                skipMemoryCache);
    }

    @CheckResult
    @NonNull
    public static GlideOptions sizeMultiplierOf(
            @FloatRange(
                    from = 0.0D,
                    to = 1.0D
            ) float sizeMultiplier) {
        return new GlideOptions().sizeMultiplier(
                sizeMultiplier);
    }

    /**
     * One size for both dimensions; the two-argument overload below takes width and height
     * separately.
     */
    @CheckResult
    @NonNull
    public static GlideOptions overrideOf(int size) {
        return new GlideOptions().override(
                size);
    }

    @CheckResult
    @NonNull
    public static GlideOptions overrideOf(int width, int height) {
        return new GlideOptions().
                override(width, height);
    }

    @CheckResult
    @NonNull
    public static GlideOptions signatureOf(@NonNull Key signature) {
        return new GlideOptions().signature(
                signature);
    }


    @CheckResult
    @NonNull
    public static GlideOptions timeoutOf(
            @IntRange(
                    from = 0L
            ) int value) {
        return new GlideOptions().
                timeout(value);
    }

    /**
     * The 0 to 100 bound is a lint check only, so a value such as 150 still compiles and is passed
     * on.
     */
    @CheckResult
    @NonNull
    public static GlideOptions encodeQualityOf(
            @IntRange(
                    from = 0L,
                    to = 100L
            ) int value) {
        return new GlideOptions().encodeQuality(
                value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat
                                                      format) {
        return new GlideOptions().encodeFormat(
                format);
    }


    @CheckResult
    @NonNull
    public static GlideOptions frameOf(
            @IntRange(
                    from = 0L
            ) long value) {
        return new GlideOptions().
                frame(value);
    }


    @CheckResult
    @NonNull
    public static GlideOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return new GlideOptions().
                downsample(strategy);
    }


    /**
     * The shared type parameter T ties the value to the option, so passing a String for an
     * Option<Integer> fails to compile.
     */
    @CheckResult
    @NonNull
    public static <T> GlideOptions option(@NonNull Option<T> option, @NonNull T value) {
        return new GlideOptions().
                set(option, value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions decodeTypeOf(@NonNull Class<?> clazz) {
        return new GlideOptions().
                decode(clazz);
    }


    @CheckResult
    @NonNull
    public static GlideOptions formatOf(@NonNull DecodeFormat format) {
        return new GlideOptions().format(format);
    }

    @CheckResult
    @NonNull
    public static GlideOptions centerCropTransform() {
        // Built on the first call with n() then k() and stored in centerCropOptions. From then on
        // every caller receives that same object, so it must not be treated as a private copy.
        if (centerCropOptions == null) {
            centerCropOptions = new GlideOptions().n().k();
        }
        return centerCropOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions fitCenterTransform() {
        // Same first-call caching as centerCropTransform, here built with m() then k().
        if (fitCenterOptions == null) {
            fitCenterOptions = new GlideOptions().m().k();
        }
        return fitCenterOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions circleCropTransform() {
        // Same caching scheme, built with t() then k().
        if (circleCropOptions == null) {
            circleCropOptions = (new GlideOptions()).t().k();
        }
        return circleCropOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions noTransformation() {
        // Same caching scheme, built with s() then k().
        if (noTransformOptions == null) {
            noTransformOptions = new GlideOptions().s().k();
        }
        return noTransformOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions noAnimation() {
        // Same caching scheme, built with B() then k().
        if (noAnimationOptions == null) {
            noAnimationOptions = new GlideOptions().B().k();
        }
        return noAnimationOptions;
    }

    /**
     * Not cached, unlike the parameterless transform factories. Each call builds a new instance
     * because the result depends on the transformation passed in.
     */
    @CheckResult
    @NonNull
    public static GlideOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        return new GlideOptions().J0(transformation);
    }

    @CheckResult
    @NonNull
    public static GlideOptions optionalCenterCrop() {
        // Built with l() before k(), and like the other cached factories it is never rebuilt once
        // set.
        if (optionalCenterCropOptions == null) {
            optionalCenterCropOptions = (new GlideOptions()).l().k();
        }

        return optionalCenterCropOptions;
    }

    /**
     * Narrows the clone result to GlideOptions, so code copying one of the cached instances above
     * needs no cast.
     */
    @Override
    @CheckResult
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    /**
     * Like each override from here on, this only calls the superclass method and casts its result.
     * The cast succeeds as long as the superclass returns a GlideOptions and otherwise throws
     * ClassCastException.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions G0(boolean b) {
        return (GlideOptions) super.G0(b);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions decode(@NonNull Class<?> aClass) {
        return (GlideOptions) super.decode(aClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions theme(@Nullable Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions q() {
        return (GlideOptions) super.q();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions timeout(
            @IntRange(
                    from = 0L
            ) int i) {
        return (GlideOptions) super.timeout(i);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions J0(
            @NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.J0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions s() {
        return (GlideOptions) super.s();
    }

    /**
     * Y links the class to the transformation, so a Transformation<Bitmap> can only be paired with
     * Class<Bitmap>.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions M0(@NonNull Class<Y> aClass,
                               @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.M0(aClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions t() {
        return (GlideOptions) super.t();
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideOptions O0(@NonNull
                                         Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.O0(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideOptions P0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.P0(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions Q0(boolean b) {
        return (GlideOptions) super.Q0(b);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (GlideOptions) super.encodeFormat(compressFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions R0(boolean b) {
        return (GlideOptions) super.R0(b);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions encodeQuality(
            @IntRange(
                    from = 0L,
                    to = 100L
            ) int i) {
        return (GlideOptions) super.encodeQuality(i);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions x(@DrawableRes int i) {
        return (GlideOptions) super.x(i);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions y(@Nullable Drawable drawable) {
        return (GlideOptions) super.y(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions z(@DrawableRes int i) {
        return (GlideOptions) super.z(i);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions A(@Nullable Drawable drawable) {
        return (GlideOptions) super.A(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions B() {
        return (GlideOptions) super.B();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions format(@NonNull DecodeFormat decodeFormat) {
        return (GlideOptions) super.format(decodeFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions frame(
            @IntRange(
                    from = 0L
            ) long l) {
        return (GlideOptions) super.frame(l);
    }

    @Override
    @NonNull
    public GlideOptions k0() {
        return (GlideOptions) super.k0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions l0(boolean b) {
        return (GlideOptions) super.l0(b);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions m0() {
        return (GlideOptions) super.m0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions n0() {
        return (GlideOptions) super.n0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions o0() {
        return (GlideOptions) super.o0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions p0() {
        return (GlideOptions) super.p0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions r0(
            @NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.r0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions t0(@NonNull Class<Y> aClass,
                               @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.t0(aClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions override(int i) {
        return (GlideOptions) super.override(i);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions w0(@DrawableRes int i) {
        return (GlideOptions) super.w0(i);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions x0(@Nullable Drawable drawable) {
        return (GlideOptions) super.x0(drawable);
    }

    /**
     * Accepts any BaseRequestOptions subtype, not only GlideOptions, and still returns this class
     * through the cast.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    @Override
    @NonNull
    public GlideOptions k() {
        return (GlideOptions) super.k();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions l() {
        return (GlideOptions) super.l();
    }

    /**
     * Same type tie as the static option factory: the value must match the Option's type argument.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y y) {
        return (GlideOptions) super.set(option, y);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions m() {
        return (GlideOptions) super.m();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions signature(@NonNull Key key) {
        return (GlideOptions) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions n() {
        return (GlideOptions) super.n();
    }

    /**
     * This is the method sizeMultiplierOf calls. The FloatRange bounds are repeated so that lint
     * checks direct calls too.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions sizeMultiplier(@FloatRange(
            from = 0.0D,
            to = 1.0D
    ) float v) {
        return (GlideOptions) super.sizeMultiplier(v);
    }
}
