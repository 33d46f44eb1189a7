/*
 * A pair of popup display hooks that one listener object implements together.
 */
package com.renvitec.ui.popupwindow.listener

/** 弹窗显示前后的回调 */
interface PopupWindowShowListener {
    fun onPopupBeforeShow()

    fun onPopupAfterShow()
}
