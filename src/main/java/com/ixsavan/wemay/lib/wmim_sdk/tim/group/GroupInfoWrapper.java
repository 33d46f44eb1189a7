/*
 * Wraps a V2TIMGroupInfo for the ImIdInfo interface, reporting the group's member count as the IM
 * type along with its group ID, and returning 0 and null respectively when the wrapped info is
 * null.
 */
package com.ixsavan.wemay.lib.wmim_sdk.tim.group;

import com.ixsavan.wemay.lib.wmim_sdk.holder.ImIdInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;

public class GroupInfoWrapper implements ImIdInfo<V2TIMGroupInfo> {

    private V2TIMGroupInfo groupInfo;

    public GroupInfoWrapper(V2TIMGroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    @Override
    public int getImType() {
        return groupInfo != null ? groupInfo.getMemberCount() : 0;
    }

    @Override
    public V2TIMGroupInfo getData() {
        return groupInfo;
    }

    @Override
    public String getGroupId() {
        return groupInfo != null ? groupInfo.getGroupID() : null;
    }
}
