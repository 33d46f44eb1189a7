/*
 * Listener for group events whose signatures use Tencent IM SDK types directly, so any
 * implementation depends on that SDK. Every method takes the group ID first. Member-level events
 * carry one member, a member list or change records, and many of them also pass the operating
 * user.
 */
package com.ixsavan.wemay.lib.wmim_sdk.callback;

import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;

import java.util.List;
import java.util.Map;

/**
 * 群组事件监听
 */
public interface EventListener {
    void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList);

    void onMemberLeave(String groupID, V2TIMGroupMemberInfo member);

    void onMemberInvited(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList);

    void onMemberKicked(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList);

    /**
     * Receives change records rather than full member infos.
     */
    void onMemberInfoChanged(String groupID, List<V2TIMGroupMemberChangeInfo> changeInfoList);

    void onGroupCreated(String groupID);

    void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser);

    void onGroupRecycled(String groupID, V2TIMGroupMemberInfo opUser);

    void onGroupInfoChanged(String groupID, List<V2TIMGroupChangeInfo> changeInfoList);

    void onReceiveJoinApplication(String groupID, V2TIMGroupMemberInfo member, String opReason);

    void onApplicationProcessed(String groupID, V2TIMGroupMemberInfo opUser, boolean isAgreeJoin, String opReason);

    void onGrantAdministrator(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList);

    void onRevokeAdministrator(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList);

    void onQuitFromGroup(String groupID);

    /**
     * The payload arrives as raw bytes; decoding it is up to the implementation.
     */
    void onReceiveRESTCustomData(String groupID, byte[] customData);

    /**
     * Attributes arrive as a string-to-string map.
     */
    void onGroupAttributeChanged(String groupID, Map<String, String> groupAttributeMap);
}
