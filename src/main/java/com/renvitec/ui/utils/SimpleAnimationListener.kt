/*
 * Gives each AnimationListener callback an empty default body, so implementers override only the
 * ones they need.
 */
package com.renvitec.ui.utils

import android.view.animation.Animation

/** 只需覆写关心的回调的动画监听 */
interface SimpleAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}
}
