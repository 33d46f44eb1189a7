/*
 * Renders a tip text line in a chat row for custom messages of type 1291 or 1292, treated as
 * WmSysNotificationData. On each draw, any direct child of itemView tagged with this class's
 * simple name is removed first. A new tips view is then inflated, tagged, given the description
 * text and added as a message item view, so a recycled row does not keep an old tip beside the new
 * one.
 */
package com.telnerex.common.third.tim.conversaion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvitec.tools.log.XLog;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.telnerex.common.R;
import com.telnerex.common.entities.tim.WmSysNotificationData;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * tips文本.
 * 服务端发送的自定义消息 msgType=1291, 1292
 */
public final class TipsDrawImpl implements IOnCustomMessageDrawListener {

    /**
     * Marks the views this drawer adds so the next draw of the same row can remove them.
     */
    private final String viewTag = TipsDrawImpl.class.getSimpleName();


    private final void initMessageCard(ICustomMessageViewGroup iCustomMessageViewGroup, WmSysNotificationData wmSysNotificationData) {
        WmSysNotificationData wmSysNotificationData2 = wmSysNotificationData;
        if (wmSysNotificationData2 != null) {
            ICustomMessageViewGroup iCustomMessageViewGroup2 = iCustomMessageViewGroup;
            View itemView = ((MessageCustomHolder) iCustomMessageViewGroup2).itemView;
            if (itemView instanceof ViewGroup) {
                int childCount = ((ViewGroup) itemView).getChildCount();
                // Reverse order keeps the indices still to visit valid while children are being
                // removed.
                for (int i = childCount - 1; i >= 0; i--) {
                    View childAt = ((ViewGroup) ((MessageCustomHolder) iCustomMessageViewGroup2).itemView).getChildAt(i);
                    if (Intrinsics.areEqual((Object) this.viewTag, childAt.getTag())) {
                        ((ViewGroup) ((MessageCustomHolder) iCustomMessageViewGroup2).itemView).removeView(childAt);
                        XLog.d("PreillInfoDrawImpl", "视图的tag 已删除掉");
                    }
                }
            }
            // Inflating against itemView with attachToRoot false gives the view layout params
            // suited to that parent without adding it. The add happens only through
            // addMessageItemView below.
            View inflate = LayoutInflater.from(((MessageCustomHolder) iCustomMessageViewGroup2).itemView.getContext()).inflate(R.layout.tim_diy_tips_txt_layout, (ViewGroup) ((MessageCustomHolder) iCustomMessageViewGroup2).itemView, false);
            inflate.setTag(this.viewTag);
            TextView textView = (TextView) inflate.findViewById(R.id.tvTips);
            // A null description falls back to a fixed reminder text, so the tip is never blank.
            textView.setText(wmSysNotificationData2.desc != null ? wmSysNotificationData2.desc : "温馨提醒");
            iCustomMessageViewGroup2.addMessageItemView(inflate);
        }
    }

    public final String getVIEW_TAG() {
        return this.viewTag;
    }


    @Override
    public void onDraw(@NotNull ICustomMessageViewGroup iCustomMessageViewGroup, @NotNull MessageInfo messageInfo, int position) {
        // Both message types share the same rendering. Any other type leaves the row untouched.
        if (1291 == messageInfo.getMsgType()
                || 1292 == messageInfo.getMsgType()) {
            initMessageCard(iCustomMessageViewGroup, (WmSysNotificationData) messageInfo);

        }
    }
}
