/*
 * Response of the chat-tool query: a list of tools, each with a code, a name and an icon.
 */
package com.telnerex.common.entities;

import java.util.List;

/**
 * 会话插件（聊天工具）信息：/dprs/chat_tool/patient/query 的返回
 */
public class ChatPluginInfo {
    /** 输入框“更多”面板中的聊天工具 */
    public List<ChatTool> tools;

    public static class ChatTool {
        /** 工具编码，image：发送图片 */
        public String code;
        public String name;
        public String icon;
    }
}
