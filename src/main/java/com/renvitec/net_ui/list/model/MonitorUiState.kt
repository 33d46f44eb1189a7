package com.renvitec.net_ui.list.model

import com.renvitec.net_ui.db.HttpInformation

/** What the list page shows: the loaded records and the paging state. */
data class MonitorUiState(
    val list: List<HttpInformation> = emptyList(),
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val isNoMoreData: Boolean = false,
) {
    // the names the list page reads
    val httpCallList: List<HttpInformation> get() = list
    val isLoading: Boolean get() = isRefreshing
    val isLoadComplete: Boolean get() = isNoMoreData
    val showEmpty: Boolean get() = list.isEmpty() && isNoMoreData && !isRefreshing
}
