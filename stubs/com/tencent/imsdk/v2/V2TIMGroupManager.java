/* Stand-in for Tencent IM SDK V2TIM (imsdk-plus, not served by any registry): group information and members on the stand-in server. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import imserver.ImServer;

public class V2TIMGroupManager {
    private final V2TIMManager sdk;

    V2TIMGroupManager(V2TIMManager sdk) {
        this.sdk = sdk;
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        String me = sdk.me(null, callback);
        if (me == null) return;
        List<V2TIMGroupInfoResult> out = new ArrayList<>();
        synchronized (sdk.server) {
            for (String id : groupIDList) {
                ImServer.Group g = sdk.server.group(id);
                if (g == null) {
                    out.add(new V2TIMGroupInfoResult(V2TIMManager.ERR_GROUP_NOT_FOUND, "group not found", null));
                    continue;
                }
                V2TIMGroupInfo info = new V2TIMGroupInfo();
                info.groupID = g.id;
                info.groupName = g.name;
                info.memberCount = g.members.size();
                ImServer.Conv conv = sdk.server.conv(me, id, true, false);
                info.recvOpt = conv == null ? 0 : conv.recvOpt;
                out.add(new V2TIMGroupInfoResult(0, "", info));
            }
        }
        V2TIMManager.ok(callback, out);
    }

    /**
     * filter and nextSeq are ignored, so all members come back in one result, whereas V2TIM
     * returns them page by page and filters them by role.
     */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        if (sdk.me(null, callback) == null) return;
        List<V2TIMGroupMemberFullInfo> members = new ArrayList<>();
        synchronized (sdk.server) {
            ImServer.Group g = sdk.server.group(groupID);
            if (g == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP_NOT_FOUND, "group not found: " + groupID);
                return;
            }
            for (Map.Entry<String, String> e : g.members.entrySet()) {
                V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
                info.userID = e.getKey();
                info.nameCard = e.getValue();
                String[] profile = sdk.server.profile(e.getKey());
                info.nickName = profile[0];
                info.faceUrl = profile[1];
                members.add(info);
            }
        }
        V2TIMManager.ok(callback, new V2TIMGroupMemberInfoResult(0, members));
    }

    public void setGroupMemberInfo(String groupID, V2TIMGroupMemberFullInfo info, V2TIMCallback callback) {
        if (sdk.me(callback, null) == null) return;
        // Only the name card is written here; V2TIM also sets the member's custom fields from the
        // same info.
        if (sdk.server.setNameCard(groupID, info.getUserID(), info.getNameCard())) V2TIMManager.ok(callback);
        else V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP_NOT_FOUND, "no member " + info.getUserID() + " in group " + groupID);
    }
}
