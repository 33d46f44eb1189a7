/*
 * Runs the one-tap carrier login for a LoginActivity through the Geetest OneLogin SDK, from number
 * pre-fetch to a stored user. preGetToken2 checks the app key and pre-fetches, and only on status
 * 200 does it call requestToken2. requestToken2 builds and registers a custom auth page and
 * requests the token. handleOneLogin then sends the process id and token to the view model, and
 * handleLoginResponse and doLogin turn the reply into a logged-in user. The activity is shared by
 * every step as the UI host and the lifecycle owner for the LiveData observers.
 * loginByVerificationCodeOrPassword lets the caller leave the auth page for another login form.
 */
package com.telnerex.palmarmedicine.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.geetest.onelogin.OneLoginHelper
import com.geetest.onelogin.config.AuthRegisterViewConfig
import com.geetest.onelogin.config.OneLoginThemeConfig
import com.geetest.onelogin.listener.AbstractOneLoginListener
import com.renvitec.frame.activity.BaseLceActivity
import com.renvitec.frame.helper.ToastUtil
import com.renvitec.frame.lce.LceLoading
import com.renvitec.tools.log.XLog
import com.renvitec.ui.utils.getString
import com.renvitec.ui.utils.onAvoidFastClick
import com.telnerex.common.CmsSettingsInitTask
import com.telnerex.common.base.BaseApplication
import com.telnerex.common.entities.Authorization
import com.telnerex.common.entities.HttpInfo
import com.telnerex.common.entities.User
import com.telnerex.common.utils.GsonUtil
import com.telnerex.common.utils.ImageLoaderUtil
import com.telnerex.common.viewmodel.NewLoginViewModel
import com.telnerex.common.wmim.WmImSDK
import com.telnerex.palmarmedicine.R
import com.telnerex.palmarmedicine.binding.BodyCustomLoginBinding
import com.telnerex.palmarmedicine.views.LoginActivity
import org.json.JSONException
import org.json.JSONObject

/**
 * 一键登录 SDK 封装类
 */
class OneLoginSdk(
    private val loginActivity: LoginActivity,
    private val viewModel: NewLoginViewModel?
){

    /**
     * 一键登录的key
     */
    val proToken: String?
        get() = CmsSettingsInitTask.getOneLoginAppId()

    /**
     * Set by the caller before requestToken2 runs; it receives true from the phone-login link and
     * false from the password-login link. If it is null, both links only close the auth page.
     */
    var loginByVerificationCodeOrPassword: ((Boolean) -> Unit)? = null


    /*
     * 预取号
     */
    fun preGetToken2(showErr: Boolean, logo: String?) {
        XLog.d(TAG, "preGetToken")
        // A null key from the settings becomes empty, so a missing or blank app id takes the same
        // early return as an empty one, with a toast only when showErr is set.
        val key = proToken ?: ""
        if (TextUtils.isEmpty(key)) {
            if (showErr) {
                ToastUtil.showToast(getString(R.string.string_one_pre_token_fail))
            }
            return
        }
        // The loading state is shown only in the visible mode. showContent below is still called
        // in both modes once a result arrives.
        if (showErr) {
            loginActivity.showLoading(LceLoading(true))
        }
        OneLoginHelper.with().preGetToken(key, 3000, object : AbstractOneLoginListener() {
            override fun onResult(jsonObject: JSONObject) {
                // The result can arrive after the activity is gone. This check stops any UI or
                // token request for a dead activity.
                if (!ActivityUtils.isActivityAlive(loginActivity)) {
                    return
                }
                // Posted with runOnUiThread so the loading view is hidden on the main thread,
                // whatever thread delivers the callback.
                loginActivity.runOnUiThread {
                    loginActivity.showContent()
                }
                try {
                    Log.d(TAG, jsonObject.toString() + ",cid:" + BaseApplication.getPushClientId() + ",groupId:" + BaseApplication.getGroupId())
                    // getInt throws when status is missing or not a number. The catch below then
                    // only prints the stack trace, and no toast is shown.
                    val status = jsonObject.getInt("status")
                    if (status == 200) {
                        // A successful pre-fetch goes straight on to show the auth page, so
                        // preGetToken2 is the usual entry point for the whole flow.
                        requestToken2(logo)
                    } else {
                        if (showErr) {
                            ToastUtil.showToast(getString(R.string.string_one_pre_token_fail))
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /*
     * 请求token
     */
    fun requestToken2(logo: String?) {
        Log.d(TAG, OneLoginHelper.with().isPreGetTokenResultValidate().toString() + "")
        // Returns silently when there is no valid pre-fetch result, for example when this is
        // called without a prior status 200 from preGetToken2.
        if (!OneLoginHelper.with().isPreGetTokenResultValidate()) {
            return
        }
        val themeConfig = OneLoginThemeConfig.Builder()
            .setAuthNavLayout(0, 0, false, true)
            .setSwitchViewLayout("", 0, 0)
            .setLogBtnLayout("", 325, 0, 190, 0, 0).build()

        // A fresh custom body is inflated on every call and registered below under the empty key,
        // so each auth page gets new views and new click handlers.
        val bodyCustomLoginBinding = BodyCustomLoginBinding.inflate(loginActivity.layoutInflater)
        val context = loginActivity.getBaseContext()
        //获取运营商信息
        val resultMap = getOperator(context)
        // getOperator returns an empty map for an unknown operator, so the name lookup yields null
        // and the label shows no text.
        bodyCustomLoginBinding.textOperator.setText(resultMap[KEY_NAME])

        // Each button closes the SDK's auth page first. The two login links then hand control back
        // to the caller through the callback.
        bodyCustomLoginBinding.ivBack.onAvoidFastClick {
            OneLoginHelper.with().dismissAuthActivity()
        }
        bodyCustomLoginBinding.textPhoneLogin.onAvoidFastClick {
            OneLoginHelper.with().dismissAuthActivity()
            loginByVerificationCodeOrPassword?.invoke(true)
        }
        bodyCustomLoginBinding.textPasswordLogin.onAvoidFastClick {
            OneLoginHelper.with().dismissAuthActivity()
            loginByVerificationCodeOrPassword?.invoke(false)
        }
        bodyCustomLoginBinding.tvToolBarTitle.text = "登录"
        ImageLoaderUtil.loadImage(BaseApplication.getInstance(), bodyCustomLoginBinding.imageLogo, logo, R.mipmap.default_logo)

        // The same operator map goes to the agreement setup. It holds either no entries or all
        // three keys.
        LoginAgreementUtils.INSTANCE.setupAgreement(bodyCustomLoginBinding.textViewSelect, bodyCustomLoginBinding.checkSelect, resultMap)

        // Match-parent params make the custom body fill the auth page's root.
        bodyCustomLoginBinding.root.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT
            , RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // 在AuthRegisterViewConfig中设置自定义View
        val registerView = AuthRegisterViewConfig.Builder().setView(bodyCustomLoginBinding.root)
            .setRootViewId(0).build()
        // 通过addOneLoginRegisterViewConfig方法注册自定义View
        OneLoginHelper.with().addOneLoginRegisterViewConfig("", registerView)
        //请求Token，拉起授权页，设置一键登录监听事件
        OneLoginHelper.with().requestToken(themeConfig, object : AbstractOneLoginListener() {
            // The dismissDialog lambda hides the activity's loading view. It is passed on to
            // postOneLogin rather than called here.
            override fun onResult(jsonObject: JSONObject) {
                handleOneLogin(jsonObject, viewModel) {
                    loginActivity.showContent()
                }
            }
        })
    }

    /**
     * 处理一键登录
     *
     * @param jsonObject 登录回调的结果
     */
    fun handleOneLogin(jsonObject: JSONObject, model: NewLoginViewModel?, dismissDialog: () -> Unit) {
        try {
            // 结果里带有token，日志里只记录状态
            Log.d(
                TAG, "status:" + jsonObject.optInt("status") + ",cid:" +
                    BaseApplication.getPushClientId() + ",groupId:" + BaseApplication.getGroupId()
            )
            // Unlike the optInt in the log line above, getInt throws on a missing status and lands
            // in the catch.
            val statusResult = jsonObject.getInt("status")
            when {
                // Positive codes are split three ways: 200 starts the server login, 500 is handled
                // with no toast or log, and any other positive code shows the failure toast.
                statusResult > 0 -> {
                    when (statusResult) {
                        200 -> {
                            // process_id and token use getString and throw if absent, while
                            // authcode uses optString and becomes empty. With a null view model
                            // nothing is posted or observed.
                            model?.postOneLogin(
                                jsonObject.getString("process_id"),
                                jsonObject.getString("token"),
                                jsonObject.optString("authcode"),
                                BaseApplication.getPushClientId(),
                                BaseApplication.getGroupId(),
                                dismissDialog
                            )?.observe(loginActivity) { objectHttpInfo ->
                                handleLoginResponse(model, objectHttpInfo)
                            }
                        }
                        500 -> {
                        }
                        else -> {
                            ToastUtil.showToast(getString(R.string.string_one_login_fail))
                            Log.d(TAG, jsonObject.toString() + ",statusResult:" + statusResult)
                        }
                    }
                }
                statusResult == 200 -> {
                }
                else -> {
                    ToastUtil.showToast(getString(R.string.string_one_login_fail))
                    Log.d(TAG, jsonObject.toString() + ",statusResult:" + statusResult)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The user is stored globally and the IM login is started before the authorization LiveData is
     * observed. Only an emission with resultCode 200 completes the login, and its info is cast to
     * Authorization.
     */
    private fun doLogin(activity: BaseLceActivity<*,*>, model: NewLoginViewModel?, user: User?) {
        BaseApplication.setUser(user)
        WmImSDK.login()
        model?.authorization?.observe(activity) { info: HttpInfo<*>? ->
            if (info != null && 200 == info.resultCode) {
                loginActivity.onLoginSuccessThenDirectBack(info.info as Authorization, "")
            }
        }
    }

    /**
     * 处理登录响应
     */
    private fun handleLoginResponse(model: NewLoginViewModel?, objectHttpInfo: HttpInfo<User>) {
        // isSuccess alone picks the branch; resultCode is only logged.
        Log.d(TAG, "resultCode:" + objectHttpInfo.resultCode + ",isSuccess:" + objectHttpInfo.isSuccess)
        if (objectHttpInfo.isSuccess) {
            doLogin(loginActivity, model, objectHttpInfo.info as User?)
        } else {
            // On failure the server's own message is shown, and the auth page is still closed
            // below.
            ToastUtil.showToast(objectHttpInfo.message)
        }
        //处理完成一键登录回调，后关闭当前页面
        OneLoginHelper.with().dismissAuthActivity()
    }

    companion object {
        private const val TAG = "OneLoginSdk"

        // 运营商配置
        const val KEY_NAME = "name"
        const val KEY_POLICY = "policy"
        const val KEY_POLICY_URL = "policyUrl"

        /*
         * 获取运营商信息
         */
        private fun getOperator(context: Context): Map<String, String> {
            // The SDK reports the SIM operator as a code. Only CM, CU and CT are mapped, and each
            // fills all three keys. A null or any other code returns a new, empty map.
            val operator = OneLoginHelper.with().getSimOperator(context)
            val resultMap: MutableMap<String, String> = HashMap()
            if (operator != null) {
                when (operator) {
                    "CM" -> {
                        resultMap[KEY_NAME] = "中国移动提供认证服务"
                        resultMap[KEY_POLICY] = "《中国移动认证服务条款》"
                        resultMap[KEY_POLICY_URL] = "http://wap.cmpassport.com/resources/html/contract.html"
                    }
                    "CU" -> {
                        resultMap[KEY_NAME] = "认证服务由联通统一认证提供"
                        resultMap[KEY_POLICY] = "《联通统一认证服务条款》"
                        resultMap[KEY_POLICY_URL] = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
                    }
                    "CT" -> {
                        resultMap[KEY_NAME] = "天翼账号提供认证服务"
                        resultMap[KEY_POLICY] = "《天翼账号服务与隐私协议》"
                        resultMap[KEY_POLICY_URL] = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true"
                    }
                }
            }
            return resultMap
        }

        private fun setTextPolicy(resultMap: Map<String, String>, text_policy: TextView) {
            val policy = resultMap[KEY_POLICY]
            val `start` = 11
            val `end` = `start` + if (TextUtils.isEmpty(policy)) 0 else policy!!.length
            val endTwo = `end` + 6
            val resources = text_policy.context.resources
            val spannableString = SpannableString(
                "登录表示您同意以下协议" + resultMap[KEY_POLICY]
                    .toString() + "《用户协议》" + "《隐私权政策》"
            )
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ARouter.getInstance()
                        .build("/web/main")
                        .withString("base_url", resultMap[KEY_POLICY_URL])
                        .navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.color_18a2ff)
                    ds.isUnderlineText = false
                }
            }, `start`, `end`, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val url = BaseApplication.environment.userArgeementUrl + BaseApplication.getGroupId()
                    ARouter.getInstance().build("/web/main").withString("base_url", url).navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.color_18a2ff)
                    ds.isUnderlineText = false
                }
            }, `end`, endTwo, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val url = BaseApplication.environment.userPrivacyUrl + BaseApplication.getGroupId()
                    ARouter.getInstance().build("/web/main").withString("base_url", url).navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.color_18a2ff)
                    ds.isUnderlineText = false
                }
            }, endTwo, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text_policy.text = spannableString
            text_policy.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
