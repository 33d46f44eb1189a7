/*
 * Renders a home-nursing order card in chat. getLayoutId supplies the card layout, and bindMessage
 * fills its text fields from the order message and makes the whole content frame clickable. A
 * click goes through openOrderDetail to a web page built from a URL template. The template comes
 * from the app's shared H5 settings, so a click does nothing until those settings hold a non-empty
 * detail URL. toSpanned gives the one-line preview as the order title in brackets.
 */
package com.telnerex.common.wmim.message.provider;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixsavan.wemay.lib.wmim_kit.base.custom.typed.AbstractTypedRenderer;
import com.ixsavan.wemay.lib.wmim_kit.message.model.CustomRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.ViewDirection;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.MessageViewHolder;
import com.telnerex.common.R;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.third.im.message.Nurse2HomeOrderMsg;
import com.telnerex.common.utils.DateUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final
class Nurse2HomeOrderMessageProvider extends AbstractTypedRenderer<Nurse2HomeOrderMsg> {

    /**
     * Builds the detail URL by putting the encrypted order number in place of the %orderNo
     * placeholder, then routes to the /web/main page with that URL as base_url. For example, the
     * template .../detail?no=%orderNo with the encrypted number abc gives .../detail?no=abc. Null
     * order numbers become empty strings first, and a missing or empty template skips navigation.
     */
    private static void openOrderDetail(final Nurse2HomeOrderMsg msg, View view) {
        String orderNo = msg.getOrderNo() == null ? "" : msg.getOrderNo();
        String orderNoEncrypt = msg.getOrderNoEncrypt() == null ? "" : msg.getOrderNoEncrypt();
        String url = "";
        if (BaseApplication.getH5Info() != null && !TextUtils.isEmpty(BaseApplication.getH5Info().NURSE_CARE_NURSE_HOME_DETAIL)) {
            url = BaseApplication.getH5Info().NURSE_CARE_NURSE_HOME_DETAIL;
        }
        if (!TextUtils.isEmpty(url)) {
            String replace = url.replace("%orderNo", orderNoEncrypt);
            ARouter.getInstance().build("/web/main").withString("base_url", replace).navigation();
        }
    }

    @Override
    public int getLayoutId(@Nullable Context context, @Nullable LayoutInflater inflater, @Nullable MessageViewHolder holder, @Nullable ViewDirection direction,
            int itemType) {
        return R.layout.layout_nurse_home_card_item;
    }

    @Override
    protected void bindMessage(@Nullable ViewDirection direction, @Nullable MessageViewHolder holder, @Nullable CustomRawMessage data,
            @Nullable final Nurse2HomeOrderMsg msg) {
        if (holder == null || msg == null) {
            return;
        }
        // The listener is set on every bind and replaces the previous one, so a reused holder
        // opens the order it now shows.
        FrameLayout frameLayout = holder.contentFrame;
        frameLayout.setOnClickListener(view -> {
            openOrderDetail(msg, view);
        });
        TextView tvMsgTypeName = frameLayout.findViewById(R.id.tvMsgTypeName);
        TextView tvName = frameLayout.findViewById(R.id.tvName);
        TextView tvPrice = frameLayout.findViewById(R.id.tvPrice);
        TextView tvObjValue = frameLayout.findViewById(R.id.tvObjValue);
        TextView tvTimeValue = frameLayout.findViewById(R.id.tvTimeValue);
        TextView tvAddrValue = frameLayout.findViewById(R.id.tvAddrValue);
        RelativeLayout rlGps = frameLayout.findViewById(R.id.rlGps);
        String msgTypeName = msg.getSendByDoctor() == 1 ? "我已接单" : "我已预约";
        String name = msg.getTitle();
        String price = msg.getPrice();
        String targetName = msg.getTargetName();
        // The service date is turned into a string so that DateUtil.formatTime can render it in
        // the yyyy-MM-dd HH:mm pattern.
        String serviceDate = String.valueOf(msg.getServiceDate());
        String addr = msg.getAddr();
        //展示
        tvMsgTypeName.setText(msgTypeName);
        tvName.setText(name);
        tvPrice.setText("￥" + price);
        tvObjValue.setText(targetName);
        tvTimeValue.setText(DateUtil.formatTime(serviceDate, 14, "yyyy-MM-dd HH:mm"));
        tvAddrValue.setText(addr);
        // The location row is hidden on every card, whatever the message holds.
        rlGps.setVisibility(View.GONE);
    }

    @Override
    @NotNull
    public Spanned toSpanned(@Nullable Nurse2HomeOrderMsg msg) {
        return new SpannableString("[" + (msg == null ? null : msg.getTitle()) + ']');
    }

    @Override
    @NotNull
    public String getObjectName() {
        return "RCD:WMNurseToHomeMsg";
    }
}
