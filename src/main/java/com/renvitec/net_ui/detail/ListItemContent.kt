/*
 * Lazy-list item callback that renders one row of the flattened JSON list by passing the item at
 * the given index, with the view model, to renderJsonItem.
 */
package com.renvitec.net_ui.detail

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renvitec.net_ui.detail.model.FlatListItem

/**
 * 渲染列表项内容（回调函数）
 * 
 * @param listData 展平后的列表数据
 * @param viewModel JSON详情ViewModel
 */
internal class ListItemContent(
    private val listData: ArrayList<FlatListItem>,
    private val viewModel: JsonDetailViewModel
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val list = listData
        // An index past the end of the list renders nothing instead of throwing.
        if (index < list.size) {
            Row {
                renderJsonItem(list[index], viewModel)
            }
        }
    }
}
