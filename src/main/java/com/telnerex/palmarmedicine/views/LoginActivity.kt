/*
 * Drives the phone login screen, where the user logs in with an 11-character phone number and
 * either an SMS code or a password, or through the one-tap flow run by oneLoginSdk. initView wires
 * text watchers that keep the login button enabled only while every shown field is valid. It also
 * wires a toggle that swaps the SMS and password fields. login() picks the mode from which field
 * is visible and calls the view model. On success it stores the user, starts IM login and waits on
 * the authorization LiveData, and onLoginSuccessThenDirectBack then saves the authorization and
 * finishes. A password failure with result 8122 reveals a slider that must be unlocked before the
 * next attempt.
 */
package com.telnerex.palmarmedicine.views

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.renvitec.frame.activity.BaseLceActivity
import com.renvitec.frame.annotation.ActivityConfig
import com.renvitec.frame.extensions.onClick
import com.renvitec.frame.extensions.setVisible
import com.renvitec.frame.log.Logger
import com.renvitec.frame.helper.ToastUtil
import com.renvitec.frame.toolbar.ToolbarConfig
import com.renvitec.tools.devices.SimCardUtils
import com.renvitec.tools.log.XLog
import com.renvitec.ui.widget.KeyBoardListener
import com.telnerex.common.CmsSettingsInitTask
import com.telnerex.common.base.BaseApplication
import com.telnerex.common.entities.Authorization
import com.telnerex.common.entities.GroupSetting
import com.telnerex.common.entities.LogoBean
import com.telnerex.common.entities.User
import com.telnerex.common.entities.VerifyCodeType
import com.telnerex.common.receiver.SmsBroadcastReceiver
import com.telnerex.common.entities.WMEvents
import com.telnerex.common.utils.AccountUtil
import com.telnerex.common.utils.FileNameUtils
import com.telnerex.common.utils.ImageLoaderUtil
import com.telnerex.common.viewmodel.NewLoginViewModel
import com.telnerex.common.wmim.WmImSDK
import com.telnerex.palmarmedicine.R
import com.telnerex.palmarmedicine.binding.ActivityLoginBinding
import com.telnerex.palmarmedicine.utils.AgreementManager
import com.telnerex.palmarmedicine.utils.DebugEnvironmentManager
import com.telnerex.palmarmedicine.utils.DefaultListenerManager
import com.telnerex.palmarmedicine.utils.LoginAgreementUtils
import com.telnerex.palmarmedicine.utils.LoginAnimationHelper
import com.telnerex.palmarmedicine.utils.OneLoginSdk
import com.telnerex.palmarmedicine.utils.WebLauncher
import com.renvitec.tools.util.UIUtil as DensityUtil
import io.rong.eventbus.EventBus
import java.util.Objects

@ActivityConfig(statusBarMode = 1)
@Route(path = "/app/login")
@ToolbarConfig(customBackPop = true, bottomLineVisible = true, title = "登录")
class LoginActivity : BaseLceActivity<NewLoginViewModel, ActivityLoginBinding>() {

    /**
     * Set to true when a password login returns 8122, and cleared again on a successful password
     * login.
     */
    private var hasPasswordWrong = false  //是否存在滑动验证
    /**
     * Flipped by the change-login-method click handler. The keyboard title logic and oneLoginSdk's
     * mode callback read it to know which form is showing.
     */
    private var passwordMode = false  //密码模式
    /**
     * When true, switching into password mode shows the slider at once instead of waiting for a
     * failed attempt.
     */
    private var needVerification = false //记录切入密码模式的时候需不需要展示滑块验证码布局
    /**
     * Filled by initLogo from the logo response. It is passed to the one-tap SDK, and
     * startOneLoginAuth does nothing while it is empty.
     */
    private var logoUrl: String? = null

    private var keyBoardListener: KeyBoardListener? = null
    /**
     * Built lazily on first access, using mViewModel as it is at that moment.
     */
    private val oneLoginSdk: OneLoginSdk by lazy { OneLoginSdk(this, mViewModel) }
    /**
     * Mode tag that login() compares against; the other mode is the literal "sms".
     */
    private val passwordStr = "password"
    private val mAnimationHelper = LoginAnimationHelper()

    /**
     * The first callback gets an action value: ENABLE_ENTER_IF_NOT_DISAGREE only closes this
     * screen, and any other value exits the whole app. The second callback starts one-tap
     * authentication.
     */
    private val mAgreementManager = AgreementManager(
        this,
        { action ->
            if (GroupSetting.ValueBean.ENABLE_ENTER_IF_NOT_DISAGREE == action) {
                finish()
            } else {
                AppUtils.exitApp()
            }
        },
        {
            startOneLoginAuth()
        },
    )

    /**
     * A phone must be exactly 11 characters. A field that is not GONE must be VISIBLE and valid,
     * so an INVISIBLE field blocks login, while a GONE field counts as valid. Example: in password
     * mode with an 11-digit phone and a 5-character password, the GONE code field passes but
     * isPwdLegal is false, so the button stays disabled.
     */
    private fun changeButtonEnable() {
        val isPhoneLegal = mBinding.editTextPhone.text?.length == 11
        val isCodeLegal = when {
            mBinding.editTextVerification.visibility != View.GONE -> {
                mBinding.editTextVerification.visibility == View.VISIBLE && mBinding.editTextVerification.text?.length == 4
            }
            else -> true
        }
        val isPwdLegal = when {
            mBinding.passwordEditContainer.visibility != View.GONE -> {
                mBinding.passwordEditContainer.visibility == View.VISIBLE && mBinding.passwordEditContainer.getText().length in 6..20
            }
            else -> true
        }
        mBinding.textViewLogin.isEnabled = isPhoneLegal && isCodeLegal && isPwdLegal
    }

    /**
     * Shared by the phone, code and password fields, so any edit re-evaluates the button.
     */
    private val textWatcher =
        object : DefaultListenerManager.DefaultTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                changeButtonEnable()
            }
        }

    /**
     * Used by the password path. It stores the user, starts IM login, then waits on the
     * authorization LiveData. Only a resultCode of 200 continues to the success handler; other
     * results are ignored here.
     */
    private fun doLogin(user: User, account: String) {
        BaseApplication.setUser(user)
        // IM登陆
        WmImSDK.login()
        mViewModel?.authorization?.observe(this) { authHttpInfo ->
            authHttpInfo?.let {
                if (200 == it.resultCode) {
                    this.onLoginSuccessThenDirectBack(it.info as Authorization?, account)
                }
            }
        }
    }

    /**
     * On a successful response, caches loginLogoUrl and loads it into the header image, with
     * default_logo as the default resource.
     */
    private fun initLogo() {
        mViewModel?.logo?.observe(this) { logoBeanHttpInfo ->
            if (logoBeanHttpInfo.isSuccess()) {
                logoBeanHttpInfo.info?.let {
                    logoUrl = (it as LogoBean?)?.loginLogoUrl
                    logoUrl?.let {
                        ImageLoaderUtil.loadImage(
                            this,
                            mBinding.imageLogo,
                            logoUrl,
                            R.mipmap.default_logo
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs from the agreement manager's second callback. It requests a token with false as the
     * first argument, whereas the one-tap button passes true.
     */
    private fun startOneLoginAuth() {
        if (TextUtils.isEmpty(logoUrl)) {
            //如果URL还未回来，点击一键登录不做任何事
            return
        }
        oneLoginSdk.preGetToken2(false, logoUrl)
    }

    private fun login() {
        // The mode follows field visibility: a visible code field means SMS, and anything else
        // means password. This matches the toggle in initView.
        val mode = if (mBinding.editTextVerification.visibility == View.VISIBLE) {
            "sms"
        } else {
            passwordStr
        }
        // 密码验证错误后，需要滑动验证
        val needVerifyModel = mode == passwordStr && mBinding.seekBar.visibility == View.VISIBLE
        // In password mode with the slider shown, an unlocked slider is required; otherwise only a
        // warning is logged and nothing is sent. In every other case the slider is reset before
        // the request, so each attempt needs a fresh unlock.
        if (needVerifyModel && !mBinding.seekBar.isUnLock) {
            Logger.warn("请按住滑块，拖动到最右边")
            return
        } else {
            mBinding.seekBar.reset()
        }

        val phone = mBinding.editTextPhone.text.toString().trim()

        // The SMS path repeats the doLogin steps inline. It keeps the phone and an md5 of the code
        // on the user before storing it.
        if (mode == "sms") {
            val captcha = mBinding.editTextVerification.text.toString().trim()
            mViewModel?.smsLogin(phone, captcha)?.observe(this) { info ->
                if (info != null && info.resultCode == 200) {
                    info.info?.let { u ->
                        val user = u as User
                        user.phone = phone
                        user.md5Encode = FileNameUtils.md5(captcha)
                        BaseApplication.setUser(user)
                        // IM登陆
                        WmImSDK.login()
                        // Proceeds when an authorization response arrives and the earlier SMS
                        // result was successful; otherwise it only logs the message.
                        mViewModel?.authorization?.observe(this) { dataHttpInfo ->
                            if (dataHttpInfo != null && info.isSuccess)
                                onLoginSuccessThenDirectBack(
                                    dataHttpInfo.info as Authorization?,
                                    phone
                                )
                            else
                                XLog.d("LoginActivity", dataHttpInfo?.message)
                        }
                    }
                } else {
                    ToastUtil.showToast(info.message)
                }
            }
        } else {
            // requireNonNull throws if the container returns null text.
            val password = Objects.requireNonNull(mBinding.passwordEditContainer.getText())
            mViewModel?.login(phone, password)?.observe(this) { httpInfo ->
                httpInfo?.let { info ->
                    info.resultCode.let {
                        // Success needs code 200 and a non-null payload. It hides the slider and
                        // hands the user, carrying an md5 of the password, to doLogin.
                        if (it == 200 && null != info.info) {
                            hasPasswordWrong = false
                            mBinding.seekBar.visibility = View.GONE
                            val user = info.info as User
                            user.phone = phone
                            user.md5Encode = FileNameUtils.md5(password)
                            doLogin(user, phone)
                        } else {
                            // 需要滑块验证
                            if (8122 == it) {
                                hasPasswordWrong = true
                                mBinding.seekBar.visibility = View.VISIBLE
                            }
                            ToastUtil.showErrorToast(info.message)
                            if (mBinding.seekBar.visibility == View.VISIBLE) {
                                //登录失败的时候需要重置滑块验证码
                                mBinding.seekBar.reset()
                            }
                        }
                    }
                }
            }
        }
    }

    //登录成功，处理后续工作
    fun onLoginSuccessThenDirectBack(authorization: Authorization?, phone: String) {
        authorization ?: return
        BaseApplication.setAuthorization(authorization)
        AccountUtil.onLoginAuthorized()
        //提示修改密码
        if (!BaseApplication.getCurrentUser().isHasPassword) {
            val updatePasswordUrl = CmsSettingsInitTask.getUpdatePasswordUrl()
            if (!TextUtils.isEmpty(updatePasswordUrl)) {
                WebLauncher.openWebPage(updatePasswordUrl)
            }
        }
        // 发送登录标记表示成功
        EventBus.getDefault().post(WMEvents.UserLoginSuccess())

        AccountUtil.onLoginFinished()
        finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initLogo()
        mBinding.editTextPhone.addTextChangedListener(textWatcher)
        // A second watcher on the phone enables the code field and the get-code button only for an
        // 11-character phone.
        mBinding.editTextPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                val isAccountLegal = mBinding.editTextPhone.text?.length == 11
                mBinding.editTextVerification.isEnabled = isAccountLegal
                mBinding.textViewVerification.isEnabled = isAccountLegal
            }
        })
        mBinding.editTextVerification.addTextChangedListener(textWatcher)
        mBinding.passwordEditContainer.getPasswordEditView().addTextChangedListener(textWatcher)
        // Long press and text selection are turned off on the phone and code fields.
        mBinding.editTextPhone.isLongClickable = false
        mBinding.editTextVerification.isLongClickable = false
        mBinding.editTextPhone.setTextIsSelectable(false)
        mBinding.editTextVerification.setTextIsSelectable(false)
        // Unchecking the agreement box shows the hint, and checking it hides the hint.
        mBinding.textViewSelect.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                mBinding.checkTip.visibility = View.VISIBLE
            } else {
                mBinding.checkTip.visibility = View.GONE
            }
        }
        // The same LayoutParams object is changed and reassigned on each toggle. This gives a
        // goneTopMargin of 48dp in password mode and 28dp in SMS mode.
        val paramsText =
            mBinding.textViewSelect.layoutParams as ConstraintLayout.LayoutParams
        mBinding.textViewChangeLoginMethod.onClick {
            passwordMode = !passwordMode
            // Showing one set of fields and hiding the other keeps login()'s mode detection and
            // changeButtonEnable consistent. Focus moves to the new field only when the phone
            // already has 11 characters.
            if (passwordMode) {
                paramsText.goneTopMargin = DensityUtil.dp2px(baseContext, 48f)
                if (needVerification) {
                    //当开启了密码登录需求操作的开关后，密码登录界面要展示滑块
                    mBinding.seekBar.visibility = View.VISIBLE
                }
                mBinding.textViewChangeLoginMethod.text = getString(R.string.string_use_verification_to_login)
                mBinding.textViewVerification.visibility = View.GONE
                mBinding.editTextVerification.visibility = View.GONE
                mBinding.tvWarn.visibility = View.GONE
                mBinding.passwordEditContainer.visibility = View.VISIBLE
                mBinding.textViewForgetPassword.visibility = View.VISIBLE
                if (mBinding.editTextPhone.text?.length == 11)
                    mBinding.passwordEditContainer.getPasswordEditView().requestFocus()
            } else {
                paramsText.goneTopMargin = DensityUtil.dp2px(baseContext, 28f)
                mBinding.seekBar.visibility = View.GONE
                mBinding.textViewChangeLoginMethod.text = getString(R.string.string_use_password_to_login)
                mBinding.textViewVerification.visibility = View.VISIBLE
                mBinding.editTextVerification.visibility = View.VISIBLE
                mBinding.tvWarn.visibility = View.VISIBLE
                mBinding.passwordEditContainer.visibility = View.GONE
                mBinding.textViewForgetPassword.visibility = View.GONE
                if (mBinding.editTextPhone.text?.length == 11)
                    mBinding.editTextVerification.requestFocus()
            }
            mBinding.textViewSelect.layoutParams = paramsText
            changeButtonEnable()
        }
        // 绑定用户协议和隐私政策协议
        LoginAgreementUtils.INSTANCE.setupAgreement(mBinding.textViewAgreement, mBinding.textViewSelect, null)
        // Requests a login code for the trimmed phone. A 200 result starts the button's countdown,
        // and anything else shows a toast. A new SmsBroadcastReceiver listener fills the code
        // field with any code it delivers, and runCatching swallows errors from setting it up.
        mBinding.textViewVerification.onClick {
            mViewModel?.getCode(
                mBinding.editTextPhone.text.toString().trim(),
                VerifyCodeType.LOGIN
            )
                ?.observe(this) { info ->
                    mBinding.editTextVerification.requestFocus()
                    if (info.resultCode == 200) {
                        mBinding.textViewVerification.start()
                    } else {
                        ToastUtil.showToast(info.message)
                    }
                    runCatching {
                        SmsBroadcastReceiver().setMessageListener { code -> code?.let { mBinding.editTextVerification.setText(it) } }
                    }
                }
        }

        mBinding.textViewForgetPassword.onClick {
            startActivity(GetPassActivity.createIntent(this, mBinding.editTextPhone.text.toString()))
        }
        mBinding.textViewLogin.onClick {
            // An unchecked agreement blocks login. The checkbox is disabled for 2000 ms, after
            // which the hint is shown and the box is enabled again.
            if (!mBinding.textViewSelect.isChecked) {
                mBinding.textViewSelect.isEnabled = false
                Logger.info("请阅读并勾选页面协议")
                mBinding.checkTip.postDelayed({
                    mBinding.checkTip.visibility = View.VISIBLE
                    mBinding.textViewSelect.isEnabled = true
                }, 2000)
                return@onClick
            }
            login()
        }
        mBinding.textViewOneLoginBtn.onClick {
            oneLoginSdk.preGetToken2(true, logoUrl)
        }
        // The one-tap button is visible only when a SIM is present and the SDK already holds a
        // non-empty proToken. This is also where oneLoginSdk is first created.
        mBinding.textViewOneLoginBtn.setVisible(when {
            SimCardUtils.has(this) -> {
                (oneLoginSdk.proToken?.isNotEmpty() == true)
            }
            else -> false
        })
        // The SDK callback forces a form: true means SMS and false means password. performClick
        // reuses the toggle, so every visibility change and the button check run.
        oneLoginSdk.loginByVerificationCodeOrPassword = { verificationOrPassword ->
            if (verificationOrPassword) {
                if (passwordMode)
                    mBinding.textViewChangeLoginMethod.performClick()
            } else {
                if (!passwordMode)
                    mBinding.textViewChangeLoginMethod.performClick()
            }
        }
        mAnimationHelper.setup(mBinding)
        // Keyboard changes drive the layout animation and the toolbar title. The title names the
        // active mode while the keyboard is open and resets when it closes.
        keyBoardListener = object : KeyBoardListener(this) {
            override fun onKeyboardToggle(isOpen: Boolean, keyboardHeight: Int) {
                mAnimationHelper.animateKeyboard(isOpen)
                if (isOpen) {
                    if (passwordMode) {
                        titleView?.text = "密码登录"
                    } else {
                        titleView?.text = "验证码登录"
                    }
                } else {
                    titleView?.text = "登入"
                }
            }
        }
        // Runs after all views and listeners are set, so the manager's callbacks find oneLoginSdk
        // and the logo observer already in place.
        mAgreementManager.loadPolicyContent()
    }

    /**
     * Registers a DebugEnvironmentManager observer through the base class's lifecycle hook.
     */
    override fun registerLifecycleObservers(): MutableList<LifecycleObserver>? {
        return mutableListOf<LifecycleObserver>().apply {
            add(DebugEnvironmentManager())
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onDestroy() {
        super.onDestroy()
        // Releases the keyboard listener. onLoginClosed runs only when the activity is finishing,
        // not when it is destroyed for a configuration change.
        keyBoardListener?.release()
        if (isFinishing) AccountUtil.onLoginClosed()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The keyboard listener is started again each time the window regains focus.
        if (hasFocus) {
            keyBoardListener?.start()
        }
    }

    companion object {
        private const val PHONE_NUMBER_KEY = "phone_number"

        /**
         * Builds the launch intent carrying the phone under PHONE_NUMBER_KEY and a bootToUri
         * extra; activity may be null, as its type allows.
         */
        @JvmStatic
        fun getActivityIntent(
            activity: Activity?,
            phone: String?,
            bootToUri: String?,
        ): Intent {
            return Intent(activity, LoginActivity::class.java).apply {
                flags = 71303168
                putExtra(PHONE_NUMBER_KEY, phone)
                putExtra("bootToUri", bootToUri)
            }
        }
    }

}
