/*
 * Base fragment that joins a ViewBinding content view, an optional ViewModel, a
 * loading/content/error/empty (LCE) overlay, a toolbar, EventBus registration and network watching
 * to the fragment lifecycle. onCreate reads the config and toolbar annotations, checks the toolbar
 * config, adds lifecycle observers, builds the ViewModel, registers EventBus, loads data unless
 * lazy and subscribes to network changes. onCreateView inflates the binding and wraps it in the
 * LCE view; onViewCreated links the ViewModel to the LCE view, builds the toolbar, registers
 * observers and runs initView unless lazy. In lazy mode onResume does the first load and initView
 * once per view. The interface methods forward to six helper objects held in final fields.
 */
package com.renvitec.frame.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.viewbinding.ViewBinding;

import com.renvitec.frame.config.ConfigBean;
import com.renvitec.frame.config.ConfigManager;
import com.renvitec.frame.config.EnumStatusBarMode;
import com.renvitec.frame.config.IConfigManager;
import com.renvitec.frame.dialog.ILceLoadingDialogProxy;
import com.renvitec.frame.eventbus.EventBusRegisterProxy;
import com.renvitec.frame.eventbus.IEventBusRegister;
import com.renvitec.frame.config2.GlobalConfig;
import com.renvitec.frame.globalconfig.key.CacheKey;
import com.renvitec.frame.lce.ILceViewProxy;
import com.renvitec.frame.lce.LceEmpty;
import com.renvitec.frame.lce.LceError;
import com.renvitec.frame.lce.LceLoading;
import com.renvitec.frame.lce.LceViewImpl;
import com.renvitec.frame.lce.LceViewProxy;
import com.renvitec.frame.list.ILceListView;
import com.renvitec.frame.netmonitor.INetworkChangeManager;
import com.renvitec.frame.netmonitor.NetworkChangeManagerProxy;
import com.renvitec.frame.toolbar.ToolBarConfig;
import com.renvitec.frame.toolbar.helper.IToolBar;
import com.renvitec.frame.toolbar.helper.ToolBarViewInstaller;
import com.renvitec.frame.extensions.ViewInstallManager;
import com.renvitec.frame.extensions.LceViewModelExtKt;
import com.renvitec.frame.extensions.StatusBarUtils;
import com.renvitec.frame.extensions.ViewClickKt;
import com.renvitec.frame.extensions.ViewInflater;
import com.renvitec.frame.extensions.ViewModelCreateUtils;
import com.renvitec.frame.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * @param <VM>  ------ ViewModel
 * @param <Binding>  ---- ViewBinding
 */
public abstract class BaseLceFragment<VM extends BaseViewModel, Binding extends ViewBinding> extends BaseFragment implements
        ILceViewProxy, ViewInstallManager, IToolBar, IConfigManager, INetworkChangeManager, IEventBusRegister {


    /**
     * Null until onCreateView stores the result of initContentView, so reading it earlier gives
     * null.
     */
    protected Binding mBinding;

    /**
     * Stays null when ViewModelCreateUtils returns null, so subclasses must allow for a missing
     * ViewModel.
     */
    @Nullable
    private VM mViewModel;

    protected final VM getViewModel() {
        return mViewModel;
    }

    protected final void setViewModel(@Nullable VM vm) {
        this.mViewModel = vm;
    }

    /**
     * True once initView has run for the current view; onDestroyView clears it so a rebuilt view
     * in lazy mode repeats the first load and initView.
     */
    private boolean mIsViewLoaded;

    protected final Binding getMBinding() {
        return mBinding;
    }

    protected final void setMBinding(@NotNull Binding b) {
        mBinding = b;
    }

    /**
     * Each helper keeps its own state; the fragment only forwards calls to it.
     */
    private final LceViewProxy lceViewProxy = new LceViewProxy();
    private final ViewInflater rootViewHelper = new ViewInflater();
    private final ToolBarViewInstaller toolBarHelper = new ToolBarViewInstaller();
    private final ConfigManager configProxy = new ConfigManager();
    private final NetworkChangeManagerProxy networkMonitor = new NetworkChangeManagerProxy();
    private final EventBusRegisterProxy configRegister = new EventBusRegisterProxy();


    /**
     * Used as the LCE view's default background; returns null if the activity, window or decor
     * view is missing.
     */
    protected Drawable getDecorBackground() {
        Activity activity = getActivity();
        if (activity == null) return null;
        Window window = activity.getWindow();
        if (window == null) return null;
        View decorView = window.getDecorView();
        if (decorView == null) return null;
        return decorView.getBackground();
    }

    /**
     * Read lazily by the LCE view as content margins; the default gives four zeros.
     */
    @NotNull
    protected int[] getDefaultPadding() {
        return new int[]{0, 0, 0, 0};
    }

    /**
     * Prefers a dialog stored in GlobalConfig under LOADING_DIALOG and falls back to the default
     * one when nothing is stored.
     */
    @NotNull
    protected ILceLoadingDialogProxy createLoadingDialog() {
        ILceLoadingDialogProxy loadingDialog = (ILceLoadingDialogProxy) GlobalConfig.INSTANCE.getConfiguration(CacheKey.LOADING_DIALOG);
        if (loadingDialog == null) {
            loadingDialog = ILceLoadingDialogProxy.Default.createDefault();
        }
        return loadingDialog;
    }


    /**
     * The cast is unchecked; on a null result mViewModel is left as it was and onViewModelReady is
     * not called.
     */
    protected void initViewModel() {
        VM vm = (VM) ViewModelCreateUtils.INSTANCE.createViewModel(this);
        if (vm == null) {
            return;
        }
        setViewModel(vm);
        onViewModelReady();
    }

    /**
     * Runs in onCreate right after the ViewModel is stored, before EventBus registration and the
     * first data load.
     */
    protected void onViewModelReady() {
    }

    /**
     * Used as the LCE view's refresh callback on error or no network; by default it repeats the
     * first load.
     */
    protected void onErrorOrNoNetworkRefreshCallBack() {
        // failed and reload data
        onLoadFirstData();
    }

    /**
     * Reads the config bean, which parseConfigAnnotation fills in onCreate.
     */
    @NotNull
    @Override
    protected String getUmengFragmentName() {
        return getConfigBean().getUmengName();
    }

    // ----------------------- fragment life ------------------------------

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, since every later getConfigBean call here depends on the parsed
        // annotation.
        parseConfigAnnotation(this);
        parseToolBarAnnotation(this);
        ToolBarConfig toolBarConfig = getToolBarConfig();
        // An override of initToolBarConfig must return the config it was given; any result not
        // equal to it throws ExceptionInInitializerError.
        if (!(Intrinsics.areEqual(initToolBarConfig(toolBarConfig), toolBarConfig))) {
            String errorMsg = "ToolBarConfig初始化错误，不要new一个新的，用参数传过来的！！\n"
                    + "ToolBarConfig初始化错误，不要new一个新的，用参数传过来的！！";
            throw new ExceptionInInitializerError(errorMsg);
        }
        // A null list from the hook simply skips observer registration.
        Iterable<LifecycleObserver> observers = registerLifecycleObservers();
        if (observers != null) {
            for (LifecycleObserver observer : observers) {
                getLifecycle().addObserver(observer);
            }
        }
        initViewModel();
        registerEventBus(getConfigBean(), this);
        // Without lazy loading, data loads here, before any view exists; with it, loading waits
        // for the first onResume.
        if (!getConfigBean().isLazyLoad()) {
            onLoadFirstData();
        }
        if (getConfigBean().isCheckNetworkChange()) {
            Lifecycle lifecycle = getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
            // The Kotlin callback must return Unit; the registration is tied to this fragment's
            // lifecycle.
            register(lifecycle, isConnected -> {
                onNetworkChange(isConnected);
                return Unit.INSTANCE;
            });
        }
    }


    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The super call's returned view is ignored; the fragment's view comes from
        // rootViewHelper.
        super.onCreateView(inflater, container, savedInstanceState);
        // init Content BindView
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // Must come before the LCE setup, because the content view passed there is this binding's
        // root.
        setMBinding(initContentView(layoutInflater, this, getConfigBean()));
        // init Lce Load View
        FragmentActivity ctx = getActivity();
        // May be null if initViewModel created nothing.
        VM currentViewModel = mViewModel;
        ViewGroup rootView = getRootView();
        View contentView = getMBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(contentView, "mBinding.root");
        // The loading dialog goes in as a factory, so createLoadingDialog runs only when
        // lceViewProxy calls it.
        LceViewImpl lceView = initLceView(ctx,
                currentViewModel,
                rootView,
                contentView,
                getDecorBackground(),
                getConfigBean().getLceContainerRootViewId(),
                getLceListView(),
                () -> createLoadingDialog());
        lceView.setOnRefreshCallback(() -> {
            onErrorOrNoNetworkRefreshCallBack();
            return Unit.INSTANCE;
        });
        // Passed as a supplier, so getDefaultPadding is read when the LCE view asks for margins,
        // not now.
        lceView.setContentMargins(() -> getDefaultPadding());

        ViewClickKt.applyConfig(mBinding.getRoot(), getConfigBean().getContentConfig());
        // return root view
        return getRootView();
    }

    /**
     * Null means no list view is given to the LCE view; override to supply one.
     */
    @Nullable
    protected ILceListView getLceListView() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets lazy mode rerun initView for the next view created.
        mIsViewLoaded = false;
    }

    @Override
    public void onDestroy() {
        // Unregisters with the same config bean used in onCreate, before the super call.
        unRegisterEventBus(getConfigBean(), this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // DARK and LIGHT set the icon color; any other mode leaves it alone, and any exception,
        // such as requireActivity failing when detached, is swallowed.
        try {
            if (getConfigBean().getStatusBarMode() == EnumStatusBarMode.DARK) {
                StatusBarUtils.INSTANCE.setStatusBarIconDark(requireActivity().getWindow(), true);
            } else if (getConfigBean().getStatusBarMode() == EnumStatusBarMode.LIGHT) {
                StatusBarUtils.INSTANCE.setStatusBarIconDark(requireActivity().getWindow(), false);
            }
        } catch (Exception e) {
            // ignore crash
        }
        // Lazy trace: first resume sees false, sets it true, loads and calls initView; later
        // resumes reload only if refreshOnResume is set; after onDestroyView the first-resume path
        // runs again.
        if (getConfigBean().isLazyLoad()) {
            if (!mIsViewLoaded) {
                mIsViewLoaded = true;
                onLoadFirstData();
                initView();
            } else if (getConfigBean().isRefreshOnResume()) {
                onLoadFirstData();
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // The ViewModel passed here may be null.
        super.onViewCreated(view, savedInstanceState);
        // register lce
        LceViewModelExtKt.registerLceViewModel(mViewModel, this);
        // init toolBar
        createToolBar(getRootView());
        // init observers
        registerVMObservers();
        // init view
        if (!getConfigBean().isLazyLoad()) {
            // Setting the flag here keeps behavior consistent with lazy mode, whose onResume
            // branch is never entered in this case anyway.
            initView();
            mIsViewLoaded = true;
        }
    }

    /**
     * True from the first initView until onDestroyView.
     */
    public final boolean isViewLoaded() {
        return mIsViewLoaded;
    }

    /**
     * Hook called from onCreate, onResume or the refresh callback depending on config; the default
     * does nothing.
     */
    protected void onLoadFirstData() {
    }

    /**
     * Hook run once per view, after the toolbar and ViewModel observers are set up.
     */
    protected void initView() {
    }

    /**
     * Called in onViewCreated before initView.
     */
    protected void registerVMObservers() {
        // viewModel may be null
    }

    /**
     * Observers returned here are added in onCreate before the ViewModel is built.
     */
    @Nullable
    protected List<LifecycleObserver> registerLifecycleObservers() {
        return null;
    }

    // ----------------------- ILceViewProxy ------------------------------

    @Override
    public void showLoading(@NotNull LceLoading lceLoading) {
        // The show methods only act on the LCE view built in onCreateView.
        lceViewProxy.showLoading(lceLoading);
    }

    @Override
    public void showError(@NotNull LceError lceError) {
        lceViewProxy.showError(lceError);
    }

    @Override
    public void showNoNetwork(@NotNull LceError lceError) {
        lceViewProxy.showNoNetwork(lceError);
    }

    @Override
    public void showEmpty(@NotNull LceEmpty lceEmpty) {
        lceViewProxy.showEmpty(lceEmpty);
    }

    @Override
    public void showContent() {
        lceViewProxy.showContent();
    }

    @NotNull
    @Override
    public LceViewImpl getLceView() {
        // Returns the LCE view that initLceView built in onCreateView.
        return lceViewProxy.getLceView();
    }

    @NotNull
    @Override
    public LceViewImpl initLceView(@Nullable Activity ctx,
                                   @Nullable BaseViewModel viewModel,
                                   @NotNull ViewGroup rootView,
                                   @NotNull View contentView,
                                   @Nullable Drawable lceViewDefaultBg,
                                   @Nullable Integer lceContainerRootViewId,
                                   @Nullable ILceListView listView,
                                   @NotNull Function0<? extends ILceLoadingDialogProxy> actionInitLoadingDialog) {
        return lceViewProxy.initLceView(ctx, viewModel, rootView, contentView,
                lceViewDefaultBg, lceContainerRootViewId,
                listView, actionInitLoadingDialog);
    }

    // ----------------------- NetworkChange ------------------------------

    @Override
    public void register(@NotNull Lifecycle lifecycle, @NotNull Function1<? super Boolean, Unit> onNetworkChange) {
        // onCreate calls this only when the config enables network checking.
        networkMonitor.register(lifecycle, onNetworkChange);
    }

    /**
     * Receives each connectivity change once registered; the default ignores it.
     */
    public void onNetworkChange(boolean isConnected) {

    }

    // ----------------------- IConfigManager ------------------------------

    @NotNull
    @Override
    public ConfigBean getConfigBean() {
        // Filled by parseConfigAnnotation; read by most lifecycle steps.
        return configProxy.getConfigBean();
    }

    @Override
    public void parseConfigAnnotation(@NotNull Object obj) {
        configProxy.parseConfigAnnotation(obj);
    }

    // ----------------------- EventBus Register ------------------------------

    @Override
    public void registerEventBus(@NotNull ConfigBean bean, @NotNull Object obj) {
        // The config bean passed in is what the proxy checks when registering this object.
        configRegister.registerEventBus(bean, obj);
    }

    @Override
    public void unRegisterEventBus(@NotNull ConfigBean bean, @NotNull Object obj) {
        configRegister.unRegisterEventBus(bean, obj);
    }

    //-----------------  IToolBar -------------------------

    @Nullable
    @Override
    public View getBottomLine() {
        return toolBarHelper.getBottomLine();
    }

    @NotNull
    @Override
    public ToolBarConfig getToolBarConfig() {
        return toolBarHelper.getToolBarConfig();
    }

    /**
     * Override to adjust the given config in place; returning another object fails the onCreate
     * check.
     */
    @NotNull
    protected ToolBarConfig initToolBarConfig(@NotNull ToolBarConfig toolBarConfig) {
        return toolBarConfig;
    }

    @Override
    public void parseToolBarAnnotation(@NotNull Object obj) {
        toolBarHelper.parseToolBarAnnotation(obj);
    }

    @Nullable
    @Override
    public View getLeftView() {
        return toolBarHelper.getLeftView();
    }

    @Nullable
    @Override
    public View getLeft2View() {
        return toolBarHelper.getLeft2View();
    }

    @Nullable
    @Override
    public View getRightView() {
        return toolBarHelper.getRightView();
    }

    @Nullable
    @Override
    public View getRight2View() {
        return toolBarHelper.getRight2View();
    }

    @Nullable
    @Override
    public TextView getTitleView() {
        return toolBarHelper.getTitleView();
    }

    /**
     * Called from onViewCreated with the root view from rootViewHelper.
     */
    @Override
    public void createToolBar(@NotNull View rootView) {
        toolBarHelper.createToolBar(rootView);
    }

    @Nullable
    @Override
    public ConstraintLayout getToolBarContainer() {
        return toolBarHelper.getToolBarContainer();
    }

    /**
     * fillingSpace and fixWidth are passed unchanged to the helper; the other add methods below do
     * the same.
     */
    @Override
    public void addLeft_InToolBar(@NotNull View viewAdd, boolean fillingSpace, int fixWidth) {
        toolBarHelper.addLeft_InToolBar(viewAdd, fillingSpace, fixWidth);
    }

    @Override
    public void addMiddleCenter_InToolBar(@NotNull View viewAdd, boolean fillingSpace, int fixWidth) {
        toolBarHelper.addMiddleCenter_InToolBar(viewAdd, fillingSpace, fixWidth);
    }

    @Override
    public void addBetweenLeftViewAndRightView_InToolBar(@NotNull View viewAdd, boolean fillingSpace, int fixWidth) {
        toolBarHelper.addBetweenLeftViewAndRightView_InToolBar(viewAdd, fillingSpace, fixWidth);
    }

    @Override
    public void addToLeft_RightOfLeftView_InToolBar(@NotNull View viewAdd, boolean fillingSpace, int fixWidth) {
        toolBarHelper.addToLeft_RightOfLeftView_InToolBar(viewAdd, fillingSpace, fixWidth);
    }

    @Override
    public void addToRight_LeftOfRightView_InToolBar(@NotNull View viewAdd, boolean fillingSpace, int fixWidth) {
        toolBarHelper.addToRight_LeftOfRightView_InToolBar(viewAdd, fillingSpace, fixWidth);
    }

    //-------------------------- IViewInstallManager --------------------------

    @NotNull
    @Override
    public <Binding extends ViewBinding> Binding initContentView(@NotNull LayoutInflater layoutInflater,
                                                                 @NotNull Object root,
                                                                 @NotNull ConfigBean configBean) {
        return rootViewHelper.initContentView(layoutInflater, root, configBean);
    }

    @NotNull
    @Override
    public ViewGroup getRootView() {
        // The same root view serves as the LCE root, the fragment's view and the toolbar host.
        return rootViewHelper.getRootView();
    }

}
