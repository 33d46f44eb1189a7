/*
 * Gives photo-taking and gallery picking one callback shape. Each picked or captured image ends up
 * as a .jpg-named file in the app cache, and the LocalMedia passed back has compressPath set to
 * that file. takePhoto, chooseImages and openGallerySingle only forward to openCamera or
 * openGalleryMulti. The gallery path relies on PictureSelectUtil for the picking itself.
 */
package com.renvitec.picture_selector

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.io.FileOutputStream

/**
 * 图片选择: 拍照或从相册选择, 选中的图片存成应用缓存中的 jpg (compressPath), 结果以 LocalMedia 回调
 */
object PictureSelectorManager {

    interface OnResultCallBack {
        fun onResult(result: ArrayList<LocalMedia>)
        /**
         * Has an empty default, so callers need only implement onResult.
         */
        fun onCancel() {}
    }

    interface SelectCallback : OnResultCallBack

    fun takePhoto(activity: Activity?, callBack: OnResultCallBack) = openCamera(activity, callBack)

    fun chooseImages(activity: Activity?, maxCount: Int, selected: List<LocalMedia>, callBack: OnResultCallBack) =
        openGalleryMulti(activity, maxCount, selected, callBack)

    fun openGallerySingle(activity: Activity?, callBack: OnResultCallBack) = openGalleryMulti(activity, 1, emptyList(), callBack)

    fun openGalleryMulti(activity: Activity?, maxCount: Int, selected: List<LocalMedia>, callBack: OnResultCallBack) {
        val host = activity ?: return callBack.onCancel()
        PictureSelectUtil.openPictureSelectorForUser(host, maxCount, selected, object : PictureSelectUtil.OnResultCallBack {
            override fun onResult(medias: ArrayList<LocalMedia>) {
                val result = ArrayList<LocalMedia>()
                // Each picked URI is copied byte for byte into a new cache file. A URI the
                // resolver cannot open is skipped, so the result may hold fewer items, or none,
                // and still goes to onResult.
                medias.forEach { media ->
                    host.contentResolver.openInputStream(Uri.parse(media.path))?.use { input ->
                        val file = newImageFile(host)
                        FileOutputStream(file).use { input.copyTo(it) }
                        // path stays the content URI string while compressPath points at the local
                        // copy.
                        result.add(LocalMedia(media.path, media.mimeType).apply { compressPath = file.absolutePath })
                    }
                }
                callBack.onResult(result)
            }

            override fun onCancel() = callBack.onCancel()
        })
    }

    fun openCamera(activity: Activity?, callBack: OnResultCallBack) {
        val host = activity as? ComponentActivity ?: return callBack.onCancel()
        var launcher: ActivityResultLauncher<Void?>? = null
        // TakePicturePreview hands back a preview Bitmap rather than a file; a null bitmap means
        // no picture was taken.
        launcher = host.activityResultRegistry.register("picture_camera_" + System.nanoTime(), ActivityResultContracts.TakePicturePreview()) { bitmap ->
            launcher?.unregister()
            if (bitmap == null) {
                callBack.onCancel()
            } else {
                val file = newImageFile(host)
                // Compressed as JPEG at quality 90; the one file serves as both path and
                // compressPath of the single result.
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                callBack.onResult(arrayListOf(LocalMedia(file.absolutePath, "image/jpeg").apply { compressPath = file.absolutePath }))
            }
        }
        launcher.launch(null)
    }

    /**
     * nanoTime in the name gives each file its own name within cacheDir.
     */
    private fun newImageFile(activity: Activity) = File(activity.cacheDir, "picture_" + System.nanoTime() + ".jpg")
}
