/*
 * Adds permission-request extension functions for Fragment and FragmentActivity. The Fragment
 * version forwards everything to its host activity, and the activity version launches a
 * main-thread coroutine. That coroutine builds an InlinePermissionResult, attaches success, denial
 * and failure callbacks, and then starts the request. The caller's lambdas are invoked from those
 * callbacks, and a failure ends the suspended block with an exception that the surrounding catch
 * discards.
 */
package com.renvitec.tools.permission

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.renvitec.tools.permission.callbacks.DeniedCallback
import com.renvitec.tools.permission.callbacks.FailCallback
import com.renvitec.tools.permission.callbacks.SuccessCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * 权限请求工具类
 * 支持Fragment、Activity权限请求
 * 内部使用协程发起权限请求
 */



/**
 * 权限申请条件的失败、拒绝进行回调处理
 * title: 自定义权限引导标题
 * alwaysShowWarnDialog:是否总是默认提示
 * actionOnDined: 拒绝权限回调，返回拒权限的Array<String>
 * actionSuccess：权限申请成功后的回调
 */
fun Fragment.requestPermissionsByEasy(
    vararg permissions: String, //申请的权限
    title: String = "权限请求",   //自定义权限引导标题、默认
    rationale: String?=null, //自定义权限请求引导语
    alwaysShowWarnDialog:Boolean=false, //是否总是默认提示
    actionOnDined: ((Array<String>) -> Boolean)? = null, //拒绝权限回调，返回拒权限的Array<String>
    actionSuccess: () -> Unit //必须回调
) {
    //如果存在activity，走Activity的权限请求，否则不处理
    this.activity?.let {
        // When the fragment is not attached, activity is null and the call does nothing; otherwise
        // the same arguments, spread with *, are passed on unchanged.
        it.requestPermissionsByEasy(*permissions, title = title,rationale=rationale,alwaysShowWarnDialog=alwaysShowWarnDialog, actionOnDined = actionOnDined,actionSuccess = actionSuccess)
    }
}

/**
 * 给Activity 重载使用
 * 权限申请条件的失败、拒绝进行回调处理
 * title: 自定义权限引导标题
 * alwaysShowWarnDialog:是否总是默认提示
 * actionOnDined: 拒绝权限回调，返回拒权限的Array<String>
 * actionSuccess：权限申请成功后的回调
 */
fun FragmentActivity.requestPermissionsByEasy(
    vararg permissions: String, //申请的权限
    title: String = "权限请求",   //自定义权限引导标题、默认
    rationale: String?=null, //自定义权限请求引导语
    alwaysShowWarnDialog:Boolean=false, //是否总是默认提示
    actionOnDined: ((Array<String>) -> Boolean)? = null, //不同意后回调
    actionSuccess: () -> Unit //必须回调
) {
    val activity = this
    // Dispatchers.Main keeps the callbacks on the UI thread; the scope is created for each call
    // and has no link to the activity's lifecycle.
    CoroutineScope(Dispatchers.Main).launch {
        try {
            // The continuation it is only resumed in onFailed, where resumeWithException makes the
            // exception surface here and fall into the empty catch below.
            suspendCoroutine<Unit> {
                InlinePermissionResult(activity)
                    .onSuccess(object : SuccessCallback {
                        override fun onSuccess() {
                            //权限获取成功
                            actionSuccess.invoke()
                        }
                    })
                    .onDenied(object : DeniedCallback {
                        override fun onDined(permissions: Array<out String>): Boolean {
                            //权限获取拒绝，未设置回调时返回false
                            return actionOnDined?.invoke(permissions as Array<String>) ?: false
                        }
                    })
                    .onFail(object : FailCallback {
                        override fun onFailed() {
                            //请求失败，以异常结束挂起
                            it.resumeWithException(InlineRequestPermissionException())
                        }
                    })
                    .requestPermissions(*permissions, title = title, rationale = rationale, alwaysShowWarnDialog = alwaysShowWarnDialog)
            }
        } catch (e: Exception) { }
    }
}
