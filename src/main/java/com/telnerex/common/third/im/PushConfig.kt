/*
 * Fetches the group's "pushCommonConfig" business setting and keeps its value only when the
 * request succeeds and the setting's status is 1. In any other case the previous config stays in
 * place. Any code can read config, but only this object sets it. parseDynamicDomain turns a
 * path-only "base_url" Intent extra into a full URL, using the current environment's scheme and
 * host.
 */
package com.telnerex.common.third.im

import com.telnerex.common.base.BaseApplication
import com.telnerex.common.entities.GroupSetting
import com.telnerex.common.entities.HttpInfo
import com.telnerex.common.entities.PushCommonConfigVO
import com.telnerex.common.nets.HttpCallback
import com.telnerex.common.nets.HttpRequest

/**
 * 机构的推送通用配置（推送通道、IM 开关、埋点开关）
 */
object PushConfig {

    var config: PushCommonConfigVO? = null
        private set

    fun requestConfig() {
        val params = mutableMapOf("groupId" to BaseApplication.getGroupId(), "key" to "pushCommonConfig")
        HttpRequest.getWithParams("api/setting/business_setting/group_key_setting", params,
            object : HttpCallback<GroupSetting<PushCommonConfigVO>>() {
                override fun onResult(response: HttpInfo<GroupSetting<PushCommonConfigVO>>) {
                    if (response.isSuccess && response.info?.status == 1) {
                        config = response.info?.value
                    }
                }
            })
    }

    /** 推送/外链带来的页面地址只有路径 (/...) 时, 补上当前环境的域名 */
    fun parseDynamicDomain(intent: android.content.Intent?) {
        // The intent is left unchanged if there is no intent, no extra or no environment URL.
        val url = intent?.getStringExtra("base_url") ?: return
        val httpUrl = BaseApplication.environment?.httpUrl ?: return
        // A URL that does not start with "/" is already absolute and is left as it is.
        if (url.startsWith("/")) {
            val domain = android.net.Uri.parse(httpUrl)
            // Keeps only the environment URL's scheme and authority (host and port) and drops its
            // own path before adding the extra's path.
            intent.putExtra("base_url", domain.scheme + "://" + domain.authority + url)
        }
    }
}
