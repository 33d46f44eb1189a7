package com.renvitec.frame.lce.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.renvitec.frame.R;
import com.renvitec.frame.lce.LceEmpty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\b\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0006\u0010\t\u001a\u00020\u0006J\u0006\u0010\n\u001a\u00020\u000bJ\u000e\u0010\f\u001a\u00020\u000b2\u0006\u0010\r\u001a\u00020\u000eR\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f",
        d2 = {"Lcom/renvitec/frame/lce/view/LceEmptyView;", "", "rootView", "Landroid/view/ViewGroup;", "(Landroid/view/ViewGroup;)V", "mEmptyView", "Landroid/view/View;", "mEmptyViewStub", "Landroid/view/ViewStub;", "getEmptyView", "setGoneIfNotNull", "", "showEmptyView", "lceEmpty", "Lcom/renvitec/frame/lce/LceEmpty;", "frame_lib_release"},
        k = 1, mv = {1, 6, 0}, xi = 48
)
public final class EmptyView {
    @Nullable
    private ViewStub mEmptyViewStub;
    @Nullable
    private View mEmptyView;
    @NotNull
    private final ViewGroup rootView;
    public EmptyView(@NotNull ViewGroup rootView) {

        super();
        this.rootView = rootView;
    }

    /** Inflates the empty view from its stub on first use. */
    @NotNull
    public final View getEmptyView() {
        if (this.mEmptyView == null) {
            this.mEmptyViewStub = (ViewStub) this.rootView.findViewById(R.id.lce_empty_view_stub);
            ViewStub stub = this.mEmptyViewStub;
            Intrinsics.checkNotNull(stub);
            this.mEmptyView = stub.inflate();
        }

        View emptyView = this.mEmptyView;
        Intrinsics.checkNotNull(emptyView);
        return emptyView;
    }

    public final void setGoneIfNotNull() {
        if (this.mEmptyView != null) {
            View emptyView = this.mEmptyView;
            emptyView.setVisibility(8);
        }

    }

    public final void showEmptyView(@NotNull LceEmpty lceEmpty) {

        View emptyView = this.getEmptyView();
        emptyView.setVisibility(0);
        String warn = lceEmpty.getWarn();
        if (warn != null) {
            if (!TextUtils.isEmpty(warn)) {
                TextView descView = (TextView)this.getEmptyView().findViewById(R.id.no_data_txt_des);
                if (descView != null) {
                    descView.setText(warn);
                }

                return;
            }
        }

    }
}
