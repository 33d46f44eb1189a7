/*
 * Adapts a two-argument dialog binder to the one-argument ViewBinding callback that
 * NewCommonDialog accepts, pairing each binding it receives with the dialog captured at
 * construction.
 */
package com.telnerex.palmarmedicine.views.holders

import androidx.viewbinding.ViewBinding
import com.renvitec.ui.dialog.NewCommonDialog
import com.telnerex.palmarmedicine.binding.DialogDepartmentInformationBinding

class DepartmentDialogBindViewListener(
    private val onBindView: (
        NewCommonDialog<DialogDepartmentInformationBinding>,
        DialogDepartmentInformationBinding
    ) -> Unit,
    private val dialog: NewCommonDialog<DialogDepartmentInformationBinding>
) : Function1<ViewBinding, Unit> {
    override fun invoke(binding: ViewBinding) {
        // The cast throws ClassCastException unless the binding handed in is a
        // DialogDepartmentInformationBinding.
        onBindView.invoke(dialog, binding as DialogDepartmentInformationBinding)
    }
}
