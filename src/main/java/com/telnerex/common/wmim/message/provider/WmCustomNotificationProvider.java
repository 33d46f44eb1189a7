/*
 * Renders chat messages of type "RC:InfoNtf" as centered notification rows. The renderer supplies
 * a fixed layout, hides the avatar, and writes the message text into the layout's TextView. It
 * also offers the same text in Spanned form. Long presses are left unhandled.
 */
package com.telnerex.common.wmim.message.provider;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixsavan.wemay.lib.wmim_kit.base.custom.typed.AbstractTypedRenderer;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.MessageViewHolder;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.ViewDirection;
import com.ixsavan.wemay.lib.wmim_kit.message.model.CustomRawMessage;
import com.telnerex.common.R;
import com.telnerex.common.wmim.message.WmCustomNotificationMessage;

/**
 * 自定义 通知类消息 展示
 */
public class WmCustomNotificationProvider extends AbstractTypedRenderer<WmCustomNotificationMessage> {
    @Override
    public int getLayoutId(Context context, LayoutInflater inflater, MessageViewHolder parent, ViewDirection direction, int viewType) {
        return R.layout.wm_im_custom_layout_notification_message;
    }

    @Override
    public void bindMessage(ViewDirection direction, MessageViewHolder holder, CustomRawMessage rawMessage, WmCustomNotificationMessage data) {
        // The avatar is hidden before the null check, so a message without data also shows no
        // avatar.
        holder.setAvatarVisibility(View.GONE);
        if (data == null) {
            return;
        }
        TextView textView = holder.contentFrame.findViewById(R.id.textView);
        textView.setText(data.getMessage());
    }


    @Override
    public String getObjectName() {
        // A fixed type string that identifies the kind of custom message this renderer answers
        // for.
        return "RC:InfoNtf";
    }

    @Override
    public Spanned toSpanned(WmCustomNotificationMessage data) {
        // Null data or null text gives an empty SpannableString instead of null, so callers always
        // get a non-null value.
        if (data == null || data.getMessage() == null) {
            return new SpannableString("");
        }
        return new SpannableString(data.getMessage());
    }

    @Override
    public int adjustPosition(ViewDirection direction, int originPos, int viewType) {
        // Direction, origin position and view type are ignored, so every such message is centered
        // whoever sent it.
        return Gravity.CENTER;
    }

    @Override
    public boolean onLongPress(ViewDirection direction, CustomRawMessage data, int viewType) {
        // Returning false reports that the long press was not consumed here.
        return false;
    }

}
