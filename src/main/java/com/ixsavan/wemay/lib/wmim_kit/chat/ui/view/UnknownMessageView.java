/*
 * Row for unrecognized message types. Its wrapper is built around a bare View instead of an
 * inflated layout, and bind, without calling the base bind, hides the holder's root view.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.UnknownRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.UnknownMessageViewModel;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.MessageItem;

/**
 * 消息类型-未知消息视图
 */
public class UnknownMessageView extends AbstractMessageView<UnknownRawMessage> {
    private static final String TAG = "UnknownMessageView";
    private static final boolean DEBUG = false;

    public UnknownMessageView(Context context, LayoutInflater inflater, ViewGroup root, int viewport, MessageContext pageInfo) {
        // A new empty View stands in for a layout resource, so no layout is inflated for this
        // type.
        super(context, new RootViewWrapper(context, inflater, new View(context), pageInfo), inflater, viewport, pageInfo);
    }

    @Override
    public void bind(MessageItem<UnknownRawMessage> data) {

        // Same guards as the base bind, kept here because super.bind is not called.
        if (detached || paused || hidden || selecting) {
            return;
        }

        if (data == null) {
            return;
        }

        if (!isActive()) {
            return;
        }

        // No time, status or click setup runs for this row. Neighbouring rows' base bind also
        // skips MSG_UNKNOWN entries when finding the previous message.
        holder.setRootVisibility(View.GONE);
    }

    @Override
    public int getType() {
        return MessageType.MSG_UNKNOWN.getCode();
    }

    @Override
    protected boolean configureLayout(LinearLayoutCompat frame) {
        frame.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        return true;
    }

    @Override
    protected boolean isActionVisible(UnknownRawMessage rawMessage) {
        return false;
    }

    @Override
    protected MessageViewBinder createHelper() {
        return new UnknownMessageViewModel(this);
    }

}
