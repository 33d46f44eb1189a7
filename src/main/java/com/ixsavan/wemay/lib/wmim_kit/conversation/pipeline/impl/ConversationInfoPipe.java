/*
 * Turns a batch of SDK MessageBase conversation records into ConversationInfo rows for the list
 * UI. transform maps each non-null record through toConversationInfo, which copies identity,
 * unread and display fields, builds the last-message summary and time, and classifies @ mentions.
 * buildLastMessageText may replace the last-message time with a draft time, and that time then
 * becomes the order key, so the steps inside toConversationInfo must keep their order. Display
 * labels come from app string resources read through AppContext.
 */
package com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline.impl;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.ixsavan.wemay.base.utils.AppContext;
import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.base.custom.typed.CustomMessageRegistry;
import com.ixsavan.wemay.lib.wmim_kit.conversation.ConversationListPresenter;
import com.ixsavan.wemay.lib.wmim_kit.conversation.base.ConversationInfo;
import com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline.AbstractPipe;
import com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline.PipeException;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class ConversationInfoPipe extends AbstractPipe<List<MessageBase>, List<ConversationInfo>> {

    private static final String TAG = "ConversationCoverToInfoPipe";
    private ConversationListPresenter conversationList;

    public ConversationInfoPipe(ConversationListPresenter conversationList) {
        this.conversationList = conversationList;
    }


    private List<ConversationInfo>  mergeIntoDataSource(List<ConversationInfo> conversationInfos) {
        if (conversationInfos.size() == 0) return new ArrayList<>();
        List<ConversationInfo> dataSource = conversationList.getDataSource();
        // 有更新数据的时候
        List<ConversationInfo> toBeRemoveList = new ArrayList<>();

        for (int i = 0; i < conversationInfos.size(); i++) {
            ConversationInfo updateInfo = conversationInfos.get(i);
            // 在原来缓存中查询相同的 数据，进行替换
            for (int j = 0; j < dataSource.size(); j++) {
                ConversationInfo cacheInfo = dataSource.get(j);

                Logger.debug(TAG, "[" + j+ "]cacheInfo.getId():" + cacheInfo.getUniqueId());
                if (cacheInfo.getUniqueId().equals(updateInfo.getUniqueId()) && cacheInfo.isGroup() == updateInfo.isGroup()) {
                    dataSource.remove(j);
                    dataSource.add(j, updateInfo);
                    toBeRemoveList.add(updateInfo);
                    break;
                }
            }
        }

        conversationInfos.removeAll(toBeRemoveList);

        if (conversationInfos.size() > 0) { // 其余剩下的数据都是新的
            dataSource.addAll(conversationInfos);
        }
        return dataSource;
    }


    /**
     * Static and public, so it can be used without a pipe instance; it returns null only when the
     * input is null.
     */
    public static ConversationInfo toConversationInfo(MessageBase conversation) {
        if (conversation == null) {
            return null;
        }
        Logger.info(TAG, "TIMConversation2ConversationInfo id:" + conversation.getName()
                + "|name:" + conversation.getText()
                + "|unreadNum:" + conversation.getPriority()
                + "|receOpt:" + conversation.getCode()
                + "|avatarUrl:" + conversation.getSender());


        // Field mapping: unique id from getName, unread count from getPriority, conversation id
        // from getReceiver, title from getText, avatar URL from getSender, and the source record
        // itself kept as the extra.
        ConversationInfo conversationInfo = new ConversationInfo();
        conversationInfo.setUniqueId(conversation.getName());
        conversationInfo.setUnreadCount(conversation.getPriority());
        conversationInfo.setConversationType(conversation.getType());
        conversationInfo.setExtra(conversation);
        conversationInfo.setConversationId(conversation.getReceiver());
        conversationInfo.setTitle(new SpannableString(conversation.getText()));
        conversationInfo.setAvatarUrl(conversation.getSender());


        // The last message may be missing or have no inner message; in that case the last-message
        // time and summary are left unset and only a debug line is logged.
        WMMessage lastMessage = conversation.getWMMessage();
        conversationInfo.setLastMessage(lastMessage);

        if (lastMessage != null && lastMessage.getMessage() != null) {
            // Set before the summary is built, because a draft inside buildLastMessageText
            // overwrites this time with the conversation's own timestamp.
            conversationInfo.setLastMessageTime(lastMessage.getMessage().getTimestamp());
            Spanned lastMessageSummary = buildLastMessageText(lastMessage, conversation, conversationInfo);

            conversationInfo.setLastMessageText(lastMessageSummary);
        } else {
            Logger.debug(TAG, "lastMessage is null");
        }

        // The kind from computeAtType picks the label: 1 at-me, 2 at-all, 3 both; any other value
        // clears the flag and sets empty text.
        int atType = computeAtType(conversation);
        switch (atType) {
            case 1 -> {
                conversationInfo.setAtMessage(true);
                conversationInfo.setAtMessageText(AppContext.getContext().getString(R.string.wm_im_conversation_ui_at_me));
            }
            case 2 ->{
                conversationInfo.setAtMessage(true);
                conversationInfo.setAtMessageText(AppContext.getContext().getString(R.string.wm_im_conversation_ui_at_all));
            }
            case 3 ->{
                conversationInfo.setAtMessage(true);
                conversationInfo.setAtMessageText(AppContext.getContext().getString(R.string.wm_im_conversation_ui_at_all_me));
            }
            default -> {
                conversationInfo.setAtMessage(false);
                conversationInfo.setAtMessageText("");
            }
        }

        // Derived flags: unread mention when getCode() is 0, group when the conversation type is
        // 3, top when isEnabled() is true.
        conversationInfo.setUnreadMention(conversation.getCode() == 0);
        conversationInfo.setGroup(conversation.getType() == 3);
        conversationInfo.setTop(conversation.isEnabled());
        // The order key copies the final last-message time, so when a draft exists the
        // conversation timestamp, not the message timestamp, decides the ordering.
        conversationInfo.setOrderKey(conversationInfo.getLastMessageTime());

        return conversationInfo;
    }

    // 返回值：0 无 @，1 @我，2 @所有人，3 @我和所有人
    private static int computeAtType(MessageBase conversation) {
        // Every status is scanned rather than only the first, so kinds spread over several entries
        // combine: [1, 2] sets both flags and returns 3, as does [3] alone; values other than 1, 2
        // and 3 are ignored, and null or empty gives 0.
        List<Integer> statuses = conversation.getStatuses();
        if (statuses == null || statuses.isEmpty()) {
            return 0;
        }

        // 遍历所有状态位
        boolean hasAtAll = false;
        boolean hasAtMe = false;

        for (int status : statuses) {
            if (status == 2 ||
                    status == 3) {
                hasAtAll = true;
            }
            if (status == 1 ||
                    status == 3) {
                hasAtMe = true;
            }
        }

        // 确定最高优先级
        if (hasAtAll && hasAtMe) {
            return 3;
        } else if (hasAtAll) {
            return 2;
        } else if (hasAtMe) {
            return 1;
        } else {
            return 0;
        }
    }

    private static Spanned buildLastMessageText(WMMessage lastMessage, MessageBase conversation, ConversationInfo conversationInfo) {

        // Own messages get the tip addressed to the user; for other senders, only a message of
        // type 3 gets the sender's nickname put before the tip, and every other type gets a
        // generic tip.
        if (lastMessage.getMessage().getStatus() == 6) { // 已撤回
            conversationInfo.setAtAll(true);
            if (lastMessage.getMessage().isSelf()) {
                return SpannableString.valueOf(AppContext.getContext().getString(R.string.wm_im_conversation_revoke_tips_you));
            } else {
                String result;
                if (lastMessage.getType() == 3) {
                    result = lastMessage.getMessage().getNickName() + AppContext.getContext().getString(R.string.wm_im_conversation_revoke_tips);
                } else {
                    result = AppContext.getContext().getString(R.string.wm_im_conversation_revoke_tips_other);
                }
                return (SpannableString.valueOf(result));
            }
        } else {
            conversationInfo.setAtAll(false);
            // A non-empty draft from getExtra takes priority over the last message: it becomes the
            // summary, and the conversation timestamp replaces the last-message time.
            String draft = conversation.getExtra();
            if (!TextUtils.isEmpty(draft)) {
                conversationInfo.setDraft(true);
                conversationInfo.setLastMessageTime(conversation.getTimestamp());
                return (SpannableString.valueOf(draft));
            } else {
                conversationInfo.setDraft(false);
            }

            // Starts empty, so element types outside 1 to 8 produce an empty summary.
            Spanned spannable = SpannableString.valueOf("");
            Logger.debug(TAG, "type:" + lastMessage.getMessage().getElemType());


            // Element types map to text: 1 the message text, 2 a custom summary, 3 to 7 fixed
            // labels for image, sound, video, file and location, 8 the face data bytes decoded
            // with the platform default charset.
            switch (lastMessage.getMessage().getElemType()) {
                case 1 -> spannable = SpannableString.valueOf(lastMessage.getMessage().getTextElem().getText());
                case 2 -> {
                    // The placeholder stays when the registry returns empty text or throws; the
                    // exception is logged and not rethrown, so one bad custom message does not
                    // abort the batch.
                    spannable = SpannableString.valueOf("[不支持的自定义消息]");
                    try {
                        Spanned unSpannedStr = CustomMessageRegistry.getInstance().getSummary(lastMessage);
                        if (!TextUtils.isEmpty(unSpannedStr)) spannable = unSpannedStr;
                    } catch (Exception e) {
                        Logger.error(TAG, "自定义消息解析异常:" + e.getMessage());
                    }
                }
                case 3 -> spannable = SpannableString.valueOf(AppContext.getString(R.string.wm_im_conversation_image));
                case 4 -> spannable = SpannableString.valueOf(AppContext.getString(R.string.wm_im_conversation_sound));
                case 5 -> spannable = SpannableString.valueOf(AppContext.getString(R.string.wm_im_conversation_video));
                case 6 -> spannable = SpannableString.valueOf(AppContext.getString(R.string.wm_im_conversation_file));
                case 7 -> spannable = SpannableString.valueOf(AppContext.getString(R.string.wm_im_conversation_location));
                case 8 -> spannable = SpannableString.valueOf(new String(lastMessage.getMessage().getFaceElem().getData()));
            }
            return spannable;
        }
    }


    @Override
    protected List<ConversationInfo> transform(List<MessageBase> val) throws PipeException {
        List<ConversationInfo> result = new ArrayList<>();
        // Null records are skipped, so the result can be shorter than the input; an empty input
        // gives an empty, non-null list, which AbstractPipe still forwards.
        for (MessageBase conversation : val) {
            ConversationInfo conversationInfo = toConversationInfo(conversation);

            if (conversation != null) result.add(conversationInfo);
        }
        return result;
    }
}
