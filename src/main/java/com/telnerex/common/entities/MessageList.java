/*
 * One page of messages: the total page count and this page's entries. Each entry has a template
 * type, title, content, redirect link and send date, and article entries also carry an embedded
 * article with author, read count and images.
 */
package com.telnerex.common.entities;

import java.util.List;

/**
 * 消息列表（分页）
 */
public class MessageList {
    public MessagesBean messages;

    public static class MessagesBean {
        public int totalPages;
        public List<DataSetBean> dataSet;

        public static class DataSetBean {
            /** 模板类型：1001 资讯，1011/1012/1015 通知，1013 交易，1014/1031 报告与活动 */
            public int type;
            public String title;
            public String content;
            public String redirectUrl;
            /**
             * Kept as the string the server sends; it is not parsed here.
             */
            public String messageSendDate;
            /** 资讯消息的文章 */
            public ObjectBean object;

            public static class ObjectBean {
                public String titleX;
                public String authorName;
                public int actualReadCount;
                public List<String> imageUrls;
            }
        }
    }
}
