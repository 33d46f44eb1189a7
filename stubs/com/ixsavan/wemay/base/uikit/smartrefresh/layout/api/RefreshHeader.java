// Stand-in for the vendored SmartRefreshLayout (relocated into com.ixsavan.wemay.base.uikit.smartrefresh.layout; its source is not in the tree).
package com.ixsavan.wemay.base.uikit.smartrefresh.layout.api;

import androidx.annotation.NonNull;

public interface RefreshHeader {
    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
