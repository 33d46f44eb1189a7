/* Stand-in for RongCloud IMLib 2.x (not served by any registry): voice content. */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class VoiceMessage extends MediaMessageContent {
    protected VoiceMessage() {
    }

    public VoiceMessage(byte[] data) {
        super(data);
    }

    public static VoiceMessage obtain(Uri uri, int duration) {
        VoiceMessage m = new VoiceMessage();
        m.setLocal(uri);
        m.duration = duration;
        return m;
    }

    public Uri getUri() {
        return localPath;
    }

    public int getDuration() {
        return duration;
    }
}
