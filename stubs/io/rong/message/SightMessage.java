/* Stand-in for RongCloud IMLib 2.x (not served by any registry): short video content. */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SightMessage extends MediaMessageContent {
    protected SightMessage() {
    }

    public SightMessage(byte[] data) {
        super(data);
    }

    public static SightMessage obtain(Uri localUri, int duration) {
        SightMessage m = new SightMessage();
        m.setLocal(localUri);
        m.duration = duration;
        return m;
    }

    public Uri getThumbUri() {
        return thumbUri;
    }

    public long getSize() {
        return size;
    }

    public int getDuration() {
        return duration;
    }
}
