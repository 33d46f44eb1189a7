/*
 * Exposes the native chooseUploadImg function to H5 pages. Construction packs the host fragment,
 * web view, handler name, minimum version and the OssUploadImgData type into a WebPropData, then
 * gives it to an OssUploadImgActor.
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
import com.telnerex.common.web.jsbridge.imgupload.OssUploadImgData

/**
 * <p>================================================
 * <p>       类的功能说明：选择照片 双端提供的原生提供的方法 名称：chooseUploadImg
 * <p>================================================
 *
 *
 */
class OssUploadProvider(// js 对象
    private var mHost: WebFragment?, // 业务功能： 初始化 h5 对象 可以在这个 初始化h5 的对象 这里 使用这里的fragment
    private var mWebView: BridgeWebView?
) : WebPropProvider<OssUploadImgData> {

  //注册方法的属性信息
  private lateinit var mData: WebPropData

  private val mActor: INativeFnRegActor

  override fun getPropsModel(): WebPropData = mData

  override fun getActor(): INativeFnRegActor = mActor

  override fun props(fragment: FragmentActivity?, view: BridgeWebView?, name: String?, minVersion: String?) {

  }

  /**
   * Only this overload fills mData; the FragmentActivity overload does nothing. The cast requires
   * a non-null WebFragment, so a null host makes construction throw.
   */
  override fun props(fragment: Fragment?, view: BridgeWebView?, name: String?, minVersion: String?) {
    // 构建反序列化对象
    val vt = object : TypeToken<OssUploadImgData>() {}.type
    //生成属性数据
    mData = WebPropData(fragment as WebFragment,  view, name, minVersion, vt)
  }

  /**
   * These sit above init so they hold values when init passes them to props; declared below it,
   * they would still be null there.
   */
  val handlerName: String =  "chooseUploadImg"
  val MIN_VERSION: String =  "2.7.1"

  //实际 H5 使用者 可以继承 BridgeHandler 接口
  init {
    // 对应的参数声明
    props(mHost, mWebView, handlerName, MIN_VERSION)
    // propsModel reads back the mData that props has just assigned, so the actor can only be built
    // after that call.
    val osp = propsModel
    mActor = OssUploadImgActor(osp)
  }


}
