/*
 * Appends the JSON of an authorization's auth parameters, URL-encoded, to a link as a $$authParams
 * query parameter, and moves any "#" fragment after it. Links that already contain that parameter
 * are returned unchanged.
 */
package com.telnerex.common.utils

import com.telnerex.common.entities.Authorization
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object SaasLinkBuilder {
    fun build(url: String, authorization: Authorization?): String? {
        var url = url
        if (url.contains("\$\$authParams=")) {
            return url
        }
        val authParams = GsonUtil.toJson(authorization?.authParam)
        if (url.contains("\$\$authParams=")) {
            return url
        }
        try {
            // keeps the "#..." fragment so it can be re-appended after the auth params
            val localLink = StringBuilder()
            if (url.contains("#")) {
                val split = url.split("#".toRegex()).toTypedArray()
                if (split.size > 1) {
                    localLink.append("#" + split[1])
                    url = split[0]
                }
            }
            url = if (url.contains("?")) {
                "$url&"
            } else {
                "$url?"
            }
            url = url + "\$\$authParams=" + URLEncoder.encode(authParams, "UTF-8") + localLink
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return url
    }
}
