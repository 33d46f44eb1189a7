/*
 * Binds one chat message row in a RecyclerView. The constructor builds the row through a
 * RootViewWrapper and takes its MessageViewHolder. It then lets the subclass find its own views in
 * initViews and create its MessageViewBinder in createHelper. bind fills the shared parts of the
 * row: the time label, the send-status view with its retry action, the click handlers and the
 * sender header; a subclass may call it and then draw its own content. register binds the
 * presenter to a data bundle and subscribes the row to page-scoped lifecycle and dropdown topics
 * on TopicBus; unregister removes those same subscriptions and resets the presenter.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.collection.ArrayMap;

import com.ixsavan.wemay.lib.wmim_kit.base.conversation.callback.MessageCallbackManager;
import com.ixsavan.wemay.lib.wmim_kit.base.conversation.listener.ItemActionListener;
import com.ixsavan.wemay.lib.wmim_kit.base.conversation.listener.ItemActionListenerHolder;
import com.ixsavan.wemay.lib.wmim_kit.base.message.MessageMarker;
import com.ixsavan.wemay.lib.wmim_kit.base.message.TopicBus;
import com.ixsavan.wemay.lib.wmim_kit.base.resource.dialog.WMIMRetryDialog;
import com.ixsavan.wemay.lib.wmim_kit.chat.widget.view.WMIMMessageStatusView;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;
import com.ixsavan.wemay.lib.wmim_kit.message.data.MessageDataOperator;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.status.SendStatus;
import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.view.MessageScope;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.AbstractViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.MessageItem;
import com.ixsavan.wemay.lib.wmim_kit.message2.DateFormatUtils;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessageStatus;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息视图基类
 *
 * @param <T> 泛型类型
 * @see RawMessage 聊天消息基类
 * @see AbstractViewModelDataBundle 消息vm基类
 */
public abstract class AbstractMessageView<T extends RawMessage> extends RecyclerView.ViewHolder
        implements TopicBus.Subscriber {

    private static final String TAG = "AbstractMessageView";
    private static final boolean DEBUG = false;

    /**
     * Created once by createHelper in the constructor. register binds it to a data bundle, long
     * presses and lifecycle topics hand it extras maps, and unregister resets it.
     */
    protected MessageViewBinder presenter;
    /**
     * Views of this row, taken from the wrapper in the constructor; subclasses read it directly.
     */
    public MessageViewHolder holder;
    /**
     * While any of these four flags is true, bind returns at once and leaves the row as last
     * drawn; the setters below change them.
     */
    protected boolean paused;
    protected boolean detached;
    protected boolean hidden;
    protected boolean selecting;

    /**
     * 长按事件参数：type、anchor、anchor_position、anchor_bound、unique_page_id
     */
    protected Map<String, Object> trackParams = new ArrayMap<>();

    /**
     * State that bind derives from the item's SendStatus together with the SDK message status,
     * passed to onStatusChanged.
     */
    protected enum SendState {
        SEND, FAIL, SUCCESS
    }


    /**
     * 单条item所处页面的相关信息
     */
    protected final MessageContext pageInfo;

    /**
     * 锚点视图在屏幕上的区域
     */
    protected Rect anchorBounds = new Rect();

    protected Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs the same long-press handling as the content frame, with contentFrame as anchor. The
     * text views store it under "long_click" in their renderer extras and also run it from their
     * text view's long press.
     */
    protected Runnable longPressAction = new Runnable() {
        @Override
        public void run() {
            onAnchorLongClick(holder.contentFrame);
        }
    };

    /**
     * Builds a RootViewWrapper from the given layout id and delegates to the wrapper constructor;
     * root is not passed on.
     */
    public AbstractMessageView(Context context, LayoutInflater inflater, int layout,
                               ViewGroup root, int viewport, MessageContext pageInfo) {
        this(context, new RootViewWrapper(context, inflater, layout, pageInfo), inflater,
                viewport, pageInfo);
    }

    /**
     * 配置布局
     *
     * @param frame 入参
     * @return boolean
     */
    protected abstract boolean configureLayout(LinearLayoutCompat frame);

    /**
     * 初始化UI
     *
     * @param inflater 入参
     * @param viewport 入参
     */
    protected void initViews(Context context, RootViewWrapper wrapper, LayoutInflater inflater, int viewport) {
    }

    /**
     * 点击根视图时发送事件
     */
    private void onContentClick(View v) {
        // Posts an empty anonymous MessageMarker on the default EventBus, so subscribers to
        // MessageMarker events hear of each tap on the row's root view.
        EventBus.getDefault()
                .post(new MessageMarker() {
                });
    }

    /**
     * 点击内容区域
     */
    private void onAnchorClick(MessageItem<T> data, View v) {
        // The lambda captures the item from the latest bind, so the click reports the message
        // currently shown in this row.
        dispatchClick(v, data.getRawMessage());
    }

    /**
     * 点击头部
     */
    private void onActionClick(ItemActionListener listener, RawMessage message, View v) {
        listener.onItemClick(holder, message);
    }

    /**
     * 重新发送消息
     */
    private void onRetryClick(final MessageItem<T> data, final MessageDataOperator operator, View v) {
        // The runnable goes to the retry dialog. When it runs, the raw message is inserted into
        // the operator's list again and dispatched, and any exception is printed rather than
        // thrown.
        WMIMRetryDialog.launch(new Runnable() {
            @Override
            public void run() {
                try {
                    RawMessage message = data.getRawMessage();
                    operator.insertItem(message);
                    message.dispatch();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 是否显示头部
     */
    protected boolean isActionVisible(T message) {
        // Returns true by default; a type that returns false has its avatar, sign, name and
        // subtitle hidden at the end of bind.
        return true;
    }

    /**
     * 获取视图类型
     *
     * @return int
     */
    public abstract int getType();

    /**
     * 创建业务处理类
     *
     * @return MessageViewBinder
     */
    protected abstract MessageViewBinder createHelper();

    /**
     * bind data
     */
    public void bind(MessageItem<T> data) {

        // Stops before touching any view, including the header block at the end.
        if (detached || paused || hidden || selecting) {
            return;
        }

        if (data == null) {
            return;
        }

        // When isActive is false, the time, status and click setup are skipped, but the header
        // block below still runs.
        if (isActive()) {
            // 初始化UI
            TextView timeView = holder.timeView;
            timeView.setVisibility(View.GONE);

            MessageDataOperator operator = data.getDataOperator();
            if (operator != null) {
                // getAdapterPosition can return NO_POSITION (-1). Then i starts at -2 and the loop
                // is skipped. The first condition holds, but pos > 0 fails, so the time stays
                // hidden.
                int pos = getAdapterPosition();
                List messages = operator.getMessages();

                // 向前查找最近一条既非未知也非占位的消息
                int visibility = View.GONE;
                int i = pos - 1;

                // Walks back past MSG_UNKNOWN and MSG_SPARE entries. For example, pos 3 with spare
                // rows at 2 and 1 and a text message at 0 ends with i = 0. If every earlier entry
                // is skipped, i ends at -1.
                for (; i >= 0; i--) {
                    MessageType type = MessageType.fromCode(((BaseMessage) messages.get(i)).getMessageType());
                    if (type != MessageType.MSG_UNKNOWN && type != MessageType.MSG_SPARE) {
                        break;
                    }
                }

                // Row 0, or a row with no earlier counted message, takes the else branch and
                // always tries to show its own time. Otherwise the time shows only when isLongGap
                // reports a long gap from message i.
                if (pos != 0 && -1 != i) {
                    if (pos > 0 && i < pos) {
                        String timeStr;
                        // 与前一条消息间隔过长时显示时间
                        try {
                            // Compares this message's timestamp with message i's, casting the
                            // entry to BaseMessage and its value to RawMessage. Any exception
                            // along that chain leaves the time hidden.
                            if (DateFormatUtils.isLongGap(data.getRawMessage().getMessage2().getMessage().getTimestamp(),
                                    ((RawMessage) ((BaseMessage) operator.getMessages().get(i)).getValue())
                                            .getMessage2()
                                            .getMessage()
                                            .getTimestamp())) {
                                timeStr = DateFormatUtils.formatMessageTime(data.getRawMessage()
                                                                                    .getMessage2()
                                                                                    .getMessage()
                                                                                    .getTimestamp());
                            } else {
                                timeStr = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            timeStr = null;
                        }


                        if (!TextUtils.isEmpty(timeStr)) {
                            timeView.setText(timeStr);

                            visibility = View.VISIBLE;
                        }
                    }
                } else {
                    String timeStr = null;

                    try {
                        timeStr = DateFormatUtils.formatMessageTime(data.getRawMessage()
                                                                            .getMessage2()
                                                                            .getMessage()
                                                                            .getTimestamp());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!TextUtils.isEmpty(timeStr)) {
                        timeView.setText(timeStr);

                        visibility = View.VISIBLE;
                    }
                }
                // Set once after both branches, so a recycled row whose new item gets no time
                // loses the label drawn for its previous item.
                timeView.setVisibility(visibility);
            }

            // 设置状态
            WMIMMessageStatusView statusView = holder.statusView;
            SendStatus status = data.getSendStatus();
            try {
                // 默认失败
                int msgStatus = WMMessageStatus.SendFail.getStatus();
                WMMessage message = data.getRawMessage()
                        .getMessage2();
                if (message != null && message.getMessage() != null) {
                    msgStatus = message.getMessage()
                            .getStatus();
                }
                // The sending test comes first, so either source reporting sending wins over
                // failure. For example, SendStatus.FAIL with SDK status Sending shows loading.
                if (SendStatus.SEND == status || WMMessageStatus.Sending.getStatus() == msgStatus) {
                    // 发送中
                    statusView.showLoading();

                    statusView.setVisibility(View.VISIBLE);

                    onStatusChanged(data, SendState.SEND);
                } else if (SendStatus.FAIL == status ||
                        WMMessageStatus.SendFail.getStatus() == msgStatus) {
                    // 失败、重试
                    statusView.showRetry();

                    statusView.setVisibility(View.VISIBLE);

                    onStatusChanged(data, SendState.FAIL);
                } else {
                    // 发送成功
                    statusView.clear();

                    statusView.setVisibility(View.GONE);

                    onStatusChanged(data, SendState.SUCCESS);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Listeners are reset on every bind so their lambdas capture the current item rather
            // than one from a recycled position.
            holder.contentFrame.setOnClickListener(v -> onAnchorClick(data, v));
            holder.contentFrame.setOnLongClickListener(v -> onAnchorLongClick(v));
            // Reads the status view's state after showLoading, showRetry or clear. Only the RETRY
            // state gets a click handler; other states clear it, so a recycled row cannot resend a
            // previous item.
            if (WMIMMessageStatusView.Status.RETRY == statusView.getStatus()) {
                statusView.setOnClickListener(v -> onRetryClick(data, operator, v));
            } else {
                statusView.setOnClickListener(null);
            }


        }

        // With a listener registered, bind calls its onItemLongClick for this row and routes
        // avatar taps to its onItemClick.
        if (isActionVisible(data.getRawMessage())) {
            // 设置头部
            ItemActionListener listener = ItemActionListenerHolder.INSTANCE.getListener();
            if (listener != null) {
                T raw = data.getRawMessage();
                listener.onItemLongClick(holder, raw);

                holder.avatarView.setOnClickListener(v -> onActionClick(listener, raw, v));
            }
        } else {
            holder.setAvatarVisibility(View.GONE);
        }
    }

    /**
     * Called once per active bind, after the status view is updated; it does nothing by default.
     */
    protected void onStatusChanged(MessageItem<T> data, SendState status) {

    }

    /**
     * Binds the presenter before refreshing the bundle, then subscribes. The topics are
     * "lifecycle" and "dropdown" followed by the conversation id, with no suffix when pageInfo is
     * null; unregister builds the same keys.
     */
    public void register(AbstractViewModelDataBundle<? extends RawMessage> dataBundle) {
        presenter.bind(dataBundle);
        dataBundle.refresh();

        String pageId;
        if (pageInfo == null) {
            pageId = "";
        } else {
            pageId = pageInfo.getConversationId();
        }

        // 生命周期订阅消息处理
        TopicBus.INSTANCE
                .subscribe("lifecycle" + pageId, this);

        // 输入法弹起时保持Item可见
        TopicBus.INSTANCE
                .subscribe("dropdown" + pageId, this);
    }

    /**
     * 是否刷新界面
     */
    protected boolean isActive() {
        // Reference comparison against the shared MessageScope.params entry "where": returns false
        // only while that entry holds MessageScope.LIFECYCLE.
        return MessageScope.LIFECYCLE != MessageScope.params.get("where");
    }

    /**
     * Returns the shared anchorBounds field, which is overwritten on each call. For example,
     * location (40, 500) with width 300 and height 120 gives (40, 500, 340, 620).
     */
    protected Rect getAnchorBounds(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        int x = location[0];
        int y = location[1];
        int right = x + anchor.getWidth();
        int bottom = y + anchor.getHeight();

        anchorBounds.set(x, y, right, bottom);
        return anchorBounds;
    }

    @Override
    public void onSubscribe(String topic, String page, Object... args) {

        // Ignored while the row is not attached to a window. The page argument, not topic, is
        // matched against the composed keys.
        if (itemView.isAttachedToWindow()) {
            String pageId;
            if (pageInfo == null) {
                pageId = "";
            } else {
                pageId = pageInfo.getConversationId();
            }

            if (("lifecycle" + pageId).equals(page)) {
                // 生命周期
                Map<String, Object> extras = new ArrayMap<>();
                // The raw args array is passed to the presenter under "lifecycleParams" in a fresh
                // map.
                extras.put("lifecycleParams", args);

                presenter.setExtras(extras);
            } else if (("dropdown" + pageId).equals(page)) {

                if (args == null || args.length <= 0) {
                    return;
                }

                FrameLayout contentFrame = holder.contentFrame;
                // Identity check: only the row whose content frame arrived as args[0] reacts.
                if (contentFrame == args[0]) {
                    // 内容区域高于父视图顶部时滚动使其可见
                    try {
                        int[] location = new int[2];
                        contentFrame.getLocationOnScreen(location);
                        int correctY = location[1];

                        // Treats the item view's parent as the scrolling list; a failed cast or
                        // null parent is caught and printed.
                        View rv = (View) itemView.getParent();
                        rv.getLocationOnScreen(location);
                        // Frame top minus parent top; a negative value means the frame starts
                        // above the parent's top edge. For example, a frame at y 200 and a parent
                        // at y 260 give -60, and scrollBy(0, -60) scrolls back 60 px so the two
                        // tops line up.
                        int values = correctY - location[1];
                        if (values < 0) {
                            rv.scrollBy(0, values);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 向外派发点击事件
     *
     * @param anchor  添加事件的目标视图
     * @param message 当条类的'消息'基类
     */
    protected void dispatchClick(View anchor, RawMessage message) {
        // Forwards content-frame taps, with this holder and the message, to the action listener
        // held by MessageCallbackManager.
        MessageCallbackManager.INSTANCE.getActionListener()
                .onMessageLongClick(holder, message);
    }

    /**
     * 长按时是否继续展示操作菜单，子类可交给渲染器决定
     */
    protected boolean interceptMessage(T rawMessage) {
        return true;
    }

    /**
     * 内容区域长按
     */
    protected boolean onAnchorLongClick(View anchor) {
        // The anchor, position and bounds are taken from holder.contentFrame whatever view is
        // passed. The same trackParams map is refilled and handed to the presenter each time, and
        // returning true consumes the long click.
        Logger.log(TAG, "onLongClick");
        trackParams.put("type", "long_click");
        trackParams.put("anchor", holder.contentFrame);
        trackParams.put("anchor_position", getAdapterPosition());
        trackParams.put("anchor_bound", getAnchorBounds(holder.contentFrame));
        String pageId = pageInfo == null ? "" : pageInfo.getConversationId();
        trackParams.put("unique_page_id", pageId);
        presenter.setExtras(trackParams);
        return true;
    }

    /**
     * Changing a flag does not redraw the row; the next bind call reads it.
     */
    public void setDetached(boolean detached) {
        this.detached = detached;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setSelecting(boolean selecting) {
        this.selecting = selecting;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * 生命周期：解绑
     */
    public void unregister() {
        String pageId;
        if (pageInfo == null) {
            pageId = "";
        } else {
            pageId = pageInfo.getConversationId();
        }

        // Removes both subscriptions using the same keys register built, then resets the
        // presenter.
        TopicBus.INSTANCE.unsubscribe("dropdown" + pageId, this);

        // 生命周期订阅消息处理
        TopicBus.INSTANCE.unsubscribe("lifecycle" + pageId, this);

        presenter.reset();
    }

    /**
     * initViews and createHelper run before pageInfo is assigned, so they see it as null. They
     * also run before subclass field initializers, so a subclass field set in initViews must not
     * have an initializer of its own.
     */
    public AbstractMessageView(Context context, RootViewWrapper wrapper,
                               LayoutInflater inflater, int viewport, MessageContext pageInfo) {
        super(wrapper);

        wrapper.applyGravity(this, viewport);

        holder = wrapper.views;

        initViews(context, wrapper, inflater, viewport);

        // 创建业务处理类
        presenter = createHelper();

        holder.rootView.setOnClickListener(v -> onContentClick(v));

        // 传递消息页面的不可变信息
        this.pageInfo = pageInfo;
    }
}
