/*
 * Shows a 50 dp tall, full-width row with centered text, reading "no more data" when hasNoMore is
 * true and "loading" otherwise, then calls viewModel.loadMore. Both steps run each time invoke
 * runs, so every call requests more data whichever text is shown.
 */
package com.renvitec.net_ui.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvitec.net_ui.MonitorMainViewModel

class LoadingFooter(
    private val viewModel: MonitorMainViewModel,
    private val hasNoMore: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier.height(50.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (hasNoMore) {
                Text("没有更多数据了")
            } else {
                Text("正在加载中")
            }
        }
        viewModel.loadMore()
    }
}
