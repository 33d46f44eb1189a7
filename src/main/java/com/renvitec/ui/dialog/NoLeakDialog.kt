/*
 * Overrides the cancel, dismiss and show listener setters so the dialog keeps each listener only
 * through a weak reference inside a small wrapper.
 */
package com.renvitec.ui.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatDialog
import java.lang.ref.WeakReference

/**
 * 监听器以弱引用持有，避免 Dialog 的 Message 泄漏 DialogFragment
 */
class NoLeakDialog(context: Context, theme: Int) : AppCompatDialog(context, theme) {

    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        // Only the wrapper is strongly held, so once nothing else references the listener its
        // calls do nothing; callers must keep their own reference. A null listener is passed on as
        // null.
        val ref = WeakReference(listener)
        super.setOnCancelListener(listener?.let { DialogInterface.OnCancelListener { d -> ref.get()?.onCancel(d) } })
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        val ref = WeakReference(listener)
        super.setOnDismissListener(listener?.let { DialogInterface.OnDismissListener { d -> ref.get()?.onDismiss(d) } })
    }

    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        val ref = WeakReference(listener)
        super.setOnShowListener(listener?.let { DialogInterface.OnShowListener { d -> ref.get()?.onShow(d) } })
    }
}
