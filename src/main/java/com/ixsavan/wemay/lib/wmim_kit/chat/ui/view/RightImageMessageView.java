/*
 * Shows a sent image message with two overlays. placeHolderView is driven by ImageLoader2 while it
 * fetches the picture, and placeHolderViewExt shows upload progress. initViews builds the loader
 * over the placeholder and image view. register makes this view the listener and the loader's
 * message provider. bind stores the item in boundMessage, chooses the overlay state from the
 * view's condition and send status, then loads the image, and the loader reads the item back
 * through getRequest. unregister clears the provider, listeners and image and resets both
 * overlays, so a recycled view starts blank.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.AbstractViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.message.model.ImageRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.status.SendStatus;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.RightImageMessageViewModel;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.MessageItem;
import com.ixsavan.wemay.lib.wmim_kit.message2.UIKitUtils;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessageStatus;

public class RightImageMessageView extends AbstractMessageView<ImageRawMessage>
        implements WMIMImagePlaceHolderView.PlaceHolderStatusListener,
        ImageLoader2.MessageProvider, WMIMImagePlaceHolderViewExt.ProgressStateListener {

    private static final String TAG = "RightImageMessageView";
    private static final boolean DEBUG = false;

    /**
     * 图片内容展示的视图
     */
    private ImageView imageView;
    /**
     * 当前占位控件 主要使用客户端远程图片加载能力
     */
    private WMIMImagePlaceHolderView placeHolderView;
    /**
     * 当前占位扩展控件 主要使用客户端上传进度通知能力
     */
    private WMIMImagePlaceHolderViewExt placeHolderViewExt;
    /**
     * 当前正在加载(待加载)图片
     */
    @Nullable
    private MessageItem<ImageRawMessage> boundMessage;

    /**
     * 负责远程图片加载实现
     */
    @Nullable
    private ImageLoader2 imageHelper;

    /**
     * 构造函数 - 构造图片类型消息展示视图
     *
     * @param context     请求创建视图的上下文
     * @param inflater    请求创建视图的资源视图解析器
     * @param parent      请求创建视图的父视图
     * @param itemType    视图类型索引
     * @param pageContext 当前消息所在会话参数上下文
     */
    public RightImageMessageView(Context context, LayoutInflater inflater, ViewGroup parent, int itemType, MessageContext pageContext) {
        // The layout is wrapped in a RightRootViewWrapper before it reaches the base constructor.
        super(context, new RightRootViewWrapper(context,inflater,R.layout.layout_msg_image_r, pageContext), inflater, itemType, pageContext);
    }

    @Override
    protected boolean configureLayout(LinearLayoutCompat root) {
        root.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        return true;
    }

    /**
     * 图片重载处理
     *
     * @param v 重试点击事件所依附的控件实例
     */
    private void onRetryClick(View v) {
        if (imageHelper != null) {
            // Retries with whatever getRequest returns now, which is null after unregister.
            imageHelper.load(getRequest());
        }
    }

    /**
     * 长按处理，若存在长按动作则执行
     *
     * @param view 出现长按事件的控件
     * @return 始终返回 false
     */
    private boolean onPlaceHolderLongClick(View view) {
        // The action is copied to a local first, so the one checked for null is the one that runs.
        Runnable action = this.longPressAction;
        if (action != null) {
            action.run();
        }
        return false;
    }

    private void showHiddenState(@NonNull ImageRawMessage t){
        placeHolderViewExt.setState(WMIMImagePlaceHolderViewExt.ProgressState.HIDDEN);
    }

    /**
     * Used by the inactive branches of bind; of these helpers, only showProgress reads its message
     * argument.
     */
    private void showProgressZero(@NonNull ImageRawMessage t) {
        placeHolderViewExt.updateState(WMIMImagePlaceHolderViewExt.ProgressState.PROGRESS,0);
    }

    private void showHiddenProgress(@NonNull ImageRawMessage t) {
        placeHolderViewExt.setState(WMIMImagePlaceHolderViewExt.ProgressState.HIDDEN);
    }

    private void showProgress(@NonNull ImageRawMessage t) {
        // The message's retry count is passed as the progress value; for example, a retry count of
        // 2 gives progress 2.
        placeHolderViewExt.updateState(WMIMImagePlaceHolderViewExt.ProgressState.PROGRESS,t.getRetryCount());
    }

    @Override
    public void bind(MessageItem<ImageRawMessage> t) {
        // Stored before anything else, so getRequest reflects this item on every path below,
        // including the inactive ones that do not load.
        boundMessage = t;
        super.bind(t);
        ImageRawMessage imageMessage;
        // The first true condition wins: detached shows progress from the retry count, paused
        // shows zero, hidden and selecting hide the overlay, and only an active view loads the
        // image.
        if (detached && t != null) {
            if ((imageMessage = t.getMessage()) != null) {
                showProgress(imageMessage);
            }
        } else if (paused && t != null) {
            if ((imageMessage = t.getMessage()) != null) {
                showProgressZero(imageMessage);
            }
        } else if (hidden && t != null) {
            if ((imageMessage = t.getMessage()) != null) {
                showHiddenProgress(imageMessage);
            }
        } else if (selecting && t != null) {
            if ((imageMessage = t.getMessage()) != null) {
                showHiddenState(imageMessage);
            }
        } else if (isActive() && t != null) {
            SendStatus st = t.getSendStatus();
            try {
                // 发送中展示进度，其余状态隐藏遮罩
                int ywSt = WMMessageStatus.SendFail.getStatus();
                final WMMessage ywRt = t.getMessage().getReferenceMessage();
                if (ywRt != null && ywRt.getMessage() != null) {
                    ywSt = ywRt.getMessage().getStatus();
                }
                // Either source reporting sending shows progress; for example, SendStatus FAIL
                // with SDK status Sending still shows progress, because this test comes first.
                if (SendStatus.SEND == st || WMMessageStatus.Sending.getStatus() == ywSt) {
                    placeHolderViewExt.updateState(WMIMImagePlaceHolderViewExt.ProgressState.PROGRESS, t.getMessage().getRetryCount());
                } else if (SendStatus.FAIL == st || WMMessageStatus.SendFail.getStatus() == ywSt) {
                    placeHolderViewExt.setState(WMIMImagePlaceHolderViewExt.ProgressState.HIDDEN);
                } else {
                    placeHolderViewExt.setState(WMIMImagePlaceHolderViewExt.ProgressState.HIDDEN);
                }
            } catch (Exception ex){
                // An exception while reading the statuses, such as one from a null raw message, is
                // printed, and the image load below still runs.
                ex.printStackTrace();
            }
            // The loader gets the item through getRequest, which bind set at the start.
            imageHelper.load(getRequest());
        }
    }

    @Override
    public void onStateChanged(WMIMImagePlaceHolderViewExt viewExt, int state) {
        // Only logs the new progress state; nothing in the view changes.
        Log.d(TAG,String.format("RightImageMessageView.updateProgress: %d",state));
    }


    /**
     * 当前视图要进行数据展示的映射类实例
     */
    @Nullable
    @Override
    public MessageItem<ImageRawMessage> getRequest() {
        // Null before the first bind, after unregister, or when bind got a null item.
        return boundMessage;
    }

    /**
     * 当前视图所处的状态收信通知回调接口
     *
     * @param state 收信状态定义{@link WMIMImagePlaceHolderView.PlaceHolderStatus}
     */
    @Override
    public void onStatusChanged(WMIMImagePlaceHolderView.PlaceHolderStatus state) {
        // Taps and long presses reach the placeholder only after a failed load with a loader
        // present; any other status removes both listeners.
        if (WMIMImagePlaceHolderView.PlaceHolderStatus.FAIL == state && imageHelper != null) {
            placeHolderView.setOnClickListener(this::onRetryClick);
            placeHolderView.setOnLongClickListener(this::onPlaceHolderLongClick);
        } else {
            placeHolderView.setOnLongClickListener(null);
            placeHolderView.setOnClickListener(null);
        }
    }

    @Override
    public void register(AbstractViewModelDataBundle<? extends RawMessage> ibundle) {
        // Re-attaches the listeners and provider that unregister cleared, and does so before the
        // base register runs.
        placeHolderView.setListener(this);
        imageHelper.setProvider(this);
        placeHolderViewExt.setListener(this);
        super.register(ibundle);
    }

    @Override
    protected MessageViewBinder createHelper() {
        return new RightImageMessageViewModel(this);
    }

    @Override
    public int getType() {
        return MessageType.MSG_IMAGE_RIGHT.getCode();
    }

    @Override
    protected void initViews(Context context, @NonNull RootViewWrapper viewWrapper, LayoutInflater inflater, int itemType) {
        imageView = (ImageView) viewWrapper.findViewById(R.id.iv_msgContent);
        imageView.setMaxWidth(MessageWidth.IMAGE.getWidth());
        placeHolderView = (WMIMImagePlaceHolderView) viewWrapper.findViewById(R.id.pv_placeholder);

        placeHolderViewExt = (WMIMImagePlaceHolderViewExt) viewWrapper.findViewById(R.id.pve_placeholder);
        placeHolderViewExt.setListener(this);

        // The loader shares the base class's handler and is created once per view, not once per
        // bind.
        imageHelper = new ImageLoader2(placeHolderView, imageView, handler);
        placeHolderView.setListener(this);
        holder.cache.clear();
    }

    @Override
    protected void dispatchClick(View v, RawMessage message) {
        if (!UIKitUtils.isFastClick(v)) {
            // Fast repeated clicks are ignored; otherwise the presenter receives a "click" type
            // and the image view under "animated_view".
            trackParams.put("type", "click");
            trackParams.put("animated_view", imageView);
            presenter.setExtras(trackParams);
        }
    }


    @Override
    public void unregister() {
        // Cleared first, so getRequest returns null from here on.
        boundMessage = null;
        placeHolderView.setListener(null);
        imageHelper.setProvider(null);
        imageView.setImageDrawable(null);
        // The placeholder goes back to SUCCESS and the progress overlay is hidden, so the next
        // bound message starts with neither the retry state nor a stale progress.
        placeHolderView.setStatus(WMIMImagePlaceHolderView.PlaceHolderStatus.SUCCESS);

        placeHolderViewExt.setListener(null);
        placeHolderViewExt.setState(WMIMImagePlaceHolderViewExt.ProgressState.HIDDEN);
        super.unregister();
    }
}
