/*
 * Packages one HTTP record's detail page as a composable lambda, so it can be rendered without an
 * owning Activity.
 */
package com.renvitec.net_ui.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import com.google.accompanist.pager.ExperimentalPagerApi
import com.renvitec.net_ui.db.HttpInformation

/**
 * 不依赖 Activity 渲染详情页面
 * 
 * @param info HTTP请求信息
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalPagerApi::class)
internal class DetailSectionContent(
    private val info: HttpInformation
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Null takes the place of the Activity that MonitorDetailActivity passes here.
        MonitorDetailPage(info, null)
    }
}
