/*
 * A static-only facade over Glide that forwards calls for the singleton, cache directories, test
 * setup and teardown hooks, and per-scope request managers. Each request manager is cast to
 * GlideRequests so callers get that type.
 */
package com.telnerex.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideUtils {

    /**
     * Private so the class cannot be instantiated; all members are static.
     */
    private GlideUtils() {
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        // Clears Glide's global instance so a later call builds a fresh one.
        Glide.tearDown();
    }

    @NonNull
    public static Glide getRequestManager(@NonNull Context context) {
        // Returns the Glide singleton, built on first use, not a lifecycle-scoped request manager.
        return Glide.get(context);

    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // Null when no cache directory is available.
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getPhotoCacheDirByName(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initWithBuilder(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initWithGlide(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void enableHardwareBitmaps() {
        Glide.enableHardwareBitmaps();
    }

    @NonNull
    public static GlideRequests getActivityRequestManager(@NonNull Activity activity) {
        // The cast throws ClassCastException if Glide.with returns a RequestManager that is not a
        // GlideRequests.
        return (GlideRequests) Glide.with(activity);

    }


    @Deprecated
    @NonNull
    public static GlideRequests getFragmentRequestManager(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }


    @NonNull
    public static GlideRequests getContextRequestManager(@NonNull Context context) {
        // A context that is not an activity gets requests tied to the application lifecycle.
        return (GlideRequests) Glide.with(context);

    }

    @NonNull
    public static GlideRequests getViewRequestManager(@NonNull View view) {
        // Requests follow the lifecycle of the fragment or activity that holds the view.
        return (GlideRequests) Glide.with(view);
    }


    @NonNull
    public static GlideRequests getSupportFragmentRequestManager(@NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);

    }

    @NonNull
    public static GlideRequests getSupportActivityRequestManager(@NonNull FragmentActivity fragment) {
        return (GlideRequests) Glide.with(fragment);
    }
}
