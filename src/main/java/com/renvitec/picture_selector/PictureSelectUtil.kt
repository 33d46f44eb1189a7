/*
 * Opens the system content picker for images through a one-off ActivityResult registration. It
 * turns the returned URIs into LocalMedia entries holding the URI string and its MIME type.
 */
package com.renvitec.picture_selector

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.luck.picture.lib.entity.LocalMedia

/**
 * 图片选择：打开系统的图片/视频选择，结果转成 LocalMedia 回调
 */
object PictureSelectUtil {

    interface OnResultCallBack {
        fun onResult(medias: ArrayList<LocalMedia>)
        fun onCancel()
    }

    fun openPictureSelectorForUser(activity: Activity?, maxCount: Int, selected: List<LocalMedia>, callBack: OnResultCallBack) {
        // Only a ComponentActivity has an activityResultRegistry; anything else, null included,
        // reports cancel at once.
        val host = activity as? ComponentActivity ?: return callBack.onCancel()
        val resolver = host.contentResolver
        var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
        // The nanoTime suffix gives each registration its own key, and the launcher unregisters
        // itself when its result arrives.
        launcher = host.activityResultRegistry.register("picture_select_" + System.nanoTime(), ActivityResultContracts.GetMultipleContents()) { uris ->
            launcher?.unregister()
            if (uris.isEmpty()) {
                callBack.onCancel()
            } else {
                val medias = ArrayList<LocalMedia>()
                uris.take(maxCount).forEach { medias.add(LocalMedia(it.toString(), resolver.getType(it) ?: "image/*")) }
                callBack.onResult(medias)
            }
        }
        launcher.launch("image/*")
    }
}
