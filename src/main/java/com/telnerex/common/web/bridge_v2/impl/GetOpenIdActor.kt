package com.telnerex.common.web.bridge_v2.impl

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.renvitec.tools.json.SmartGsonUtil
import com.renvitec.tools.log.XLog
import com.telnerex.common.utils.GsonUtil
import com.telnerex.common.viewmodel.WebViewModel
import com.telnerex.common.web.WebFragment
import com.telnerex.common.web.bridge_v2.INativeFnRegActor
import com.telnerex.common.web.bridge_v2.StandardH5V2Ret
import com.telnerex.common.web.bridge_v2.WebPropData
import com.telnerex.common.web.jsbridge.BridgeHandler
import com.telnerex.common.web.jsbridge.CallBackFunction

class GetOpenIdActor(propData: WebPropData?) : INativeFnRegActor {

    val TAG = GetOpenIdActor::class.java.simpleName

    private var mPropData: WebPropData? = propData
    var mContext: Context? = propData?.host?.context
    var viewModel: WebViewModel? = null

    override fun dispatchNativeBiz(handlerName: String?, data: String?, function: CallBackFunction?): Boolean {
        if (handlerName != mPropData?.providerName) {
            sendResponse(
                function,
                StandardH5V2Ret<Any>(-1, "", "方法不匹配", mPropData?.supportMinVer)
            )
            return false
        }
        val content = SmartGsonUtil.toMapSS(data ?: "{}")
        mPropData?.host?.requireActivity()?.let { activity ->
            function?.let { c ->
                viewModel?.openApiProxy<Any>("/oc/oauthcenter/user/openid", content, c)
            }
        }
        return true
    }

    override fun register() {
        if (mPropData?.host !is BridgeHandler) return
        mPropData?.webView?.registerHandler(mPropData?.providerName, mPropData?.host as BridgeHandler)
        val viewModelStoreOwner: ViewModelStoreOwner = mPropData?.host as WebFragment
        viewModel = ViewModelProvider(viewModelStoreOwner)[WebViewModel::class.java]
    }

    override fun sendResponse(function: CallBackFunction?, ret: StandardH5V2Ret<*>?) {
        XLog.d(TAG, "即将回调结果通知H5端")
        function?.onCallBack(if (ret == null) "{}" else GsonUtil.i(ret))
    }

    override fun dispatchNativeBiz(
        handlerName: String?,
        function: CallBackFunction?,
        data: Any?
    ): Boolean {
        return false
    }

}
