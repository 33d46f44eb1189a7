/*
 * Shows a custom-type message by handing view creation, binding, long-press handling and recycling
 * to the single renderer held by RendererRegistry.INSTANCE, always passing ViewDirection.LEFT. The
 * renderer is looked up again on every call rather than kept in a field, so every path tolerates
 * it being null and then either falls back to the base class or does nothing. initViews adds the
 * renderer's view to the holder's content frame once. bind then asks the renderer to fill that
 * view for each message, and unregister tells it the view is being recycled before the base class
 * tears down.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.base.custom.CustomViewRenderer;
import com.ixsavan.wemay.lib.wmim_kit.base.custom.RendererRegistry;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;
import com.ixsavan.wemay.lib.wmim_kit.message.model.CustomRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.CustomMessageViewModel;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.MessageItem;

/**
 * @description: 自定义消息
 */
public class CustomMessageView extends AbstractMessageView<CustomRawMessage> {

    private static final String TAG = "CustomMessageView";
    private static final boolean DEBUG = false;


    public CustomMessageView( Context context, LayoutInflater inflater, ViewGroup parent, int viewType, MessageContext messageContext) {
        super(context, inflater, R.layout.layout_msg_custom, parent, viewType, messageContext);
    }

    @Override
    protected void initViews(Context context, RootViewWrapper holder, LayoutInflater layoutInflater, int viewType) {
        CustomViewRenderer renderer = RendererRegistry.INSTANCE.getRenderer();
        if (renderer != null) {
            // Only the low 24 bits of viewType reach the renderer, e.g. 0x01000005 becomes
            // 0x000005. A null result leaves the content frame empty.
            View createdView = renderer.createView(layoutInflater.getContext(), layoutInflater, this.holder, ViewDirection.LEFT, (viewType & 0xffffff));
            if (createdView != null) {
                this.holder.contentFrame.addView(createdView);
            }
        }
    }

    @Override
    protected boolean interceptMessage(CustomRawMessage rawMessage) {
        CustomViewRenderer renderer = RendererRegistry.INSTANCE.getRenderer();
        if (renderer != null) {
            try {
                // A true result from the renderer consumes the long press. If the renderer throws,
                // the exception is printed and the base class decides instead.
                return renderer.onLongPress(ViewDirection.LEFT, rawMessage,  (getItemViewType() & 0xffffff) );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.interceptMessage(rawMessage);
    }

    @Override
    public void bind(MessageItem<CustomRawMessage> messageItem) {
        super.bind(messageItem);
        // The renderer binding is skipped while the view is detached, paused, hidden or selecting,
        // even though super.bind has already run.
        if (!detached && !paused && !hidden && !selecting && messageItem != null && isActive()) {
            CustomViewRenderer renderer = RendererRegistry.INSTANCE.getRenderer();
            if (renderer != null) {
                renderer.bindView(ViewDirection.LEFT, holder,  messageItem.getMessage());
            }
        }
    }

    @Override
    public void unregister() {
        CustomViewRenderer renderer = RendererRegistry.INSTANCE.getRenderer();
        if (renderer != null) {
            // Runs before super.unregister, so the renderer is notified while the holder is still
            // set up.
            renderer.onViewRecycled( ViewDirection.LEFT);
        }
        super.unregister();
    }

    @Override
    protected boolean configureLayout(LinearLayoutCompat contentLayout) {
        contentLayout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // Returns false where the emoji and image views return true; what that flag changes is
        // decided by the base class.
        return false;
    }

    @Override
    protected MessageViewBinder createHelper() {
        return new CustomMessageViewModel(this);
    }

    @Override
    public int getType() {
        return MessageType.MSG_CUSTOM.getCode();
    }
}
