/*
 * Lets an H5 page ask native code to upload images to object storage and get back their URLs. A
 * request that names this actor's provider goes through the permission check, then opens a bottom
 * sheet for camera or gallery. While the user chooses, it registers an upload-result receiver and
 * fetches STS credentials, which build the OssUploadManager. Picked images are uploaded by their
 * compressed paths, and ImgUploadTaskReceiver routes upload broadcasts back into onSucc, onError,
 * onProgressChanged or accessKeyIDInvalidErr, which answer the saved mH5Callback. The owner must
 * call onDestory to unregister the receiver and stop the manager.
 */
package com.telnerex.common.web.bridge_v2.impl

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import app.web.jsbridge.HostActivityResultListener
import com.renvitec.frame.log.Logger
import com.renvitec.picture_selector.PictureSelectorManager
import com.renvitec.tools.log.XLog
import com.renvitec.tools.upload.OssUploadManager
import com.renvitec.tools.upload.boardcast.UploadTaskReceiver
import com.renvitec.tools.upload.oss.OssResult
import com.telnerex.common.R
import com.telnerex.common.entities.HttpInfo
import com.telnerex.common.nets.HttpCallback
import com.telnerex.common.nets.HttpRequest
import com.telnerex.common.nets.PlatformType
import com.telnerex.common.utils.GsonUtil
import com.telnerex.common.utils.UIUtils
import com.telnerex.common.web.WebFragment
import com.telnerex.common.web.bridge_v2.BridgeErrorEnum
import com.telnerex.common.web.bridge_v2.INativeFnRegActor
import com.telnerex.common.web.bridge_v2.StandardH5V2Ret
import com.telnerex.common.web.bridge_v2.WebPropData
import com.telnerex.common.web.jsbridge.BridgeHandler
import com.telnerex.common.web.jsbridge.CallBackFunction
import com.telnerex.common.web.jsbridge.imgupload.ImgSendResultCallBack
import com.telnerex.common.web.jsbridge.imgupload.ImgUploadTaskReceiver
import com.telnerex.common.web.jsbridge.imgupload.MediaUploadTaskService
import com.telnerex.common.web.jsbridge.imgupload.OssEntity
import com.telnerex.common.web.jsbridge.imgupload.OssUploadImgData
import com.telnerex.common.web.jsbridge.imgupload.SimpleKeyValueCreator
import com.telnerex.common.web.jsbridge.imgupload.SureProLoadingDialog
import com.telnerex.common.widget.customdialog.ClickListenerBean
import com.telnerex.common.widget.customdialog.CustomDialog
import com.telnerex.common.widget.customdialog.OnClickListener
import pub.devrel.easypermissions.EasyPermissions
import java.util.Calendar

/**
 * Acts as the bridge handler for one provider, as the sink for upload outcomes through
 * ImgSendResultCallBack, and as a host activity-result listener whose onResult does nothing.
 */
class OssUploadImgActor(private var mPropData: WebPropData?) : INativeFnRegActor,
    ImgSendResultCallBack,
    HostActivityResultListener {
    val TAG = OssUploadImgActor::class.java.simpleName
    /**
     * Captured once at construction; if the host has no context then, showDialog and initUploadMgr
     * silently do nothing for the life of this actor.
     */
    var mContext: Context? = mPropData?.host?.context
    var ossUploadManager: OssUploadManager? = null
    /**
     * Cached STS credentials, reused while isTokenValid holds; accessKeyIDInvalidErr clears them
     * to force a fresh request.
     */
    var ossInfo: OssEntity? = null
    var progressUploadDialog: SureProLoadingDialog? = null
    val OSS_AK_INVALID = "InvalidAccessKeyId"
    /**
     * The pending H5 callback for the current request; onSucc, onError and accessKeyIDInvalidErr
     * null it after replying, so a later broadcast sends no second answer.
     */
    private var mH5Callback: CallBackFunction? = null
    //广播接收器
    private var uploadRetReceiver: UploadTaskReceiver? = null
    /**
     * Starts the flow only when both camera and storage permissions are already held; otherwise it
     * asks for them with request code 1236 and starts nothing in this call. A null context means
     * nothing happens and H5 gets no reply.
     */
    private fun checkRights(context: Context?, maxCount: Int) {
        //权限判断
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        context?.let {
            if (EasyPermissions.hasPermissions(it, *permissions)) {
                // The dialog opens first and the token request runs asynchronously, so the manager
                // may still be missing when the picker returns; onResult reports that case as an
                // error.
                showDialog(maxCount)
                initBroadcast(mPropData?.host)
                getAliOssToken()
            } else {
                EasyPermissions.requestPermissions(
                    mPropData?.host as WebFragment,
                    "上传文件需要访问相机和存储权限!",
                    1236, *permissions
                )
            }
        }
    }

    /**
     * Skips the network call when a cached token is still valid. On a response without info it
     * only toasts the server message, leaving ossUploadManager as it was.
     */
    private fun getAliOssToken() {
        ossInfo?.let {
            if (it.isTokenValid) {
                XLog.i(TAG, "OSS文件服务的token 有限，不重复请求")
                return
            }
        }
        HttpRequest.getWithParamsOnPlatform(
            "contentcenter/api/oss/sts",
            HashMap<String, String>(),
            object : HttpCallback<OssEntity>() {
                override fun onResult(info: HttpInfo<OssEntity>) {
                    info.info?.let {
                        ossInfo = it
                        initUploadMgr(ossInfo)
                    } ?: run {
                        ToastUtils.showLong(info.message)
                    }
                }
            },
            PlatformType.Micro
        )
    }

    /**
     * Unregisters any earlier receiver before making a new one, so repeated requests do not stack
     * receivers that would each fire the callbacks. LocalBroadcastManager is app-wide, so
     * onDestory reaches the same instance through mContext.
     */
    private fun initBroadcast(host: WebFragment?) {
        //广播接收器初始化
        uploadRetReceiver?.let { old -> host?.let { LocalBroadcastManager.getInstance(it.requireContext()).unregisterReceiver(old) } }
        uploadRetReceiver = ImgUploadTaskReceiver(this)
        val filter = IntentFilter()
        // The receiver hears only these actions; an upload broadcast under any other action never
        // reaches this actor.
        filter.addAction("com.renvitec.uploadstate")
        filter.addAction("com.renvitec.uploadsuccessTaskEach")
        filter.addAction("com.renvitec.uploadfailureTaskEach")
        filter.addAction("com.renvitec.uploadpauseTaskEach")
        filter.addAction("com.renvitec.uploadprogressEach")
        filter.addAction("com.renvitec.uploadprogressAll")
        filter.addAction("com.renvitec.uploadpauseTaskAll")
        filter.addAction("com.renvitec.uploadfailureTaskAll")
        filter.addAction("com.renvitec.uploadsuccessTaskAll")
        filter.addAction("com.renvitec.uploadcompleteTaskAll")
        uploadRetReceiver?.let {
            host?.let { LocalBroadcastManager.getInstance(it.requireContext()).registerReceiver(uploadRetReceiver!!, filter) }
        }
    }

    /**
     * Builds a full-width bottom sheet from dialog_recipe_choose_img. Camera and gallery both hand
     * their result to selectPictureCallBack; the cancel button has no listener, so no H5 response
     * is sent from it.
     */
    private fun showDialog(maxCount: Int) {
        if (com.blankj.utilcode.util.AppUtils.isAppDebug()) {
            Logger.e("调用交互： chooseUploadImg ")
        }
        mContext?.let {
            val builder = CustomDialog.Builder(it, R.style.CustomDialog)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .bgTransparent(true)
                .setParams(UIUtils.getScreenWidth(it), RelativeLayout.LayoutParams.WRAP_CONTENT)
            builder.setView(
                LayoutInflater.from(it)
                    .inflate(R.layout.dialog_recipe_choose_img, null)
            )
                .addClickListener(
                    ClickListenerBean.obtain(
                        R.id.textViewCamera,
                        true,
                        object : OnClickListener {
                            override fun onClick(dialog: DialogInterface, view: View) {
                                PictureSelectorManager.takePhoto(
                                    mPropData?.host?.activity ,
                                    selectPictureCallBack
                                )
                            }
                        })
                )
                .addClickListener(
                    ClickListenerBean.obtain(
                        R.id.textViewGallery,
                        true,
                        object : OnClickListener {
                            override fun onClick(dialog: DialogInterface, view: View) {
                                // maxCount caps the gallery selection; the new empty list means
                                // nothing is preselected.
                                PictureSelectorManager.chooseImages(
                                    mPropData?.host?.activity,
                                    maxCount,
                                    ArrayList<LocalMedia>(),
                                    selectPictureCallBack
                                )
                            }

                        })
                )
                .addClickListener(ClickListenerBean.obtain(R.id.textViewCancel, true, null))
                .build()
                .show()
        }
    }

    /**
     * Handles the picker result: it fails the request if credentials have not yet built a manager,
     * shows the loading dialog when a host exists, then uploads each item's compressPath, so the
     * compressed files are what get sent.
     */
    private var selectPictureCallBack = object : PictureSelectorManager.OnResultCallBack {
        override fun onResult(result: ArrayList<LocalMedia>) {
            if (ossUploadManager == null) {
                this@OssUploadImgActor.onError(null, "upload manager not ready")
                return
            }
            mPropData?.host.let {
                if (it != null) {
                    showLoading(it)
                }
            }
            ossUploadManager?.let {
                val imgList = ArrayList<String>(result.size)
                for (media in result) {
                    imgList.add(media.compressPath)
                }
                it.executeUpload(imgList)
            }
        }

        // Answers H5 with NATIVE_INNER_ERROR and a user-abort message; mH5Callback is not cleared
        // here.
        override fun onCancel() {
            super.onCancel()
            //关闭时，回调结果
            val ret =
                StandardH5V2Ret(BridgeErrorEnum.NATIVE_INNER_ERROR, "用户终止上传", mPropData?.supportMinVer)
            sendResponse(mH5Callback, ret)
        }
    }

    /**
     * Returns silently off the main thread, so a result callback arriving on a worker thread
     * leaves the dialog visible.
     */
    private fun hideLoading() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // should be in main thread
            return
        }
        progressUploadDialog?.apply {
            if (isShowing) {
                progressUploadDialog?.dismiss()
            }
        }
    }

    /**
     * Creates the dialog lazily on first use and reuses it afterwards; it is not shown while the
     * fragment is hidden or detached, or when called off the main thread.
     */
    private fun showLoading(fragment: WebFragment) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return
        }
        if (progressUploadDialog == null) {
            progressUploadDialog = SureProLoadingDialog(fragment.requireContext())
        }
        if (!fragment.isHidden && !fragment.isDetached) {
            progressUploadDialog?.apply {
                if (!this.isShowing) {
                    this.show()
                }
            }
        }
    }

    /**
     * Builds the upload manager from the STS fields and a date-based object key path under
     * "nurse_drop_in". Calendar.MONTH is zero-based, so a MONTH of 2 becomes 3, and parts are not
     * zero-padded, giving segments like 3/5 rather than 03/05. A null entity or context leaves the
     * manager unset.
     */
    fun initUploadMgr(ossEntity: OssEntity?) {
        ossEntity ?: return
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val monthTime = calendar.get(Calendar.MONTH) + 1
        val dateTime = calendar.get(Calendar.DAY_OF_MONTH)

        mContext?.let {
            ossUploadManager = OssUploadManager.newBuilder(it)
                .ossAccessId(ossEntity.accessKeyId)
                .ossAccessKey(ossEntity.accessKeySecret)
                .token(ossEntity.securityToken)
                .ossEndPoint(ossEntity.ossEndPoint)
                .ossBucketNameValueCreator { ossEntity.bucketName }
                .ossObjectKeyValueCreator(
                    SimpleKeyValueCreator(
                        "nurse_drop_in",
                        "$year/$monthTime/$dateTime"
                    )
                )
                .enableNotification(true)
                .serviceClass(MediaUploadTaskService::class.java)
                .builder()

        }
    }

    /**
     * Must be called by the owner to hide and dismiss the loading dialog, unregister the receiver
     * and stop the upload manager.
     */
    fun onDestory() {
        hideLoading()
        uploadRetReceiver?.let {
            mContext?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(uploadRetReceiver!!) }
        }
        progressUploadDialog?.dismiss()
        ossUploadManager?.stopSelf()
    }

    /**
     * A null jsonStr is parsed as an empty object, so H5 may omit the payload and still reach the
     * typed overload.
     */
    override fun dispatchNativeBiz(action: String?, jsonStr: String?, h5Callback: CallBackFunction?): Boolean {
        val uploadImgData = GsonUtil.fromJson(jsonStr ?: "{}", OssUploadImgData::class.java)
        return dispatchNativeBiz(action, h5Callback, uploadImgData)
    }

    override fun dispatchNativeBiz(action: String?, h5Callback: CallBackFunction?, data: Any?): Boolean {
        XLog.d(TAG, "我已接受到$action 的请求")
        // Returns false for an action that does not match this actor's providerName, leaving it
        // unhandled here.
        if (action == null || action != mPropData?.providerName) {
            XLog.e(TAG, "$action 跟指定的providerName=${mPropData?.providerName}不一致，当前类无法处理!")
            return false
        }
        if (data is OssUploadImgData) {
            var uploadCount = data.maxCount
            // A missing or zero maxCount becomes 1; for example a payload of {} yields maxCount 0
            // and a one-image limit. Other values pass through unchanged.
            if (uploadCount == 0) uploadCount = 1
            checkRights(mContext, uploadCount)
            mH5Callback = h5Callback
            return true
        }
        // Data of any other type is still reported as handled, but answered with ARGUMENTS_ERROR.
        sendResponse(
            h5Callback,
            StandardH5V2Ret(
                BridgeErrorEnum.ARGUMENTS_ERROR, "",
                mPropData?.supportMinVer
            )
        )
        return true
    }

    ///////填充H5回调结果
    override fun onSucc(rets: MutableList<OssResult>?) {
        hideLoading()
        val imgUrls = ArrayList<String?>()
        rets?.let {
            for (item in it) {
                imgUrls.add(item.completeResultUrl)
            }
        }
        // Replies only when a request is pending, then clears it.
        mH5Callback?.let {
            val ret =
                StandardH5V2Ret<ArrayList<String?>>(BridgeErrorEnum.SUCC, imgUrls, mPropData?.supportMinVer)
            sendResponse(mH5Callback, ret)
            mH5Callback = null
        }
    }

    override fun onAllTaskComplete(rets: MutableList<OssResult>?) { }

    override fun onError(rets: MutableList<OssResult>?) {
        onError(rets, null)
    }

    /**
     * Both error overloads end here with a generic toast, the message logged, and
     * NATIVE_INNER_ERROR with an empty list sent to any pending callback.
     */
    override fun onError(rets: MutableList<OssResult>?, errMsg: String?) {
        hideLoading()
        ToastUtils.showLong("上传图片出错，请重试!")
        XLog.e(TAG, errMsg)
        mH5Callback?.let {
            val ret =
                StandardH5V2Ret<ArrayList<String?>>(BridgeErrorEnum.NATIVE_INNER_ERROR, ArrayList(), mPropData?.supportMinVer)
            sendResponse(mH5Callback, ret)
            mH5Callback = null
        }
    }

    /**
     * Forwards progress to the dialog whenever it exists, whether or not it is showing.
     */
    override fun onProgressChanged(progress: Int) {
        progressUploadDialog?.apply {
            isShowing
            updateProgress(progress)
        }
    }

    /**
     * Treats an invalid access key by stopping the manager and clearing ossInfo, so getAliOssToken
     * requests new credentials and rebuilds the manager. The current request still fails, and H5
     * must retry.
     */
    override fun accessKeyIDInvalidErr() {
        hideLoading()
        ToastUtils.showLong("上传图片出错，请重试!")
        ossUploadManager?.stopSelf()
        ossInfo = null
        getAliOssToken()
        XLog.d(TAG, "upload Mgr stoped, ossInfo set null, restart get oss token API!!")
        mH5Callback?.let {
            val ret = StandardH5V2Ret<ArrayList<String?>>(
                BridgeErrorEnum.NATIVE_INNER_ERROR,
                ArrayList(),
                mPropData?.supportMinVer
            )
            sendResponse(mH5Callback, ret)
            mH5Callback = null
        }
    }

    /**
     * Registers the host as the JS handler under providerName, only when the host implements
     * BridgeHandler.
     */
    override fun register() {
        val host = mPropData?.host
        if (host !is BridgeHandler) return
        mPropData?.let {
            it.webView?.registerHandler(it.providerName, host)
        }
    }


    companion object {
        const val CODE_TAKE_PHOTO = 0xff19
        const val CODE_CHOOSE_IMAGES = 0xff20
    }


    /**
     * Serialises ret to JSON, sending "{}" when ret is null; a null callback drops the response.
     */
    override fun sendResponse(callback: CallBackFunction?, ret: StandardH5V2Ret<out Any?>?) {
        XLog.d(TAG, "即将回调结果通知H5端")
        callback?.onCallBack(ret?.let { GsonUtil.toJson(it) } ?: "{}")
    }

    /**
     * Picker results arrive through selectPictureCallBack, so activity results need no handling
     * here.
     */
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) { }
}
