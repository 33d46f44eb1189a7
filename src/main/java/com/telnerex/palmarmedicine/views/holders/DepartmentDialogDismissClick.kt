/*
 * Click handler that dismisses the dialog given at construction; the clicked view is ignored, so
 * every view it is attached to closes that same dialog.
 */
package com.telnerex.palmarmedicine.views.holders

import android.view.View
import com.renvitec.ui.dialog.NewCommonDialog
import com.telnerex.palmarmedicine.binding.DialogDepartmentInformationBinding

internal class DepartmentDialogDismissClick(
    private val dialog: NewCommonDialog<DialogDepartmentInformationBinding>
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
