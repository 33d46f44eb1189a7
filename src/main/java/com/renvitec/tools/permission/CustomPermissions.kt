/*
 * FragmentActivity extension helpers each pass a fixed set of Manifest permission names to
 * requestPermissionsByEasy, along with a trailing lambda that calls the caller's actionSuccess.
 * Whether and when that callback runs is left entirely to requestPermissionsByEasy.
 */
package com.renvitec.tools.permission

import android.Manifest
import androidx.fragment.app.FragmentActivity

/**
 * 自定义请求封装，封装一部分常用权限请求
 * */

/**
 * 请求读写SD卡权限
 * */
fun FragmentActivity.requestStoragePermission(actionSuccess: () -> Unit) {
    // The spread operator unpacks the array into requestPermissionsByEasy's vararg, so read and
    // write storage are requested in a single call.
    requestPermissionsByEasy(
        *arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    ) {
        // actionSuccess is only invoked from inside the lambda handed over here, never directly by
        // this function.
        actionSuccess()
    }
}

/**
 * 拨打电话权限请求
 * */
fun FragmentActivity.requestCallPhonePermission(actionSuccess: () -> Unit) {
    requestPermissionsByEasy(Manifest.permission.CALL_PHONE) {
        actionSuccess()
    }
}

/**
 * 发送短信权限请求
 * */
fun FragmentActivity.requestSmsPermission(actionSuccess: () -> Unit) {
    requestPermissionsByEasy(Manifest.permission.SEND_SMS) {
        actionSuccess()
    }
}

/**
 * 读取联系人信息权限请求
 * */
fun FragmentActivity.requestReadContactsPermission(actionSuccess: () -> Unit) {
    requestPermissionsByEasy(Manifest.permission.READ_CONTACTS) {
        actionSuccess()
    }
}

/**
 * 请求拍照权限
 * */
fun FragmentActivity.requestCameraPermission(actionSuccess: () -> Unit) {
    requestPermissionsByEasy(Manifest.permission.CAMERA) {
        actionSuccess()
    }
}

/**
 * 请求定位相关权限
 * */
fun FragmentActivity.requestLocationPermission(actionSuccess: () -> Unit) {
    // Fine and coarse location are both passed in one call.
    requestPermissionsByEasy(
        *arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
    ) {
        actionSuccess()
    }
}

/**
 * 请求音频相关权限
 * */
fun FragmentActivity.requestAudioPermission(actionSuccess: () -> Unit) {
    requestPermissionsByEasy(Manifest.permission.RECORD_AUDIO) {
        actionSuccess()
    }
}
