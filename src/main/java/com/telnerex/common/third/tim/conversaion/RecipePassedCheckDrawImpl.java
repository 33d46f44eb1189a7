/*
 * Draws a titled notification card with an icon for one custom message type and opens a web page
 * when it is tapped. onDraw filters by type and casts the message. drawRecipePassedCard then
 * clears earlier cards tagged with VIEW_TAG from the recycled row and inflates a new card. It
 * fills the title and description, using defaults for nulls, puts a 20dp icon left of the title,
 * colours the title, and adds the card as a message item view. A tap routes to "/web/main" with
 * the jump URL built by SaasLinkBuilder together with the app's authorization.
 */
package com.telnerex.common.third.tim.conversaion;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvitec.tools.log.XLog;
import com.renvitec.ui.utils.Dp2pxUtils;
import com.renvitec.ui.utils.FrequentClickUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.telnerex.common.R;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.tim.WmSysNotificationData;
import com.telnerex.common.utils.SaasLinkBuilder;

import org.jetbrains.annotations.NotNull;

public final class RecipePassedCheckDrawImpl implements IOnCustomMessageDrawListener {
    /**
     * Tag that identifies this class's cards in a recycled row; readable through getVIEW_TAG.
     */
    private final String VIEW_TAG = RecipePassedCheckDrawImpl.class.getSimpleName();
    
    public RecipePassedCheckDrawImpl() {
        super();
    }
    
    /**
     * Suppresses the lint check on loading the drawable through the application's getDrawable
     * instead of a compat loader.
     */
    @SuppressLint(value = {"UseCompatLoadingForDrawables"})
    private final void drawRecipePassedCard(ICustomMessageViewGroup parent, WmSysNotificationData data) {
        if (data == null) {
            return;
        }
        MessageCustomHolder holder = (MessageCustomHolder) parent;
        View itemView = holder.itemView;
        if (itemView instanceof ViewGroup) {
            int childCount = ((ViewGroup) itemView).getChildCount();
            // The reverse walk keeps the indices of children not yet checked valid while tagged
            // ones are removed.
            for (int i = childCount - 1; i >= 0; i--) {
                View childAt = ((ViewGroup) holder.itemView).getChildAt(i);
                if (VIEW_TAG.equals(childAt.getTag())) {
                    ((ViewGroup) holder.itemView).removeView(childAt);
                    XLog.d("PreillInfoDrawImpl", "视图的tag 已删除掉");
                }
            }
        }
        View view = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.tim_diy_recipe_passed_check_card, null);
        view.setTag(VIEW_TAG);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        String leftTitle = data.leftTitle;
        // A null leftTitle uses a fixed default title.
        tvTitle.setText(leftTitle == null ? "处方审核通过" : leftTitle);
        TextView tvDesc = view.findViewById(R.id.tvDesc);
        String desc = data.desc;
        tvDesc.setText(desc == null ? "" : desc);
        ((TextView) view.findViewById(R.id.tvGoDetail)).setText("购药");
        // If no drawable comes back, the title gets no icon but still gets its colour.
        Drawable drawable = BaseApplication.getInstance().getDrawable(R.mipmap.ic_tim_chat_recipe_passed);
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so both sides are set to 20dp in
            // pixels, for example 60px at density 3.
            drawable.setBounds(0, 0, Dp2pxUtils.toPx(tvTitle.getContext(), 20.0F),
                    Dp2pxUtils.toPx(tvTitle.getContext(), 20.0F));
            tvTitle.setCompoundDrawables(drawable, null, null, null);
        }
        // The title colour is read from color_27D69C through the application's resources.
        tvTitle.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.color_27D69C));
        view.setOnClickListener(v -> {
            if (FrequentClickUtils.match()) {
                return;
            }
            String jumpUrl = data.jumpUrl;
            // With no jumpUrl, a tap does nothing.
            if (jumpUrl != null) {
                // The link is rebuilt on each tap with the current authorization and passed to the
                // route as base_url.
                ARouter.getInstance().build("/web/main")
                        .withString("base_url", SaasLinkBuilder.INSTANCE.build(jumpUrl, BaseApplication.getInstance().getAuthorization()))
                        .navigation();
            }
        });
        parent.addMessageItemView(view);
    }
    
    public final String getVIEW_TAG() {
        return VIEW_TAG;
    }
    
    @java.lang.Override
    public void onDraw(@NotNull
    ICustomMessageViewGroup parent, @NotNull
    MessageInfo info, int position) {
        // Only message type 1288 is drawn; other types are left for other listeners.
        if (1288 != info.getMsgType()) {
            return;
        }
        drawRecipePassedCard(parent, (WmSysNotificationData) info);
    }
}
