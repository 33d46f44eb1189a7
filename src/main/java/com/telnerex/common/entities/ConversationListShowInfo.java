/*
 * Carries two lists of display details, one for group conversations and one for one-to-one ones,
 * each entry with title, avatar, follow state and tags.
 */
package com.telnerex.common.entities;

import java.util.ArrayList;

/**
 * dprs/team_advice_group/patient/batchFillup 的结果：群会话与单聊会话各自的展示信息
 */
public class ConversationListShowInfo {
    /**
     * Both lists, and each entry's tags, start empty rather than null when constructed.
     */
    public ArrayList<HubInfo> groupIdWithHub = new ArrayList<>();
    public ArrayList<HubInfo> targetIdWithHub = new ArrayList<>();

    public static class HubInfo {
        public String targetId;
        public String groupId;
        public String sessionTitle;
        public String avatar;
        public boolean followed;
        public ArrayList<MessageConversationLabelInfo> tags = new ArrayList<>();
    }
}
