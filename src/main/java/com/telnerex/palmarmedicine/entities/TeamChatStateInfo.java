/*
 * Gson model whose serialized names match the field names; status is kept as a string, not a
 * number.
 */
package com.telnerex.palmarmedicine.entities;

import com.google.gson.annotations.SerializedName;

/**
 * 团队会话状态：团队名称、提示信息、可聊天状态（含 "1" 可聊天）
 */
public class TeamChatStateInfo {
    @SerializedName("teamName")
    public String teamName;
    @SerializedName("information")
    public String information;
    @SerializedName("status")
    public String status;
}
