/*
 * Shows an image message. An ImageLoader2 fills the ImageView and drives the placeholder view,
 * while a second placeholder view shows sending progress. This view is the loader's
 * MessageProvider through currentMessage, which bind sets before loading and unregister clears, so
 * loads still running then no longer match the current request. The placeholder's status listener
 * enables tap-to-reload and long press only after a load has failed; a tap on a loaded image
 * instead passes tracking extras to the presenter. register reattaches the listeners and the
 * provider that unregister removes.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.WMIMImagePlaceHolderView.PlaceHolderStatus;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.WMIMImagePlaceHolderView.PlaceHolderStatusListener;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.WMIMImagePlaceHolderViewExt.ProgressState;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.AbstractViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.message.model.ImageRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.status.SendStatus;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.ImageMessageViewModel;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.MessageItem;
import com.ixsavan.wemay.lib.wmim_kit.message2.UIKitUtils;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessageStatus;

/**
 * @description: 图片消息
 */
public class ImageMessageView extends AbstractMessageView<ImageRawMessage>
        implements PlaceHolderStatusListener, WMIMImagePlaceHolderViewExt.ProgressStateListener, ImageLoader2.MessageProvider {

    private static final String TAG = "ImageMessageView";
    private static final boolean DEBUG = false;

    private ImageView imageView;
    private WMIMImagePlaceHolderView placeholderView;
    private WMIMImagePlaceHolderViewExt placeholderExtView;
    private ImageLoader2 imageLoader;
    private MessageItem<ImageRawMessage> currentMessage;

    public ImageMessageView( Context context, LayoutInflater inflater, ViewGroup parent, int viewType, MessageContext messageContext) {
        super(context, inflater, R.layout.layout_msg_image, parent, viewType, messageContext);
    }

    @Override
    protected void initViews(Context context, RootViewWrapper holder, LayoutInflater layoutInflater, int viewType) {
        imageView = holder.findViewById(R.id.iv_msgContent);
        imageView.setMaxWidth(MessageWidth.IMAGE.getWidth());
        // 空占位图控件
        placeholderView = holder.findViewById(R.id.pv_placeholder);

        placeholderExtView = holder.findViewById(R.id.pve_placeholder);
        placeholderExtView.setListener(this);

        // The loader has no provider yet; register sets it. Until then a load finds no current
        // request and ends at FAIL.
        imageLoader = new ImageLoader2(placeholderView, imageView, handler);
        placeholderView.setListener(this);
        this.holder.cache.clear();
    }

    private void onImageClick(View v) {
        // 点击重新加载
        if (imageLoader != null) {
            // Reloads whatever item is bound now, starting again from the local file.
            imageLoader.load(getRequest());
        }
    }


    @Override
    protected void dispatchClick(View view, RawMessage rawMessage) {
        // UI展示点击
        if (!UIKitUtils.isFastClick(view)) {
            // Only a loaded image reports the click, and the ImageView itself goes into the extras
            // under "animated_view"; a failed image uses the placeholder's own click listener
            // instead.
            if (PlaceHolderStatus.SUCCESS == placeholderView.getStatus()) {
                trackParams.put("type", "click");
                trackParams.put("animated_view", imageView);
                presenter.setExtras(trackParams);
            }
        }
    }

    private boolean onImageLongClick(View v) {
        // 长按
        if (longPressAction != null) {
            longPressAction.run();
        }
        // Returning false leaves the long click unconsumed.
        return false;
    }

    private void resetPlaceholder(ImageRawMessage message) {
        placeholderExtView.setState(ProgressState.HIDDEN);

    }

    private void showProgress(final ImageRawMessage message) {
        placeholderExtView.updateState(ProgressState.PROGRESS, 0);
    }

    private void hideProgress(ImageRawMessage message) {
        placeholderExtView.setState(ProgressState.HIDDEN);
    }

    private void updateProgressValue(ImageRawMessage message) {
        // The message's retry count is used as the progress value.
        placeholderExtView.updateState(ProgressState.PROGRESS, message.getRetryCount());
    }

    @Override
    public void bind(MessageItem<ImageRawMessage> item) {
        // Set before super.bind, so the provider already returns this item if anything during
        // super.bind consults it.
        this.currentMessage = item;
        super.bind(item);
        // The states are checked in order and only the first true one acts: detached shows the
        // retry count, paused shows progress 0, and hidden or selecting hide the progress. Only an
        // active view loads the image.
        if (detached && item != null) {
            ImageRawMessage message = item.getMessage();
            if (message != null) {
                updateProgressValue(message);
            }
        } else if (paused && item != null) {
            ImageRawMessage message = item.getMessage();
            if (message != null) {
                showProgress(message);
            }
        } else if (hidden && item != null) {
            ImageRawMessage message = item.getMessage();
            if (message != null) {
                hideProgress(message);
            }
        } else if (selecting && item != null) {
            ImageRawMessage message = item.getMessage();
            if (message != null) {
                resetPlaceholder(message);
            }
        } else if (isActive() && item != null) {
            final SendStatus sendStatus = item.getSendStatus();
            try {
                // Defaults to SendFail when there is no referenced SDK message, so the progress is
                // hidden unless the item's own status is SEND.
                int status = WMMessageStatus.SendFail.getStatus();
                final WMMessage message2 = item.getMessage().getReferenceMessage();
                if (message2 != null && message2.getMessage() != null) {
                    status = message2.getMessage().getStatus();
                }
                // Either status can show progress, and this branch is tested first: SendStatus
                // FAIL together with SDK status Sending still shows progress.
                if (SendStatus.SEND == sendStatus
                        || WMMessageStatus.Sending.getStatus() == status) {
                    placeholderExtView.updateState(ProgressState.PROGRESS, item.getMessage().getRetryCount());
                } else if (SendStatus.FAIL == sendStatus || WMMessageStatus.SendFail.getStatus() == status) {
                    placeholderExtView.setState(ProgressState.HIDDEN);
                } else {
                    placeholderExtView.setState(ProgressState.HIDDEN);
                }
            } catch (Exception e) {
                // An exception here, such as from a null getMessage(), is printed, and the image
                // load below still runs.
                e.printStackTrace();
            }
            imageLoader.load(getRequest());
        }
    }

    @Override
    protected boolean configureLayout(LinearLayoutCompat contentLayout) {
        contentLayout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        return true;
    }

    @Override
    public void onStateChanged(WMIMImagePlaceHolderViewExt view, int value) {
        Log.d(TAG, String.format("ImageMessageView.updateProgress: %d", value));
    }

    @Override
    public MessageItem<ImageRawMessage> getRequest() {
        return currentMessage;
    }

    @Override
    public void onStatusChanged(PlaceHolderStatus status) {
        // Tap and long press on the placeholder work only while loading has failed; any other
        // status removes both listeners.
        if (PlaceHolderStatus.FAIL == status && imageLoader != null) {// 加载失败时才响应点击事件
            placeholderView.setOnClickListener(this::onImageClick);
            placeholderView.setOnLongClickListener(this::onImageLongClick);
        } else {
            placeholderView.setOnLongClickListener(null);
            placeholderView.setOnClickListener(null);
        }
    }

    @Override
    public void register(AbstractViewModelDataBundle<? extends RawMessage> bundle) {
        placeholderView.setListener(this);
        imageLoader.setProvider(this);
        placeholderExtView.setListener(this);
        super.register(bundle);
    }

    @Override
    public void unregister() {
        // With currentMessage cleared, loads still in progress compare against null and treat
        // themselves as stale.
        currentMessage = null;
        placeholderView.setListener(null);
        imageLoader.setProvider(null);
        imageView.setImageDrawable(null);
        // Leaves the placeholder at SUCCESS so the recycled view shows no failure state; the next
        // load resets it to UNKNOWN.
        placeholderView.setStatus(PlaceHolderStatus.SUCCESS);
        placeholderExtView.setListener(null);
        placeholderExtView.setState(ProgressState.HIDDEN);
        super.unregister();
    }

    @Override
    protected MessageViewBinder createHelper() {
        return new ImageMessageViewModel(this);
    }

    @Override
    public int getType() {
        return MessageType.MSG_IMAGE.getCode();
    }

}
