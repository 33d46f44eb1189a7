/*
 * Takes a fetched UserInfo2 and writes it as the member info for the group id given at
 * construction, through the WMIM group manager; a failed fetch and the update's own result are
 * both ignored.
 */
package com.telnerex.palmarmedicine.views.tim

import com.ixsavan.wemay.lib.wmim_sdk.WMIMManager
import com.ixsavan.wemay.lib.wmim_sdk.callback.ICallBack
import com.ixsavan.wemay.lib.wmim_sdk.userinfo.UserInfo2
import com.telnerex.common.widget.DefaultInterface

class GroupChatUserInfoCallBack(groupId: String?) : DefaultInterface.DefaultCallBack<UserInfo2> {
    private val groupId: String? = groupId
    override fun onSuccess(data: UserInfo2?) {
        // A null result skips the update entirely.
        if (data != null) {
            WMIMManager.getGroupManager().updateGroupMemberInfo(data, groupId, object : ICallBack {
                override fun onError(code: Int, desc: String?) {}
                override fun onSuccess() {}
            })
        }
    }

    override fun onFail(message: String?) {}
}
