/*
 * IM entry point over WMIM and the Tencent IM SDK. login fetches the user's IM account and
 * signature from the server, registers them with WMIMManager and starts the TimSDK login; logout
 * undoes both and clears the stored signature. The other calls build chat intents, read and write
 * per-conversation notification options through V2TIMManager, and fetch display info for IM users.
 * Results reach callers through their own callback types, and server or IM failures either come
 * back as HttpInfo results or are only logged.
 */
package com.telnerex.common.wmim

import android.content.Intent
import android.util.Log
import android.util.SparseArray
import com.ixsavan.wemay.lib.wmim_sdk.WMIMBase
import com.ixsavan.wemay.lib.wmim_sdk.WMIMManager
import com.ixsavan.wemay.lib.wmim_sdk.callback.LoginCallback
import com.ixsavan.wemay.lib.wmim_sdk.target.AuthConfig
import com.ixsavan.wemay.lib.wmim_sdk.tim.ImLoginCredential
import com.ixsavan.wemay.lib.wmim_sdk.userinfo.UserInfo2
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.telnerex.common.base.BaseApplication
import com.telnerex.common.base.TimSDK
import com.telnerex.common.entities.HttpInfo
import com.telnerex.common.entities.VideoSignInfo
import com.telnerex.common.net.HttpInfoCallback
import com.telnerex.common.nets.HttpCallback
import com.telnerex.common.nets.HttpPath
import com.telnerex.common.nets.HttpRequest
import com.telnerex.common.nets.PlatformType
import com.telnerex.common.widget.DefaultInterface
import com.telnerex.common.wmim.entity.ImUserInfo
import com.telnerex.common.wmim.entity.TXTokenInfo

/**
 * IM 入口（初始化见 CmsSettingsInitTask → TimSDK.init / WmIMLib.init）：登录/连接/登出、打开会话页、会话免打扰、IM 用户信息
 */
object WmImSDK {
    private const val TAG = "WmImSDK"
    private const val TYPE_PRIVATE = 1
    private const val TYPE_GROUP = 3

    /** 免打扰状态（同融云 ConversationNotificationStatus）：0 免打扰，1 提醒 */
    private const val STATUS_DO_NOT_DISTURB = 0
    private const val STATUS_NOTIFY = 1

    /**
     * The chat screens are named by string, so this module needs no compile-time reference to
     * them; these classes must exist under these names in the app's package.
     */
    private const val CHAT_PRIVATE = "com.telnerex.palmarmedicine.views.tim.PrivateChatTXActivity"
    private const val CHAT_GROUP = "com.telnerex.palmarmedicine.views.tim.GroupChatTXActivity"
    private const val CHAT_TEAM = "com.telnerex.palmarmedicine.views.tim.TeamChatTXActivity"

    /**
     * Lets Java callers write WmImSDK.instance as a field.
     */
    @JvmField
    val instance: WmImSDK = this

    @JvmStatic
    fun login() = login(null, null)

    /**
     * 取当前用户的腾讯云 IM 账号与签名，登录 WMIM 与 TUIKit
     * @param callBack TUIKit 登录结果（null 时由 TimSDK 登录后同步昵称头像）
     * @param result WMIM 登录结果
     */
    @JvmStatic
    fun login(callBack: IUIKitCallBack?, result: HttpInfoCallback<Any>?) {
        // Returns code -1 at once when there is no user or no user info, and makes no request.
        if (BaseApplication.getCurrentUser()?.userInfo == null) {
            result?.onResult(HttpInfo(-1, "请先登录", null, null))
            return
        }
        val appId = TimSDK.sdkAppId
        if (appId == null) {
            // IM 在隐私政策同意后由 CmsSettingsInitTask 初始化
            result?.onResult(HttpInfo(-1, "IM 未初始化", null, null))
            return
        }
        // The app id is sent as a string request parameter.
        val params = mapOf("sdkAppId" to appId.toString())
        HttpRequest.getWithParams(HttpPath.IM_TENCENT_LOGIN_INFO, params, object : HttpCallback<TXTokenInfo>() {
            override fun onResult(response: HttpInfo<TXTokenInfo>) {
                val token = response.info
                if (!response.isSuccess || token == null) {
                    Log.d(TAG, "get login info failed: ${response.message}")
                    result?.onResult(HttpInfo(response.resultCode, response.message ?: "IM 登录失败", null, null))
                    return
                }
                // Stored before the IM login is confirmed, so it holds the new account id and
                // signature even if WMIM later reports an error.
                BaseApplication.videoSignInfo = VideoSignInfo().apply {
                    userId = token.accountId
                    sign = token.userSig
                }
                val auth = SparseArray<AuthConfig>()
                auth.put(2, ImLoginCredential(token.accountId, token.userSig))
                // The result callback fires only from these WMIM callbacks; on success it carries
                // the account id as the last HttpInfo argument.
                WMIMManager.getInstance().configure(auth, object : LoginCallback {
                    override fun onSuccess() {
                        result?.onResult(HttpInfo(200, null, null, token.accountId))
                    }

                    override fun onError(code: Int, desc: String?) {
                        result?.onResult(HttpInfo(code, desc ?: "IM 登录失败", null, null))
                    }

                    override fun onTokenIncorrect() {
                        result?.onResult(HttpInfo(-1, "IM 签名无效", null, null))
                    }
                })
                // Called as soon as configure returns, without waiting for its callbacks, so the
                // TUIKit outcome reaches only callBack.
                TimSDK.loginWithCallback(callBack)
            }
        })
    }

    /** 已登录用户连上 IM（启动、回到前台） */
    @JvmStatic
    fun connect() {
        // No callbacks are passed, so a failed reconnect is silent.
        if (!WMIMManager.getInstance().isLoggedIn) {
            login(null, null)
        }
    }

    @JvmStatic
    fun logout() {
        // WMIM is logged out only when it is initialized, and the outcome is ignored; the TimSDK
        // logout and the clearing of the signature run regardless.
        if (WMIMBase.isInitialized()) {
            WMIMManager.getInstance().logout(object : LoginCallback {
                override fun onSuccess() {}
                override fun onError(code: Int, desc: String?) {}
                override fun onTokenIncorrect() {}
            })
        }
        TimSDK.logout4()
        BaseApplication.videoSignInfo = null
    }

    /**
     * 打开会话页的 Intent（同 AppApplication.buildTargetIntent）
     * @param targetType 1 单聊，3 群聊（TG 开头为团队群，SG 开头为医患群）
     */
    @JvmStatic
    fun getStartIntent(targetId: String?, targetType: Int): Intent? {
        // A null or empty id yields null rather than an intent.
        if (targetId.isNullOrEmpty()) return null
        // Type 3 picks the screen by id prefix: for example, "TG01" opens the team chat and "SG01"
        // the doctor-patient group chat. Other prefixes or types return null.
        val activity = when {
            targetType == TYPE_PRIVATE -> CHAT_PRIVATE
            targetType == TYPE_GROUP && targetId.startsWith("TG") -> CHAT_TEAM
            targetType == TYPE_GROUP && targetId.startsWith("SG") -> CHAT_GROUP
            else -> return null
        }
        // NEW_TASK lets the intent be started from a non-Activity context, such as the application
        // used here.
        return Intent().setClassName(BaseApplication.getInstance(), activity)
            .putExtra("targetId", targetId)
            .putExtra("chatTitle", "")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** 会话免打扰状态：回调 0 免打扰 / 1 提醒 */
    @JvmStatic
    fun getConversationNotificationStatus(targetId: String, targetType: Int, callBack: DefaultInterface.ResultCallBack) {
        if (targetType == TYPE_GROUP) {
            // Group conversations are looked up under the id prefixed with group_.
            V2TIMManager.getConversationManager().getConversation("group_$targetId", object : V2TIMValueCallback<V2TIMConversation> {
                override fun onSuccess(conversation: V2TIMConversation) = callBack.callBack(toStatus(conversation.recvOpt))
                // Errors are only logged, and callBack is never invoked in that case.
                override fun onError(code: Int, desc: String?) {
                    Log.d(TAG, "getConversation $targetId: $code $desc")
                }
            })
        } else {
            V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(listOf(targetId), object : V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>> {
                // A missing entry counts as option 0 and so reports 1, notify.
                override fun onSuccess(opts: List<V2TIMReceiveMessageOptInfo>) = callBack.callBack(toStatus(opts.firstOrNull()?.c2CReceiveMessageOpt ?: 0))
                override fun onError(code: Int, desc: String?) {
                    Log.d(TAG, "getC2CReceiveMessageOpt $targetId: $code $desc")
                }
            })
        }
    }

    /** 设置会话免打扰：0 免打扰（收消息不提醒），1 提醒 */
    @JvmStatic
    fun setConversationNotificationStatus(targetId: String, targetType: Int, status: Int) {
        // Status 1 maps to option 0; any other status, not only 0, maps to option 2.
        val opt = if (status == STATUS_NOTIFY) 0 else 2
        val callback = object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {
                Log.d(TAG, "set receive opt $targetId: $code $desc")
            }
        }
        if (targetType == TYPE_GROUP) {
            V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(targetId, opt, callback)
        } else {
            V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(listOf(targetId), opt, callback)
        }
    }

    /**
     * Only option 0 reads as notify; 2 and any other value read as do-not-disturb, so a written 2
     * reads back as 0.
     */
    private fun toStatus(recvOpt: Int) = if (recvOpt == 0) STATUS_NOTIFY else STATUS_DO_NOT_DISTURB

    /** IM 用户（医生/患者）的展示信息 */
    @JvmStatic
    fun getIMUserInfo(userId: String, groupId: String?, callBack: DefaultInterface.DefaultCallBack<UserInfo2>) {
        // A null groupId is sent as an empty string.
        val params = mapOf("accountId" to userId, "groupId" to (groupId ?: ""))
        HttpRequest.postJsonOnPlatform("imcenter/user/info", params, object : HttpCallback<ImUserInfo>() {
            override fun onResult(response: HttpInfo<ImUserInfo>) {
                val info = response.info
                if (!response.isSuccess || info == null) {
                    callBack.onFail(response.message)
                    return
                }
                // Fields not read from the response get fixed values; the avatar url and doctor
                // title become null when those objects are absent.
                callBack.onSuccess(
                    UserInfo2(userId, info.name, info.nickName, info.avatar?.url, info.doctor?.titleName, info.type, 0, false, "")
                )
            }
        }, PlatformType.Micro)
    }
}
