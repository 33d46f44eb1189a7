/*
 * Shows a popup whose content view and background view animate in and out at the same time, and
 * closes it when the background is clicked. Subclasses supply both views and the content animation
 * resources, while the background fades by default. Only the content animation's listener drives
 * state: it toggles mIsAnimRunning and, when it ends, calls onPopupWindowShowEnd after showing or
 * dismissPopup after dismissing.
 */
package com.renvitec.ui.popupwindow

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.viewbinding.ViewBinding

import com.renvitec.ui.R
import com.renvitec.ui.utils.SimpleAnimationListener
import com.renvitec.ui.utils.onAvoidFastClick

/**
 * 内容与背景分别执行进出动画的弹窗，点击背景关闭
 */
abstract class BaseCustomPopupWindow<Binding : ViewBinding>(
    context: Context,
    width: Int,
    height: Int
) : BasePopupWindow<Binding>(context, false, width, height) {
    override fun contentAnimStyle(): IntArray? {
        return null
    }

    override fun initViews() {
        backgroundView().onAvoidFastClick {
            dismiss()
        }
    }

    override fun showAnimation() {
        val contentViewCannotBeClicked =
            AnimationUtils.loadAnimation(context, contentAnimStartIn())
        contentView().startAnimation(contentViewCannotBeClicked)
        val backgroundViewCannotBeClicked =
            AnimationUtils.loadAnimation(context, bgViewAnimStartIn())
        // The background animation takes the content animation's duration so both finish together;
        // for example, a 300 ms content animation also makes the fade 300 ms.
        backgroundViewCannotBeClicked.duration = contentViewCannotBeClicked.duration
        backgroundView().startAnimation(backgroundViewCannotBeClicked)
        contentViewCannotBeClicked.setAnimationListener(object : SimpleAnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                mIsAnimRunning = true
            }

            override fun onAnimationEnd(animation: Animation?) {
                mIsAnimRunning = false
                onPopupWindowShowEnd()
            }
        })
    }

    override fun showDismissAnimation() {
        // A dismiss request that arrives while a show or exit animation is running is dropped, not
        // queued, so the popup stays open.
        if (mIsAnimRunning) {
            return
        }
        val out = AnimationUtils.loadAnimation(context, contentAnimEndOut())
        contentView().startAnimation(out)
        val backgroundViewOut = AnimationUtils.loadAnimation(context, bgViewAnimEndOut())
        backgroundViewOut.duration = out.duration
        backgroundView().startAnimation(backgroundViewOut)
        out.setAnimationListener(object : SimpleAnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                mIsAnimRunning = true
            }

            override fun onAnimationEnd(animation: Animation?) {
                mIsAnimRunning = false
                // The popup is removed only here, after the content exit animation has finished.
                dismissPopup()
            }
        })
    }

    abstract fun contentAnimStartIn(): Int

    abstract fun contentAnimEndOut(): Int

    abstract fun contentView(): View
    abstract fun backgroundView(): View

    open fun bgViewAnimStartIn(): Int {
        return R.anim.fade_in
    }

    open fun bgViewAnimEndOut(): Int {
        return R.anim.fade_out
    }
}
