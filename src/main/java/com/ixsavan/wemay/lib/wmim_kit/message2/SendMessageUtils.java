/*
 * Turns chat content (plain or mention text, image and voice paths, custom data, command bytes,
 * arbitrary objects) into typed send structs and dispatches them. Each send family narrows through
 * overloads that default enabled to true and the wrapper message to null. It then ends in one of
 * two private sinks: sendMessageStruct, which uses the current conversation's sender and posts the
 * struct on the EventBus, or prepareMessageStruct, which uses a caller-given sender and calls the
 * struct's own send with a listener. Both sinks store any given WMMessage on the struct and in its
 * extras under "wmMessage". prepare builds the SDK message from the struct's payload only when
 * none is set, so a struct that already carries a message is sent as it is.
 */
package com.ixsavan.wemay.lib.wmim_kit.message2;

import android.media.MediaMetadataRetriever;
import android.util.Pair;

import com.ixsavan.wemay.lib.wmim_kit.base.message.send.CustomMessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.message.send.EmojiMessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.message.send.ImageMessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendListener;
import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.message.send.PhonicMessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.message.send.TextMessageSendStruct;
import com.ixsavan.wemay.lib.wmim_sdk.WMIMManager;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;

import org.greenrobot.eventbus.EventBus;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Description: 发送消息的工具类
 */
public abstract class SendMessageUtils {
    private static final String TAG = "WMIMUIKitSendMessageUtils";
    private static final boolean DEBUG = false;

    /**
     * Shortest text entry point: enabled becomes true here and the wrapper becomes null one
     * overload further down, so the struct starts with no SDK message and prepare will build one
     * from the payload.
     */
    public static void sendText(Object o) {
        SendMessageUtils.sendText(o,true);
    }

    /**
     * Passing a null wrapper means sendMessageStruct adds no "wmMessage" extra and leaves the
     * struct's message unset.
     */
    public static void sendText(Object o,boolean enabled) {
        SendMessageUtils.sendText(o, null,enabled);
    }

    /**
     * Every non-keyed text overload ends here. The sender is looked up at this moment through
     * currentSender, so it reflects whichever conversation GlobalVariableUtils reports as current
     * when the call is made, not when the content was composed.
     */
    public static void sendText(Object o, WMMessage wrapper,boolean enabled) {
        sendMessageStruct(new TextMessageSendStruct(currentSender(),o),wrapper,enabled);
    }

    /**
     * Keyed variants put conversationId and conversationType into the struct, but the sender still
     * comes from currentSender, which reads the current conversation and ignores the
     * conversationId given here.
     */
    public static void sendKeyedText(String conversationId,String conversationType,Object o) {
        SendMessageUtils.sendKeyedText(conversationId, conversationType, o,true);
    }

    public static void sendKeyedText(String conversationId,String conversationType,Object o, boolean enabled) {
        SendMessageUtils.sendKeyedText(conversationId, conversationType, o, null,enabled);
    }

    /**
     * Same sink as the non-keyed text path; only the four-argument TextMessageSendStruct
     * constructor differs, carrying the explicit conversation key alongside the content.
     */
    public static void sendKeyedText(String conversationId,String conversationType,Object o, WMMessage wrapper, boolean enabled) {
        sendMessageStruct(new TextMessageSendStruct(currentSender(),conversationId,conversationType,o),wrapper,enabled);
    }

    public static void sendTextPair(String str, List<String> toList) {
        SendMessageUtils.sendTextPair(str, toList, true);
    }

    public static void sendTextPair(String str, List<String> toList, boolean enabled) {
        SendMessageUtils.sendText(new Pair<>(str,toList), enabled);
    }

    /**
     * Keyed form of the mention pair; the Pair is built the same way, so prepare treats it
     * identically.
     */
    public static void sendKeyedTextPair(String conversationId,String conversationType,String str, List<String> toList) {
        SendMessageUtils.sendKeyedTextPair(conversationId,conversationType, str, toList, true);
    }

    public static void sendKeyedTextPair(String conversationId,String conversationType,String str, List<String> toList, boolean enabled) {
        SendMessageUtils.sendKeyedText(conversationId,conversationType, new Pair<>(str,toList), enabled);
    }

    /**
     * info must be non-null, since its message is dereferenced right away to read the text
     * element.
     */
    public static void sendTextFromMessage(WMMessage info) {
        SendMessageUtils.sendTextFromMessage(info,true);
    }

    /**
     * info is both the text source and the wrapper, so the struct gets info as its message;
     * prepare then returns early and the original SDK message is reused rather than rebuilt from
     * the text.
     */
    public static void sendTextFromMessage(WMMessage info, boolean enabled) {
        SendMessageUtils.sendText(info.getMessage().getTextElem().getText(),info, enabled);
    }

    public static void sendKeyedTextFromMessage(String conversationId,String conversationType, WMMessage info) {
        SendMessageUtils.sendKeyedTextFromMessage(conversationId,conversationType, info,true);
    }

    /**
     * Keyed counterpart: the explicit conversation key goes into the struct, while the text and
     * wrapper both come from info as in sendTextFromMessage.
     */
    public static void sendKeyedTextFromMessage(String conversationId,String conversationType, WMMessage info, boolean enabled) {
        SendMessageUtils.sendKeyedText(conversationId,conversationType, info.getMessage().getTextElem().getText(), info, enabled);
    }

    /**
     * path is typed Object; if it becomes the struct's payload, prepare turns it into a string
     * with String.valueOf before calling createImageMessage, so a File, for example, contributes
     * its path text.
     */
    public static void sendImage(Object path) {
        SendMessageUtils.sendImage(path,true);
    }

    public static void sendImage(Object path, boolean enabled) {
        SendMessageUtils.sendImage(path, null, enabled);
    }

    public static void sendImage(Object path, WMMessage wrapper) {
        SendMessageUtils.sendImage(path, wrapper,true);
    }

    /**
     * All non-keyed image overloads end here, with ImageMessageSendStruct receiving the current
     * sender and the path unchanged.
     */
    public static void sendImage(Object path, WMMessage wrapper, boolean enabled) {
        sendMessageStruct(new ImageMessageSendStruct(currentSender(),path),wrapper,enabled);
    }

    public static void sendImageFromMessage(WMMessage info) {
        SendMessageUtils.sendImageFromMessage(info, true);
    }

    /**
     * Reads the stored image path from info and passes info as the wrapper, so a resend reuses
     * info's SDK message instead of building a new image message from the path.
     */
    public static void sendImageFromMessage(WMMessage info, boolean enabled) {
        SendMessageUtils.sendImage(info.getMessage().getImageElem().getPath(), info, enabled);
    }

    public static void sendKeyedImage(String conversationId,String conversationType, Object path) {
        SendMessageUtils.sendKeyedImage(conversationId, conversationType, path,true);
    }

    public static void sendKeyedImage(String conversationId,String conversationType, Object path, boolean enabled) {
        SendMessageUtils.sendKeyedImage(conversationId, conversationType, path, null,enabled);
    }

    public static void sendKeyedImage(String conversationId,String conversationType, Object path, WMMessage wrapper) {
        SendMessageUtils.sendKeyedImage(conversationId, conversationType, path, wrapper,true);
    }

    /**
     * Keyed image sink; as with text, only the sender comes from the current conversation, while
     * the conversation key is taken from the arguments.
     */
    public static void sendKeyedImage(String conversationId,String conversationType, Object path, WMMessage wrapper, boolean enabled) {
        sendMessageStruct(new ImageMessageSendStruct(currentSender(),conversationId,conversationType,path),wrapper,enabled);
    }

    public static void sendKeyedImageFromMessage(String conversationId, String conversationType, WMMessage info) {
        SendMessageUtils.sendKeyedImageFromMessage(conversationId, conversationType, info,true);
    }

    public static void sendKeyedImageFromMessage(String conversationId, String conversationType, WMMessage info, boolean enabled) {
        SendMessageUtils.sendKeyedImage(conversationId, conversationType, info.getMessage().getImageElem().getPath(), info, enabled);
    }

    /**
     * Voice messages go through PhonicMessageSendStruct; when prepare builds the SDK message
     * itself, it also reads the file's duration from this path.
     */
    public static void sendSound(Object path) {
        SendMessageUtils.sendSound(path,true);
    }

    public static void sendSound(Object path, boolean enabled) {
        SendMessageUtils.sendSound(path, null, enabled);
    }

    public static void sendSound(Object path, WMMessage wrapper) {
        SendMessageUtils.sendSound(path, wrapper,true);
    }

    /**
     * All non-keyed sound overloads end here; the path is stored as given and is only read from
     * disk later, if prepare builds the voice message.
     */
    public static void sendSound(Object path, WMMessage wrapper, boolean enabled) {
        sendMessageStruct(new PhonicMessageSendStruct(currentSender(),path),wrapper,enabled);
    }

    public static void sendSoundFromMessage(WMMessage info) {
        SendMessageUtils.sendSoundFromMessage(info,true);
    }

    /**
     * The second argument is forwarded as the enabled flag of sendSound, the same position the
     * other FromMessage overloads use.
     */
    public static void sendSoundFromMessage(WMMessage info, boolean isSilent) {
        SendMessageUtils.sendSound(info.getMessage().getSoundElem().getPath(), info, isSilent);
    }

    public static void sendKeyedSound(String conversationId, String conversationType, Object path) {
        SendMessageUtils.sendKeyedSound(conversationId, conversationType, path,true);
    }

    public static void sendKeyedSound(String conversationId, String conversationType, Object path, boolean enabled) {
        SendMessageUtils.sendKeyedSound(conversationId, conversationType, path, null,enabled);
    }

    public static void sendKeyedSound(String conversationId, String conversationType, Object path, WMMessage wrapper) {
        SendMessageUtils.sendKeyedSound(conversationId, conversationType, path, wrapper,true);
    }

    /**
     * Keyed sound sink, built like the keyed image sink but with the voice struct.
     */
    public static void sendKeyedSound(String conversationId, String conversationType, Object path, WMMessage wrapper, boolean enabled) {
        sendMessageStruct(new PhonicMessageSendStruct(currentSender(),conversationId,conversationType,path),wrapper,enabled);
    }

    public static void sendKeyedSoundFromMessage(String conversationId, String conversationType, WMMessage info) {
        SendMessageUtils.sendKeyedSoundFromMessage(conversationId, conversationType, info,true);
    }

    public static void sendKeyedSoundFromMessage(String conversationId, String conversationType, WMMessage info, boolean enabled) {
        SendMessageUtils.sendKeyedSound(conversationId, conversationType, info.getMessage().getSoundElem().getPath(), info, enabled);
    }

    /**
     * jsonData is stored as given. prepare builds a custom message only when the payload is a
     * MessageContent; for any other payload, such as a JSON string, no branch there matches and
     * the struct's message stays null.
     */
    public static void sendCustom(Object jsonData) {
        SendMessageUtils.sendCustom(jsonData,true);
    }

    public static void sendCustom(Object jsonData, boolean enabled) {
        SendMessageUtils.sendCustom(jsonData, null, enabled);
    }

    public static void sendCustom(Object jsonData, WMMessage wrapper) {
        SendMessageUtils.sendCustom(jsonData, wrapper,true);
    }

    /**
     * All non-keyed custom overloads end here with the current sender.
     */
    public static void sendCustom(Object jsonData, WMMessage wrapper, boolean enabled) {
        sendMessageStruct(new CustomMessageSendStruct(currentSender(),jsonData),wrapper,enabled);
    }

    public static void sendCustomFromMessage(WMMessage info) {
        SendMessageUtils.sendCustomFromMessage(info,true);
    }

    /**
     * Reads the custom element's data from info and passes info as the wrapper, so the existing
     * SDK message is resent and the data is not reinterpreted by prepare.
     */
    public static void sendCustomFromMessage(WMMessage info, boolean enabled) {
        SendMessageUtils.sendCustom(info.getMessage().getCustomElem().getData(), info, enabled);
    }

    public static void sendKeyedCustom(String conversationId, String conversationType, Object jsonData) {
        SendMessageUtils.sendKeyedCustom(conversationId, conversationType, jsonData,true);
    }

    public static void sendKeyedCustom(String conversationId, String conversationType, Object jsonData, boolean enabled) {
        SendMessageUtils.sendKeyedCustom(conversationId, conversationType, jsonData, null,enabled);
    }

    public static void sendKeyedCustom(String conversationId, String conversationType, Object jsonData, WMMessage wrapper) {
        SendMessageUtils.sendKeyedCustom(conversationId, conversationType, jsonData, wrapper,true);
    }

    /**
     * Keyed custom sink; the conversation key is explicit, while the sender follows the current
     * conversation.
     */
    public static void sendKeyedCustom(String conversationId, String conversationType, Object jsonData, WMMessage wrapper, boolean enabled) {
        sendMessageStruct(new CustomMessageSendStruct(currentSender(),conversationId,conversationType,jsonData),wrapper,enabled);
    }

    public static void sendKeyedCustomFromMessage(String conversationId, String conversationType, WMMessage info) {
        SendMessageUtils.sendKeyedCustomFromMessage(conversationId, conversationType, info,true);
    }

    public static void sendKeyedCustomFromMessage(String conversationId, String conversationType, WMMessage info, boolean enabled) {
        SendMessageUtils.sendKeyedCustom(conversationId, conversationType, info.getMessage().getCustomElem().getData(), info, enabled);
    }

    /**
     * Command bytes go into an EmojiMessageSendStruct. Among the shown code, prepare reads only
     * the payload's data field, which it decodes as UTF-8 text; cmd is not read there.
     */
    public static void sendBytes(int cmd, byte[] data) {
        SendMessageUtils.sendBytes(cmd,data,true);
    }

    /**
     * The wrapper is fixed to null here, so bytes sends never carry a "wmMessage" extra and always
     * leave message building to prepare.
     */
    public static void sendBytes(int cmd, byte[] data, boolean enabled) {
        sendMessageStruct(new EmojiMessageSendStruct(currentSender(),cmd,data),null,enabled);
    }

    public static void sendKeyedBytes(String conversationId, String conversationType, int cmd, byte[] data) {
        SendMessageUtils.sendKeyedBytes(conversationId, conversationType, cmd, data,true);
    }

    /**
     * Keyed bytes sink; like sendBytes, it has no wrapper parameter at all.
     */
    public static void sendKeyedBytes(String conversationId, String conversationType, int cmd, byte[] data, boolean enabled) {
        sendMessageStruct(new EmojiMessageSendStruct(currentSender(),conversationId,conversationType,cmd,data),null,enabled);
    }

    /**
     * Arbitrary content also travels in an EmojiMessageSendStruct. If it does not arrive at
     * prepare as an EmojiPayload or a WMMessage, it falls to the text branch and is sent as
     * String.valueOf(content).
     */
    public static void sendObject(Object content) {
        SendMessageUtils.sendObject(content,true);
    }

    public static void sendObject(Object content, boolean enabled) {
        SendMessageUtils.sendObject(content, null, enabled);
    }

    public static void sendObject(Object content, WMMessage message) {
        SendMessageUtils.sendObject(content, message,true);
    }

    /**
     * Unlike the bytes path, the object path accepts a wrapper message, which prepare then reuses
     * as is.
     */
    public static void sendObject(Object content, WMMessage message, boolean enabled) {
        sendMessageStruct(new EmojiMessageSendStruct(currentSender(),content),message,enabled);
    }

    public static void sendKeyedObject(String conversationId, String conversationType, Object content) {
        sendKeyedObject(conversationId, conversationType, content,true);
    }

    public static void sendKeyedObject(String conversationId, String conversationType, Object content, boolean enabled) {
        sendKeyedObject(conversationId, conversationType, content, null,enabled);
    }

    public static void sendKeyedObject(String conversationId, String conversationType, Object content, WMMessage message) {
        sendKeyedObject(conversationId, conversationType, content, message,true);
    }

    /**
     * Keyed object sink, the last of the event-bus senders.
     */
    public static void sendKeyedObject(String conversationId, String conversationType, Object content, WMMessage message, boolean enabled) {
        sendMessageStruct(new EmojiMessageSendStruct(currentSender(),conversationId, conversationType, content),message,enabled);
    }

    // Fills in the struct and posts it on the event bus for the message list to send
    private static void sendMessageStruct(MessageSendStruct iBaseMessageSendStruct, WMMessage message, boolean isSilent) {
        // The wrapper is stored both as the struct's message, which makes prepare skip building,
        // and, below, in the extras map under "wmMessage".
        iBaseMessageSendStruct.setMessage(message);
        iBaseMessageSendStruct.setEnabled(isSilent);
        // The null check keeps a null "wmMessage" entry out of the extras, so its presence alone
        // tells whether a wrapper was given.
        if (message!=null){
            iBaseMessageSendStruct.getExtras().put("wmMessage",message);
        }
        // A new MessageListWrapper is posted for every send; nothing here waits for delivery or
        // reports a result, so the caller gets no outcome from this path.
        EventBus.getDefault().post(new MessageListWrapper(iBaseMessageSendStruct));
    }

    /**
     * Resolves the sender in two steps: the current conversation from GlobalVariableUtils, then
     * the MessageBase that GlobalVariableUtils maps to it. The value is read fresh for each struct
     * built.
     */
    private static MessageBase currentSender() {
        return GlobalVariableUtils.getConversationCallback(GlobalVariableUtils.getCurrentConversation());
    }

    /**
     * Callback family: the caller supplies the sender, so no current-conversation lookup takes
     * place, and the listener is passed straight to the struct's send instead of going through the
     * EventBus.
     */
    public static void sendTextWithCallback(Object o, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendTextWithCallback(o,true,sender,callback);
    }

    public static void sendTextWithCallback(Object o, boolean enabled, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendTextWithCallback(o, null,enabled,sender,callback);
    }

    /**
     * Every non-keyed text callback overload ends here; the argument order (wrapper, enabled,
     * sender, callback) matches the other callback sinks.
     */
    public static void sendTextWithCallback(Object o, WMMessage wrapper, boolean enabled, MessageBase sender, MessageSendListener callback) {
        prepareMessageStruct(new TextMessageSendStruct(sender,o),wrapper,enabled,callback);
    }

    public static void sendKeyedTextWithCallback(String conversationId,String conversationType,Object o, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendKeyedTextWithCallback(conversationId,conversationType, o, true, sender, callback);
    }

    public static void sendKeyedTextWithCallback(String conversationId,String conversationType,Object o, boolean enabled, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendKeyedTextWithCallback(conversationId,conversationType, o, null,enabled, sender, callback);
    }

    /**
     * Keyed text callback sink; both the conversation key and the sender are explicit here, unlike
     * the keyed event-bus variants.
     */
    public static void sendKeyedTextWithCallback(String conversationId,String conversationType,Object o, WMMessage wrapper, boolean enabled,MessageBase sender, MessageSendListener callback) {
        prepareMessageStruct(new TextMessageSendStruct(sender,conversationId, conversationType, o),wrapper,enabled,callback);
    }

    public static void sendTextPairWithCallback(String str, List<String> toList, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendTextPairWithCallback(str, toList, true, sender, callback);
    }

    /**
     * Builds the same Pair(str, toList) payload as sendTextPair, so prepare turns it into a
     * mention message.
     */
    public static void sendTextPairWithCallback(String str, List<String> toList, boolean enabled, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendTextWithCallback(new Pair<>(str,toList), enabled, sender, callback);
    }

    public static void sendKeyedTextPairWithCallback(String conversationId,String conversationType,String str, List<String> toList, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendKeyedTextPairWithCallback(conversationId,conversationType, str, toList, true, sender, callback);
    }

    public static void sendKeyedTextPairWithCallback(String conversationId,String conversationType,String str, List<String> toList, boolean enabled, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendKeyedTextWithCallback(conversationId,conversationType, new Pair<>(str,toList), enabled, sender, callback);
    }

    public static void sendTextFromMessageWithCallback(WMMessage info, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendTextFromMessageWithCallback(info,true, sender, callback);
    }

    /**
     * info must be non-null; its text is read and info itself is passed as the wrapper, so the
     * struct is sent with the existing SDK message.
     */
    public static void sendTextFromMessageWithCallback(WMMessage info, boolean enabled, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendTextWithCallback(info.getMessage().getTextElem().getText(),info, enabled, sender, callback);
    }

    public static void sendKeyedTextFromMessageWithCallback(String conversationId,String conversationType, WMMessage info, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendKeyedTextFromMessageWithCallback(conversationId,conversationType, info,true, sender, callback);
    }

    public static void sendKeyedTextFromMessageWithCallback(String conversationId,String conversationType, WMMessage info, boolean enabled, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendKeyedTextWithCallback(conversationId,conversationType, info.getMessage().getTextElem().getText(), info, enabled, sender, callback);
    }

    public static void sendImageWithCallback(Object path, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendImageWithCallback(path,true, sender, callback);
    }

    public static void sendImageWithCallback(Object path, boolean enabled, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendImageWithCallback(path, null, enabled, sender, callback);
    }

    public static void sendImageWithCallback(Object path, WMMessage wrapper, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendImageWithCallback(path, wrapper,true, sender, callback);
    }

    /**
     * Image callback sink; the path is kept as an Object until prepare stringifies it.
     */
    public static void sendImageWithCallback(Object path, WMMessage wrapper, boolean enabled, MessageBase sender, MessageSendListener callback) {
        prepareMessageStruct(new ImageMessageSendStruct(sender,path),wrapper,enabled,callback);
    }

    public static void sendImageFromMessageWithCallback(WMMessage info, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendImageFromMessageWithCallback(info, true, sender, callback);
    }

    /**
     * Resends info's SDK message with the given sender and listener, reading the image path only
     * to fill the struct's content.
     */
    public static void sendImageFromMessageWithCallback(WMMessage info, boolean enabled, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendImageWithCallback(info.getMessage().getImageElem().getPath(), info, enabled, sender, callback);
    }

    public static void sendKeyedImageWithCallback(String conversationId,String conversationType, Object path, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendKeyedImageWithCallback(conversationId,conversationType, path,true, sender, callback);
    }

    public static void sendKeyedImageWithCallback(String conversationId,String conversationType, Object path, boolean enabled, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendKeyedImageWithCallback(conversationId,conversationType, path, null, enabled, sender, callback);
    }

    public static void sendKeyedImageWithCallback(String conversationId,String conversationType, Object path, WMMessage wrapper, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendKeyedImageWithCallback(conversationId,conversationType, path, wrapper,true, sender, callback);
    }

    /**
     * Keyed image callback sink with explicit key and sender.
     */
    public static void sendKeyedImageWithCallback(String conversationId,String conversationType, Object path, WMMessage wrapper, boolean enabled, MessageBase sender, MessageSendListener callback) {
        prepareMessageStruct(new ImageMessageSendStruct(sender,conversationId, conversationType, path),wrapper,enabled,callback);
    }

    public static void sendKeyedImageFromMessageWithCallback(String conversationId, String conversationType, WMMessage info, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendKeyedImageFromMessageWithCallback(conversationId, conversationType, info,true, sender, callback);

    }

    public static void sendKeyedImageFromMessageWithCallback(String conversationId, String conversationType, WMMessage info, boolean enabled, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendKeyedImageWithCallback(conversationId,conversationType, info.getMessage().getImageElem().getPath(), info, enabled, sender, callback);
    }

    public static void sendSoundWithCallback(Object path, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendSoundWithCallback(path,true, sender, callback);
    }

    public static void sendSoundWithCallback(Object path, boolean enabled, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendSoundWithCallback(path, null, enabled, sender, callback);
    }

    public static void sendSoundWithCallback(Object path, WMMessage wrapper, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendSoundWithCallback(path, wrapper,true, sender, callback);
    }

    /**
     * Sound callback sink; duration is worked out only if prepare builds the voice message from
     * the path.
     */
    public static void sendSoundWithCallback(Object path, WMMessage wrapper, boolean enabled, MessageBase sender, MessageSendListener callback) {
        prepareMessageStruct(new PhonicMessageSendStruct(sender,path),wrapper,enabled,callback);
    }

    public static void sendSoundFromMessageWithCallback(WMMessage info, MessageBase sender, MessageSendListener callback) {
        sendSoundFromMessageWithCallback(info,true, sender, callback);
    }

    /**
     * Reads the stored sound path from info and reuses info as the wrapper.
     */
    public static void sendSoundFromMessageWithCallback(WMMessage info, boolean enabled, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendSoundWithCallback(info.getMessage().getSoundElem().getPath(), info, enabled, sender, callback);
    }

    public static void sendKeyedSoundWithCallback(String conversationId,String conversationType, Object path, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendKeyedSoundWithCallback(conversationId, conversationType, path,true, sender, callback);
    }

    public static void sendKeyedSoundWithCallback(String conversationId,String conversationType, Object path, boolean enabled, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendKeyedSoundWithCallback(conversationId, conversationType, path, null, enabled, sender, callback);
    }

    public static void sendKeyedSoundWithCallback(String conversationId,String conversationType, Object path, WMMessage wrapper, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendKeyedSoundWithCallback(conversationId, conversationType, path, wrapper,true, sender, callback);
    }

    /**
     * Keyed sound callback sink.
     */
    public static void sendKeyedSoundWithCallback(String conversationId,String conversationType, Object path, WMMessage wrapper, boolean enabled, MessageBase sender, MessageSendListener callback) {
        prepareMessageStruct(new PhonicMessageSendStruct(sender,conversationId, conversationType, path),wrapper,enabled,callback);
    }

    public static void sendKeyedSoundFromMessageWithCallback(String conversationId, String conversationType, WMMessage info, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendKeyedSoundFromMessageWithCallback(conversationId, conversationType, info,true, sender, callback);

    }

    public static void sendKeyedSoundFromMessageWithCallback(String conversationId, String conversationType, WMMessage info, boolean enabled, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendKeyedSoundWithCallback(conversationId, conversationType, info.getMessage().getSoundElem().getPath(), info, enabled, sender, callback);
    }

    public static void sendCustomWithCallback(Object jsonData, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendCustomWithCallback(jsonData,true, sender, callback);
    }

    public static void sendCustomWithCallback(Object jsonData, boolean enabled, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendCustomWithCallback(jsonData, null, enabled, sender, callback);
    }

    public static void sendCustomWithCallback(Object jsonData, WMMessage wrapper, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendCustomWithCallback(jsonData, wrapper,true, sender, callback);
    }

    /**
     * Custom callback sink; the same MessageContent rule in prepare applies to this payload.
     */
    public static void sendCustomWithCallback(Object jsonData, WMMessage wrapper, boolean enabled, MessageBase sender, MessageSendListener callback) {
        prepareMessageStruct(new CustomMessageSendStruct(sender,jsonData),wrapper,enabled,callback);
    }

    public static void sendCustomFromMessageWithCallback(WMMessage info, MessageBase sender, MessageSendListener callback) {
        sendCustomFromMessageWithCallback(info,true, sender, callback);
    }

    /**
     * Reuses info's SDK message; the custom data read here is only the struct's content.
     */
    public static void sendCustomFromMessageWithCallback(WMMessage info, boolean enabled, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendCustomWithCallback(info.getMessage().getCustomElem().getData(), info, enabled, sender, callback);
    }

    public static void sendKeyedCustomWithCallback(String conversationId,String conversationType, Object jsonData, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendKeyedCustomWithCallback(conversationId, conversationType, jsonData,true, sender, callback);
    }

    public static void sendKeyedCustomWithCallback(String conversationId,String conversationType, Object jsonData, boolean enabled, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendKeyedCustomWithCallback(conversationId, conversationType, jsonData, null, enabled, sender, callback);
    }

    public static void sendKeyedCustomWithCallback(String conversationId,String conversationType, Object jsonData, WMMessage wrapper, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendKeyedCustomWithCallback(conversationId, conversationType, jsonData, wrapper,true, sender, callback);
    }

    /**
     * Keyed custom callback sink.
     */
    public static void sendKeyedCustomWithCallback(String conversationId,String conversationType, Object jsonData, WMMessage wrapper, boolean enabled, MessageBase sender, MessageSendListener callback) {
        prepareMessageStruct(new CustomMessageSendStruct(sender,conversationId, conversationType, jsonData),wrapper,enabled,callback);
    }

    public static void sendKeyedCustomFromMessageWithCallback(String conversationId, String conversationType, WMMessage info, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendKeyedCustomFromMessageWithCallback(conversationId, conversationType, info,true, sender, callback);

    }

    public static void sendKeyedCustomFromMessageWithCallback(String conversationId, String conversationType, WMMessage info, boolean enabled, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendKeyedCustomWithCallback(conversationId, conversationType, info.getMessage().getCustomElem().getData(), info, enabled, sender, callback);
    }

    public static void sendBytesWithCallback(int cmd, byte[] data, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendBytesWithCallback(cmd,data,true, sender, callback);
    }

    /**
     * Bytes callback sink; the wrapper is fixed to null, as on the event-bus bytes path.
     */
    public static void sendBytesWithCallback(int cmd, byte[] data, boolean enabled, MessageBase sender, MessageSendListener callback) {
        prepareMessageStruct(new EmojiMessageSendStruct(sender,cmd,data),null,enabled,callback);
    }

    public static void sendKeyedBytesWithCallback(String conversationId,String conversationType, int cmd, byte[] data, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendKeyedBytesWithCallback(conversationId, conversationType, cmd, data,true, sender, callback);
    }

    /**
     * Keyed bytes callback sink, again without a wrapper.
     */
    public static void sendKeyedBytesWithCallback(String conversationId,String conversationType, int cmd, byte[] data, boolean enabled, MessageBase sender, MessageSendListener callback) {
        prepareMessageStruct(new EmojiMessageSendStruct(sender,conversationId, conversationType, cmd, data),null,enabled,callback);
    }

    public static void sendObjectWithCallback(Object content, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendObjectWithCallback(content,true, sender, callback);
    }

    public static void sendObjectWithCallback(Object content, boolean enabled, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendObjectWithCallback(content, null, enabled, sender, callback);
    }

    public static void sendObjectWithCallback(Object content, WMMessage message, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendObjectWithCallback(content, message,true, sender, callback);
    }

    /**
     * Object callback sink; accepts an optional wrapper, unlike the bytes sinks.
     */
    public static void sendObjectWithCallback(Object content, WMMessage message, boolean enabled, MessageBase sender, MessageSendListener callback) {
        prepareMessageStruct(new EmojiMessageSendStruct(sender,content),message,enabled,callback);
    }

    public static void sendKeyedObjectWithCallback(String conversationId,String conversationType, Object content, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendKeyedObjectWithCallback(conversationId, conversationType, content,true, sender, callback);
    }

    public static void sendKeyedObjectWithCallback(String conversationId,String conversationType, Object content, boolean enabled, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendKeyedObjectWithCallback(conversationId, conversationType, content, null, enabled, sender, callback);
    }

    public static void sendKeyedObjectWithCallback(String conversationId,String conversationType, Object content, WMMessage message, MessageBase sender, MessageSendListener callback) {
        SendMessageUtils.sendKeyedObjectWithCallback(conversationId, conversationType, content, message,true, sender, callback);
    }

    /**
     * Keyed object callback sink, the last public sender.
     */
    public static void sendKeyedObjectWithCallback(String conversationId,String conversationType, Object content, WMMessage message, boolean enabled, MessageBase sender, MessageSendListener callback) {
        prepareMessageStruct(new EmojiMessageSendStruct(sender,conversationId, conversationType, content),message,enabled,callback);
    }

    // Fills in the struct and hands it the listener instead of posting it on the event bus
    private static void prepareMessageStruct(MessageSendStruct messageSendStruct, WMMessage message, boolean isSilent,MessageSendListener callback) {
        // Same filling order as sendMessageStruct, so structs reaching a listener and structs
        // posted on the bus carry their message and extras identically.
        messageSendStruct.setMessage(message);
        messageSendStruct.setEnabled(isSilent);
        if (message!=null){
            messageSendStruct.getExtras().put("wmMessage",message);
        }
        // The struct is sent right here, on the calling thread, with the listener handed to it;
        // nothing is posted to the EventBus on this path.
        messageSendStruct.send(callback);
    }


    /**
     * 发送前由待发送内容创建 SDK 消息（重发时已有消息则不再创建）
     */
    @SuppressWarnings("unchecked")
    public static void prepare(MessageSendStruct struct) {
        // A null struct is ignored, and a struct that already has a message, such as one given a
        // wrapper by the send methods, keeps it. A later call on a struct whose message is still
        // null tries again.
        if (struct == null || struct.getMessage() != null) {
            return;
        }
        // The branch order below matters: a WMMessage payload wins regardless of struct type, and
        // the EmojiPayload check comes before the generic text branch so emoji bytes are decoded
        // rather than stringified.
        Object payload = struct.getPayload();
        WMMessage message = null;
        if (payload instanceof WMMessage) {
            // An SDK message given directly as the payload is used as it is, without building a
            // new one.
            message = (WMMessage) payload;
        } else if (struct instanceof TextMessageSendStruct && payload instanceof Pair) {
            // The cast is unchecked; it holds only if the Pair carries a String and a
            // List<String>, as sendTextPair and sendKeyedTextPair build it. A Pair with other
            // element types would fail on use.
            Pair<String, List<String>> pair = (Pair<String, List<String>>) payload;
            message = WMIMManager.getExtraManager().createMentionMessage(pair.first, pair.second);
        } else if (payload instanceof EmojiMessageSendStruct.EmojiPayload) {
            // The byte array is decoded as UTF-8 and sent as plain text; the struct's cmd does not
            // take part.
            message = WMIMManager.getExtraManager().createTextMessage(new String(((EmojiMessageSendStruct.EmojiPayload) payload).data, StandardCharsets.UTF_8));
        } else if (struct instanceof TextMessageSendStruct || struct instanceof EmojiMessageSendStruct) {
            // Any other text or emoji payload is stringified; a null payload gives the text
            // "null", because String.valueOf(Object) returns that for null.
            message = WMIMManager.getExtraManager().createTextMessage(String.valueOf(payload));
        } else if (struct instanceof ImageMessageSendStruct) {
            // The payload is treated as a file path in string form.
            message = WMIMManager.getExtraManager().createImageMessage(String.valueOf(payload));
        } else if (struct instanceof PhonicMessageSendStruct) {
            String path = String.valueOf(payload);
            // The voice message gets its length in whole seconds from durationSeconds, which
            // yields 0 when the file cannot be read.
            message = WMIMManager.getExtraManager().createVoiceMessage(path, durationSeconds(path));
        } else if (struct instanceof CustomMessageSendStruct && payload instanceof MessageContent) {
            // The custom type name comes from the payload class's MessageTag annotation; a class
            // without the annotation is sent with an empty type name.
            MessageTag tag = payload.getClass().getAnnotation(MessageTag.class);
            message = WMIMManager.getExtraManager().createCustomMessage(tag == null ? "" : tag.value(), (MessageContent) payload);
        }
        // Reached on every path; if no branch matched, for example a custom struct whose payload
        // is not a MessageContent, this stores null.
        struct.setMessage(message);
    }

    /**
     * Returns the media duration rounded to the nearest second. Example: metadata "2600" ms gives
     * 2.6f and rounds to 3; "1499" gives 1.499f and rounds to 1; missing metadata gives 0.
     */
    private static int durationSeconds(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // An unreadable or missing file throws here, which the catch below turns into a
            // duration of 0.
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Dividing by 1000f keeps the fraction so Math.round can round half up instead of
            // truncating; a non-numeric value makes parseLong throw, which also ends in 0.
            return ms == null ? 0 : Math.round(Long.parseLong(ms) / 1000f);
        } catch (Exception e) {
            return 0;
        } finally {
            // release runs on success and on failure so the retriever's native resources are
            // freed; an exception from release itself is dropped so it cannot replace the returned
            // duration.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
