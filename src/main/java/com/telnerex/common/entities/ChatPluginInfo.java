package com.telnerex.common.entities;

/**
 * 会话插件（聊天工具）信息：/dprs/chat_tool/patient/query 的返回
 */
public class ChatPluginInfo {
}
