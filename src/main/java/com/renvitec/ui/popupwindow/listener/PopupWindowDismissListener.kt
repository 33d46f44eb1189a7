/*
 * A single-method hook that implementers use to react once a popup is gone.
 */
package com.renvitec.ui.popupwindow.listener

/** 弹窗消失后的回调 */
interface PopupWindowDismissListener {
    fun onPopupAfterDismiss()
}
