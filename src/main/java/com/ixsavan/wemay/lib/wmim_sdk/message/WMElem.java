/*
 * Base for message elements. Each subclass overwrites the protected type in its constructor, so a
 * plain WMElem reports None, and any element can carry an extra string. ProgressInfo is an
 * immutable pair of byte counts for a download.
 */
package com.ixsavan.wemay.lib.wmim_sdk.message;

import com.ixsavan.wemay.lib.wmim_sdk.type.WMElemType;

/**
 * 消息元素基类
 */
public class WMElem {
    /**
     * There is no public setter, so outside code sees the type its constructor chose.
     */
    protected WMElemType type = WMElemType.None;
    private String extra;

    public WMElemType getType() {
        return type;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * 下载进度
     */
    public static class ProgressInfo {
        private final long currentSize;
        private final long totalSize;

        /**
         * Nothing checks currentSize against totalSize; a caller computing a fraction, for example
         * 512 of 2048 giving 0.25, must guard against a totalSize of 0.
         */
        public ProgressInfo(long currentSize, long totalSize) {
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
}
