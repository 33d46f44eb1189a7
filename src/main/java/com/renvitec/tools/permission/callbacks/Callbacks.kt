/*
 * Single-method callbacks for a permission request's outcome; DeniedCallback's return value says
 * whether it handled the refusal.
 */
package com.renvitec.tools.permission.callbacks

/** 权限全部授予 */
interface SuccessCallback {
    fun onSuccess()
}

/** 有权限被拒绝；返回 true 表示调用方已处理 */
interface DeniedCallback {
    fun onDined(permissions: Array<out String>): Boolean
}

/** 请求失败（用户取消或拒绝且未被处理） */
interface FailCallback {
    fun onFailed()
}
