/*
 * Click handler for a service list entry: when invoked, it waits for a login through
 * AccountUtil.runAfterLogin and then opens the entry's url as a web page.
 */
package com.telnerex.palmarmedicine.views.holders

import android.view.View
import com.telnerex.common.entities.SpecialServiceInfo
import com.telnerex.common.navigation.WebNavigationKt.direct2WebPage
import com.telnerex.common.utils.AccountUtil

/**
 * 服务列表
 */
internal class ItemSpecialistServiceHolderSpecialistServiceNewAdapterConvertClosure(val mItem: SpecialServiceInfo) : Function1<View, Unit> {
    /**
     * The clicked view is not used; only mItem decides the target.
     */
    override fun invoke(it: View) {
        AccountUtil.runAfterLogin {
            direct2WebPage(mItem.url, null)
        }
    }

}
