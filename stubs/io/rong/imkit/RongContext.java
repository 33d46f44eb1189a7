/*
 * Stand-in for RongCloud IMKit 2.x (not served by any registry): the kit context, here only its message
 * templates, which summarise a message content for conversation lists.
 */
package io.rong.imkit;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class RongContext {
    private static final RongContext INSTANCE = new RongContext();

    public interface MessageTemplate {
        Spannable getContentSummary(Context context, MessageContent content);
    }

    public static RongContext getInstance() {
        return INSTANCE;
    }

    public MessageTemplate getMessageTemplate(Class<? extends MessageContent> type) {
        // Any content type gets a template here, registered or not, and the summary comes from the
        // fixed cases below; IMKit looks up the template registered for the type.
        return (context, content) -> new SpannableString(summary(content));
    }

    private static String summary(MessageContent content) {
        if (content instanceof TextMessage) return String.valueOf(((TextMessage) content).getContent());
        if (content instanceof InformationNotificationMessage) return String.valueOf(((InformationNotificationMessage) content).getMessage());
        if (content instanceof ImageMessage) return "[图片]";
        if (content instanceof VoiceMessage || content instanceof HQVoiceMessage) return "[语音]";
        if (content instanceof SightMessage) return "[小视频]";
        if (content instanceof FileMessage) return "[文件] " + ((FileMessage) content).getName();
        if (content instanceof LocationMessage) return "[位置] " + ((LocationMessage) content).getPoi();
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? "" : tag.value();
    }
}
