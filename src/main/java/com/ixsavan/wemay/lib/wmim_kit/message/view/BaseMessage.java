/*
 * Wraps one raw chat message as an observable value that the view layer binds to, and turns
 * outside signals into targeted refreshes of that value. The constructor attaches the shared
 * MessageDataOperator to the raw message and builds the subclass's view-model data bundle.
 * register() subscribes the instance on the EventBus and onDestroy() unsubscribes it, so register
 * must run before any send, success, failure or progress event can reach it. Each such event goes
 * through runIfAllowed, which asks the operator whether the event's message matches this one; if
 * it does, a posted callback marks the value dirty and dispatches one marker key. setExtras
 * handles long-click popups and lifecycle parameters passed in from the view.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.view;

import android.graphics.Rect;
import android.view.View;

import com.ixsavan.wemay.base.utils.AppContext;
import com.ixsavan.wemay.lib.wmim_kit.base.ObservableValue;
import com.ixsavan.wemay.lib.wmim_kit.base.operation.OperatingManager;
import com.ixsavan.wemay.lib.wmim_kit.base.message.ConversationAware;
import com.ixsavan.wemay.lib.wmim_kit.base.message.ConversationDeletable;
import com.ixsavan.wemay.lib.wmim_kit.base.message.ConversationRevocable;
import com.ixsavan.wemay.lib.wmim_kit.base.message.ProgressAware;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.ExtraDataReceiver;
import com.ixsavan.wemay.lib.wmim_kit.chat.widget.view.MessageOperationPopup;
import com.ixsavan.wemay.lib.wmim_kit.message.data.MessageDataOperator;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.AbstractViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;
import com.ixsavan.wemay.lib.wmim_kit.message2.UIKitUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 抽象消息类，对单个消息及其显示层进行封装
 *
 * @param <T> WM IM SDK中的消息实体类型
 */
public abstract class BaseMessage<T extends RawMessage> extends ObservableValue<T> implements MessageLifecycle, ExtraDataReceiver {

    private static final String TAG = "AbstractMessage";
    private static final boolean DEBUG = false;

    /**
     * 消息数据操作类，与数据层共享
     */
    private MessageDataOperator dataOperator;
    /**
     * 消息类型，对应于MessageType枚举
     */
    private final MessageType messageType;
    /**
     * 消息内容显示层数据源封装类
     * 每个AbstractMessage保存其相应的显示层DataBundle
     */
    public final AbstractViewModelDataBundle<? extends RawMessage> dataBundle;

    /**
     * 创建
     *
     * @param data          对应数据模型
     * @param dataOperator  数据加工、处理类
     * @param type          消息类型
     */
    protected BaseMessage(T data, MessageDataOperator dataOperator, MessageType type) {
        // The superclass stores data as the observed value, which getValue() returns in every
        // handler below.
        super(data);
        // With null data the operator field stays null and no processor is attached, but the type
        // and data bundle are still set.
        if (data != null) {
            this.dataOperator = dataOperator;
            data.setProcessor(dataOperator);
        }
        this.messageType = type;
        // createDataBundle runs inside this constructor, before any subclass instance fields are
        // initialised, so an override may use only this object and its value.
        dataBundle = createDataBundle();
    }

    /**
     * 创建数据绑定类
     *
     * @return 数据绑定类
     */
    protected abstract AbstractViewModelDataBundle<? extends RawMessage> createDataBundle();

    /**
     * 注册EventBus事件监听
     */
    @Override
    public void register() {
        UIKitUtils.registerEventBus(this);
    }

    /**
     * 处理额外的数据，如长按事件、生命周期参数等
     *
     * @param extras 额外的数据
     */
    @Override
    public void setExtras(Map<String, Object> extras) {
        // Null extras are ignored here; the phonic subclasses act on null before calling this
        // method.
        if (extras == null) {
            return;
        }
        // A long-click needs an anchor view, an Integer position and a Rect of the anchor's
        // bounds. If any of these is missing no popup is shown, but the four keys are still
        // removed below.
        if ("long_click".equals(extras.get("type"))) {
            View anchor = (View) extras.get("anchor");
            Object pos = extras.get("anchor_position");
            Rect anchorBound = (Rect) extras.get("anchor_bound");
            if (anchor != null && pos instanceof Integer && anchorBound != null) {
                // Operations are collected for the current message, and their titles become the
                // popup items in the same order. A clicked item's tag therefore indexes the
                // matching entry in data.
                List<OperatingManager.MessageOperatingInfo> data = OperatingManager.INSTANCE.collectOperations((RawMessage) getValue());
                List<String> operationList = new ArrayList<>();
                for (OperatingManager.MessageOperatingInfo info : data) {
                    operationList.add(info.title);

                }
                // A message with no available operations shows no popup at all.
                if (!operationList.isEmpty()) {
                    // The popup is placed at the anchor's left edge and 3.5 dp, converted to
                    // pixels, below the anchor's top.
                    MessageOperationPopup.with(AppContext.getContext()).builder.anchor(anchor, (Integer) pos)
                            .items(((String) extras.get("unique_page_id")), operationList.toArray(new String[0]))
                            .offset(anchorBound.left, anchorBound.top + com.ixsavan.wemay.base.uikit.smartrefresh.layout.util.DensityUtilsLayer.dp2px(3.5F))
                            .onItemClick((popupWindow, position, tag) -> {
                                // Any exception from looking up or running the action is printed
                                // and not rethrown, so a failing operation does not escape the
                                // click callback.
                                try {
                                    OperatingManager.MessageOperatingInfo operationInfo = data.get(tag);
                                    OperatingManager.MessageAction action = operationInfo.action;
                                    if (action != null) {
                                        action.perform(popupWindow, operationInfo);
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            })
                            .show();
                }
            }
            // The long-click keys are cleared so a later call with the same map does not open the
            // popup again; "unique_page_id" is left in place.
            extras.remove("type");
            extras.remove("anchor");
            extras.remove("anchor_position");
            extras.remove("anchor_bound");
        } else {
            // Otherwise the first element of a "lifecycleParams" array names the event. For
            // example {"onResume"} maps to RESUME and triggers a full refresh, while an empty
            // array or a missing key does nothing.
            Object params = extras.get("lifecycleParams");
            if (params instanceof Object[]) {
                Object[] p = (Object[]) params;
                if (p.length > 0) {
                    handleLifecycle(LifecycleEvent.fromValue(p[0]));
                }
            }
        }
    }

    /**
     * 获取对应的数据操作类
     *
     * @return 数据操作类
     */
    protected MessageDataOperator getDataOperator() {
        return dataOperator;
    }

    /**
     * 获取消息类型
     *
     * @return 消息类型
     */
    public int getMessageType() {
        // Returns the raw code of the MessageType; the custom subclasses OR renderer bits into it.
        return messageType.getCode();
    }

    /**
     * 注销消息生命周期
     */
    @Override
    public void onDestroy() {
        UIKitUtils.unregisterEventBus(this);
    }

    /**
     * 消息已发送回调，更新消息状态
     *
     * @param event 消息EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConversationDeletable event) {
        // A ConversationDeletable event for this message triggers the "__sent" refresh.
        runIfAllowed(getValue(), event.getConversation(), this::notifySent);
    }

    @Override
    public String toString() {
        return "AbstractMessage{" +
                "mDataOperator=" + dataOperator +
                ", mMessageType=" + messageType +
                ", mDataBundle=" + dataBundle +
                '}';
    }

    /**
     * 处理消息生命周期
     *
     * @param e 消息生命周期事件
     */
    protected void handleLifecycle(LifecycleEvent e) {
        // Only RESUME and SCREEN_ON refresh the message; every other event, UNKNOWN included, is
        // ignored. While updateAll runs, "where" in the shared MessageScope.params is set to
        // LIFECYCLE so listeners can tell the refresh came from the lifecycle, and it is removed
        // right after.
        switch (e) {
            case RESUME:
            case SCREEN_ON: {
                MessageScope.params.put("where", MessageScope.LIFECYCLE);
                updateAll();
                MessageScope.params.remove("where");
            }
            default:
        }
    }

    /**
     * 更新所有消息内容
     */
    protected void updateAll() {
        // A full refresh is requested with an empty key set, unlike the single marker keys the
        // event handlers send.
        updateKeys(new androidx.collection.ArraySet<>());
    }

    /**
     * 更新指定key里的消息内容
     *
     * @param viewModelProps 指定key值集合
     */
    protected void updateKeys(Set<String> viewModelProps) {
        // The value is flagged dirty before observers are told, so a listener reacting to
        // dispatchChanges sees it as changed.
        setDirty(true);
        dispatchChanges(this, viewModelProps);
    }

    /**
     * 消息发送成功回调，更新消息状态
     *
     * @param event 消息发送成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConversationRevocable event) {
        runIfAllowed(getValue(), event.getConversation(), this::notifySuccess);
    }

    /**
     * 发送消息失败回调
     *
     * @param event 消息发送失败事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConversationAware event) {
        runIfAllowed(getValue(), event.getConversation(), this::notifyError);

    }

    /**
     * 消息进度更新回调
     *
     * @param event 进度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProgressAware event) {
        // The lambda captures the event so that its progress value reaches notifyProgress.
        runIfAllowed(getValue(), event.getConversation(), (rawMessage, message) -> notifyProgress(event, rawMessage, message));
    }

    /**
     * 消息已发送通知
     *
     * @param data 目标消息
     * @param msg  引用消息
     */
    private void notifySent(final RawMessage data, final RawMessage msg) {
        // Each notify method ignores its arguments and sends only its marker key ("__sent",
        // "__success", "__error" or "__progress"); the data bundle decides what that key
        // refreshes.
        updateKeys(Collections.singleton("__sent"));
    }

    /**
     * 发送消息成功通知
     *
     * @param data 目标消息
     * @param msg  引用消息
     */
    private void notifySuccess(final RawMessage data, final RawMessage msg) {
        updateKeys(Collections.singleton("__success"));
    }

    /**
     * 发送消息失败通知
     *
     * @param data 目标消息
     * @param msg  引用消息
     */
    private void notifyError(final RawMessage data, final RawMessage msg) {
        updateKeys(Collections.singleton("__error"));
    }

    /**
     * 通知消息发送进度
     *
     * @param progress 进度aware 对象
     * @param data     目标消息
     * @param msg      引用消息
     */
    private void notifyProgress(ProgressAware progress, final RawMessage data, final RawMessage msg) {
        // The event's progress is written into the raw message's retry count before "__progress"
        // is dispatched, so anything reading the message during the refresh sees the new value.
        data.setRetryCount(progress.progress());
        updateKeys(Collections.singleton("__progress"));
    }

    /**
     * 判断消息内容来自同一条消息，是否允许更新当前消息
     *
     * @param data     目标消息
     * @param msg      引用消息
     * @param callback 回调
     */
    private void runIfAllowed(final RawMessage data, final RawMessage msg, final MessageCallback<RawMessage> callback) {
        // The operator decides whether the event's message belongs to this one. The callback is
        // handed to the operator's post rather than run inline, so the refresh happens whenever
        // that posted task runs.
        if (dataOperator.updateItem(data, msg)) {
            dataOperator.post(() -> callback.accept(data, msg));
        }
    }

    /**
     * Two-message callback that lets runIfAllowed take the notify methods as method references.
     */
    private interface MessageCallback<T> {
        void accept(RawMessage message1, final RawMessage message2);
    }

    /**
     * 消息生命周期
     */
    protected enum LifecycleEvent {
        /**
         * The event names are the strings expected as the first element of "lifecycleParams".
         */
        CREATE("onCreate"),
        RESUME("onResume"),
        PAUSE("onPause"),
        DESTROY("onDestroy"),
        SCREEN_ON("onScreenOn"),
        SCREEN_OFF("onScreenOff"),
        UNKNOWN("unknown");

        LifecycleEvent(String name) {
            this.eventName = name;
        }

        private final String eventName;

        /**
         * Matching uses equals on the stored name, so null, non-string or unlisted values give
         * UNKNOWN; for example "onPause" gives PAUSE.
         */
        static LifecycleEvent fromValue(Object value) {
            for (LifecycleEvent e : values()) {
                if (e.eventName.equals(value)) {
                    return e;
                }
            }
            return UNKNOWN;
        }
    }
}
