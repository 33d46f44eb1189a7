/*
 * Builds the frame around one chat message. createViews inflates the frame layout chosen by
 * getLayoutId, taking it from the context's view pool when there is one, collects its child views
 * into a MessageViewHolder and adds the frame as this view's only child. Each constructor then
 * puts the message body into the frame's content area, either by inflating a layout id into it or
 * by adding a ready-made view. applyGravity later aligns the content, falling back to a registered
 * renderer when the message view declines to do it itself.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.base.custom.CustomViewRenderer;
import com.ixsavan.wemay.lib.wmim_kit.base.custom.RendererRegistry;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.viewcache.ViewPool;
import com.ixsavan.wemay.lib.wmim_kit.chat.widget.view.WMIMMessageStatusView;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

/**
 * 消息框架
 */
@SuppressLint("ViewConstructor")
public class RootViewWrapper extends FrameLayout {

    private static final String TAG = "RootViewWrapper";

    private final static boolean DEBUG = false;

    /**
     * Set once in the constructor and shared with subclasses and callers to reach the frame's
     * child views.
     */
    public final MessageViewHolder views;

    public RootViewWrapper(Context context, LayoutInflater inflater, int layoutId, MessageContext messageContext) {
        super(context);
        // getLayoutId is virtual and picks the frame; the layoutId argument is the message body
        // inflated below.
        this.views = createViews(inflater, getLayoutId(), messageContext);
        // attachToRoot is true, so the body becomes a child of contentFrame directly.
        inflater.inflate(layoutId, views.contentFrame, true);
    }

    private View inflateContent(LayoutInflater inflater, int layoutId, MessageContext messageContext) {
        ViewPool viewPool = messageContext == null ? null : messageContext.getDisplayHelper();
        // Without a pool the view is inflated with no parent, so its root layout params are not
        // resolved against any container.
        View contentView = viewPool == null ? inflater.inflate(layoutId, null) : viewPool.obtain(inflater, layoutId);
        return contentView;
    }

    private MessageViewHolder createViews(LayoutInflater inflater, int layoutId, MessageContext messageContext) {
        long start = System.currentTimeMillis();
        // The cast requires the frame layout's root to be a ViewGroup.
        ViewGroup contentView = (ViewGroup) inflateContent(inflater, layoutId, messageContext);
        long end = System.currentTimeMillis();

        MessageViewHolder viewHolder = new MessageViewHolder();
        viewHolder.rootWrapper = this;
        viewHolder.rootView = contentView;
        // Each lookup returns null when the id is missing from the layout and throws if the view
        // there is of a different type.
        viewHolder.contentLayout = (LinearLayoutCompat) contentView.findViewById(R.id.ll_message_frame);
        viewHolder.timeView = (TextView) contentView.findViewById(R.id.tv_timeline);
        viewHolder.contentFrame = (FrameLayout) contentView.findViewById(R.id.fl_message_body);
        viewHolder.avatarView = (ImageView) contentView.findViewById(R.id.im_portrait);
        viewHolder.signView = (ImageView) contentView.findViewById(R.id.im_foreground);
        viewHolder.nameView = (TextView) contentView.findViewById(R.id.tv_title);
        viewHolder.subtitleView = (TextView) contentView.findViewById(R.id.tv_role);
        viewHolder.statusView = (WMIMMessageStatusView) contentView.findViewById(R.id.msw_status);
        viewHolder.statusIndicator = contentView.findViewById(R.id.v_red_point);
        end = System.currentTimeMillis();
        // The frame becomes this wrapper's child only after all lookups are done.
        addView(contentView);
        return viewHolder;
    }

    /**
     * 按消息方向调整消息框的对齐方式
     */
    public void applyGravity(AbstractMessageView<? extends RawMessage> builder, int fireColor) {
        LinearLayoutCompat contentLayout = this.views.contentLayout;
        // The message view gets the first chance to set the layout; the renderer is consulted only
        // when it returns false.
        if (!builder.configureLayout(contentLayout)) {
            // 设置失败开始外部设置选择当前的位置
            CustomViewRenderer renderer = RendererRegistry.INSTANCE.getRenderer();
            // With no renderer registered the existing gravity is left unchanged.
            if (renderer != null) {
                int gravity = contentLayout.getGravity();
                // The mask keeps the low 24 bits and drops alpha, e.g. 0x80FF0000 becomes
                // 0xFF0000.
                gravity = renderer.adjustPosition(getSide(), gravity, fireColor & 0xFFFFFF);
                // Vertical centring is always added on top of whatever horizontal gravity the
                // renderer chose.
                gravity = Gravity.CENTER_VERTICAL | gravity;
                contentLayout.setGravity(gravity);
            }
        }
    }

    protected int getLayoutId() {
        return R.layout.layout_message_frame;
    }

    public ViewDirection getSide() {
        return ViewDirection.LEFT;
    }

    public RootViewWrapper(Context context, LayoutInflater inflater, View overrideView, MessageContext messageContext) {
        super(context);
        this.views = createViews(inflater, getLayoutId(), messageContext);
        // Unlike the other constructor, the body here is an already created view rather than a
        // layout id.
        this.views.contentFrame.addView(overrideView);
    }
}
