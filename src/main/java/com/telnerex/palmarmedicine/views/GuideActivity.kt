/*
 * Runs the launch screen: it caches a deep-link target, loads the app-wide environment and
 * organization group into BaseApplication, shows a guide image, and then hands off to
 * HomeActivity. The environment and the group are each read first from a saved preference, then
 * from manifest meta-data, then from the local database, and the environment is finally completed
 * or replaced by defaults. AgreementManager's agree and disagree callbacks start a chain of
 * LiveData requests: tab menu, then H5 info, then the stored user. That chain ends by starting
 * HomeActivity and finishing this activity. The groupPending flag links the asynchronous group
 * lookup to the validity check that can finish the activity early.
 */
package com.telnerex.palmarmedicine.views

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.growingio.android.sdk.utils.CollectionsUtil
import com.renvitec.frame.activity.BaseLceActivity
import com.renvitec.frame.log.Logger
import com.renvitec.tools.log.XLog
import com.telnerex.common.CmsSettingsInitTask
import com.telnerex.common.base.BaseApplication
import com.telnerex.common.base.TimSDK
import com.telnerex.common.entities.AdInfo
import com.telnerex.common.entities.Environment
import com.telnerex.common.entities.Group
import com.telnerex.common.entities.GroupSetting
import com.telnerex.common.entities.H5Info
import com.telnerex.common.entities.TabMenu
import com.telnerex.common.repositories.EnvironmentGroupRepository
import com.telnerex.common.utils.ContextUtils
import com.telnerex.common.utils.GsonUtil
import com.telnerex.common.utils.ImageLoaderUtil
import com.telnerex.common.utils.SharedPrefsUtils
import com.telnerex.common.viewmodel.GuideViewModel
import com.telnerex.common.viewmodel.SettingViewModel
import com.telnerex.common.wmim.WmImSDK
import com.telnerex.palmarmedicine.binding.ActivityGuideBinding
import com.telnerex.palmarmedicine.utils.AgreementManager
import com.telnerex.palmarmedicine.utils.EnvironmentDefaults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import kotlin.concurrent.thread

@Route(path = "/app/guide")
class GuideActivity : BaseLceActivity<GuideViewModel, ActivityGuideBinding>(), CoroutineScope by MainScope() {

    /**
     * Preference key for the last guide image URL; it is read at start so the image shows at once,
     * and rewritten when ad info returns a different URL.
     */
    private val SP_GUIDE_IMAGE_URL = "sp_guide_image_url"

    /**
     * On agreement, startup continues at requestHomeMenus. On disagreement, the value passed in
     * decides: ENABLE_ENTER_IF_NOT_DISAGREE sets the disagreeBugEnter preference, clears the user
     * session on a background thread, and then posts requestHomeMenus to the main looper, because
     * the LiveData observe calls it makes must run on the main thread. Any other value exits the
     * app.
     */
    private val mAgreementManager = AgreementManager(
        this,
        onUserDisagree = { disagreeEnter ->
            when (disagreeEnter) {
                GroupSetting.ValueBean.ENABLE_ENTER_IF_NOT_DISAGREE -> {
                    SharedPrefsUtils.putPref(this@GuideActivity, "disagreeBugEnter", true)
                    thread {
                        ContextUtils.clearUserSession()
                        Handler(Looper.getMainLooper()).post { requestHomeMenus() }
                    }
                }

                else -> AppUtils.exitApp()
            }
        },
        onUserAgree = { requestHomeMenus() }
    )

    /**
     * Created in readEnv and reused by readGroup, which builds one only if it is still null.
     */
    private var settingViewModel: SettingViewModel? = null
    /**
     * True only while readGroup waits on the database group list, so checkEnvAndGroupOK does not
     * finish the activity during that wait; the observer clears it before it checks again.
     */
    private var groupPending = false

    private fun readEnv() {
        val baseUrl = SharedPrefsUtils.getPref(
            applicationContext,
            "base_new_url",
            ""
        ) as String
        // A parsable environment in the preferences replaces any value BaseApplication already
        // holds; an empty preference leaves that value unchanged.
        if (!TextUtils.isEmpty(baseUrl)) {
            val environment = GsonUtil.getGson().fromJson(baseUrl, Environment::class.java)
            if (environment != null) {
                BaseApplication.environment = environment
            }
        }
        XLog.d(TAG, " environment:$baseUrl")
        val metaBaseUrl = ContextUtils.getMetaDataString(
            applicationContext,
            "base_url"
        )
        XLog.d(TAG, " meta url:$metaBaseUrl")
        // Meta-data is used only when the preferences gave nothing; saving it means the next
        // launch takes the preference path instead.
        if (BaseApplication.environment == null && !TextUtils.isEmpty(metaBaseUrl)) {
            val environment = GsonUtil.getGson().fromJson(metaBaseUrl, Environment::class.java)
            if (environment != null) {
                SharedPrefsUtils.putPref(applicationContext, "base_new_url", metaBaseUrl)
                BaseApplication.environment = environment
            }
        }
        settingViewModel = SettingViewModel(
            application,
            EnvironmentGroupRepository(BaseApplication.getInstance().database)
        )
        // LiveData does not deliver to an owner that has not started yet, so this observer fires
        // only after onCreate returns. By then the fallback below has already run, and a non-empty
        // list then replaces the environment with its first entry.
        if (BaseApplication.environment == null) {
            settingViewModel!!.environments.observe(
                this@GuideActivity,
                Observer { environments ->
                    if (!CollectionsUtil.isEmpty(environments)) {
                        BaseApplication.environment = environments[0]
                    }
                })
        }
        XLog.d(TAG, "environment:" + GsonUtil.getGson().toJson(BaseApplication.environment))
        // Complete the resolved environment, or fall back to a default one
        BaseApplication.environment?.let { env ->
            EnvironmentDefaults.instance.fillDefaultUrls(env)
        } ?: run {
            BaseApplication.environment = EnvironmentDefaults.instance.createDefaultEnvironment()
        }
    }


    /**
     * 读取组织架构
     */
    private fun readGroup() {
        // Uses the same source order as readEnv, with the org_new_id preference and org_id
        // meta-data, but has no default: when neither source gives a group, the code waits on the
        // database and sets groupPending.
        Log.d(TAG, "org read begin ---")
        val orgInfo = SharedPrefsUtils.getPref(
            applicationContext,
            "org_new_id",
            ""
        ) as String
        if (!TextUtils.isEmpty(orgInfo)) {
            val group = GsonUtil.getGson().fromJson(orgInfo, Group::class.java)
            if (group != null) {
                BaseApplication.group = group
            }
        }
        Log.d(TAG, "org :$orgInfo")
        val metaGroup = ContextUtils.getMetaDataString(
            applicationContext,
            "org_id"
        )
        Log.d(TAG, "org meta:$metaGroup")
        if (BaseApplication.group == null && !TextUtils.isEmpty(metaGroup)) {
            val group = GsonUtil.getGson().fromJson(metaGroup, Group::class.java)
            if (group != null) {
                SharedPrefsUtils.putPref(applicationContext, "org_new_id", metaGroup)
                BaseApplication.group = group
            }
        }
        // Unlike the environment observer, this one also calls the validity check, so an empty
        // group list leaves the group null and finishes the activity once groupPending is cleared.
        if (BaseApplication.group == null) {
            if (settingViewModel == null) {
                settingViewModel = SettingViewModel(
                    application,
                    EnvironmentGroupRepository(BaseApplication.getInstance().database)
                )
            }
            groupPending = true
            settingViewModel!!.groups.observe(
                this@GuideActivity,
                Observer { groups ->
                    if (!CollectionsUtil.isEmpty(groups)) {
                        BaseApplication.group = groups[0]
                    }
                    Log.d(TAG, "org arrays:" + GsonUtil.getGson().toJson(groups))
                    groupPending = false
                    checkEnvAndGroupOK()
                })
        }
        Log.d(TAG, "org end:" + GsonUtil.getGson().toJson(BaseApplication.group))
    }

    /**
     * Shows the cached guide image at full screen size straight away, then asks the view model for
     * ad info and swaps in a newer image URL if one comes back.
     */
    private fun requestBanners() {
        val url = SharedPrefsUtils.getPref(
            applicationContext,
            SP_GUIDE_IMAGE_URL,
            ""
        ) as String
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderUtil.loadImage(
                applicationContext,
                mBinding.imageGuide,
                url,
                ContextUtils.getDisplayMetrics(applicationContext).widthPixels,
                ContextUtils.getDisplayMetrics(applicationContext).heightPixels
            )
        }
        mViewModel?.requestAdInfo()?.observe(
            this@GuideActivity,
            { info ->
                if (info.isSuccess()) {
                    val adInfo = info.info as AdInfo?
                    try {
                        val imageUrl = adInfo?.imageUrl
                        if (!TextUtils.isEmpty(imageUrl)) {
                            // Example: with no cached URL, a returned URL "a" is stored here; the
                            // next check also sees "a" differ from the empty cached value, so "a"
                            // is stored again and loaded. With "a" both cached and returned,
                            // nothing changes.
                            if (TextUtils.isEmpty(url)) {
                                SharedPrefsUtils.putPref(
                                    applicationContext,
                                    SP_GUIDE_IMAGE_URL,
                                    imageUrl
                                )
                            }
                            // The alive check keeps the image load away from an activity that has
                            // finished or been destroyed while the request was running.
                            if (!imageUrl.equals(url) && ActivityUtils.isActivityAlive(this@GuideActivity)
                            ) {
                                SharedPrefsUtils.putPref(
                                    applicationContext,
                                    SP_GUIDE_IMAGE_URL,
                                    imageUrl
                                )
                                ImageLoaderUtil.loadImage(
                                    applicationContext,
                                    mBinding.imageGuide,
                                    imageUrl,
                                    ContextUtils.getDisplayMetrics(applicationContext).widthPixels,
                                    ContextUtils.getDisplayMetrics(applicationContext).heightPixels
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure in the ad handling is printed and ignored, leaving the image
                        // already shown in place.
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun requestHomeMenus() {
        // Without a network connection, startup stops here with a long toast asking the user to
        // restore the network and enter again.
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(
                this@GuideActivity,
                "当前无网络，无法正常使用，请重新打开网络重新进入!",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // The tab menu is stored only when the request succeeds, but H5 info is requested either
        // way. Its result, possibly null, is stored without a success check before the user check
        // runs.
        mViewModel?.requestTabMenu(BaseApplication.getGroupId())?.observe(
            this@GuideActivity,
            { info ->
                if (info.isSuccess()) {
                    BaseApplication.tabMenu = info.info as TabMenu
                }
                mViewModel?.requestH5Info()?.observe(
                    this@GuideActivity,
                    { info1 ->
                        BaseApplication.setH5Info(info1.info as H5Info?)
                        checkDbUser()
                    })
            })
    }

    /**
     * When the local database holds users, the first one becomes the current user, the stored H5
     * info is observed, and both IM SDKs connect. With no users, the app still goes on to
     * HomeActivity, just without a user set.
     */
    private fun checkDbUser() {
        mViewModel?.queryUsers()?.observe(
            this@GuideActivity,
            { it1 ->
                if (it1 != null && !it1.isEmpty()) {
                    BaseApplication.setUser(it1[0])
                    // observeForever is not bound to this activity, so this observer keeps
                    // updating H5 info after the activity finishes. Whenever the database list is
                    // non-empty, it overrides the value set in requestHomeMenus.
                    mViewModel?.queryH5Infos()?.observeForever(
                        Observer { it2 ->
                            if (it2 != null && !it2.isEmpty()) {
                                BaseApplication.setH5Info(it2[0])
                            }
                        })
                    TimSDK.login()
                    WmImSDK.connect()
                }
                val intent = Intent(this@GuideActivity, HomeActivity::class.java)
                // A launch URI is passed on whole, as a string, in the bootToUri extra; when the
                // intent has no data, the extra is left out.
                if (this@GuideActivity.intent != null && this@GuideActivity.intent.data != null) {
                    val uri = this@GuideActivity.intent.data
                    XLog.d("Guide", "scheme path >>" + uri!!.path)
                    var bootToUri: String? = ""
                    val bootUri = this@GuideActivity.intent.data
                    XLog.d("Guide", "bootUri==$bootUri")
                    bootUri?.let {
                        bootToUri = bootUri.toString()
                    }
                    intent.putExtra("bootToUri", bootToUri)
                }
                startActivity(intent)
                finish()
            })
    }

    private fun setTimID() {
        // The tencent_im_id meta-data integer becomes TimSDK's app id; this runs during
        // initEnvAndGroup, before checkDbUser can call TimSDK.login.
        TimSDK.sdkAppId = ContextUtils.getMetaDataInt(
            applicationContext,
            "tencent_im_id"
        )
    }

    private fun checkEnvAndGroupOK() {
        // && binds tighter than ||, so this finishes the activity when the environment is missing,
        // or when the group is missing and no database lookup is pending. Example: environment
        // set, group null, groupPending true gives no finish now; the group observer later clears
        // the flag, and if the list was empty, this call finishes the activity.
        if (BaseApplication.environment == null || BaseApplication.group == null && !groupPending) {
            Logger.error("应用环境设置有误！")
            finish()
        }
    }

    /**
     * 初始化环境和行政组织
     */
    private fun initEnvAndGroup() {
        readEnv()
        readGroup()
        setTimID()
        // Must come after both reads so it sees their results and the pending flag.
        checkEnvAndGroupOK()
    }

    /**
     * 处理跳转数据,先将数据保存起来
     */
    private fun intentData() {
        val intent = intent
        if (intent == null || intent.data == null) {
            return
        }
        val uri = intent.data
        XLog.d(TAG, "$uri>>> uri:$uri")
        // Only the url query parameter is kept. Uri.getQueryParameter returns it already decoded,
        // and an absent or empty value leaves BaseApplication.cachedTarget unchanged.
        val target = uri!!.getQueryParameter("url")
        if (!TextUtils.isEmpty(target)) {
            try {
                BaseApplication.cachedTarget = target
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

            XLog.d(TAG, uri.toString() + " url:" + target + " action:" + intent.action)
        }
    }

    /**
     * Left empty; all startup work is started from onCreate.
     */
    override fun initView(savedInstanceState: Bundle?) {}

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The deep-link target is cached first. The environment and group are resolved before the
        // agreement flow, whose menu request uses the group id.
        intentData()
        initEnvAndGroup()
        CmsSettingsInitTask.fetchCmsSettings()
        requestBanners()
        mAgreementManager.loadPolicyContent()
    }

    companion object {
        private val TAG = GuideActivity.javaClass.simpleName
    }

}
