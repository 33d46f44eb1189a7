/* Stand-in for RongCloud IMLib 2.x (not served by any registry): chat room information. */
package io.rong.imlib.model;

/**
 * Nothing in this stub sets either field, so the id is always null and the count always 0, unlike
 * IMLib, which fills them from the server.
 */
public class ChatRoomInfo {
    private String chatRoomId;
    private int totalMemberCount;

    public String getChatRoomId() {
        return chatRoomId;
    }

    public int getTotalMemberCount() {
        return totalMemberCount;
    }
}
