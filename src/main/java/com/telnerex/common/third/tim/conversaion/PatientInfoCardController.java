/*
 * Plugs the patient-info custom message type, 1281, into the Tencent chat UI.
 * DiagnoseCommDIYController.parse turns an incoming V2TIMMessage into a PatientInfoTimData item
 * with that type. bindCommonViewHolder draws only such items, using PatientInfoDiyDrawImpl. The
 * nested HelloConversationController gives the conversation list its preview text for the same
 * type.
 */
package com.telnerex.common.third.tim.conversaion;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.telnerex.common.entities.tim.PatientInfoTimData;

/**
 * 患者信息卡片（自定义消息 type 1281）
 */
public class PatientInfoCardController implements TUIChatControllerListener {
    static final int TYPE_PATIENT_INFO = 1281;

    @Override
    public MessageInfo createCommonInfoFromTimMessage(V2TIMMessage timMessage) {
        return DiagnoseCommDIYController.parse(timMessage, PatientInfoTimData.class, TYPE_PATIENT_INFO);
    }

    @Override
    public boolean bindCommonViewHolder(ICustomMessageViewGroup holder, MessageInfo info, int position) {
        // Returning false tells the chat UI that this controller did not draw the item; returning
        // true claims it.
        if (!(info instanceof PatientInfoTimData)) return false;
        new PatientInfoDiyDrawImpl().onDraw(holder, info, position);
        return true;
    }

    public static class HelloConversationController implements TUIConversationControllerListener {
        @Override
        public CharSequence getConversationDisplayString(MessageInfo info) {
            // Null is returned for every other message type, so no preview comes from here.
            return info.getMsgType() == TYPE_PATIENT_INFO ? "[患者信息]" : null;
        }
    }
}
