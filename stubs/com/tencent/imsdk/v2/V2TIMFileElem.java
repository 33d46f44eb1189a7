/* Stand-in for Tencent IM SDK V2TIM (imsdk-plus, not served by any registry): file element. */
package com.tencent.imsdk.v2;

public class V2TIMFileElem extends V2TIMElem {
    private final String path;
    private final String fileName;
    private final String uuid = newUUID();
    private final long fileSize;

    V2TIMFileElem(String path, String fileName) {
        this.path = path;
        this.fileName = fileName;
        this.fileSize = sizeOf(path);
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUUID() {
        return uuid;
    }

    public int getFileSize() {
        return (int) fileSize;
    }

    public void downloadFile(String path, V2TIMDownloadCallback callback) {
        download(this.path, path, callback);
    }
}
