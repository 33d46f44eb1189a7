/*
 * Click handler that opens a bottom-anchored department information sheet for one list item. Each
 * click resolves the hosting activity, inflates a fresh binding, configures a new NewCommonDialog
 * and registers a DepartmentDialogBindViewListener wrapping a DepartmentInfoDialogBinder. The
 * title is read from profileTitle and the introduction from data only when that binder runs. The
 * AtomicReference is shared with whoever built this handler, so its title can change between
 * clicks.
 */
package com.telnerex.palmarmedicine.views.holders

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.renvitec.ui.dialog.NewCommonDialog
import com.renvitec.ui.utils.dp
import com.telnerex.common.entities.DepartmentInformationInfo
import com.telnerex.palmarmedicine.binding.DialogDepartmentInformationBinding
import java.util.concurrent.atomic.AtomicReference

internal class DepartmentInformationHolderOnBindViewHolderClosure2x1(
    private val holder: DepartmentInformationHolder,
    private val profileTitle: AtomicReference<String?>,
    private val data: DepartmentInformationInfo
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        // Requires the holder's fragment to be attached to an AppCompatActivity; requireActivity
        // or the cast throws otherwise.
        val activity = holder.fragment.requireActivity() as AppCompatActivity
        // Only the two top corners get this radius; both bottom radii are set to 0 in the chain
        // below.
        val leftTopRadius = 12.dp()
        val rightTopRadius = 12.dp()
        val onBindView = DepartmentInfoDialogBinder(profileTitle, data)
        // the binding is inflated through its generated static inflate(LayoutInflater)
        val inflate = DialogDepartmentInformationBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
        // The null receiver works only because inflate is static; if the method were absent,
        // getDeclaredMethod would throw NoSuchMethodException.
        val binding = inflate.invoke(null, activity.layoutInflater) as DialogDepartmentInformationBinding
        val dialog = NewCommonDialog<DialogDepartmentInformationBinding>(activity)
        dialog.setGravity(Gravity.BOTTOM).setCanceledBack(true).setCanceledOnTouchOutside(true).setWidthRatio(null)
            .setHeightRatio(null).setScreenPercentageOffsetY(0.0F).setAnimations(0).setDimEnabled(true)
            .setBackgroundColor(null).setLeftTopRadius(leftTopRadius).setRightTopRadius(rightTopRadius)
            .setLeftBottomRadius(0).setRightBottomRadius(0).setAlpha(1.0F).setOffsetX(0).setOffsetY(0)
            .setWidth(-1).setHeight(null)
        dialog.setViewBinding(binding)
        // The listener holds this same dialog, so the close icon dismisses the instance about to
        // be shown.
        dialog.onBindView(DepartmentDialogBindViewListener(onBindView, dialog))
        dialog.show()
    }
}
