/*
 * Element for custom messages: the constructor tags it Custom, and the payload travels as a byte
 * array. CustomInfoWrapper is the object-name-and-content pair that the payload encodes.
 */
package com.ixsavan.wemay.lib.wmim_sdk.message;

import com.ixsavan.wemay.lib.wmim_sdk.type.WMElemType;

/**
 * 自定义元素, data 为 {@link CustomInfoWrapper} 的 json
 */
public class WMCustomElem extends WMElem {
    /**
     * Kept as raw bytes, so turning it into a CustomInfoWrapper is up to the caller; it is null
     * until setData.
     */
    private byte[] data;

    public WMCustomElem() {
        type = WMElemType.Custom;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * 自定义消息的类型名与内容
     */
    public static class CustomInfoWrapper {
        /**
         * The object name and content here are both strings, unlike createCustomMessage, which
         * takes an object name with a MessageContent.
         */
        private String objectName;
        private String content;

        public String getObjectName() {
            return objectName;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
