/*
 * Decides at startup whether the user must accept a policy before continuing. loadPolicyContent
 * fetches the group's "appOpen" setting and passes its HTML and disagreeEnter to
 * execBootWithPolicy; a failed request or an inactive setting passes an empty string instead.
 * execBootWithPolicy then either runs onAgreedPolicy directly, calls onUserDisagree, or shows the
 * dialog. The dialog's agree button stores "isRead" and runs onAgreedPolicy, while its decline
 * button hands disagreeEnter to onUserDisagree.
 */
package com.telnerex.palmarmedicine.utils

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.renvitec.tools.log.XLog
import com.telnerex.common.base.BaseApplication
import com.telnerex.common.entities.GroupSetting
import com.telnerex.common.entities.HttpInfo
import com.telnerex.common.nets.HttpCallback
import com.telnerex.common.nets.HttpRequest
import com.telnerex.common.third.im.PushConfig
import com.telnerex.common.utils.SharedPrefsUtils
import com.telnerex.palmarmedicine.R
import com.telnerex.palmarmedicine.views.GuideActivity
import java.util.HashMap

class AgreementManager constructor(
    private val activity: AppCompatActivity,
    private val onUserDisagree: ((disagreeEnter: Int) -> Unit)? = null,
    private val onUserAgree: (() -> Unit)? = null
) {


    /**
     * 加载网页协议并展示
     */
    fun loadPolicyContent() {
        val params: MutableMap<String, String> = HashMap()
        params["groupId"] = BaseApplication.getGroupId()
        params["key"] = "appOpen"
        HttpRequest.getWithParams(
            "api/setting/business_setting/group_key_setting",
            params,
            object : HttpCallback<GroupSetting<GroupSetting.ValueBean?>?>() {
                override fun onResult(httpInfo: HttpInfo<GroupSetting<GroupSetting.ValueBean?>?>) {
                    if (httpInfo.isSuccess) {
                        // Only a status of exactly 1 counts; null or any other value yields an
                        // empty policy, which skips the dialog.
                        val isEffective = (httpInfo.info?.value?.status == 1)
                        if (isEffective) {
                            execBootWithPolicy(
                                httpInfo.info?.value?.value ?: "",
                                httpInfo.info?.value?.disagreeEnter ?: 0
                            )
                        } else execBootWithPolicy("")
                    } else execBootWithPolicy("")
                }
            })
    }

    /**
     * 协议未读且有内容时展示协议弹窗，否则直接执行同意后的逻辑
     */
    private fun execBootWithPolicy(webHtmlPolicy: String, disagreeEnter: Int = 0) {
        // An empty policy has nothing to show, so it is treated the same as an already-read
        // policy.
        if (BaseApplication.getInstance().isPolicyRead || TextUtils.isEmpty(webHtmlPolicy)) {
            onAgreedPolicy()
            return
        }
        //不同意就进的逻辑
        val isDisagreePolicy =
            activity is GuideActivity && (SharedPrefsUtils.getPref(activity, "disagreeBugEnter", false) as Boolean)
        // Both conditions must hold: the setting equals ENABLE_ENTER_IF_NOT_DISAGREE and a
        // GuideActivity host has "disagreeBugEnter" stored as true. Then the dialog is skipped and
        // the disagree path runs at once.
        if (disagreeEnter == GroupSetting.ValueBean.ENABLE_ENTER_IF_NOT_DISAGREE && isDisagreePolicy) {
            onUserDisagree?.invoke(disagreeEnter)
        } else showPolicyDialog(webHtmlPolicy, disagreeEnter)
    }

    private fun showPolicyDialog(htmlContent: String, disagreeEnter: Int) {
        // Non-cancelable, so back or an outside tap cannot close the dialog without a choice.
        val alertDialog = AlertDialog.Builder(activity, R.style.PolicyDialogBg)
            .setCancelable(false)
            .create()
        val view: View =
            LayoutInflater.from(alertDialog.context).inflate(R.layout.dialog_boot_policy, null)
        //用户协议
        view.findViewById<View>(R.id.textUserProtocol).setOnClickListener {
            // The group id is appended as-is to the configured base URL.
            jumpUrl(BaseApplication.environment.userArgeementUrl + BaseApplication.getGroupId())
        }
        //隐私政策
        view.findViewById<View>(R.id.textPrivateProtocol).setOnClickListener {
            jumpUrl(BaseApplication.environment.userPrivacyUrl + BaseApplication.getGroupId())
        }
        //同意
        view.findViewById<View>(R.id.buttonAgree).setOnClickListener {
            //同意过
            SharedPrefsUtils.putPref(activity, "isRead", true)
            //执行同意后的逻辑
            onAgreedPolicy()
            alertDialog.dismiss()
        }
        // 加载 网页内容
        val webView = view.findViewById<WebView>(R.id.lollipopWebView)
        // A null base URL means the HTML is rendered with no origin for relative links.
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)

        //退出或进入应用
        view.findViewById<View>(R.id.textNot).setOnClickListener {
            //执行不同意后的逻辑  不同意后有一部分用户是直接进app
            alertDialog.dismiss()
            // disagreeEnter is 0 when the policy came from the fallback path, letting the caller
            // decide whether to still enter the app.
            onUserDisagree?.invoke(disagreeEnter)
        }
        alertDialog.setView(view)
        alertDialog.show()
    }

    /**
     * 跳转 用户协议  隐私政策
     */
    private fun jumpUrl(url: String) {
        // The activity's launch data URI, if any, travels to the web page as "bootToUri"; without
        // one an empty string is sent.
        val intent = activity.intent
        var bootUri: Uri? = null
        if (intent != null && intent.data != null) {
            bootUri = intent.data
            XLog.d("Guide", "bootUri$bootUri")
        }
        ARouter.getInstance().build("/web/main")
            .withString("base_url", url)
            .withString("bootToUri", bootUri?.toString() ?: "")
            .navigation()

    }

    private fun onAgreedPolicy() {
        // Third-party SDKs and push config start only after agreement, and before the caller's
        // onUserAgree runs.
        BaseApplication.getInstance().initThirdPartySdks()
        PushConfig.requestConfig()
        //执行同意后的逻辑
        if (onUserAgree != null) {
            onUserAgree.invoke()
        }

    }
}
