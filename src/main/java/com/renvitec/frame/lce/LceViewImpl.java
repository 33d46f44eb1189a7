/*
 * Shows a page's loading, empty, error and no-network states over a content view. The constructor
 * picks a container and adds three view stubs to it. The error stub is inflated here on first use,
 * and the empty and no-network states go through EmptyView and NetworkView, which are built on the
 * same container. Every show method except showLoading dismisses the loading dialog first. When a
 * list view was given, error and no-network states go to the list and leave the overlay untouched.
 * Refresh clicks reach the callback set through setOnRefreshCallback.
 */
package com.renvitec.frame.lce;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.renvitec.frame.R;
import com.renvitec.frame.dialog.ILceLoadingDialogProxy;
import com.renvitec.frame.extensions.ViewClickKt;
import com.renvitec.frame.lce.view.EmptyView;
import com.renvitec.frame.lce.view.ListView;
import com.renvitec.frame.lce.view.NetworkView;
import com.renvitec.frame.list.ILceListView;
import com.renvitec.frame.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 页面状态视图：在内容区上叠加 空/错误/无网 视图，加载时显示加载框
 */
public final class LceViewImpl implements LceView {

    /**
     * When this is null or not a FragmentActivity, the dialog is shown with no fragment manager.
     */
    @Nullable
    private final Activity activity;
    /**
     * When present, cancelling the loading dialog cancels all of this view model's current network
     * calls.
     */
    @Nullable
    private final BaseViewModel viewModel;
    @NotNull
    private final View contentView;
    /**
     * The content view's own background, or the default when it has none; it is given to inflated
     * state views that have no background.
     */
    @Nullable
    private final Drawable lceViewBg;
    /**
     * Called once, on the first dialog loading, to create loadingDialog, which is then reused.
     */
    @NotNull
    private final Function0<? extends ILceLoadingDialogProxy> actionInitLoadingDialog;
    @NotNull
    private final EmptyView emptyView;
    @NotNull
    private final NetworkView networkView;
    @NotNull
    private final ListView listView;
    /**
     * True when a list was passed in; error and no-network states then go to the list instead of
     * the overlay.
     */
    private final boolean hasListView;
    /**
     * Parent of the state stubs: the view found by the custom root id if it is a ViewGroup, else
     * the content's parent, else rootView.
     */
    @NotNull
    private final ViewGroup container;
    /**
     * Inflated from its stub on the first showError without a list, then reused; it stays null
     * until then.
     */
    @Nullable
    private View errorView;
    @Nullable
    private ILceLoadingDialogProxy loadingDialog;
    @Nullable
    private Function0<Unit> onRefreshCallback;
    /**
     * Read only when a stub inflates, so it has to be set before a state first shows for its
     * margins to apply.
     */
    @Nullable
    private Function0<int[]> contentMargins;

    public LceViewImpl(@Nullable Activity activity,
                       @Nullable BaseViewModel viewModel,
                       @NotNull ViewGroup rootView,
                       @NotNull View contentView,
                       @Nullable Drawable lceViewDefaultBg,
                       @Nullable Integer lceContainerRootViewId,
                       @Nullable ILceListView listView,
                       @NotNull Function0<? extends ILceLoadingDialogProxy> actionInitLoadingDialog) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.contentView = contentView;
        this.lceViewBg = contentView.getBackground() != null ? contentView.getBackground() : lceViewDefaultBg;
        this.actionInitLoadingDialog = actionInitLoadingDialog;
        // An id of -1 counts as no id, like null, and a match that isn't a ViewGroup falls through
        // to the content's parent.
        View custom = lceContainerRootViewId != null && lceContainerRootViewId != -1 ? contentView.findViewById(lceContainerRootViewId) : null;
        if (custom instanceof ViewGroup) {
            container = (ViewGroup) custom;
        } else if (contentView.getParent() instanceof ViewGroup) {
            container = (ViewGroup) contentView.getParent();
        } else {
            container = rootView;
        }
        // The stubs are added before EmptyView and NetworkView are built, so the container already
        // holds them.
        addStub(R.id.lce_empty_view_stub, R.layout.frame_default_empty_view);
        addStub(R.id.lce_no_netwrok_view_stub, R.layout.frame_default_no_network_view);
        addStub(R.id.lce_error_view_stub, R.layout.frame_default_error_view);
        this.emptyView = new EmptyView(container);
        this.networkView = new NetworkView(container);
        this.listView = new ListView(listView);
        this.hasListView = listView != null;
    }

    private void addStub(int id, int layout) {
        ViewStub stub = new ViewStub(container.getContext(), layout);
        stub.setId(id);
        stub.setOnInflateListener((s, inflated) -> {
            int[] margins = contentMargins != null ? contentMargins.invoke() : null;
            // Margins apply only with exactly four values, in left, top, right, bottom order; for
            // example {0, 120, 0, 0} starts the state view 120 px below the container's top. The
            // FrameLayout params used below are MarginLayoutParams, so these stubs pass the check.
            if (margins != null && margins.length == 4 && inflated.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) inflated.getLayoutParams()).setMargins(margins[0], margins[1], margins[2], margins[3]);
            }
            // A state layout keeps its own background; only views without one get lceViewBg, which
            // may itself be null.
            if (inflated.getBackground() == null) inflated.setBackground(lceViewBg);
        });
        container.addView(stub, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnRefreshCallback(@Nullable Function0<Unit> onRefreshCallback) {
        this.onRefreshCallback = onRefreshCallback;
    }

    public void setContentMargins(@Nullable Function0<int[]> contentMargins) {
        this.contentMargins = contentMargins;
    }

    /**
     * Returns Unit so it can serve as a Kotlin Function0 for the error click and the network view;
     * it does nothing when no callback is set.
     */
    private Unit refresh() {
        if (onRefreshCallback != null) onRefreshCallback.invoke();
        return Unit.INSTANCE;
    }

    /**
     * The error view is hidden only once it has been inflated.
     */
    private void hideStateViews() {
        emptyView.setGoneIfNotNull();
        networkView.setGoneIfNotNull();
        if (errorView != null) errorView.setVisibility(View.GONE);
    }

    private void dismissDialog() {
        if (loadingDialog != null) loadingDialog.dismissDialog();
    }

    @Override
    public void showLoading(@NotNull LceLoading lceLoading) {
        // A null isShowDialog counts as false. Dialog loading leaves the state views and the
        // content as they are.
        if (Boolean.TRUE.equals(lceLoading.isShowDialog())) {
            if (loadingDialog == null) loadingDialog = actionInitLoadingDialog.invoke();
            // Shows only while the proxy reports no dialog; its cancel action cancels the view
            // model's current requests, if there is a view model.
            if (!loadingDialog.isDialogNotNull()) {
                loadingDialog.showDialog(activity instanceof FragmentActivity ? ((FragmentActivity) activity).getSupportFragmentManager() : null,
                        activity, lceLoading.getDialogMore(), () -> {
                            if (viewModel != null) viewModel.cancelCurrentAllNets();
                            return Unit.INSTANCE;
                        });
            }
        } else if (lceLoading.getLceListLoading() != null) {
            listView.showLoading(lceLoading.getLceListLoading());
        } else {
            hideStateViews();
            // INVISIBLE instead of GONE keeps the content's layout space while it is hidden; a
            // null flag counts as false.
            contentView.setVisibility(Boolean.TRUE.equals(lceLoading.getShowContentWhenNormalLoading()) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void showEmpty(@NotNull LceEmpty lceEmpty) {
        // The empty state keeps the content visible under the empty view and is never routed to
        // the list.
        dismissDialog();
        hideStateViews();
        contentView.setVisibility(View.VISIBLE);
        emptyView.showEmptyView(lceEmpty);
    }

    @Override
    public void showError(@NotNull LceError lceError) {
        dismissDialog();
        // With a list, the error shows in the list, and the overlay and the content's visibility
        // stay unchanged.
        if (hasListView) {
            listView.showError(lceError);
            return;
        }
        hideStateViews();
        contentView.setVisibility(View.VISIBLE);
        if (errorView == null) {
            // A ViewStub removes itself when inflated, so the result is cached and the stub is
            // looked up only once.
            errorView = ((ViewStub) container.findViewById(R.id.lce_error_view_stub)).inflate();
            // A click anywhere on the error view triggers refresh.
            ViewClickKt.onClick(errorView, v -> refresh());
        }
        errorView.setVisibility(View.VISIBLE);
        TextView tvError = errorView.findViewById(R.id.tv_error_show);
        // An empty message keeps whatever text the view already shows, either from the layout or
        // from an earlier error.
        if (tvError != null && !TextUtils.isEmpty(lceError.getErrorMsg())) tvError.setText(lceError.getErrorMsg());
    }

    @Override
    public void showNoNetwork(@NotNull LceError lceError) {
        dismissDialog();
        if (hasListView) {
            listView.showNoNetwork();
            return;
        }
        hideStateViews();
        // Unlike showError, this path leaves the content's visibility unchanged.
        networkView.initFunction(this::refresh);
    }

    @Override
    public void showContent() {
        dismissDialog();
        hideStateViews();
        contentView.setVisibility(View.VISIBLE);
        // The list helper is told as well, even when no list was given.
        listView.showContent();
    }
}
