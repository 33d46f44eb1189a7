/*
 * Fetches the organization's CMS settings for the current group, caches them in this object, and
 * starts the IM and OCR SDKs once the settings have arrived and the app's policy flag is set.
 * fetchCmsSettings stores a successful response and then calls initSdkIfReady. initSdkIfReady can
 * also be called later, for example once the policy flag changes, and sdkInited stops the SDKs
 * from starting twice. The getters read the cache and return false or null until a fetch succeeds.
 */
package com.telnerex.common

import com.telnerex.common.base.BaseApplication
import com.telnerex.common.base.TimSDK
import com.telnerex.common.entities.HttpInfo
import com.telnerex.common.nets.HttpCallback
import com.telnerex.common.nets.HttpRequest
import com.telnerex.common.third.ocr.OcrManager
import com.telnerex.common.wmim.WmIMLib

/**
 * 机构的 CMS 配置：启动时拉取，配置就绪且隐私政策已同意后初始化 IM、OCR 等 SDK
 */
object CmsSettingsInitTask {

    class CmsSettings {
        var shareEnable = false
        var oneLoginAppId: String? = null
        var updatePasswordUrl: String? = null
    }

    /**
     * Stays null until a successful response; an unsuccessful one leaves the previous value in
     * place.
     */
    private var settings: CmsSettings? = null
    private var sdkInited = false

    fun fetchCmsSettings() {
        val params = mutableMapOf("groupId" to BaseApplication.getGroupId())
        HttpRequest.getWithParams("api/cms/patient/app/setting/get", params, object : HttpCallback<CmsSettings>() {
            override fun onResult(response: HttpInfo<CmsSettings>) {
                if (response.isSuccess) {
                    settings = response.info
                    initSdkIfReady()
                }
            }
        })
    }

    fun initSdkIfReady() {
        val app = BaseApplication.getInstance()
        if (sdkInited || settings == null || !app.isPolicyRead) {
            return
        }
        // Set before the init calls, so a repeated call returns at the guard above.
        sdkInited = true
        TimSDK.init(app)
        WmIMLib.init(app, HashMap())
        OcrManager.initOcrAccessToken(app)
    }

    fun isShareEnable(): Boolean = settings?.shareEnable ?: false

    fun getOneLoginAppId(): String? = settings?.oneLoginAppId

    fun getUpdatePasswordUrl(): String? = settings?.updatePasswordUrl
}
