/*
 * Adapts a two-argument doctor dialog binder to the one-argument ViewBinding callback, pairing
 * each binding it receives with the dialog captured at construction.
 */
package com.telnerex.palmarmedicine.views.holders

import androidx.viewbinding.ViewBinding
import com.renvitec.ui.dialog.NewCommonDialog
import com.telnerex.palmarmedicine.binding.DialogDoctorInformationBinding

class DoctorDialogBindViewListener(
    private val onBindView: (
        NewCommonDialog<DialogDoctorInformationBinding>,
        DialogDoctorInformationBinding
    ) -> Unit,
    private val dialog: NewCommonDialog<DialogDoctorInformationBinding>
) : Function1<ViewBinding, Unit> {
    override fun invoke(binding: ViewBinding) {
        // The cast throws ClassCastException unless the binding is a
        // DialogDoctorInformationBinding.
        onBindView.invoke(dialog, binding as DialogDoctorInformationBinding)
    }
}
