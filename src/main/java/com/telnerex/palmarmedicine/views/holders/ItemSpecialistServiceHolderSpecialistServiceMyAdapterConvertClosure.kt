/*
 * Click handler for a service list entry: when invoked, it waits for a login through
 * AccountUtil.runAfterLogin and then opens jumpUrl, after TextTruncateUtils.formatUrl processes
 * it, as a web page.
 */
package com.telnerex.palmarmedicine.views.holders

import android.view.View
import com.telnerex.common.entities.NewSpecialServiceInfo
import com.telnerex.common.navigation.WebNavigationKt.direct2WebPage
import com.telnerex.common.utils.AccountUtil
import com.telnerex.palmarmedicine.utils.TextTruncateUtils

/**
 * 服务列表
 */
internal class ItemSpecialistServiceHolderSpecialistServiceMyAdapterConvertClosure(val mItem: NewSpecialServiceInfo) : Function1<View, Unit> {
    /**
     * The clicked view is not used.
     */
    override fun invoke(it: View) {
        AccountUtil.runAfterLogin {
            direct2WebPage(TextTruncateUtils.formatUrl(mItem.jumpUrl), null)
        }
    }
}
