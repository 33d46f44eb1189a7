/*
 * Loads a team chat's state by group id from the Micro platform and publishes it through
 * chatStateInfoLiveData. No loading dialog is shown.
 */
package com.telnerex.palmarmedicine.views.tim.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.telnerex.common.entities.HttpInfo
import com.telnerex.common.nets.HttpCallback
import com.telnerex.common.nets.HttpRequest
import com.telnerex.common.nets.PlatformType
import com.telnerex.common.viewmodel.AbstractChatViewModel
import com.telnerex.palmarmedicine.entities.TeamChatStateInfo

/**
 * 团队会话（TG 开头）：团队名称、提示和可聊天状态
 */
class TeamChatViewModel(application: Application) : AbstractChatViewModel(application) {
    val chatStateInfoLiveData = MutableLiveData<TeamChatStateInfo>()

    fun loadChatStatus(targetId: String) {
        // The targetId is sent as the groupId parameter.
        HttpRequest.getWithParamsOnPlatform("dprs/team_advice_group/patient/chat_state", mapOf("groupId" to targetId),
            object : HttpCallback<TeamChatStateInfo>() {
                override fun onResult(info: HttpInfo<TeamChatStateInfo>) {
                    val data = info.info
                    // Failed or empty responses post nothing, so observers keep the previous
                    // state.
                    if (info.isSuccess && data != null) {
                        chatStateInfoLiveData.postValue(data)
                    }
                }
            }, PlatformType.Micro)
    }
}
