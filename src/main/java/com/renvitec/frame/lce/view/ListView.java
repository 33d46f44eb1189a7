package com.renvitec.frame.lce.view;

import com.renvitec.frame.lce.LceError;
import com.renvitec.frame.list.ILceListView;
import com.renvitec.net.base.LceListLoading;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

@Metadata(
        d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b\0\u0018\u00002\u00020\u0001B\u000f\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0004J\u0006\u0010\u0005\u001a\u00020\u0006J\u000e\u0010\u0007\u001a\u00020\u00062\u0006\u0010\b\u001a\u00020\tJ\u000e\u0010\n\u001a\u00020\u00062\u0006\u0010\u000b\u001a\u00020\fJ\u0006\u0010\r\u001a\u00020\u0006R\u0010\u0010\u0002\u001a\u0004\u0018\u00010\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000e",
        d2 = {"Lcom/renvitec/frame/lce/view/LceListView;", "", "listView", "Lcom/renvitec/frame/list/ILceListView;", "(Lcom/renvitec/frame/list/ILceListView;)V", "showContent", "", "showError", "lceError", "Lcom/renvitec/frame/lce/LceError;", "showLoading", "lceListLoading", "Lcom/renvitec/net/base/LceListLoading;", "showNoNetwork", "frame_lib_release"},
        k = 1, mv = {1, 6, 0}, xi = 48
)
public final class ListView {
    @Nullable
    private final ILceListView listView;
    public ListView(@Nullable ILceListView listView) {

        super();
        this.listView = listView;
    }

    public final void showContent() {
        ILceListView lceListView = this.listView;
        if (lceListView != null) {
            lceListView.completeLceListLoading();
        }

        lceListView = this.listView;
        if (lceListView != null) {
            lceListView.checkLceListEmpty();
        }

    }

    public final void showError(@NotNull LceError lceError) {

        ILceListView lceListView = this.listView;
        if (lceListView != null) {
            lceListView.showLceListError(lceError);
        }

    }

    public final void showLoading(@NotNull LceListLoading lceListLoading) {
        ILceListView lceListView = this.listView;
        if (lceListView != null) {
            lceListView.showLceListLoading(lceListLoading);
        }

    }

    public final void showNoNetwork() {
        ILceListView lceListView = this.listView;
        if (lceListView != null) {
            lceListView.showLceListNoNetWork();
        }

    }
}
