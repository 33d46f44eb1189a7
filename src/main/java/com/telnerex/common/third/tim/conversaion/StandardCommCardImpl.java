/*
 * Draws a card into a chat row for custom messages of type 1181, whose MessageInfo is cast to
 * WmSysNotificationData. onDraw filters on the type, and initMessageCard then does the work. It
 * first drops any direct child of the row's itemView that carries this class's tag, then inflates
 * a fresh view and stamps it with the same tag. It fills in the title, description and icon, adds
 * a click handler that opens the patient URL in the web route, and hands the view to the row.
 */
package com.telnerex.common.third.tim.conversaion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvitec.tools.image.ImageLoader;
import com.renvitec.tools.log.XLog;
import com.renvitec.ui.utils.FrequentClickUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.telnerex.common.R;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.tim.WmSysNotificationData;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 标准通用卡片. 服务端发送的自定义消息 msgType=1181,点击跳转到患者网页.
 */
public final class StandardCommCardImpl implements IOnCustomMessageDrawListener {

    /**
     * Simple class name used as a view tag, so that views added by one draw can be found and
     * removed by the next draw of the same row.
     */
    private final String viewTag = StandardCommCardImpl.class.getSimpleName();

    /**
     * Null data does nothing. The group must really be a MessageCustomHolder, or the casts below
     * throw.
     */
    private final void initMessageCard(ICustomMessageViewGroup iCustomMessageViewGroup, WmSysNotificationData wmSysNotificationData) {
        WmSysNotificationData wmSysNotificationData2 = wmSysNotificationData;
        if (wmSysNotificationData2 != null) {
            ICustomMessageViewGroup iCustomMessageViewGroup2 = iCustomMessageViewGroup;
            View itemView = ((MessageCustomHolder) iCustomMessageViewGroup2).itemView;
            if (itemView instanceof ViewGroup) {
                int childCount = ((ViewGroup) itemView).getChildCount();
                // Walks backwards because removeView shifts later children down. Removing index 2
                // of 3 leaves indices 1 and 0 still pointing at unvisited children.
                for (int i = childCount - 1; i >= 0; i--) {
                    View childAt = ((ViewGroup) ((MessageCustomHolder) iCustomMessageViewGroup2).itemView).getChildAt(i);
                    if (Intrinsics.areEqual((Object) this.viewTag, childAt.getTag())) {
                        ((ViewGroup) ((MessageCustomHolder) iCustomMessageViewGroup2).itemView).removeView(childAt);
                        XLog.d("PreillInfoDrawImpl", "视图的tag 已删除掉");
                    }
                }
            }
            // True means the icon URL is null or empty. It turns false only when the URL has at
            // least one character.
            boolean z = true;
            // A lookLevel of exactly 1 picks the white-space layout, and any other value picks the
            // card layout. A null root means the view comes back unattached.
            View inflate = LayoutInflater.from(BaseApplication.getInstance()).inflate(1 == wmSysNotificationData2.lookLevel ? R.layout.tim_diy_white_space_layout : R.layout.tim_diy_pre_ill_info_card, (ViewGroup) null);
            inflate.setTag(this.viewTag);
            TextView textView = (TextView) inflate.findViewById(R.id.tvTitle);
            // Null title or description is shown as empty text rather than left unset.
            textView.setText(wmSysNotificationData2.leftTitle != null ? wmSysNotificationData2.leftTitle : "");
            TextView textView2 = (TextView) inflate.findViewById(R.id.tvDesc);
            textView2.setText(wmSysNotificationData2.desc != null ? wmSysNotificationData2.desc : "");
            TextView textView3 = (TextView) inflate.findViewById(R.id.tvGoDetail);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.iconView);
            textView3.setText("查看");
            if (wmSysNotificationData2.iconUrl != null) {
                ImageLoader.load(imageView, wmSysNotificationData2.iconUrl, R.mipmap.ic_tim_chat_pre_ill_todo, imageView);
            }
            // For iconUrl "", the load above still runs, and this check then also sets the default
            // image directly.
            CharSequence charSequence = wmSysNotificationData2.iconUrl;
            if (charSequence != null && charSequence.length() != 0) {
                z = false;
            }
            if (z) {
                imageView.setImageResource(R.mipmap.ic_tim_chat_pre_ill_todo);
            }
            // The click handler reads the captured data at tap time. When
            // FrequentClickUtils.match() reports true, the tap is dropped.
            inflate.setOnClickListener(view -> {
                if (FrequentClickUtils.match()) {
                    return;
                }
                String patientUrl = wmSysNotificationData2.patientUrl;
                // Navigation needs both a URL and a current top activity. Otherwise the tap does
                // nothing.
                if (patientUrl != null && BaseApplication.getInstance().getTopActivity() != null) {
                    ARouter.getInstance().build("/web/main").withString("base_url", patientUrl).navigation();
                }
            });
            // Added through the content slot, unlike the tips and white-space drawers, which use
            // addMessageItemView.
            iCustomMessageViewGroup2.addMessageContentView(inflate);
        }
    }


    public final String getVIEW_TAG() {
        return this.viewTag;
    }


    /**
     * Every other type is ignored. For 1181 the message object must be a WmSysNotificationData, or
     * the cast throws.
     */
    @Override
    public void onDraw(@NotNull ICustomMessageViewGroup iCustomMessageViewGroup, @NotNull MessageInfo messageInfo, int position) {
        if (1181 == messageInfo.getMsgType()) {
            initMessageCard(iCustomMessageViewGroup, (WmSysNotificationData) messageInfo);

        }
    }
}
