/*
 * Watches for screenshots through a ScreenShotObservable and, when one is taken, shows a
 * ShotScreenDialog with the shot's path over the most recently resumed activity. The host calls
 * init once, then forwards each activity's resume and pause to onActivityResumed and
 * onActivityPauseed. Resume records the top activity and starts watching unless the activity is a
 * ShotQaActivity. Pause stops watching and dismisses and drops that activity's dialog. The
 * listener and the lifecycle methods share mTop and mDialogMap.
 */
package com.renvitec.ui.feedback

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.util.Log
import com.renvitec.tools.screenshot.OnScreenShotListener
import com.renvitec.tools.screenshot.ScreenShotObservable
import com.renvitec.ui.utils.BackgroundTaskHelper

class ScreenShotMgr private constructor() {
    private var mShotObservable: ScreenShotObservable? = null

    companion object {
        var sInstance: ScreenShotMgr? = null

        /**
         * Lazy creation with two checks: the outer one skips the lock once the instance exists,
         * and the inner one, under the class lock, keeps two threads from each building an
         * instance.
         */
        val instance: ScreenShotMgr?
            get() {
                if (sInstance == null) {
                    synchronized(ScreenShotMgr::class.java) {
                        if (sInstance == null) {
                            sInstance = ScreenShotMgr()
                        }
                    }
                }
                return sInstance
            }
    }

    private lateinit var imageLoaderEngine: IImageLoaderEngine
    private lateinit var topWebActivityMonitor: ITopWebActivityMonitor

    private lateinit var mClass: Class<out ShotQaActivity>
    private var mTop: Activity? = null
    var mDialogMap: HashMap<Activity, ShotScreenDialog> = hashMapOf()
    fun init(
        application: Application,
        imageLoaderEngine: IImageLoaderEngine,
        topWebActivityMonitor: ITopWebActivityMonitor,
        clazz: Class<out ShotQaActivity>
    ) {
        mShotObservable = ScreenShotObservable.newInstance(application)
        mShotObservable?.addObsever(object : OnScreenShotListener {
            override fun onShot(path: String?) {
                // The listener may fire off the main thread, so the dialog call is posted to the
                // UI thread when needed; mTop is read only when that call runs.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    showShotDialog(mTop, path)
                } else {
                    BackgroundTaskHelper.getInstance().runOnUiThread {
                        showShotDialog(mTop, path)
                    }

                }

            }
        })
        this.imageLoaderEngine = imageLoaderEngine
        this.topWebActivityMonitor = topWebActivityMonitor
        mClass = clazz
    }

    fun getImageLoaderEngine(): IImageLoaderEngine? {
        return imageLoaderEngine
    }

    fun getTopWebActivityMonitor(): ITopWebActivityMonitor? {
        return topWebActivityMonitor
    }

    /**
     * True only for a non-null ShotQaActivity; screenshot watching stays off on these screens.
     */
    private fun isNotObserveShot(activity: Activity?): Boolean {
        if (activity == null) return false
        if (activity is ShotQaActivity) return true
        return false

    }

    private fun showShotDialog(activity: Activity?, path: String?) {
        Log.i("honghu_log", "mTop is 是否为null--> " + (mTop == null)+";即将显示弹窗")
        if(activity==null) return
        // One dialog is kept per activity; while it is showing, a further shot is ignored rather
        // than opening a second dialog.
        var shotScreenDialog: ShotScreenDialog? = mDialogMap[activity]
        if (shotScreenDialog == null) {
            shotScreenDialog = ShotScreenDialog(activity!!, mClass)
            mDialogMap.put(activity, shotScreenDialog)
        }
        if (!shotScreenDialog.isShowing()) {
            shotScreenDialog!!.show(path)
        }
    }

    fun onActivityPauseed(activity: Activity?) {
        if (!isNotObserveShot(activity)) {
            mShotObservable?.stop()
        }
        val shotScreenDialog: ShotScreenDialog? = mDialogMap[activity]
        if (shotScreenDialog != null) {
            if (shotScreenDialog!!.isShowing()) {
                shotScreenDialog.dismiss()
            }
        }
        // Removing the entry on pause means the first shot after the next resume builds a new
        // dialog, and the map keeps no paused activities.
        mDialogMap.remove(activity)
    }

    fun onActivityResumed(activity: Activity?) {
        // Set before the check, so mTop follows every resumed activity, including ShotQaActivity
        // screens where watching stays off.
        mTop = activity
        if (isNotObserveShot(activity)) {
            Log.d("ScreenShotMgr", "当前页需要关闭截屏监听")
            return;
        } else {
            mShotObservable?.start()
        }
    }


}
