/*
 * Recognises the consultation chat's custom card messages and draws them. A raw TIM message
 * reaches parse through createCommonInfoFromTimMessage and comes back as a WmSysNotificationData
 * only when its JSON has a listed "type". bindCommonViewHolder then hands that result to every
 * card drawer. The listener from setPreItemListener goes only to the pre-diagnosis drawer.
 * HelloConversationController picks the conversation-list preview text from the same type codes.
 */
package com.telnerex.common.third.tim.conversaion;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.telnerex.common.entities.tim.WmSysNotificationData;
import com.telnerex.common.third.diagnose.listener.PreItemListener;

/**
 * 问诊聊天里的自定义卡片（预诊信息、处方审核、提示、空白…）：从 TIM 自定义消息（{@code {"type":..,"content":..}}）识别，
 * 预诊卡片的点击交给 {@link PreItemListener}
 */
public class DiagnoseCommDIYController implements TUIChatControllerListener {
    /** 通用卡片、预诊待填写/已查看、处方审核通过、提示、左侧圆角文字、空白 */
    private static final int[] TYPES = {1181, 1282, 1283, 1288, 1291, 1292, 1293, 1294, 1295};

    /**
     * Read when each bind builds its drawers, so set it before messages are bound; until then the
     * pre-diagnosis drawer gets null.
     */
    private PreItemListener preItemListener;

    public void setPreItemListener(PreItemListener preItemListener) {
        this.preItemListener = preItemListener;
    }

    public PreItemListener getPreItemListener() {
        return preItemListener;
    }

    @Override
    public MessageInfo createCommonInfoFromTimMessage(V2TIMMessage timMessage) {
        // Gives null for any message that is not a custom message, is not a JSON object with
        // "type", or has a type outside TYPES.
        return parse(timMessage, WmSysNotificationData.class, TYPES);
    }

    /** 交给各卡片绘制（每个只画自己的类型） */
    @Override
    public boolean bindCommonViewHolder(ICustomMessageViewGroup holder, MessageInfo info, int position) {
        // Returning false leaves messages this controller did not create to other handlers.
        if (!(info instanceof WmSysNotificationData)) return false;
        // New drawer instances are built on every bind, so a listener set later reaches cards
        // bound after that point.
        IOnCustomMessageDrawListener[] drawers = {new StandardCommCardImpl(), new PreIllInfoDrawImpl(preItemListener),
                new RecipePassedCheckDrawImpl(), new TipsDrawImpl(), new LeftRoundTxtDrawImpl(), new WhiteSpaceDrawImpl()};
        for (IOnCustomMessageDrawListener drawer : drawers) drawer.onDraw(holder, info, position);
        return true;
    }

    /**
     * The custom message as a {@code kind} (its content's fields) of its business type (the content also as extra), if that
     * type is one of {@code types}.
     */
    static MessageInfo parse(V2TIMMessage timMessage, Class<? extends MessageInfo> kind, int... types) {
        // A missing message, custom element or payload all give null rather than throwing.
        V2TIMCustomElem elem = timMessage == null ? null : timMessage.getCustomElem();
        if (elem == null || elem.getData() == null) return null;
        JsonObject data;
        try {
            // The payload bytes are decoded with the platform default charset.
            JsonElement e = JsonParser.parseString(new String(elem.getData()));
            if (!e.isJsonObject() || !e.getAsJsonObject().has("type")) return null;
            data = e.getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        // Only the first entry in types equal to this value matters; duplicates in types change
        // nothing.
        int type = data.get("type").getAsInt();
        for (int t : types) {
            if (t == type) {
                JsonElement content = data.get("content");
                // Content may arrive as a JSON string holding JSON, e.g. "content":"{\"a\":1}"; it
                // is parsed once more so its fields can be mapped.
                if (content != null && content.isJsonPrimitive()) {
                    try {
                        content = JsonParser.parseString(content.getAsString());
                    } catch (RuntimeException ignored) {
                        // plain text content: keep it as is
                    }
                }
                // When content is absent or not an object (plain text, array, number), the kind is
                // built from an empty object, so its fields keep their defaults and the raw
                // content survives only in extra.
                MessageInfo info = new Gson().fromJson(content != null && content.isJsonObject() ? content : new JsonObject(), kind);
                info.setMsgType(type);
                info.setTimMessage(timMessage);
                // Extra holds the parsed content, or the original primitive if re-parsing failed.
                info.setExtra(content);
                return info;
            }
        }
        return null;
    }

    /**
     * Supplies the conversation-list preview for card messages; null for any other type, including
     * 1295.
     */
    public static class HelloConversationController implements TUIConversationControllerListener {
        @Override
        public CharSequence getConversationDisplayString(MessageInfo info) {
            switch (info.getMsgType()) {
                case 1282:
                case 1283:
                    return "[预诊信息]";
                case 1288:
                    return "[处方审核通过]";
                case 1181:
                case 1291:
                case 1292:
                case 1293:
                case 1294:
                    // For these types the sender's custom-element description is the preview, with
                    // "[消息]" as the fallback when there is none.
                    V2TIMCustomElem elem = info.getTimMessage() == null ? null : info.getTimMessage().getCustomElem();
                    return elem != null && elem.getDescription() != null ? elem.getDescription() : "[消息]";
                default:
                    return null;
            }
        }
    }
}
