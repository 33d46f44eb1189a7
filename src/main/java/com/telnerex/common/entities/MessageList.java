package com.telnerex.common.entities;

import java.util.List;

/**
 * 消息列表（分页）
 */
public class MessageList {
    public List<MessagesBean> messages;

    public static class MessagesBean {
        public List<DataSetBean> dataSet;

        public static class DataSetBean {
            public ObjectBean object;

            public static class ObjectBean {
            }
        }
    }
}
