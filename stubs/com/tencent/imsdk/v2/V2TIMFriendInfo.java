/* Stand-in for Tencent IM SDK V2TIM (imsdk-plus, not served by any registry): a friend entry (the stand-in server keeps no friend lists). */
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {
    private String userID;

    public String getUserID() {
        // Always null here: nothing sets it.
        return userID;
    }
}
