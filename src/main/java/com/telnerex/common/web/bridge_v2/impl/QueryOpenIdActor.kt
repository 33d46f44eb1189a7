/*
 * Handles the queryOpenId bridge call. register attaches the host as the web view's handler and
 * binds a WebViewModel scoped to that fragment. dispatchNativeBiz turns a matching call's JSON
 * payload into a string map, adds password and username entries, and forwards the map and callback
 * to the view model's openApiProxy. register must run before dispatching.
 */
package com.telnerex.common.web.bridge_v2.impl

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.renvitec.tools.json.SmartGsonUtil
import com.renvitec.tools.log.XLog
import com.telnerex.common.base.BaseApplication
import com.telnerex.common.utils.GsonUtil
import com.telnerex.common.viewmodel.WebViewModel
import com.telnerex.common.web.WebFragment
import com.telnerex.common.web.bridge_v2.INativeFnRegActor
import com.telnerex.common.web.bridge_v2.StandardH5V2Ret
import com.telnerex.common.web.bridge_v2.WebPropData
import com.telnerex.common.web.jsbridge.BridgeHandler
import com.telnerex.common.web.jsbridge.CallBackFunction

/**
 * H5 方案提供的 agent 动作
 */
class QueryOpenIdActor(_data: WebPropData?) : INativeFnRegActor {

    /**
     * Stays null until register runs. While it is null, a matching dispatch still returns true but
     * forwards nothing, and the callback is never invoked.
     */
    var viewModel: WebViewModel?=null

    //日志标签
    val TAG = QueryOpenIdActor::class.java.simpleName

    private var mPropData: WebPropData? = null
    var mContext: Context? = null

    override fun register() {
        // A host that is not a BridgeHandler gets no handler and no view model.
        if (mPropData?.host !is BridgeHandler) {
            return
        }
        mPropData?.webView?.registerHandler(mPropData?.providerName,  mPropData?.host as BridgeHandler)

        val webFragment = mPropData?.host as WebFragment
        //进行快速绑定
        viewModel = ViewModelProvider(webFragment).get(WebViewModel::class.java)
    }

    /**
     * 派发本方法
     * @return 是否处理
     */
    override fun dispatchNativeBiz(biz: String?, payload: String?, cb: CallBackFunction?): Boolean {
        //里面的方法名和派发进来的方法名不匹配
        if (biz != mPropData?.providerName) {
            // On a name mismatch, the reply carries code -1 and the supported minimum version, and
            // the method returns false.
            this.sendResponse(cb, StandardH5V2Ret<String?>(-1,  "", "方法不匹配",mPropData?.supportMinVer ))
            return false
        }
        //转型
        val map: MutableMap<String, String> = SmartGsonUtil.toMapSS(payload ?: "{}");
        map["password"]="PASSWORD_PLACEHOLDER"
        // If there is no application instance or no current user id, username falls back to "-1".
        val userId = if (BaseApplication.getInstance() != null) BaseApplication.getCurrentUser()?.userInfo?.userId else null
        if(null!=userId)
            map["username"]=userId
        else
            map["username"]="-1"

        viewModel?.openApiProxy<Any>("/oc/oauthcenter/login",  map, cb)

        return true
    }

    override fun sendResponse(cb: CallBackFunction?, data: StandardH5V2Ret<*>?) {
        XLog.d(TAG, "即将回调结果通知H5端")
        // A null result reaches H5 as the literal "{}" rather than as no reply.
        cb?.onCallBack(if (data == null) "{}" else GsonUtil.i(data))
    }

    /**
     * 派发本方法
     *
     * @return 是否处理
     */
    override fun dispatchNativeBiz(method: String?, cb: CallBackFunction?, data: Any?): Boolean {
        return false
    }


    //主入口
    init {
        // 赋值
        mPropData = _data
        //从 host 中得到 mContext
        mContext = mPropData?.host?.context
    }
}
