/* Stand-in for Tencent IM SDK V2TIM (imsdk-plus, not served by any registry): sound element. */
package com.tencent.imsdk.v2;

public class V2TIMSoundElem extends V2TIMElem {
    private final String path;
    private final String uuid = newUUID();
    private final long dataSize;
    private final int duration;

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.duration = duration;
        this.dataSize = sizeOf(path);
    }

    public String getPath() {
        return path;
    }

    public String getUUID() {
        return uuid;
    }

    public int getDataSize() {
        return (int) dataSize;
    }

    public int getDuration() {
        return duration;
    }

    /** Answers at once (callers wait for it on the calling thread). */
    public void getUrl(V2TIMValueCallback<String> callback) {
        callback.onSuccess(path);
    }

    public void downloadSound(String path, V2TIMDownloadCallback callback) {
        download(this.path, path, callback);
    }
}
