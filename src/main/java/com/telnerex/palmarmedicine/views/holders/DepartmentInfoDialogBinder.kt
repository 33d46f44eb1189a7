/*
 * Fills the department information dialog: the title comes from the shared profileTitle reference,
 * the body from the department's introduction, and the close icon is wired to dismiss the dialog
 * being bound.
 */
package com.telnerex.palmarmedicine.views.holders

import com.renvitec.ui.dialog.NewCommonDialog
import com.renvitec.ui.utils.onAvoidFastClick
import com.telnerex.common.entities.DepartmentInformationInfo
import com.telnerex.palmarmedicine.binding.DialogDepartmentInformationBinding
import java.util.concurrent.atomic.AtomicReference

internal class DepartmentInfoDialogBinder(
    private val profileTitle: AtomicReference<String?>,
    private val data: DepartmentInformationInfo
) : Function2<NewCommonDialog<DialogDepartmentInformationBinding>, DialogDepartmentInformationBinding, Unit> {

    override fun invoke(
        dialog: NewCommonDialog<DialogDepartmentInformationBinding>,
        it: DialogDepartmentInformationBinding
    ) {
        // get() reads the reference when binding runs, not when this binder was built, so a title
        // set in between still shows; a null value is passed straight to the TextView.
        it.tvCommonTitle.text = profileTitle.get()
        it.tvContent.text = data.introduction
        // A new dismiss handler is built on each bind, holding the same dialog passed in here.
        it.ivClose.onAvoidFastClick(l = DepartmentDialogDismissClick(dialog))
    }
}
