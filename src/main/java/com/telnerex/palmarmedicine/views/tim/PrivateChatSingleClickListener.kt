/*
 * Click handler that acts only on views tagged with a private chat button bean whose mode is "99":
 * it parses the button's parameter string as a JSON map of strings, reads its "url" entry and, if
 * that is non-empty, routes to "/web/main" with the URL passed as "base_url". Views with other
 * tags or other modes do nothing.
 */
package com.telnerex.palmarmedicine.views.tim

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnerex.common.widget.OnSingleClickListener
import com.telnerex.palmarmedicine.entities.PrivateChatStateInfo
import java.lang.reflect.Type

class PrivateChatSingleClickListener : OnSingleClickListener() {
    override fun onSingleClick(view: View) {
        val tag: Any? = view.getTag()
        if (tag is PrivateChatStateInfo.DataBean.ButtonsBean) {
            val buttonsBean: PrivateChatStateInfo.DataBean.ButtonsBean = tag as PrivateChatStateInfo.DataBean.ButtonsBean
            // Mode "99" opens the URL from the button's parameters in the web page
            if (buttonsBean.mode == "99") {
                // The type token keeps the generic map type for Gson at run time.
                val type: Type = object : TypeToken<Map<String?, String?>?>() {}.getType()
                val url: String? = Gson().fromJson<Map<String?, String?>>(buttonsBean.parameter, type)
                    .get("url")
                if (!TextUtils.isEmpty(url)) {
                    ARouter.getInstance().build("/web/main").withString("base_url", url).navigation()
                }
            }
        }
    }
}
