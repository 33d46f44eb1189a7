package com.renvitec.frame.lce.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.renvitec.frame.R;
import com.renvitec.frame.extensions.ViewClickKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\t\u001a\u00020\u0006H\u0002J\u0014\u0010\n\u001a\u00020\u000b2\f\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u000b0\rJ\u0006\u0010\u000e\u001a\u00020\u000bR\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f",
        d2 = {"Lcom/renvitec/frame/lce/view/LceNetworkView;", "", "rootView", "Landroid/view/ViewGroup;", "(Landroid/view/ViewGroup;)V", "noNetwrokView", "Landroid/view/View;", "noNetwrokViewStub", "Landroid/view/ViewStub;", "getView", "initFunction", "", "errorCallBack", "Lkotlin/Function0;", "setGoneIfNotNull", "frame_lib_release"},
        k = 1, mv = {1, 6, 0}, xi = 48
)
public final class NetworkView {
    @Nullable
    private View noNetworkView;
    @Nullable
    private ViewStub noNetworkViewStub;
    @NotNull
    private final ViewGroup rootView;

    public NetworkView(@NotNull ViewGroup rootView) {

        super();
        this.rootView = rootView;
    }

    /** Inflates the no-network view from its stub on first use. */
    private final View getView() {
        if (this.noNetworkView == null) {
            this.noNetworkViewStub = (ViewStub) this.rootView.findViewById(R.id.lce_no_netwrok_view_stub);
            ViewStub stub = this.noNetworkViewStub;
            Intrinsics.checkNotNull(stub);
            this.noNetworkView = stub.inflate();
        }

        View view = this.noNetworkView;
        Intrinsics.checkNotNull(view);
        return view;
    }

    private static final void invokeErrorCallBack(Function0<Unit> errorCallBack, View it) {
        errorCallBack.invoke();
    }

    public final void initFunction(@NotNull final Function0<Unit> errorCallBack) {
        this.getView().findViewById(R.id.no_net_work).setOnClickListener(view -> invokeErrorCallBack(errorCallBack, view));
        ViewClickKt.setVisible(this.getView(), true);
    }

    public final void setGoneIfNotNull() {
        if (this.noNetworkView != null) {
            View view = this.noNetworkView;
            ViewClickKt.setVisible(view, false);
        }

    }


}
