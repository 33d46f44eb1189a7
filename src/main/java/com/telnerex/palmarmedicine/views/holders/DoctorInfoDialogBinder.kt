/*
 * Fills the doctor information dialog with a fixed title literal, the goodAt text from data, and a
 * close icon that dismisses the dialog being bound.
 */
package com.telnerex.palmarmedicine.views.holders

import com.renvitec.ui.dialog.NewCommonDialog
import com.renvitec.ui.utils.onAvoidFastClick
import com.telnerex.common.entities.DepartmentInformationInfo
import com.telnerex.palmarmedicine.binding.DialogDoctorInformationBinding

internal class DoctorInfoDialogBinder(
    private val data: DepartmentInformationInfo
) : Function2<NewCommonDialog<DialogDoctorInformationBinding>, DialogDoctorInformationBinding, Unit> {

    override fun invoke(
        dialog: NewCommonDialog<DialogDoctorInformationBinding>,
        it: DialogDoctorInformationBinding
    ) {
        // The title is a constant, so every doctor sheet shows the same heading whatever data
        // holds.
        it.tvTitle.text = "擅长疾病"
        it.tvDoctorContent.text = data.goodAt
        // A fresh dismiss handler is created on each bind for the dialog passed in.
        it.ivClose.onAvoidFastClick(l = DoctorDialogDismissClick(dialog))
    }
}
