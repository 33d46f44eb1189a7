/* Stand-in for RongCloud IMLib 2.x (not served by any registry): high quality voice content. */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class HQVoiceMessage extends MediaMessageContent {
    protected HQVoiceMessage() {
    }

    public HQVoiceMessage(byte[] data) {
        super(data);
    }

    public static HQVoiceMessage obtain(Uri localPath, int duration) {
        HQVoiceMessage m = new HQVoiceMessage();
        m.setLocal(localPath);
        m.duration = duration;
        return m;
    }

    public Uri getFileUrl() {
        return mediaUrl;
    }

    public int getDuration() {
        return duration;
    }
}
