/*
 * Turns IM SDK messages into view items (BaseMessage) for a message list, picking the MessageSpec
 * factory from MessageSpec.REGISTRY by message type. Single or raw messages go through
 * buildMessageItem, which first runs CustomMessageManager conversion on one shared ConvertResult
 * and then hands the converted message to buildTypedItem. If any step throws or the message is
 * revoked, the caller gets the item from createErrorItem instead of an exception. Item creation
 * itself never registers; appendMessage and packMessages call register() only after adding an item
 * to a list.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.data;

import com.ixsavan.wemay.lib.wmim_kit.base.custom.CustomMessageListener;
import com.ixsavan.wemay.lib.wmim_kit.base.custom.CustomMessageManager;
import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.spec.CustomMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.message.spec.EmojiMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.message.spec.ImageMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.message.spec.MessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.message.spec.PhonicMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.message.spec.SpareMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.message.spec.TextMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.message.spec.TipsMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.message.spec.UnknownMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.message.status.SendStatus;
import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.view.UnknownMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述：消息数据列表拆包定义<br>
 */
public class MessageListPacker {

    private static final String TAG = "MessageListPacker";

    private static final boolean DEBUG = false;

    static {
        // 加载定义类
        UnknownMessageSpec unknownMessageSpec = new UnknownMessageSpec();
        SpareMessageSpec spareMessageSpec = new SpareMessageSpec();
        TipsMessageSpec tipsMessageSpec = new TipsMessageSpec();
        TextMessageSpec textMessageSpec = new TextMessageSpec();
        PhonicMessageSpec phonicMessageSpec = new PhonicMessageSpec();
        ImageMessageSpec imageMessageSpec = new ImageMessageSpec();
        EmojiMessageSpec emojiMessageSpec = new EmojiMessageSpec();
        CustomMessageSpec customMessageSpec = new CustomMessageSpec();
    }

    public static void appendMessage(List<BaseMessage<? extends RawMessage>> list, MessageDataOperator operator) {
        // endsWithSpare already treats a null list as not ending in a spare, so the null check
        // stops the add. A list that already ends with a spare item is left alone, so repeated
        // calls append at most one.
        if (!endsWithSpare(list) && list != null) {
            BaseMessage<? extends RawMessage> item = createSpareItem(operator);
            // The item is added to the list before register() is called, matching the order used
            // in packMessages.
            list.add(item);
            item.register();
        }
    }

    public static boolean endsWithSpare(List<BaseMessage<? extends RawMessage>> list) {
        // A null or empty list gives size 0, so the result is false. For example, [text, spare] is
        // true and [spare, text] is false, because only the last element is checked.
        int size = list == null ? 0 : list.size();
        return size > 0 && MessageType.MSG_SPARE.getCode() == list.get(size - 1).getMessageType();
    }

    public static BaseMessage<? extends RawMessage> packReceived(MessageContext context,
                                                                 RawMessage rawMsg,
                                                                 MessageDataOperator operator,
                                                                 Map<String, Object> extras) {
        // This starts as SUCCESS so that if rawMsg.getStatus() throws, or rawMsg is null, the
        // fallback item still gets a status.
        SendStatus status = SendStatus.SUCCESS;
        try {
            WMMessage message = rawMsg.getReferenceMessage();
            status = rawMsg.getStatus();
            // buildMessageItem catches its own exceptions, so this try mainly covers the rawMsg
            // getters.
            return buildMessageItem(context, message, status,
                rawMsg.getChatInfo(), rawMsg.getDataSource(), operator);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return createErrorItem(context, status, operator);
    }

    public static BaseMessage<? extends RawMessage> packMessage(MessageContext context,
                                                                WMMessage message,
                                                                MessageDataOperator operator) {
        // Unlike packMessages, the item is not registered here, and no chat info or data source is
        // attached.
        return buildMessageItem(context, message, SendStatus.SUCCESS,
            null, null, operator);
    }

    public static BaseMessage<? extends RawMessage> buildMessageItem(MessageContext context,
                                                                     WMMessage message,
                                                                     SendStatus status,
                                                                     MessageSendStruct chatInfo,
                                                                     MessageRevokeStruct dataSource,
                                                                     MessageDataOperator operator) {
        // The error item is built first and is returned whenever conversion marks the message
        // revoked, leaves no converted message, or throws.
        BaseMessage<? extends RawMessage> baseMsg = createErrorItem(context, status, operator);
        try {
            // 1. 消息转换（结果写回共享的转换对象）
            CustomMessageListener.ConvertResult convert = EMPTY_RESULT;
            // The same EMPTY_RESULT object is filled on every call, so revoked, message and extras
            // must be read before the next build starts.
            CustomMessageManager.INSTANCE.convert(convert.withMessage(message, DEBUG));
            // 撤回消息，不做处理
            if (convert.revoked) {
                return baseMsg;
            }
            WMMessage replaceMessage = convert.message;
            if (replaceMessage != null) {
                // The original message and the converted one are both passed on; the spec is
                // chosen from the converted one's element type.
                baseMsg = buildTypedItem(context, message, replaceMessage, status, chatInfo, dataSource, operator,
                    convert.extras);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseMsg;
    }

    public static List<BaseMessage<? extends RawMessage>> packMessages(MessageContext context,
                                                                       List<WMMessage> list, MessageDataOperator operator) {
        List<BaseMessage<? extends RawMessage>> ret = new ArrayList<>();
        // A null or empty input gives a new empty list, never null.
        if (list != null && !list.isEmpty()) {
            for (WMMessage msg : list) {
                BaseMessage<? extends RawMessage> item = buildMessageItem(context, msg,
                    SendStatus.SUCCESS, null, null,
                    operator);
                // Null items and UnknownMessage items are dropped, and the rest keep the input
                // order.
                if (item != null && !(item instanceof UnknownMessage)) {
                    ret.add(item);
                    item.register();
                }
            }
        }
        return ret;
    }

    private static BaseMessage<? extends RawMessage> buildTypedItem(MessageContext context,
                                                                    WMMessage sourceMsg, WMMessage msg,
                                                                    SendStatus status,
                                                                    MessageSendStruct chatInfo,
                                                                    MessageRevokeStruct dataSource,
                                                                    MessageDataOperator operator,
                                                                    Map<String, Object> extras) {
        BaseMessage<? extends RawMessage> item;
        try {
            MessageSpec spec
                = MessageSpec.REGISTRY.get(msg.getMessage().getElemType());
            if (spec == null) {
                // 自定义消息
                spec = new CustomMessageSpec();
            }
            item = spec.create(context, sourceMsg, msg, status, chatInfo, dataSource, operator);
        } catch (Exception e) {
            e.printStackTrace();
            item = createErrorItem(context, status, operator);
        }
        RawMessage raw = item.getValue();
        // Extras are set on both the typed item and the error fallback, because both paths meet
        // here.
        raw.setExtras(extras);
        return item;
    }

    /*复用的消息转换结果对象*/
    private static final CustomMessageListener.ConvertResult EMPTY_RESULT = new CustomMessageListener.ConvertResult();

    /**
     * This works like buildTypedItem, but the caller gives the registry key directly, and there is
     * no context, chat info or data source; the status is always SUCCESS.
     */
    private static BaseMessage<? extends RawMessage> packByType(WMMessage sourceMsg, WMMessage msg, int type,
                                                                MessageDataOperator operator,
                                                                Map<String, Object> extras) {
        SendStatus status = SendStatus.SUCCESS;
        BaseMessage<? extends RawMessage> baseMsg;
        try {
            MessageSpec spec = MessageSpec.REGISTRY.get(type);
            if (spec == null) {
                // 自定义消息
                spec = new CustomMessageSpec();
            }
            baseMsg = spec.create(null, sourceMsg, msg, status, null, null, operator);
        } catch (Exception e) {
            e.printStackTrace();
            baseMsg = createErrorItem(null, status, operator);
        }
        RawMessage raw = baseMsg.getValue();
        raw.setExtras(extras);
        return baseMsg;
    }

    public static BaseMessage<? extends RawMessage> createErrorItem(MessageContext data,
                                                                    SendStatus status,
                                                                    MessageDataOperator operator) {
        // The spec stored under key -1 builds a placeholder with no messages. Every fallback path
        // in this class calls this method.
        return MessageSpec.REGISTRY.get(-1).create(
            data, null, null, status, null, null, operator);
    }

    public static BaseMessage<? extends RawMessage> createSpareItem(MessageDataOperator operator) {
        // The item is built from registry key -3 with no messages and no extras. appendMessage
        // uses it to add the trailing item.
        return packByType(null, null, -3,
            operator, null);
    }

    public static BaseMessage<? extends RawMessage> packSpecial(WMMessage sourceMsg, WMMessage msg,
                                                                MessageDataOperator operator,
                                                                Map<String, Object> extras) {
        // The item is built from registry key -2 and keeps both messages and the extras, with no
        // conversion step.
        return packByType(sourceMsg, msg, -2,
            operator, extras);
    }
}
