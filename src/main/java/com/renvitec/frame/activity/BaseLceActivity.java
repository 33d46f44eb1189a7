/*
 * Gives activities a base that builds a view-binding layout, an LCE (loading/content/empty/error)
 * overlay, a toolbar, config from annotations, EventBus registration and network-change callbacks
 * in one fixed onCreate sequence. Each capability lives in a private helper object, and the
 * interface methods only forward to that helper, so subclasses call showLoading, getTitleView and
 * the like directly. onCreate reads intent extras, parses annotations on this, sets up the status
 * bar, calls super, registers EventBus, creates the view model, starts the first load, then builds
 * content, LCE view, toolbar and finally calls initView. onResume counts resumes and reloads data
 * from the second resume on when the config enables it.
 */
package com.renvitec.frame.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.viewbinding.ViewBinding;

import com.renvitec.frame.config.ConfigBean;
import com.renvitec.frame.config.ConfigManager;
import com.renvitec.frame.config.EnumStatusBarMode;
import com.renvitec.frame.config.IConfigManager;
import com.renvitec.frame.config2.GlobalConfig;
import com.renvitec.frame.globalconfig.key.CacheKey;
import com.renvitec.frame.dialog.ILceLoadingDialogProxy;
import com.renvitec.frame.eventbus.EventBusRegisterProxy;
import com.renvitec.frame.eventbus.IEventBusRegister;
import com.renvitec.frame.list.ILceListView;
import com.renvitec.frame.lce.ILceViewProxy;
import com.renvitec.frame.lce.LceEmpty;
import com.renvitec.frame.lce.LceError;
import com.renvitec.frame.lce.LceLoading;
import com.renvitec.frame.lce.LceViewImpl;
import com.renvitec.frame.lce.LceViewProxy;
import com.renvitec.frame.netmonitor.INetworkChangeManager;
import com.renvitec.frame.netmonitor.NetworkChangeManagerProxy;
import com.renvitec.frame.toolbar.ToolBarConfig;
import com.renvitec.frame.toolbar.helper.IToolBar;
import com.renvitec.frame.toolbar.helper.ToolBarViewInstaller;
import com.renvitec.frame.extensions.ViewInstallManager;
import com.renvitec.frame.extensions.LceViewModelExtKt;
import com.renvitec.frame.extensions.StatusBarUtils;
import com.renvitec.frame.extensions.ViewInflater;
import com.renvitec.frame.extensions.ViewModelCreateUtils;
import com.renvitec.frame.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Objects;

/**
 * VM is the view model type created reflectively in initViewModel; Binding is the view-binding
 * type produced by initContentView and stored in mBinding.
 */
public abstract class BaseLceActivity<VM extends BaseViewModel, Binding extends ViewBinding>
    extends BaseActivity
    implements ILceViewProxy,
        ViewInstallManager,
        IToolBar,
        IConfigManager,
        INetworkChangeManager,
        IEventBusRegister
{

    /**
     * Holds the LceViewImpl built in setContentView(); every show* method and getLceView forward
     * to it.
     */
    private final LceViewProxy lceViewProxy = new LceViewProxy();

    /**
     * Builds the binding and the root view; getRootView() from here is shared by the LCE view,
     * setContentView(getRootView()) and createToolBar.
     */
    private final ViewInflater viewInflater = new ViewInflater();

    /**
     * Parses the toolbar annotation, owns the ToolBarConfig and the toolbar views returned by the
     * getters below.
     */
    private final ToolBarViewInstaller toolBarInstaller = new ToolBarViewInstaller();

    /**
     * Its ConfigBean is filled by parseConfigAnnotation(this) at the start of onCreate; status
     * bar, EventBus, layout, network and resume decisions all read it afterwards.
     */
    private final ConfigManager configManager = new ConfigManager();

    private final NetworkChangeManagerProxy networkChangeManager = new NetworkChangeManagerProxy();

    private final EventBusRegisterProxy eventBusRegister = new EventBusRegisterProxy();

    /**
     * Assigned in setContentView(), which onCreate runs after onLoadFirstData and before initView,
     * so it is only readable from initView onward.
     */
    protected Binding mBinding;
    protected final @NotNull Binding getMBinding() {return mBinding;}
    protected final void setMBinding(@NotNull Binding binding) {mBinding = binding;}
    
    /**
     * Intent extras captured in onCreate; stays null when there is no intent or the extras are
     * null.
     */
    private @Nullable Bundle mBundleExtra;
    protected final @Nullable Bundle getMBundleExtra() { return mBundleExtra; }
    protected final void setMBundleExtra(@Nullable Bundle bundle) {mBundleExtra = bundle;}
    
    /**
     * Stays null when ViewModelCreateUtils returns null; it is passed as is to initLceView and
     * registerLceViewModel.
     */
    private @Nullable VM mViewModel;
    protected final @Nullable VM getMViewModel() { return mViewModel; }
    protected final void setMViewModel(@Nullable VM viewModel) { mViewModel = viewModel; }
    
    /**
     * Counts onResume calls; the first resume after onCreate brings it to 1.
     */
    private int resumeFrequency;
    protected final int getResumeFrequency() { return resumeFrequency;}
    protected final void setResumeFrequency(int value) { resumeFrequency = value; }
    

    /**
     * Returns the name held by the parsed ConfigBean.
     */
    @Override
    protected @NotNull String getUmengActivityName() {
        return getConfigBean().getUmengName();
    }

    /**
     * 默认是windowBackground，
     * @return
     */
    protected @Nullable Drawable initLceViewBgWhenContentViewBgIsTransparent(){
        // The decor view background is the window background, used for the LCE view when the
        // content has none of its own.
        return getWindow().getDecorView().getBackground();
    }

    /**
     * LceViewImpl的margin，默认全部为0
     * @return
     */
    protected @NotNull int[] initLceViewMargin(){
       // Four values, all zero by default; they reach the LCE view as a method reference through
       // setContentMargins.
       return new int[]{0,0,0,0};
    }

    /**
     * 可复写，加载dialog，用以改变样式
     * @return
     */
    protected @NotNull ILceLoadingDialogProxy initLoadingDialog(){
        // A globally registered loading dialog wins; the built-in default is used only when none
        // is stored under LOADING_DIALOG.
        ILceLoadingDialogProxy loadingDialog = (ILceLoadingDialogProxy) GlobalConfig.INSTANCE.getConfiguration(CacheKey.LOADING_DIALOG);//1：全局默认配置
        if (loadingDialog == null){
            loadingDialog = ILceLoadingDialogProxy.Default.createDefault();//2：此类默认实现
        }
        return loadingDialog;
    }

    /**
     * 初始化viewModel
     */
    protected void initViewModel(){
        // Unchecked cast to VM; observers are registered only when a view model was actually
        // created.
        VM vm = (VM) ViewModelCreateUtils.INSTANCE.createViewModel(this);
        if (vm != null){
            setMViewModel(vm);
            registerVMObservers();
        }
    }

    /**
     * 可选：当第一次加载，或错误点击刷新，会执行，加载数据，可以调用 vm 请求数据
     */
    protected void onLoadFirstData(){

    }

    /**
     * 初始化网络加载错误/空数据错误 回调，将调用onLoadFirstData()
     * 可复写，回调函数
     */
    protected void onErrorOrNoNetworkRefreshCallBack(){
        // Default retry behaviour just repeats the first load.
        onLoadFirstData();
    }

    /**
     * initContentView must run first, because getRootView() and getMBinding().getRoot() are both
     * produced by it and are needed by initLceView and setContentView(getRootView()).
     */
    protected void setContentView(){
        LayoutInflater layoutInflater = getLayoutInflater();
        setMBinding(initContentView(layoutInflater, this, getConfigBean()));//创建布局
            //--【控制器】--
            LceViewImpl lceView = initLceView(this, mViewModel,
                    getRootView(),
                    getMBinding().getRoot(),
                    initLceViewBgWhenContentViewBgIsTransparent(),
                    getConfigBean().getLceContainerRootViewId(),//自定义根布局的id
                    getLceListView(),
                    this::initLoadingDialog
            );
            // The Kotlin Function0 callback has to return Unit.INSTANCE.
            lceView.setOnRefreshCallback(()->{
                    onErrorOrNoNetworkRefreshCallBack();
                    return Unit.INSTANCE;
            });
            lceView.setContentMargins(this::initLceViewMargin);

        setContentView(getRootView());//设置内容视图
    }

    /**
     *  可选：复写，注册Vm的Observers
     *  当vm有需求对数据进行特殊操作时，例如先执行某些预处理，再转发给UI显示
     */
    protected void registerVMObservers() {

    }

    @NotNull
    protected ToolBarConfig initToolBarConfig(@NotNull ToolBarConfig toolBarConfig) {
        return toolBarConfig;
    }

    /**
     * Called only when the intent carries non-null extras, before the config annotation is parsed.
     */
    protected void initIntentData(@NotNull Bundle bundle){}

    /** 初始化Content视图，当init完成后，可直接访问mBinding */
    protected abstract void initView(@Nullable Bundle bundle);



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Reset so a missing intent or missing extras leave it null.
        mBundleExtra = null;
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Runs before mBundleExtra is assigned, so getMBundleExtra() still returns null
                // inside initIntentData; use the bundle argument there.
                initIntentData(bundle);
                mBundleExtra = bundle;
            }
        }

        //创建IConfig配置
        parseConfigAnnotation(this);//解析工具注解
        // Config and toolbar annotations are parsed before anything reads getConfigBean() or
        // getToolBarConfig().
        parseToolBarAnnotation(this);
        ToolBarConfig toolBarConfig = getToolBarConfig();
        // Hands the parsed config to the subclass hook and checks that the same object comes back.
        if(!Objects.equals(initToolBarConfig(toolBarConfig), toolBarConfig)){
            throw new ExceptionInInitializerError("" +
                    "ToolBarConfig初始化错误，不要new一个新的，用参数传过来的！！\n"+
                    "ToolBarConfig初始化错误，不要new一个新的，用参数传过来的！！");
        }
        //1，initStatusBar
        StatusBarUtils.INSTANCE.initStatusBar(this.getWindow(), getConfigBean().getStatusBarColor() );
        //2，初始化SuperActivity
        super.onCreate(savedInstanceState);
        //3，初始化EventBus
        registerEventBus(getConfigBean(), this);
        //4，初始化VM
        initViewModel();
        //5，加载第一次数据
        onLoadFirstData();
        //6，初始化Content视图，LceView等
        setContentView();
        {
            // Observers are added after the content and LCE views exist, so they can reach the
            // views when notified.
            List<LifecycleObserver> lifecycleObservers = registerLifecycleObservers();
            if (lifecycleObservers != null) {
                for (LifecycleObserver observer : lifecycleObservers) {
                    getLifecycle().addObserver(observer);
                }
            }
        }
        //7,注册viewModel的
        LceViewModelExtKt.registerLceViewModel(mViewModel,this);
        //8，注册toolbar
        createToolBar(getRootView());
        //9，子类自定义初始化
        initView(savedInstanceState);

        // Only when the config asks for it, the network monitor is tied to this lifecycle and each
        // connectivity change is unboxed and passed to onNetworkChange.
        if (getConfigBean().isCheckNetworkChange()){
            register(getLifecycle(), isConnected -> {
                onNetworkChange(isConnected.booleanValue());
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * 子类可复写，获取需要监听生命周期的Observers
     * @return
     */
    protected @Nullable List<LifecycleObserver> registerLifecycleObservers(){
        // Default: no extra lifecycle observers.
        return null;
    }

    protected @Nullable ILceListView getLceListView(){
        // Default: no list view is handed to the LCE view.
        return null;//ListView
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, then the EventBus registration made in onCreate is removed
        // using the same ConfigBean.
        super.onDestroy();
        unRegisterEventBus(getConfigBean(),this);
    }

    @Override
    public void onResume() {
        // Incremented before anything else, so the count includes the current call: the first
        // resume gives 1 and skips the reload since onCreate already loaded; returning to the
        // screen later gives 2 and reloads.
        resumeFrequency += 1;//执行一次叠加！！！
        super.onResume();
        // Only DARK and LIGHT change the icon colour; any other mode leaves it alone, and any
        // exception thrown while setting it is swallowed.
        try {
            if (getConfigBean().getStatusBarMode() == EnumStatusBarMode.DARK) {
                StatusBarUtils.INSTANCE.setStatusBarIconDark(getWindow(), true);
            } else if (getConfigBean().getStatusBarMode() == EnumStatusBarMode.LIGHT) {
                StatusBarUtils.INSTANCE.setStatusBarIconDark(getWindow(), false);
            }
        } catch (Exception ignored) {}
        if (getConfigBean().isRefreshOnResume())
        {
            // Requires both isRefreshOnResume and resumeFrequency > 1, so the very first resume
            // never triggers a second load.
            if (resumeFrequency > 1){
                onLoadFirstData();
            }
        }
    }


    @Override
    public @NotNull ConfigBean getConfigBean() {
        return configManager.getConfigBean();
    }

    @Override
    public @NotNull ViewGroup getRootView() {
        return viewInflater.getRootView();
    }

    @Override
    public <Binding extends ViewBinding> @NotNull Binding initContentView(@NotNull final LayoutInflater layoutInflater,@NotNull Object root, @NotNull ConfigBean configBean) {
        return viewInflater.initContentView(layoutInflater,root,configBean);
    }

    @Override
    public void createToolBar(@NotNull View rootView) {
        toolBarInstaller.createToolBar(rootView);
    }

    @Override
    public @NotNull ToolBarConfig getToolBarConfig() {
        return toolBarInstaller.getToolBarConfig();
    }

    /**
     * Forwards to lceViewProxy, whose LCE view is created in setContentView().
     */
    @Override
    public void showLoading(@NotNull LceLoading lceLoading) {
        lceViewProxy.showLoading(lceLoading);
    }

    @Override
    public void showEmpty(@NotNull LceEmpty lceEmpty) {
        lceViewProxy.showEmpty(lceEmpty);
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
    public void showContent() {
        lceViewProxy.showContent();
    }

    /**
     * Returns the LCE view held by lceViewProxy.
     */
    @Override
    public @NotNull LceViewImpl getLceView() {
        return lceViewProxy.getLceView();
    }


    /**
     * Toolbar views come from toolBarInstaller and are declared nullable; they belong to the
     * toolbar built by createToolBar in onCreate.
     */
    @Override
    public @Nullable View getLeftView() {
        return toolBarInstaller.getLeftView();
    }

    @Override
    public @Nullable View getLeft2View() {
        return toolBarInstaller.getLeft2View();
    }

    @Override
    public @Nullable View getRightView() {
        return toolBarInstaller.getRightView();
    }

    @Override
    public @Nullable View getRight2View() {
        return toolBarInstaller.getRight2View();
    }

    @Override
    public @Nullable TextView getTitleView() {
        return toolBarInstaller.getTitleView();
    }

    @Override
    public @Nullable View getBottomLine() {
        return toolBarInstaller.getBottomLine();
    }

    /**
     * Container of the toolbar views, taken from toolBarInstaller.
     */
    @Override
    public @Nullable ConstraintLayout getToolBarContainer() {
        return toolBarInstaller.getToolBarContainer();
    }

    @Override
    public @NotNull LceViewImpl initLceView(@Nullable final Activity activity,
                                            @Nullable BaseViewModel viewModel,
                                            @NotNull ViewGroup rootView,
                                            @NotNull View contentView,
                                            @Nullable Drawable lceViewDefaultBg,
                                            @Nullable Integer lceContainerRootViewId,
                                            @Nullable ILceListView listView,
                                            @NotNull Function0<? extends ILceLoadingDialogProxy> actionInitLoadingDialog)
    {
        // Passes every argument unchanged; the loading dialog is supplied as a function so it is
        // created only when the proxy asks for it.
        return lceViewProxy.initLceView(activity,viewModel,rootView,contentView,lceViewDefaultBg,lceContainerRootViewId,
                listView,actionInitLoadingDialog);
    }

    @Override
    public void registerEventBus(@NotNull ConfigBean configBean, @NotNull Object object) {
        // Receives the ConfigBean together with the object to register, here the activity itself.
        eventBusRegister.registerEventBus(configBean,object);
    }

    @Override
    public void unRegisterEventBus(@NotNull ConfigBean configBean, @NotNull Object object) {
        eventBusRegister.unRegisterEventBus(configBean, object);
    }

    @Override
    public void parseConfigAnnotation(@NotNull Object object) {
        // Reads the config annotation on the given object into configManager.
        configManager.parseConfigAnnotation(object);
    }

    @Override
    public void register(@NotNull Lifecycle lifecycle, @NotNull Function1<? super Boolean, Unit> onNetworkChange) {
        // The Lifecycle passed here ties the listener to this activity.
        networkChangeManager.register(lifecycle, onNetworkChange);
    }

    @Override
    public void parseToolBarAnnotation(@NotNull Object object) {
        // Fills the toolbar config from the annotation before initToolBarConfig sees it.
        toolBarInstaller.parseToolBarAnnotation(object);
    }

    @Override
    public void addLeft_InToolBar(@NotNull View viewAdd, boolean fillingSpace, int fixWidth) {
        // All add*_InToolBar methods pass viewAdd, fillingSpace and fixWidth straight to
        // toolBarInstaller.
        toolBarInstaller.addLeft_InToolBar(viewAdd,fillingSpace,fixWidth);
    }

    @Override
    public void addToLeft_RightOfLeftView_InToolBar(@NotNull View viewAdd, boolean fillingSpace, int fixWidth) {
        toolBarInstaller.addToLeft_RightOfLeftView_InToolBar(viewAdd,fillingSpace,fixWidth);
    }

    @Override
    public void addBetweenLeftViewAndRightView_InToolBar(@NotNull View viewAdd, boolean fillingSpace, int fixWidth) {
        toolBarInstaller.addBetweenLeftViewAndRightView_InToolBar(viewAdd,fillingSpace,fixWidth);

    }

    @Override
    public void addMiddleCenter_InToolBar(@NotNull View viewAdd, boolean fillingSpace, int fixWidth) {
        toolBarInstaller.addMiddleCenter_InToolBar(viewAdd,fillingSpace,fixWidth);
    }

    @Override
    public void addToRight_LeftOfRightView_InToolBar(@NotNull View viewAdd, boolean fillingSpace, int fixWidth) {
        toolBarInstaller.addToRight_LeftOfRightView_InToolBar(viewAdd,fillingSpace,fixWidth);
    }

    /**
     * Empty hook; it is called only when the config has isCheckNetworkChange set.
     */
    public void onNetworkChange(boolean isConnected) {}

}
