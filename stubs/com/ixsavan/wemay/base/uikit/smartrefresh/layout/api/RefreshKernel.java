// Stand-in for the vendored SmartRefreshLayout (relocated into com.ixsavan.wemay.base.uikit.smartrefresh.layout; its source is not in the tree).
package com.ixsavan.wemay.base.uikit.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
