/*
 * Holds the order state of a consultation chat and sends order actions to the Micro platform.
 * loadChatStatus fetches the state by targetId and posts it, with the loading flag, into
 * chatStateResult. cancelOrder and postChatStart share postOrder, which on success posts true into
 * refreshChatState so the screen can load the state again. getChatStateData reads the latest
 * posted state directly.
 */
package com.telnerex.palmarmedicine.views.tim.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.renvitec.frame.lce.LceLoading
import com.telnerex.common.entities.HttpInfo
import com.telnerex.common.nets.HttpCallback
import com.telnerex.common.nets.HttpRequest
import com.telnerex.common.nets.PlatformType
import com.telnerex.common.viewmodel.AbstractChatViewModel
import com.telnerex.palmarmedicine.entities.PrivateChatStateInfo

/**
 * 问诊会话（单聊/医患群聊）的订单状态：状态栏、截止时间、取消咨询、底部按钮
 */
open class PrivateChatTXViewModel(application: Application) : AbstractChatViewModel(application) {

    /** 会话状态 + 是否显示了加载框 */
    private val chatStateResult = MutableLiveData<Pair<PrivateChatStateInfo.DataBean?, Boolean>>()

    /** 订单有变化，需重新获取会话状态 */
    private val refreshChatState = MutableLiveData<Boolean>()

    fun getChatStateResult(): LiveData<Pair<PrivateChatStateInfo.DataBean?, Boolean>> = chatStateResult

    fun getRefreshChatState(): LiveData<Boolean> = refreshChatState

    /**
     * Returns the last posted state, or null before any successful load. postValue delivers later
     * on the main thread, so just after a load this may still hold the older value.
     */
    fun getChatStateData(): PrivateChatStateInfo.DataBean? = chatStateResult.value?.first

    fun loadChatStatus(showLoadingDialog: Boolean, targetId: String) {
        if (showLoadingDialog) showLoading(LceLoading(true))
        HttpRequest.getWithParamsOnPlatform(PATH_CHAT_STATE, mapOf("targetId" to targetId),
            object : HttpCallback<PrivateChatStateInfo.DataBean>() {
                override fun onResult(info: HttpInfo<PrivateChatStateInfo.DataBean>) {
                    // The loading dialog is closed only if this call opened it. It closes before
                    // the success check, so a failed request also dismisses it.
                    if (showLoadingDialog) showContent()
                    val data = info.info
                    // Failures and empty payloads post nothing, so observers keep the last good
                    // state and get no error signal.
                    if (info.isSuccess && data != null) {
                        // The Boolean tells observers whether this load showed the loading dialog.
                        chatStateResult.postValue(Pair(data, showLoadingDialog))
                    }
                }
            }, PlatformType.Micro)
    }

    /** 取消咨询（待接诊的订单） */
    fun cancelOrder(data: PrivateChatStateInfo.DataBean?) {
        // Without an order id, the call returns before any dialog or request.
        val orderId = data?.order?.orderId ?: return
        postOrder(PATH_CANCEL, mapOf("orderId" to orderId))
    }

    /** 会话结束后的底部按钮：再次发起咨询 */
    fun postChatStart(button: PrivateChatStateInfo.DataBean.ButtonsBean, data: PrivateChatStateInfo.DataBean?) {
        val orderId = data?.order?.orderId ?: return
        // mode and parameter come from the tapped button and may be null, which the nullable map
        // values allow.
        postOrder(PATH_CHAT_START, mapOf("orderId" to orderId, "mode" to button.mode, "parameter" to button.parameter))
    }

    private fun postOrder(path: String, params: Map<String, String?>) {
        // Unlike loadChatStatus, order actions always show the loading dialog, and postOrder
        // always closes it when the response arrives.
        showLoading(LceLoading(true))
        HttpRequest.postJsonOnPlatform(path, params, object : HttpCallback<Any>() {
            override fun onResult(info: HttpInfo<Any>) {
                showContent()
                if (info.isSuccess) {
                    // Only true is ever posted. It acts as an event telling observers to fetch
                    // fresh state.
                    refreshChatState.postValue(true)
                } else {
                    // On failure the server's message is shown as a short toast and no refresh is
                    // requested.
                    ToastUtils.showShort(info.message)
                }
            }
        }, PlatformType.Micro)
    }

    companion object {
        const val PATH_CHAT_STATE = "dprs/consult/patient/chat_state"
        const val PATH_CANCEL = "dprs/consult/patient/order/cancel"
        const val PATH_CHAT_START = "dprs/consult/patient/chat_start"
    }
}
