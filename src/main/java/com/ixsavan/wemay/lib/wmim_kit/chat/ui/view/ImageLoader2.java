/*
 * Loads a message image into an ImageView in two stages, local file first and then remote URL,
 * while moving a WMIMImagePlaceHolderView through UNKNOWN, LOADING, SUCCESS and FAIL. load clears
 * the image and starts with loadLocalImage. Each stage first decodes a Bitmap to learn the size,
 * stores it on the ImageMessageItem and resizes the view, then loads the same source again as a
 * Drawable into the view. The callbacks check through the MessageProvider whether the request they
 * started with is still the current one, because the view may have been rebound; stale results
 * mostly end in FAIL. Follow-up steps are posted to the handler given to the constructor.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.WMIMImagePlaceHolderView.PlaceHolderStatus;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.imageprovider.AbstractImageProvider;
import com.ixsavan.wemay.lib.wmim_kit.message.model.ImageRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.ImageMessageItem;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.MessageItem;

import java.io.File;
import java.util.Objects;

/**
 * 图片下载管理器
 */
public class ImageLoader2 {

    private static final String TAG = "ImageLoader";
    private static final boolean DEBUG = false;
    private static final RequestOptions fadeTransition = AbstractImageProvider.ROUNDED_OPTIONS;
    private final ImageView imageView;
    private final WMIMImagePlaceHolderView placeholderView;
    /**
     * Set by the owning view on register and cleared on unregister. While it is null,
     * getCurrentRequest returns null and no non-null request counts as current.
     */
    private MessageProvider provider;

    private final Handler handler;

    public ImageLoader2(WMIMImagePlaceHolderView placeholderView, ImageView imageView, Handler _handler) {
        this.placeholderView = placeholderView;
        this.imageView = imageView;
        handler = _handler;
    }

    public void setProvider(MessageProvider provider) {
        this.provider = provider;
    }

    /**
     * Posting defers the URL fallback to a later handler turn instead of running it inside the
     * Glide callback.
     */
    private void postLoadResult(MessageItem<ImageRawMessage> request, boolean isLocal) {
        handler.post(() -> dispatchResult(request, isLocal));
    }

    /**
     * A view counts as alive unless it is null, has no context, or its context is a destroyed
     * Activity; a non-Activity context always counts as alive.
     */
    private boolean isViewAlive(View view) {
        if (view == null) {
            return false;
        }
        Context context = view.getContext();
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            return !((Activity) context).isDestroyed();
        }
        return true;
    }

    /**
     * Most callbacks change the placeholder only while this is true, so a late callback does not
     * replace an image already marked SUCCESS.
     */
    private boolean isNotSuccess() {
        return PlaceHolderStatus.SUCCESS != placeholderView.getStatus();
    }

    /**
     * Objects.equals treats two nulls as equal, so a null request with no provider counts as
     * current.
     */
    private boolean isCurrentRequest(MessageItem<ImageRawMessage> request) {
        return Objects.equals(request, getCurrentRequest());
    }

    private MessageItem<ImageRawMessage> getCurrentRequest() {
        MessageProvider provider = this.provider;
        if (provider == null) {
            return null;
        }
        return provider.getRequest();
    }

    /**
     * isLocal is passed on as loadFallback's flag and reaches loadUrlImage as isRetry, where it
     * stops URL failures from setting FAIL. Example: a local Drawable that loads posts true here,
     * so the URL is then loaded over it and a URL failure leaves the status alone.
     */
    private void dispatchResult(MessageItem request, boolean isLocal) {
        if (isCurrentRequest(request)) {
            loadFallback(request, isLocal);
        } else {
            placeholderView.setStatus(PlaceHolderStatus.FAIL);
        }
    }

    /**
     * 加载本地文件
     */
    private void loadFileImage(File file, MessageItem request, ImageMessageItem msg) {
        // The Bitmap pass only measures the file; the Drawable load into imageView happens in
        // loadFile after the size has been applied.
        Glide.with(imageView).asBitmap().load(file)
                .into(new SimpleTarget<Bitmap>() {
                    private void loadFile(File file, MessageItem request) {
                        Glide.with(imageView).load(file).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        // Returning true for a stale request stops Glide from
                                        // calling the target's failure handling on an imageView
                                        // that may now show another message.
                                        boolean ignore = !isCurrentRequest(request);
                                        if (isNotSuccess()) {
                                            if (!ignore) {
                                                // A failed local Drawable falls back to the URL with
                                                // isLocal false, so later URL failures can set FAIL.
                                                postLoadResult(request, false);
                                            } else {
                                                placeholderView.setStatus(PlaceHolderStatus.FAIL);
                                            }
                                        }
                                        return ignore;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        boolean ignore = !isCurrentRequest(request);
                                        if (isNotSuccess()) {
                                            if (!ignore) {
                                                postLoadResult(request, true);
                                            } else {
                                                placeholderView.setStatus(PlaceHolderStatus.FAIL);
                                            }
                                        }
                                        // Returning true for a stale request keeps Glide from
                                        // putting this Drawable into imageView.
                                        return ignore;
                                    }
                                })
                                .into(imageView);
                    }

                    // Rechecks the request because a handler turn has passed since the Bitmap
                    // arrived.
                    private void postLoad(MessageItem request, File file) {
                        if (isCurrentRequest(request)) {
                            runIfAlive(imageView, () -> loadFile(file, request));
                        } else {
                            placeholderView.setStatus(PlaceHolderStatus.FAIL);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed local decode falls back to the URL only while no image has
                        // succeeded.
                        if (isNotSuccess()) {
                            if (isCurrentRequest(request)) {
                                postLoadResult(request, false);
                            } else {
                                placeholderView.setStatus(PlaceHolderStatus.FAIL);
                            }
                        }
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        if (isCurrentRequest(request)) {
                            if (isNotSuccess()) {
                                placeholderView.setStatus(PlaceHolderStatus.LOADING);
                            }
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (isCurrentRequest(request)) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            // A zero-sized bitmap is treated as a failure and sent to the URL
                            // fallback, without the isNotSuccess check used elsewhere.
                            if (width == 0 || height == 0) {
                                postLoadResult(request, false);
                                return;
                            }
                            // The size is stored on the item and applied to the view before the
                            // Drawable load, so the view is sized from the real pixels before it
                            // shows them.
                            msg.setSize(width, height);
                            msg.applySizeTo(imageView);
                            handler.post(() -> postLoad(request, file));
                        } else {
                            placeholderView.setStatus(PlaceHolderStatus.FAIL);
                        }
                    }

                });
    }

    /**
     * 加载远程URL
     */
    private void loadUrlImage(String url, MessageItem request, boolean isRetry, ImageMessageItem msg) {
        // Mirrors the file stage, but nothing falls back after it. When isRetry is true, failures
        // leave the placeholder status as it was.
        Glide.with(imageView).asBitmap().load(url)
                .into(new SimpleTarget<Bitmap>() {
                    private void loadUrl(String url, MessageItem request, boolean isRetry) {
                        Glide.with(imageView).load(url).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        boolean ignore = !isCurrentRequest(request);
                                        // Parsed as ignore || (isNotSuccess() && !isRetry): a
                                        // stale request always gets FAIL, and a current one gets
                                        // FAIL only on a first attempt that has not succeeded.
                                        if (ignore || isNotSuccess() && !isRetry) {
                                            placeholderView.setStatus(PlaceHolderStatus.FAIL);
                                        }
                                        return ignore;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        boolean ignore = !isCurrentRequest(request);
                                        if (isNotSuccess()) {
                                            if (!ignore) {
                                                // The only place in this loader that sets SUCCESS,
                                                // once the remote Drawable is ready for the current
                                                // request.
                                                placeholderView.setStatus(PlaceHolderStatus.SUCCESS);
                                            } else {
                                                placeholderView.setStatus(PlaceHolderStatus.FAIL);
                                            }
                                        }
                                        return ignore;
                                    }
                                })
                                .into(imageView);
                    }

                    private void postLoad(MessageItem request, String url, boolean isRetry) {
                        if (isCurrentRequest(request)) {
                            runIfAlive(imageView, () -> loadUrl(url, request, isRetry));
                        } else {
                            // A stale request during a retry leaves the placeholder untouched
                            // instead of marking FAIL.
                            if (!isRetry) {
                                placeholderView.setStatus(PlaceHolderStatus.FAIL);
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (isCurrentRequest(request)) {
                            if (isNotSuccess() && !isRetry) {
                                placeholderView.setStatus(PlaceHolderStatus.FAIL);
                            }
                        } else {
                            placeholderView.setStatus(PlaceHolderStatus.FAIL);
                        }
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        if (isCurrentRequest(request)) {
                            if (isNotSuccess()) {
                                // updateStatus passes isRetry along with LOADING, while the file
                                // stage uses setStatus.
                                placeholderView.updateStatus(PlaceHolderStatus.LOADING, isRetry);
                            }
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (isCurrentRequest(request)) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            // A zero-sized remote bitmap has no further fallback. It sets FAIL
                            // only on a non-retry attempt that has not succeeded, and otherwise
                            // just stops.
                            if (width == 0 || height == 0) {
                                if (isNotSuccess()) {
                                    if (!isRetry) {
                                        placeholderView.setStatus(PlaceHolderStatus.FAIL);
                                    }
                                }
                                return;
                            }
                            msg.setSize(width, height);
                            msg.applySizeTo(imageView);
                            handler.post(() -> postLoad(request, url, isRetry));
                        } else {
                            placeholderView.setStatus(PlaceHolderStatus.FAIL);
                        }
                    }
                });
    }

    private void loadLocalImage(MessageItem<ImageRawMessage> request) {
        // Resetting to UNKNOWN lets the isNotSuccess checks pass for the new load, even if the
        // previous message ended at SUCCESS.
        placeholderView.setStatus(PlaceHolderStatus.UNKNOWN);
        // The path comes from the provider's current item, not from the request argument; each
        // callback compares the two again.
        MessageItem<ImageRawMessage> msg = getCurrentRequest();
        if (msg instanceof ImageMessageItem) {
            ImageMessageItem message = (ImageMessageItem) msg;
            final String localPath = message.getLocalPath();
            File file = null;
            // A path that is empty or starts with "null" skips straight to the URL stage with
            // isLocal false. A path that does not exist fails inside Glide and reaches the same
            // fallback.
            if (!TextUtils.isEmpty(localPath) && !localPath.startsWith("null")) {
                file = new File(localPath);
            }
            if (file != null) {
                message.applySizeTo(imageView);
                final File finalFile = file;
                runIfAlive(imageView, () -> ImageLoader2.this.loadFileImage(finalFile, request, message));
            } else {
                loadFallback(request, false);
            }
        } else {
            // Anything that is not an ImageMessageItem, including a null current request, ends at
            // FAIL.
            placeholderView.setStatus(PlaceHolderStatus.FAIL);
        }
    }

    private void loadFallback(MessageItem<ImageRawMessage> request, boolean isLocal) {
        placeholderView.setStatus(PlaceHolderStatus.UNKNOWN);
        MessageItem<ImageRawMessage> msg = getCurrentRequest();
        if (msg instanceof ImageMessageItem) {
            ImageMessageItem message = (ImageMessageItem) msg;
            final String url = message.getUrl();
            if (!TextUtils.isEmpty(url) && !url.startsWith("null")) {
                message.applySizeTo(imageView);
                runIfAlive(imageView, () -> loadUrlImage(url, request, isLocal, message));
            } else {
                // With isLocal true and no usable URL, the placeholder stays at UNKNOWN.
                if (!isLocal) {
                    placeholderView.setStatus(PlaceHolderStatus.FAIL);
                }
            }
        } else {
            if (!isLocal) {
                placeholderView.setStatus(PlaceHolderStatus.FAIL);
            }
        }
    }

    /**
     * The action runs synchronously on the calling thread, and any exception it throws is printed
     * and not rethrown.
     */
    private void runIfAlive(View view, Runnable action) {
        if (isViewAlive(view)) {
            try {
                action.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 加载
     *
     * @param request {@link MessageItem}
     */
    public void load(MessageItem<ImageRawMessage> request) {
        // Clearing the drawable first removes the previous message's image while the new one
        // loads.
        imageView.setImageDrawable(null);
        loadLocalImage(request);
    }

    /**
     * 消息接口
     */
    public interface MessageProvider {

        /**
         * Returns the item the view is bound to now; loads compare their own request with it to
         * detect rebinding.
         */
        MessageItem<ImageRawMessage> getRequest();
    }
}
