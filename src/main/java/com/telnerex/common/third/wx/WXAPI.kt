package com.telnerex.common.third.wx

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/**
 * 微信: 打开小程序 (originalId, 页面路径, 版本 release/trial/develop)
 */
object WXAPI {

    fun openMiniProgram(context: Context?, originalId: String, path: String, env: String) {
        // A null context ends the call silently.
        context ?: return
        // NEW_TASK lets a non-Activity context, such as the application, start the link.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("weixin://dl/business/?username=" + Uri.encode(originalId)
                + "&path=" + Uri.encode(path) + "&env_version=" + Uri.encode(env))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) == null) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show()
            return
        }
        context.startActivity(intent)
    }
}
