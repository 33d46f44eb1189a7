/* Stand-in for Tencent IM SDK V2TIM (imsdk-plus, not served by any registry): group information. */
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    String groupID;
    String groupName;
    int memberCount;
    int recvOpt;

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getRecvOpt() {
        return recvOpt;
    }
}
