/*
 * Plain holder of public references to one message row's views, read by the base view and its
 * subclasses, plus a free tag object and a string-keyed cache map; its only logic is two
 * visibility helpers.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixsavan.wemay.lib.wmim_kit.chat.widget.view.WMIMMessageStatusView;

public class MessageViewHolder {
    private static final String TAG = "WMIMUIViewHolder";
    private static final boolean DEBUG = false;

    // 根容器视图
    public RootViewWrapper rootWrapper;
    // 根视图
    public View rootView;
    // 内容容器
    public LinearLayoutCompat contentLayout;
    // 内容边框
    public FrameLayout contentFrame;

    // 时间
    public TextView timeView;
    // 消息状态
    public WMIMMessageStatusView statusView;
    public View statusIndicator;

    // 头像
    public ImageView avatarView;
    // 签名图标
    public ImageView signView;
    // 发送者昵称
    public TextView nameView;
    // 副标题
    public TextView subtitleView;

    // 自定义数据对象
    public Object tag;
    // 视图复用时清空的缓存数据
    public final java.util.Map<String, Object> cache = new java.util.HashMap<>();

    public void setRootVisibility(int visibility) {
        rootView.setVisibility(visibility);
    }

    /**
     * Shows or hides the avatar, sign, name and subtitle views as one group. The base bind hides
     * them this way when isActionVisible is false.
     */
    public void setAvatarVisibility(int visibility) {
        avatarView.setVisibility(visibility);
        signView.setVisibility(visibility);
        nameView.setVisibility(visibility);
        subtitleView.setVisibility(visibility);
    }

}
