package com.telnerex.common.web.bridge_v2.impl

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.reflect.TypeToken
import com.telnerex.common.web.WebFragment
import com.telnerex.common.web.bridge_v2.INativeFnRegActor
import com.telnerex.common.web.bridge_v2.WebPropData
import com.telnerex.common.web.bridge_v2.WebPropProvider
import com.telnerex.common.web.jsbridge.BridgeWebView
import com.telnerex.common.web.jsbridge.imgupload.OssUploadImgData

class OpenAuthProvider(host: WebFragment?, webView: BridgeWebView?) : WebPropProvider<OssUploadImgData> {

    private lateinit var mData: WebPropData
    private var mActor: INativeFnRegActor
    private var mHost: WebFragment? = host
    private var mWebView: BridgeWebView? = webView
    val handlerName: String = "authorize"
    val MIN_VERSION: String = "2.9.0"

    init {
        props(mHost, mWebView, handlerName, MIN_VERSION)
        mActor = OpenAuthActor(propsModel)
    }

    override fun props(
        fragment: Fragment?,
        view: BridgeWebView?,
        handlerName: String?,
        minVersion: String?
    ) {
        val host = fragment as WebFragment
        val token = object : TypeToken<Map<*, *>>() {}.type
        mData = WebPropData(
            host,
            view,
            handlerName, minVersion,
            token
        )
    }

    override fun props(
        activity: FragmentActivity?,
        view: BridgeWebView?,
        handlerName: String?,
        minVersion: String?
    ) {
    }

    override fun getPropsModel(): WebPropData = mData
    override fun getActor(): INativeFnRegActor = mActor

}
