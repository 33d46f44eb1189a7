/*
 * Wraps an OkHttp ResponseBody so that reads through its source report cumulative progress to a
 * ProgressListener. Content length and media type pass straight through to the wrapped body. Each
 * read through the counting source adds the bytes returned and then calls the listener with that
 * total.
 */
package com.telnerex.common.nets;

import android.util.Log;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 *  功能  ：自定义ResponseBody监听进度
 */

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final ProgressListener progressListener;
    /**
     * Built on the first source() call and reused afterwards, so repeated calls share one counter
     * and one buffer.
     */
    private BufferedSource cachedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        if (cachedSource == null) {
            cachedSource = Okio.buffer(source(responseBody.source()));
        }
        Log.e("interceptor", "source");
        return cachedSource;
    }

    /**
     * 读取，回调进度接口
     * @param source Source
     * @return Source
     */
    private Source source(Source source) {

        return new ForwardingSource(source) {
            //当前读取字节数
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                //增加当前读取的字节数，如果读取完成了bytesRead会返回-1
                long bytesRead = 0;
                try {
                    bytesRead = super.read(sink, byteCount);
                } catch (IOException e) {
                    e.printStackTrace();
                    throw e;
                }
                // End of stream returns -1, which adds nothing. For example, reads of 8192 and 100
                // bytes followed by -1 report totals of 8192, 8292 and 8292, with done true only
                // on the last report.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                //回调，如果contentLength()不知道长度，会返回-1
                if (progressListener != null) {
                    // The total is the wrapped body's contentLength, which is -1 when the length
                    // is unknown.
                    progressListener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }
}
