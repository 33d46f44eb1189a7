/*
 * Draws a pre-diagnosis info card for two custom message types and passes taps to a
 * PreItemListener. onDraw filters by type and casts to WmSysNotificationData. drawPreIllInfoCard
 * then clears earlier cards tagged with VIEW_TAG from the recycled row, inflates a new card, and
 * picks its link text, icon and click action from the message code. Code 2 asks the listener to
 * fill in the form by title; any other code asks it to show details by order id and message id.
 * The card is added as message content rather than as a whole item view.
 */
package com.telnerex.common.third.tim.conversaion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvitec.tools.log.XLog;
import com.renvitec.ui.utils.FrequentClickUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.telnerex.common.R;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.tim.WmSysNotificationData;
import com.telnerex.common.third.diagnose.listener.PreItemListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreIllInfoDrawImpl implements IOnCustomMessageDrawListener {
    @Nullable
    private PreItemListener listener;
    /**
     * Tag for this class's cards, also exposed through getVIEW_TAG.
     */
    private final String VIEW_TAG = PreIllInfoDrawImpl.class.getSimpleName();
    
    public PreIllInfoDrawImpl(@Nullable
    PreItemListener listener) {
        super();
        this.listener = listener;
    }
    
    private final void drawPreIllInfoCard(ICustomMessageViewGroup parent, WmSysNotificationData data) {
        if (data == null) {
            return;
        }
        MessageCustomHolder holder = (MessageCustomHolder) parent;
        View itemView = holder.itemView;
        if (itemView instanceof ViewGroup) {
            int childCount = ((ViewGroup) itemView).getChildCount();
            // Children are walked from last to first, so a removal never shifts a child that is
            // still to be checked. For example, tagged views at indices 1 and 2 are both removed.
            for (int i = childCount - 1; i >= 0; i--) {
                View childAt = ((ViewGroup) holder.itemView).getChildAt(i);
                if (VIEW_TAG.equals(childAt.getTag())) {
                    ((ViewGroup) holder.itemView).removeView(childAt);
                    XLog.d("PreillInfoDrawImpl", "视图的tag 已删除掉");
                }
            }
        }
        View view = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.tim_diy_pre_ill_info_card, null);
        view.setTag(VIEW_TAG);
        ((TextView) view.findViewById(R.id.tvTitle)).setText("预诊信息");
        TextView tvDesc = view.findViewById(R.id.tvDesc);
        String desc = data.desc;
        // A null description shows as empty text.
        tvDesc.setText(desc == null ? "" : desc);
        TextView tvGoDetail = view.findViewById(R.id.tvGoDetail);
        ImageView iconView = view.findViewById(R.id.iconView);
        // code 2: the form is still to be filled in
        if (2 == data.code) {
            String rightMore = data.rightMore;
            // A null rightMore falls back to a fixed link label; the other branch uses a different
            // default label and icon.
            tvGoDetail.setText(rightMore == null ? "去填写" : rightMore);
            iconView.setImageResource(R.mipmap.ic_tim_chat_pre_ill_todo);
            view.setOnClickListener(v -> {
                // A tap is ignored when FrequentClickUtils.match() returns true.
                if (FrequentClickUtils.match()) {
                    return;
                }
                // The listener field is read at tap time, into a local, before the null check.
                PreItemListener current = listener;
                if (current != null) {
                    current.onGoFill(data.title);
                }
            });
        } else {
            String rightMore = data.rightMore;
            tvGoDetail.setText(rightMore == null ? "查看" : rightMore);
            iconView.setImageResource(R.mipmap.ic_tim_chat_pre_ill_done);
            view.setOnClickListener(v -> {
                if (FrequentClickUtils.match()) {
                    return;
                }
                PreItemListener current = listener;
                if (current != null) {
                    current.onViewDetail(data.orderId, data.messageId);
                }
            });
        }
        // Added through addMessageContentView, unlike the other cards in these files, which use
        // addMessageItemView.
        parent.addMessageContentView(view);
    }
    
    public final String getVIEW_TAG() {
        return VIEW_TAG;
    }
    
    @java.lang.Override
    public void onDraw(@NotNull
    ICustomMessageViewGroup parent, @NotNull
    MessageInfo info, int position) {
        // Any other message type returns without drawing.
        if (1282 != info.getMsgType() && 1283 != info.getMsgType()) {
            return;
        }
        drawPreIllInfoCard(parent, (WmSysNotificationData) info);
    }
}
