/* Stand-in for Tencent IM SDK V2TIM (imsdk-plus, not served by any registry): base of message elements; media "upload" keeps the sender file as the url, "download" copies it to the asked path. */
package com.tencent.imsdk.v2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class V2TIMElem {

    public static class V2ProgressInfo {
        private final long currentSize;
        private final long totalSize;

        V2ProgressInfo(long currentSize, long totalSize) {
            this.currentSize = currentSize;
            this.totalSize = totalSize;
        }

        public long getCurrentSize() {
            return currentSize;
        }

        public long getTotalSize() {
            return totalSize;
        }
    }

    static String newUUID() {
        return UUID.randomUUID().toString();
    }

    static long sizeOf(String path) {
        return path == null ? 0 : new File(path).length();
    }

    /** Copies the stored media file to {@code dest}, reporting progress, on a background thread. */
    static void download(String source, String dest, V2TIMDownloadCallback callback) {
        new Thread(() -> {
            File in = source == null ? null : new File(source);
            if (in == null || !in.isFile() || dest == null) {
                if (callback != null) V2TIMManager.post(() -> callback.onError(6017, "no such media file: " + source));
                return;
            }
            long total = in.length();
            long done = 0;
            try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(dest)) {
                byte[] buf = new byte[64 * 1024];
                for (int n; (n = is.read(buf)) > 0; ) {
                    os.write(buf, 0, n);
                    done += n;
                    final long d = done;
                    if (callback != null) V2TIMManager.post(() -> callback.onProgress(new V2ProgressInfo(d, total)));
                }
            } catch (Exception e) {
                if (callback != null) V2TIMManager.post(() -> callback.onError(6017, String.valueOf(e.getMessage())));
                return;
            }
            if (callback != null) V2TIMManager.post(callback::onSuccess);
        }).start();
    }
}
