// Stand-in for the vendored SmartRefreshLayout (relocated into com.ixsavan.wemay.base.uikit.smartrefresh.layout; its source is not in the tree).
package com.ixsavan.wemay.base.uikit.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.ixsavan.wemay.base.uikit.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
