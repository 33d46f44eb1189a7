/*
 * Adds a debug-panel entry that, when clicked, shows a centered dialog with the simple class names
 * of all activities that ActivityUtils lists. onClick takes the top activity, inflates the layout
 * binding by reflection and sets up the dialog. The onBindView callback then fills in the text
 * before the dialog is shown.
 */
package com.telnerex.palmarmedicine.utils.dokit

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.didichuxing.doraemonkit.kit.AbstractKit
import com.renvitec.ui.dialog.NewCommonDialog
import com.renvitec.ui.utils.dp
import com.telnerex.palmarmedicine.R
import com.telnerex.palmarmedicine.binding.StackKitLayoutBinding

class ActivityStackKit : AbstractKit() {
    override val name: Int
        get() = R.string.didi_kit_activity_stack

    override val icon: Int
        get() = R.mipmap.ic_hospital_more

    /**
     * No setup is done when the app starts.
     */
    override fun onAppInit(context: Context?) {
    }

    override fun onClick(context: Context?) {
        val activity = ActivityUtils.getTopActivity()
        // The dialog opens only when the top activity is an AppCompatActivity; in any other case
        // the click does nothing.
        if (activity is AppCompatActivity) {
            val radius = 9.dp()
            // Inflate the view binding through its static inflate(LayoutInflater) method
            val bindClass = StackKitLayoutBinding::class.java
            val field = bindClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
            // The receiver is null because inflate is a static method, and the result is cast back
            // to the binding type.
            val invoke = field.invoke(null, activity.layoutInflater) as StackKitLayoutBinding

            val dialog = NewCommonDialog<StackKitLayoutBinding>(activity)
            // Each of the four corners gets the radius unless it equals -1, in which case that
            // corner uses 0.
            dialog.setGravity(Gravity.CENTER).setCanceledBack(true)
                .setCanceledOnTouchOutside(true)
                .setWidthRatio(null).setHeightRatio(null)
                .setScreenPercentageOffsetY(0f).setAnimations(0)
                .setDimEnabled(true).setBackgroundColor(null)
                .setLeftTopRadius(if (radius != -1) radius else 0)
                .setRightTopRadius(if (radius != -1) radius else 0)
                .setLeftBottomRadius(if (radius != -1) radius else 0)
                .setRightBottomRadius(if (radius != -1) radius else 0)
                .setAlpha(1f).setOffsetX(0).setOffsetY(0)
                .setWidth(null).setHeight(null)
            dialog.setViewBinding(invoke)
            dialog.onBindView { binding ->
                (binding as StackKitLayoutBinding).let {
                    val sb = StringBuilder()
                    ActivityUtils.getActivityList().forEachIndexed { index, activity ->
                        sb.append(activity.javaClass.simpleName)
                        // Entries are separated by a blank line, but none follows the last one, so
                        // activities A, B and C give A, a blank line, B, a blank line, then C.
                        if (index != ActivityUtils.getActivityList().size - 1) {
                            sb.append("\n\n")
                        }
                    }
                    it.tvText.text = sb.toString()
                }
            }
            dialog.show()
        }
    }
}
