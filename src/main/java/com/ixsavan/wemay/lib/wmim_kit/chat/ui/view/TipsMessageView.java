/*
 * Draws a centered tip row. bind lets the base class handle the time, status and clicks, then
 * shows the same fixed recall notice whatever the message holds. The sender header is hidden
 * because isActionVisible returns false.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.TipsRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.TipsMessageViewModel;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.MessageItem;

/**
 * 消息类型-提示消息视图
 */
public class TipsMessageView extends AbstractMessageView<TipsRawMessage> {
    private static final String TAG = "TipsMessageView";
    private static final boolean DEBUG = false;

    private TextView tipsView;

    public TipsMessageView(Context context, LayoutInflater inflater, ViewGroup root, int viewport, MessageContext pageInfo) {
        super(context, inflater, R.layout.layout_msg_tips, root, viewport, pageInfo);
    }

    @Override
    public void bind(MessageItem<TipsRawMessage> data) {
        super.bind(data);

        // The base guards are repeated because super.bind gives no sign that it returned early.
        if (detached || paused || hidden || selecting) {
            return;
        }

        if (data == null) {
            return;
        }

        if (!isActive()) {
            return;
        }

        // 在基类之后初始化UI
        String content = "你撤回了一条消息";

        // The text does not depend on the bound message.
        tipsView.setText(content);
    }

    @Override
    public int getType() {
        return MessageType.MSG_TIPS.getCode();
    }

    @Override
    protected boolean configureLayout(LinearLayoutCompat frame) {
        frame.setGravity(Gravity.CENTER);
        return true;
    }

    @Override
    protected void initViews(Context context, RootViewWrapper wrapper, LayoutInflater inflater, int viewport) {
        // Called from the base constructor; tipsView has no initializer, so this assignment is
        // kept.
        tipsView = wrapper.findViewById(R.id.tv_tips);
    }

    @Override
    protected boolean isActionVisible(TipsRawMessage rawMessage) {
        // Makes the base bind hide the avatar group for tip rows.
        return false;
    }

    @Override
    protected MessageViewBinder createHelper() {
        return new TipsMessageViewModel(this);
    }

}
