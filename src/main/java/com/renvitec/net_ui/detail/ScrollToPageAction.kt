/*
 * Captures a pager state and a target page as a suspend callback that, when run in a coroutine,
 * animates the pager to that page.
 */
package com.renvitec.net_ui.detail

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * 滚动到指定页面的动作（回调函数）
 * 
 * @param pagerState Pager状态
 * @param page 目标页面索引
 */
@OptIn(ExperimentalPagerApi::class)
internal class ScrollToPageAction(
    private val pagerState: PagerState,
    private val page: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(page)
    }
}
