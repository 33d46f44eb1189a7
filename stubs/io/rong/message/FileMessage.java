/* Stand-in for RongCloud IMLib 2.x (not served by any registry): file content. */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class FileMessage extends MediaMessageContent {
    protected FileMessage() {
    }

    public FileMessage(byte[] data) {
        super(data);
    }

    public static FileMessage obtain(Uri localUrl) {
        FileMessage m = new FileMessage();
        m.setLocal(localUrl);
        return m;
    }

    public Uri getFileUrl() {
        return mediaUrl;
    }

    public long getSize() {
        return size;
    }
}
