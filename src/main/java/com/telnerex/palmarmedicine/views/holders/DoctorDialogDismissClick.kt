/*
 * Click handler that dismisses the dialog given at construction, ignoring which view was clicked.
 */
package com.telnerex.palmarmedicine.views.holders

import android.view.View
import com.renvitec.ui.dialog.NewCommonDialog
import com.telnerex.palmarmedicine.binding.DialogDoctorInformationBinding

internal class DoctorDialogDismissClick(
    private val dialog: NewCommonDialog<DialogDoctorInformationBinding>
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
