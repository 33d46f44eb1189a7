/*
 * Runs a runtime-permission request for a FragmentActivity and reports the outcome through
 * optional success, denied and fail callbacks. requestPermissions keeps only the permissions not
 * yet granted and may first show a non-cancelable explanation dialog. It then hands the request to
 * a headless PermissionFragment, which asks the system, removes itself and returns granted and
 * refused lists for request to judge. The callbacks should be set before requestPermissions,
 * because an all-granted case calls success at once.
 */
package com.renvitec.tools.permission

import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.renvitec.tools.permission.callbacks.DeniedCallback
import com.renvitec.tools.permission.callbacks.FailCallback
import com.renvitec.tools.permission.callbacks.SuccessCallback

/** 权限请求失败时结束挂起用的异常 */
class InlineRequestPermissionException : Exception("permission request failed")

/**
 * 在 Activity 上发起运行时权限请求（通过无界面的 Fragment 接收结果），可先弹出说明对话框
 */
class InlinePermissionResult(private val activity: FragmentActivity) {
    private var success: SuccessCallback? = null
    private var denied: DeniedCallback? = null
    private var fail: FailCallback? = null

    fun onSuccess(callback: SuccessCallback) = apply { success = callback }
    fun onDenied(callback: DeniedCallback) = apply { denied = callback }
    fun onFail(callback: FailCallback) = apply { fail = callback }

    fun requestPermissions(vararg permissions: String, title: String, rationale: String?, alwaysShowWarnDialog: Boolean) {
        // Example: with CAMERA already granted and RECORD_AUDIO not, missing is [RECORD_AUDIO]. An
        // empty missing array reports success with no dialog or fragment.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()
        if (missing.isEmpty()) {
            success?.onSuccess()
            return
        }
        // The dialog shows when the caller forces it or when the system says a rationale is due
        // for any missing permission. Its text falls back to PermissionParseUtils' warning for the
        // missing set.
        val explain = alwaysShowWarnDialog || missing.any { activity.shouldShowRequestPermissionRationale(it) }
        if (!explain) {
            request(missing)
            return
        }
        // The dialog can't be dismissed, so it ends only through a button: the positive button
        // requests, and the negative one reports fail without asking the system.
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(rationale ?: PermissionParseUtils.INSTANCE.getPermissionWarnString(missing))
            .setPositiveButton("去授权") { _, _ -> request(missing) }
            .setNegativeButton("取消") { _, _ -> fail?.onFailed() }
            .setCancelable(false)
            .show()
    }

    private fun request(permissions: Array<String>) {
        val fragment = PermissionFragment()
        // The callback and permissions are set before the fragment is added, because
        // commitNowAllowingStateLoss runs onCreate, which reads permissions, before it returns.
        fragment.onResult = { granted, refused ->
            if (refused.isEmpty() && granted.isNotEmpty()) {
                success?.onSuccess()
            } else if (denied?.onDined(refused) != true) {
                fail?.onFailed()
            }
        }
        fragment.permissions = permissions
        activity.supportFragmentManager.beginTransaction().add(fragment, PermissionFragment.TAG).commitNowAllowingStateLoss()
    }

    /** 无界面的 Fragment：发起请求并回传结果后移除自己 */
    class PermissionFragment : Fragment() {
        /**
         * These are plain fields, not saved in arguments, so a fragment the FragmentManager
         * recreates starts with an empty array and removes itself in onCreate.
         */
        var permissions: Array<String> = emptyArray()
        var onResult: ((Array<String>, Array<String>) -> Unit)? = null

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            if (permissions.isEmpty()) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            } else {
                @Suppress("DEPRECATION")
                requestPermissions(permissions, REQUEST_CODE)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            // getOrNull counts a permission with no matching grant result as refused. When the
            // system returns empty arrays, both lists are empty and the outcome goes to denied or
            // fail.
            val granted = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED }
            val refused = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
            // The fragment removes itself before calling back, so each request adds and removes
            // exactly one fragment.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            onResult?.invoke(granted.toTypedArray(), refused.toTypedArray())
        }

        companion object {
            const val TAG = "InlinePermissionFragment"
            private const val REQUEST_CODE = 2023
        }
    }
}
