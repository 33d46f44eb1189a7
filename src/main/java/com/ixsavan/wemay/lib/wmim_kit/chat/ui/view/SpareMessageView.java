/*
 * Draws a placeholder row with no content. bind does not call the base bind, so no time, status or
 * click handlers are set; it only hides the time, status, name, avatar and subtitle views. When
 * the base bind of other rows looks back for the previous message to compare times with, it skips
 * MSG_SPARE entries.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.SpareRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.SpareMessageViewModel;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.MessageItem;

/**
 * 消息类型-占位消息视图
 */
public class SpareMessageView extends AbstractMessageView<SpareRawMessage> {
    private static final String TAG = "SpareMessageView";
    private static final boolean DEBUG = false;

    public SpareMessageView(Context context, LayoutInflater inflater, ViewGroup root, int viewport, MessageContext pageInfo) {
        // Uses the layout-id constructor, so the base class builds a RootViewWrapper around
        // layout_msg_spare.
        super(context, inflater, R.layout.layout_msg_spare, root, viewport, pageInfo);
    }

    @Override
    public void bind(MessageItem<SpareRawMessage> data) {
        // Same guards as the base bind, needed here because super.bind is not called.
        if (detached || paused || hidden || selecting) {
            return;
        }

        if (data == null) {
            return;
        }

        if (!isActive()) {
            return;
        }

        holder.timeView.setVisibility(View.GONE);
        holder.statusView.setVisibility(View.GONE);
        holder.nameView.setVisibility(View.GONE);
        holder.avatarView.setVisibility(View.GONE);
        holder.subtitleView.setVisibility(View.GONE);
    }

    @Override
    public int getType() {
        return MessageType.MSG_SPARE.getCode();
    }

    @Override
    protected MessageViewBinder createHelper() {
        return new SpareMessageViewModel(this);
    }

    @Override
    protected boolean isActionVisible(SpareRawMessage rawMessage) {
        return false;
    }

    @Override
    protected boolean configureLayout(LinearLayoutCompat frame) {
        frame.setGravity(Gravity.CENTER);
        return true;
    }

}
