/* Stand-in for RongCloud IMLib 2.x (not served by any registry): image content. */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ImageMessage extends MediaMessageContent {
    protected ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        super(data);
    }

    public static ImageMessage obtain(Uri thumbUri, Uri localUri) {
        ImageMessage m = new ImageMessage();
        m.setLocal(localUri);
        m.thumbUri = thumbUri;
        return m;
    }

    public Uri getThumUri() {
        return thumbUri;
    }

    public Uri getLocalUri() {
        return localPath;
    }

    public Uri getRemoteUri() {
        return mediaUrl;
    }
}
