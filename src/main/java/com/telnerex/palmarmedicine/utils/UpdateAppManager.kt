/*
 * Checks a server-side upgrade setting, asks the user to update, downloads the new APK through
 * Aria and installs it when the download finishes. checkUpgrade fetches the "appUpgrade" key for
 * the current group, and a 200 reply with a value goes to alertUpgrade. alertUpgrade decides
 * whether to prompt and whether the update is forced. On confirmation, once storage permission is
 * granted, downAndUpgrade starts upgradeNew, which begins the download and posts a notification.
 * The DownloadTaskListener callbacks then drive the progress dialog and notification, and install
 * or re-prompt at the end; the listener is registered in init and detached by unRegister.
 */
package com.telnerex.palmarmedicine.utils

import android.Manifest
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.google.gson.Gson
import com.renvitec.frame.helper.ToastUtil
import com.renvitec.tools.permission.requestPermissionsByEasy
import com.renvitec.ui.utils.getString
import com.telnerex.common.base.BaseApplication
import com.telnerex.common.entities.GroupSetting
import com.telnerex.common.entities.HttpInfo
import com.telnerex.common.nets.HttpCallback
import com.telnerex.common.nets.HttpRequest
import com.telnerex.common.utils.ContextUtils
import com.telnerex.common.utils.SharedPrefsUtils
import com.telnerex.common.utils.StringUtil
import com.telnerex.palmarmedicine.R
import java.util.HashMap

class UpdateAppManager(private val activity: AppCompatActivity) : DownloadTaskListener {

    /**
     * One fixed id is used to post, update and cancel, so every callback acts on the same
     * notification.
     */
    private val notificationId = 99
    /**
     * Set by alertUpgrade and read again in onTaskFail, so it must reflect the upgrade currently
     * being downloaded.
     */
    private var forceUpgrade = false
    /**
     * Only created on the forced path; on the optional path this and tvText stay null and
     * onTaskRunning skips the dialog update.
     */
    private var progressBar: ProgressBar? = null
    private var notificationManager: NotificationManager? = null
    private var builder: NotificationCompat.Builder? = null
    private var fileNamePath: String? = null
    private var alertDialog: AlertDialog? = null
    private var tvText: TextView? = null
    /**
     * Kept so that onTaskFail can show the same prompt again after a failed forced download.
     */
    private var upgrade: GroupSetting.Upgrade? = null

    init {
        // Registration depends on the same flag that unRegister checks, so the two calls stay
        // paired.
        if (BaseApplication.getInstance().thirdPartySdkInited) {
            Aria.download(this).register()
        }
    }

    private fun alertUpgrade(upgrade: GroupSetting.Upgrade) {
        this.upgrade = upgrade
        // When the helper reports the installed version is already at least latestVersion, no
        // dialog is shown and nothing else happens.
        val isLatestVersion = StringUtil.isVersionAtLeast(ContextUtils.getVersionName(), upgrade.android.latestVersion)
        if (isLatestVersion) {
            Log.d("update", "${ContextUtils.getVersionName()}>+${upgrade.android.latestVersion}")
            return
        }

        // A forced upgrade makes the dialog non-cancelable, and the negative button below is never
        // added.
        forceUpgrade = StringUtil.isVersionLower(ContextUtils.getVersionName(), upgrade.android.minimumVersion)
        Log.d("update", "${ContextUtils.getVersionName()} ? ${upgrade.android.minimumVersion} :$forceUpgrade")
        val dialog = AlertDialog.Builder(activity)
                .setCancelable(!forceUpgrade)
                .setTitle("更新提示")
                .setMessage(Html.fromHtml(upgrade.value))
                .setPositiveButton(R.string.string_update) { di, i ->
                    activity.requestPermissionsByEasy(*arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), rationale = "应用更新需要存储权限，是否去授权", alwaysShowWarnDialog = false, actionOnDined = null) {
                        downAndUpgrade(forceUpgrade, upgrade.android.downloadUrl)
                    }
                    di.dismiss()

                }
                .create()
        // The negative button is added after create() and only for an optional upgrade, so a
        // forced prompt offers no way to skip.
        if (!forceUpgrade)
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.string_navigate)) { dialogInterface, i ->
                dialogInterface.dismiss()
            }
        dialog.show()
    }

    private fun downAndUpgrade(isForce: Boolean, url: String) {
        // isForce carries the same value as forceUpgrade, so the progress dialog built here is
        // non-cancelable.
        if (isForce) {
            //设置horizontal Look
            val ll = LinearLayout(activity)
            ll.orientation = LinearLayout.HORIZONTAL
            ll.setPadding(30, 30, 30, 30)
            ll.gravity = Gravity.CENTER
            var llp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            llp.gravity = Gravity.CENTER
            ll.layoutParams = llp

            //进度框
            progressBar = ProgressBar(activity)
            progressBar?.isIndeterminate = true
            progressBar?.setPadding(0, 0, 30, 0)
            progressBar?.layoutParams = llp

            llp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            llp.gravity = Gravity.CENTER

            tvText = TextView(activity)
            tvText?.text = "Loading ..."
            tvText?.setTextColor(Color.parseColor("#000000"))
            tvText?.textSize = 20f
            tvText?.layoutParams = llp

            ll.addView(progressBar)
            ll.addView(tvText)

            // The dialog is kept in a field so completion and failure can dismiss it, and
            // onTaskFail uses its presence to tell that the forced path ran.
            alertDialog = AlertDialog.Builder(activity)
                    .setCancelable(!forceUpgrade)
                    .setView(ll)
                    .create()
            alertDialog?.show()

            upgradeNew(url)
        } else {
            upgradeNew(url)
            // On the optional path the user sees only a toast, and progress appears only in the
            // notification.
            ToastUtil.showToast("应用安装包已经在后台下载，进度可在通知栏查看")
        }
    }

    private fun upgradeNew(url: String) {
        notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Every download targets the same file name in the app cache directory, and the installer
        // later reads this path.
        fileNamePath = "${activity.cacheDir}/telnerex.apk"
        Aria.download(this).load(url).resetState().setFilePath(fileNamePath, true).create()
        /** 发送通知  */
        builder = NotificationHelper.createNotification(activity, R.mipmap.ic_logo, "${getString(R.string.app_name)}下载中……", "进度条", true)
        // The builder is assigned only after notificationManager, so later callbacks that use the
        // builder can rely on the manager being set.
        notificationManager?.notify(notificationId, builder?.build())
    }


    fun checkUpgrade() {
        BaseApplication.enabled = true

        val map = HashMap<String, String>()
        val groupId = BaseApplication.getGroupId()
        map["groupId"] = groupId
        map["key"] = "appUpgrade"
        HttpRequest.getWithParams("api/setting/business_setting/group_key_setting", map, object : HttpCallback<GroupSetting<GroupSetting.Upgrade>>() {
            override fun onResult(httpInfo: HttpInfo<GroupSetting<GroupSetting.Upgrade>>) {
                // A reply other than 200, or one with a null info or value, ends the check
                // silently with no dialog.
                if (200 == httpInfo.resultCode) {
                    httpInfo.info?.value?.let {
                        val gson = Gson()
                        Log.e(TAG, " upgrade:${gson.toJson(it)}")
                        alertUpgrade(it)
                    }
                }
            }
        })
    }

    override fun onTaskPre(task: DownloadTask?) {
    }

    override fun onTaskResume(task: DownloadTask?) {
    }

    override fun onTaskStart(task: DownloadTask?) {
    }

    override fun onTaskStop(task: DownloadTask?) {
    }

    override fun onTaskCancel(task: DownloadTask?) {
        Log.d(TAG, "task cancel")
        notificationManager?.cancel(notificationId)
    }

    override fun onWait(task: DownloadTask?) {
    }

    override fun onTaskRunning(task: DownloadTask) {
        Log.d(TAG, "task running")
        val size = task.fileSize
        val current = task.currentProgress
        // Example: fileSize 2,000,000 and currentProgress 500,000 give 25. A size of 0 or less
        // yields 0, which avoids dividing by zero, and the product is computed before toInt.
        val progress = if (size > 0) (current * 100 / size).toInt() else 0
        val bar = progressBar
        val tv = tvText
        if (bar != null && tv != null) {
            bar.progress = progress
            tv.text = "$progress% ..."
        }
        builder?.let {
            it.setProgress(100, progress, false)
            // The non-null assertion holds because the builder is only set in upgradeNew after the
            // manager is assigned.
            notificationManager!!.notify(notificationId, it.build())
        }
    }

    /**
     * 不支持断点执行的回调
     */
    override fun onNoSupportBreakPoint(task: DownloadTask?) {

    }

    /**
     * 下载失败的回调
     */
    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        Log.d(TAG, "task fail")
        // Failure clears both the notification and the progress dialog before the user is told.
        notificationManager?.cancel(notificationId)
        alertDialog?.dismiss()
        ToastUtil.showToast("应用安装包下载失败")
        // 强制更新：下载失败后重新提示更新，不能跳过
        if (forceUpgrade && alertDialog != null && !activity.isFinishing) upgrade?.let { alertUpgrade(it) }
    }

    override fun onTaskComplete(task: DownloadTask?) {
        Log.d(TAG, "task complete")
        // Completion acts only when this instance started a download, since the builder is null
        // otherwise.
        builder?.let {
            it.setProgress(100, 100, false)
            alertDialog?.dismiss()
            notificationManager?.notify(notificationId, it.build())
            // The notification is posted at 100 and then removed immediately before the installer
            // is launched with the cached file path.
            notificationManager?.cancel(notificationId) // 移除通知栏
            DownloadNotificationUtil.installApk(activity, fileNamePath)
            SharedPrefsUtils.putPref(activity, "enable_download_key", false)
        }
    }

    override fun onPre(task: DownloadTask?) {
    }

    /**
     * Call this when the owning screen goes away, so Aria stops delivering callbacks to this
     * instance.
     */
    fun unRegister() {
        if (BaseApplication.getInstance().thirdPartySdkInited) {
            Aria.download(this).unRegister()
        }
    }

    companion object {

        private const val TAG = "UpdateAppUtils"
    }
}
