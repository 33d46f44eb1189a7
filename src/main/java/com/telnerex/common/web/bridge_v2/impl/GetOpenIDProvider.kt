/*
 * Exposes getOpenId to pages from bridge version 2.9.0. During init, props builds the WebPropData
 * from the constructor's fragment and WebView. That data is then handed to GetOpenIdActor, which
 * getActor returns.
 */
package com.telnerex.common.web.bridge_v2.impl

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.reflect.TypeToken
import com.telnerex.common.web.WebFragment
import com.telnerex.common.web.bridge_v2.INativeFnRegActor
import com.telnerex.common.web.bridge_v2.WebPropData
import com.telnerex.common.web.bridge_v2.WebPropProvider
import com.telnerex.common.web.jsbridge.BridgeWebView

/**
 * 获取 OpenID, 双端提供的原生方法, 名称: getOpenId
 */
class GetOpenIDProvider(private var mHost: WebFragment?, private var mWebView: BridgeWebView?) : WebPropProvider<Map<String, String>> {

  /**
   * Set only by the Fragment overload of props, which init calls before the actor is created.
   */
  private lateinit var mData: WebPropData

  private val mActor: INativeFnRegActor

  override fun getPropsModel(): WebPropData = mData

  override fun getActor(): INativeFnRegActor = mActor

  override fun props(fragment: FragmentActivity?, view: BridgeWebView?, name: String?, minVersion: String?) {
  }

  override fun props(fragment: Fragment?, view: BridgeWebView?, name: String?, minVersion: String?) {
    // The fragment must be a WebFragment. The parameter type records that page data is a
    // string-to-string map.
    mData = WebPropData(fragment as WebFragment, view, name, minVersion, object : TypeToken<Map<String, String>>() {}.type)
  }

  val handlerName: String = "getOpenId"
  val MIN_VERSION: String = "2.9.0"

  /**
   * handlerName and MIN_VERSION are declared above this block, so they are already set when props
   * reads them.
   */
  init {
    props(mHost, mWebView, handlerName, MIN_VERSION)
    mActor = GetOpenIdActor(propsModel)
  }
}
