/*
 * Shows a voice message in the chat list. bind fills the sound widget with durations and display
 * text, hooks its play-state callback and decides whether the unread dot shows. A play-state
 * change marks the item played and starts or stops playback on the shared AudioPlaybackManager
 * with soundCallback, whose completion call comes back here to stop the widget. register
 * subscribes this view on TopicBus under a key built from the conversation id, and unregister
 * removes it with the same key, so the two calls must come in pairs.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.base.media.AudioPlaybackManager;
import com.ixsavan.wemay.lib.wmim_kit.base.media.PhonicMediaPlayer;
import com.ixsavan.wemay.lib.wmim_kit.base.message.TopicBus;
import com.ixsavan.wemay.lib.wmim_kit.chat.widget.view.WMIMMessageSoundView;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.AbstractViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.PhonicRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.status.SendStatus;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.PhonicMessageViewModel;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.MessageItem;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.PhonicMessageItem;
import com.ixsavan.wemay.lib.wmim_kit.message2.UIKitUtils;

/**
 * 语音类型消息展示视图
 */
public class PhonicMessageView extends AbstractMessageView<PhonicRawMessage> {

    private static final String TAG = "PhonicMessageView";
    private static final boolean DEBUG = false;

    /**
     * The holder's status indicator, reused as the unread dot; bind is the only place that changes
     * its visibility.
     */
    private View contentView;
    private WMIMMessageSoundView soundView;
    /**
     * 关联至语音播放器的回调接口
     */
    private final PhonicMediaPlayer.CompletionCallback soundCallback = this::stopSound;

    /**
     * 构造函数 - 构造语音类型消息展示视图
     *
     * @param context     请求创建视图的上下文
     * @param inflater    请求创建视图的资源视图解析器
     * @param parent      请求创建视图的父视图
     * @param itemType    视图类型索引
     * @param pageContext 当前消息所在会话参数上下文
     */
    public PhonicMessageView(Context context, LayoutInflater inflater, ViewGroup parent, int itemType, MessageContext pageContext) {
        // The layout id goes straight to the base constructor, unlike the right-side views, which
        // wrap their layout in a RightRootViewWrapper.
        super(context, inflater, R.layout.layout_msg_phonic, parent, itemType, pageContext);
    }

    @Override
    protected boolean configureLayout(LinearLayoutCompat root) {
        root.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        return true;
    }

    @Override
    protected MessageViewBinder createHelper() {
        return new PhonicMessageViewModel(this);
    }

    @Override
    public int getType() {
        return MessageType.MSG_PHONIC.getCode();
    }

    @Override
    protected void initViews(Context context, @NonNull RootViewWrapper viewWrapper, LayoutInflater inflater, int itemType) {
        soundView = (WMIMMessageSoundView) viewWrapper.findViewById(R.id.msv_sound);
        // Taken from the holder rather than looked up in the inflated layout, so it is the same
        // indicator the base class owns.
        contentView = holder.statusIndicator;
    }

    @Override
    public void bind(MessageItem<PhonicRawMessage> t) {
        super.bind(t);

        // Content is refreshed only when the view is attached, not paused, not hidden, not
        // selecting and active, with a non-null item; otherwise the widget keeps whatever it
        // showed before.
        if (!detached && !paused && !hidden && !selecting && t != null && isActive()) {
            PhonicMessageItem item = (PhonicMessageItem) t;
            soundView.setMaxDuration(item.getMaxDuration());
            soundView.setDuration(item.getDuration());
            soundView.getMsgContent().setText(item.getDisplayText(soundView.getContext()));
            // A new lambda is set on each bind and captures this item, so a recycled view marks
            // and plays the message bound last, not an earlier one.
            soundView.setCb((state) -> onSoundStateChanged(item, state));
            // The dot shows only when indicators are enabled, the send succeeded and the item is
            // unplayed; for example, a successful unplayed message shows it, and a played or
            // failed one hides it.
            if (item.isIndicatorEnabled()) {
                if (SendStatus.SUCCESS == t.getSendStatus()) {
                    contentView.setVisibility(item.isPlayed() ? View.GONE : View.VISIBLE);
                } else {
                    contentView.setVisibility(View.GONE);
                }
            } else {
                contentView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 停止播放语音
     *
     * @param mediaPlayer 当前正在操作的语音播放器实例
     */
    private void stopSound(PhonicMediaPlayer mediaPlayer) {
        // Reached through soundCallback when the playback manager reports completion, so the
        // widget's play animation ends with the audio.
        soundView.stop();
    }

    private void onSoundStateChanged(@NonNull PhonicMessageItem item, WMIMMessageSoundView.PlayState state) {
        if (WMIMMessageSoundView.PlayState.START == state) {
            // The item is marked before playback, so the next bind reads isPlayed as true and
            // hides the unread dot.
            item.markPlayed();
            // 播放语音
            AudioPlaybackManager.INSTANCE.play(item.getAudioPath(), soundCallback);
        } else {
            // 停止播放
            AudioPlaybackManager.INSTANCE.stop(soundCallback);
        }
        // 自动已读
        presenter.setExtras(null);
    }

    @Override
    public void onSubscribe(String topic, String msgType, Object... args) {
        // Only the "pAudio" topic for this conversation matters; with no page info the key is the
        // bare prefix, and args[0] must be a MotionEvent or the cast throws.
        if (soundView != null && ("pAudio" + (pageInfo == null ? "" : pageInfo.getConversationId())).equals(topic)) {
            MotionEvent me = (MotionEvent) args[0];
            // Only the press-down of an outside touch stops the animation, so the move and up
            // events of the same gesture do nothing here.
            if (me.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // 外界发生消息单击事件，隐藏语音动画
                soundView.stop();
            }
        }
    }

    @Override
    protected void dispatchClick(View v, RawMessage message) {
        // 撤销可能开启的语音动画
        if (!UIKitUtils.isFastClick(v) && soundView != null) {
            // Fast repeated clicks are dropped; a normal click toggles the widget between playing
            // and stopped.
            soundView.toggle();
        }
    }

    @Override
    public void register(AbstractViewModelDataBundle<? extends RawMessage> bundle) {
        super.register(bundle);
        // The key is built the same way in unregister; if pageInfo changes between the two calls,
        // the unsubscribe misses this subscription.
        TopicBus.INSTANCE.subscribe("sAudio" + (pageInfo == null ? "" : pageInfo.getConversationId()), this);
    }

    @Override
    public void unregister() {
        // Unsubscribes before the base unregister runs, using the same conversation key as
        // register.
        TopicBus.INSTANCE.unsubscribe("sAudio" + (pageInfo == null ? "" : pageInfo.getConversationId()), this);
        super.unregister();
    }
}
