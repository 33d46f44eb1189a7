/*
 * Renders a centered notice without an avatar saying that a message was recalled, with the wording
 * chosen by who recalled it. bindMessage writes text at once. When another user did the recall, it
 * also asks the group manager for that user's info and replaces the text with a department or user
 * name when the answer arrives. The preview text and the centered placement do not depend on the
 * message.
 */
package com.telnerex.common.wmim.message.provider;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixsavan.wemay.lib.wmim_kit.base.custom.typed.AbstractTypedRenderer;
import com.ixsavan.wemay.lib.wmim_kit.message.model.CustomRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.ViewDirection;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.MessageViewHolder;
import com.ixsavan.wemay.lib.wmim_sdk.WMIMManager;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.userinfo.UserInfo2;
import com.telnerex.common.R;
import com.telnerex.common.wmim.message.WmCustomRecallNotificationMessage;

public class WmCustomRecallNotificationMessageProvider extends AbstractTypedRenderer<WmCustomRecallNotificationMessage> {

    public static final String MESSAGE_TYPE = "RC:RcNtf";

    @Override
    public int getLayoutId(Context context, LayoutInflater inflater, MessageViewHolder holder, ViewDirection direction, int itemType) {
        return R.layout.wm_im_custom_layout_recall_notification_message;
    }

    @Override
    public void bindMessage(ViewDirection direction, MessageViewHolder holder, CustomRawMessage data, WmCustomRecallNotificationMessage content) {
        // Both the parsed content and the raw message are needed, because the raw one supplies the
        // conversation, the group id and the view tag.
        if (content == null || data == null) {
            return;
        }
        holder.setAvatarVisibility(View.GONE);
        final String operatorId = content.getOperatorId();
        TextView textView = holder.contentFrame.findViewById(R.id.textView);
        // The tag is compared by reference in onSuccess, so a view rebound to a different message
        // before the lookup returns keeps its newer text.
        textView.setTag(data);
        // Without an operator id, the notice starts with a non-breaking space and names no one.
        if (TextUtils.isEmpty(operatorId)) {
            textView.setText("\u00A0撤回了一条消息");
        } else {
            if (content.isAdmin()) {
                //群管理撤回成员消息
                textView.setText("管理员" + "\u00A0撤回了一条消息");
            } else {
                // The current user id is looked up for this conversation's type name, so a recall
                // made by this account reads "You recalled a message".
                if (operatorId.equals(WMIMManager.getInstance().getCurrentUserId(data.getConversation().getConversationType().getTypeName()))) {
                    textView.setText("你撤回了一条消息");
                } else {
                    // The raw operator id is shown first, so the notice still names someone if the
                    // lookup fails or never answers.
                    textView.setText(String.format("%s%s", operatorId, "\u00A0撤回了一条消息"));
                    String groupId = data.getRawMessage().getMessage().getGroupID();
                    // When the group id is null or empty, the operator id is passed as the group
                    // id instead.
                    if (groupId == null || TextUtils.isEmpty(groupId)) {
                        groupId = operatorId;
                    }
                    WMIMManager.getGroupManager().getUserInfo(operatorId, groupId, new ResultCallback<UserInfo2>() {
                        @Override
                        public void onSuccess(UserInfo2 userInfo2) {
                            if (textView.getTag() != data) {
                                return;
                            }
                            if (data.getConversation() == null || data.getConversation().getConversationType() == null) {
                                return;
                            }
                            // Type value 3 shows the user's department and every other type shows
                            // the user name. A null user or an empty field keeps the id-based
                            // text.
                            int type = data.getConversation().getConversationType().getTypeValue();
                            if (type == 3) {
                                if (userInfo2 != null && !TextUtils.isEmpty(userInfo2.getDepartment())) {
                                    textView.setText(String.format("%s%s", userInfo2.getDepartment(), "\u00A0撤回了一条消息"));
                                }
                            } else {
                                if (userInfo2 != null && !TextUtils.isEmpty(userInfo2.getUserName())) {
                                    textView.setText(String.format("%s%s", userInfo2.getUserName(), "\u00A0撤回了一条消息"));
                                }
                            }
                        }

                        @Override
                        public void onError(int errorCode, String desc) {

                        }
                    });
                }
            }
        }
    }

    @Override
    public Spanned toSpanned(WmCustomRecallNotificationMessage wmCustomRecallNotificationMessage) {
        return new SpannableString("撤回了一条消息");
    }

    @Override
    public boolean onLongPress(ViewDirection direction, CustomRawMessage data, int position) {
        return false;
    }

    /**
     * Both positions are ignored and Gravity.CENTER is always returned for this notice.
     */
    @Override
    public int adjustPosition(ViewDirection direction, int currentPosition, int position) {
        return Gravity.CENTER;
    }

    @Override
    public String getObjectName() {
        return MESSAGE_TYPE;
    }
}
