// Stand-in for the vendored SmartRefreshLayout (relocated into com.ixsavan.wemay.base.uikit.smartrefresh.layout; its source is not in the tree).
package com.ixsavan.wemay.base.uikit.smartrefresh.layout.api;

import com.ixsavan.wemay.base.uikit.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setDragRate(float rate);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout finishRefresh(boolean success);
}
