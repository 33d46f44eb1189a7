/*
 * Shows one server-configured home tab as a grid-based list. loadComponents fetches the tab's
 * component list, and showComponents runs it through DataUtil.formatData into ItemAction rows. The
 * rows go into items, which is the list behind the MultiType adapter. registerBinders maps each
 * row's type, or its cube style, to a holder, and the span lookup decides how wide each row is.
 * Holders that need live data call back into onItemAction, which fetches it by component category
 * and refreshes only that row. If the component list marks the page as H5, the list is hidden and
 * a child WebFragment loads the link instead.
 */
package com.telnerex.palmarmedicine.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.DoctorServer;
import com.telnerex.common.entities.HospitalComponent;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.MenusBean;
import com.telnerex.common.entities.MyAttentionInfo;
import com.telnerex.common.entities.NewSpecialServiceInfo;
import com.telnerex.common.entities.ProjectData;
import com.telnerex.common.entities.SectionContentInfo;
import com.telnerex.common.entities.ServerMenu;
import com.telnerex.common.entities.SpecialServiceInfo;
import com.telnerex.common.entities.VipCenterCardData;
import com.telnerex.common.entities.UserData;
import com.telnerex.common.entities.WMEvents;
import com.telnerex.common.nets.HttpCallback;
import com.telnerex.common.nets.HttpPath;
import com.telnerex.common.nets.HttpRequest;
import com.telnerex.common.utils.MessageCountManager;
import com.telnerex.common.utils.SharedPrefsUtils;
import com.telnerex.common.view.StrongBottomSheetDialog;
import com.telnerex.common.web.WebFragment;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.base.ItemActionCallback;
import com.telnerex.palmarmedicine.binding.FragmentThirdBinding;
import com.telnerex.palmarmedicine.entities.ItemActionBuilder;
import com.telnerex.palmarmedicine.entities.ItemHospitalAction;
import com.telnerex.palmarmedicine.utils.DataUtil;
import com.telnerex.palmarmedicine.utils.MenuItemHelper;
import com.telnerex.palmarmedicine.views.holders.CombineOneTwoHolder;
import com.telnerex.palmarmedicine.views.holders.ItemAddDoctorHolder;
import com.telnerex.palmarmedicine.views.holders.CombineTwoThreeHolder;
import com.telnerex.palmarmedicine.views.holders.DepartmentInformationHolder;
import com.telnerex.palmarmedicine.views.holders.ItemBlackHolder;
import com.telnerex.palmarmedicine.views.holders.ItemDoctorHolder;
import com.telnerex.palmarmedicine.views.holders.ItemEmptyHolder;
import com.telnerex.palmarmedicine.views.holders.ItemFixMagicCubeHolder;
import com.telnerex.palmarmedicine.views.holders.ItemFunctionBarHolder;
import com.telnerex.palmarmedicine.views.holders.ItemFunctionBarNewHolder;
import com.telnerex.palmarmedicine.views.holders.ItemFunctionTitleHolder;
import com.telnerex.palmarmedicine.views.holders.ItemHospitalHolder;
import com.telnerex.palmarmedicine.views.holders.ItemHospitalInfoHolder;
import com.telnerex.palmarmedicine.views.holders.ItemHospitalNewHolder;
import com.telnerex.palmarmedicine.views.holders.ItemImageModuleHolder;
import com.telnerex.palmarmedicine.views.holders.ItemInformationOneHolder;
import com.telnerex.palmarmedicine.views.holders.ItemInformationThreeHolder;
import com.telnerex.palmarmedicine.views.holders.ItemInformationTwoHolder;
import com.telnerex.palmarmedicine.views.holders.ItemMagicCardHolder;
import com.telnerex.palmarmedicine.views.holders.ItemMagicCardTwoHolder;
import com.telnerex.palmarmedicine.views.holders.ItemMagicCubeBigHolder;
import com.telnerex.palmarmedicine.views.holders.ItemMagicCubeHolder;
import com.telnerex.palmarmedicine.views.holders.ItemMagicCubeTwoHolder;
import com.telnerex.palmarmedicine.views.holders.ItemMenuHolder;
import com.telnerex.palmarmedicine.views.holders.ItemMyAttentionHolder;
import com.telnerex.palmarmedicine.views.holders.ItemMyDoctorHolder;
import com.telnerex.palmarmedicine.views.holders.ItemPageHolder;
import com.telnerex.palmarmedicine.views.holders.ItemNewAdHolder;
import com.telnerex.palmarmedicine.views.holders.ItemPageMagicCubeHolder;
import com.telnerex.palmarmedicine.views.holders.ItemProjectFollowHolder;
import com.telnerex.palmarmedicine.views.holders.ItemRichTextHolder;
import com.telnerex.palmarmedicine.views.holders.ItemSectionContentHolder;
import com.telnerex.palmarmedicine.views.holders.ItemSpecialistServiceHolder;
import com.telnerex.palmarmedicine.views.holders.ItemTagHolder;
import com.telnerex.palmarmedicine.views.holders.ItemTextAdHolder;
import com.telnerex.palmarmedicine.views.holders.ItemTextBannerHolder;
import com.telnerex.palmarmedicine.views.holders.ItemTitleHolder;
import com.telnerex.palmarmedicine.views.holders.ItemTopHolder;
import com.telnerex.palmarmedicine.views.holders.ItemUserHolder;
import com.telnerex.palmarmedicine.views.holders.ItemVipBannerHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.eventbus.EventBus;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 首页 tab 页：由服务端配置的页面。取该 tab 的页面组件，经 DataUtil 解析为条目，以 MultiType 列表展示；
 * 需要业务数据的组件（用户卡片 202、事项提醒 204）再按类别取数据填入。
 */
public class ThirdFragment extends Fragment implements ItemActionCallback {

    /**
     * Argument key under which the serialized MenusBean is passed; onCreate reads it back.
     */
    public static final String param_menu = "param_menu";
    /** 宫格一行的列数 */
    private static final int SPAN = 4;
    /** 医院卡片（本页机构之一，可切换）的组件类别 */
    static final int TYPE_HOSPITAL_INFO = 216;
    /** 选中的机构 id */
    static final String KEY_SELECT_ORG = "select_org_id";
    /** 魔方（100）单格的样式：大图标、卡片（主副标题）、功能栏（图标 + 主副标题的一行）；1000 等其余样式为小图标格 */
    static final String STYLE_CUBE_BIG = "1007";
    static final String STYLE_CARD = "1008";
    static final String STYLE_FUNCTION_BAR = "1009";

    /**
     * Stays null when the fragment has no arguments; then loadComponents returns at once and
     * getTab returns null, so every category request is skipped.
     */
    protected MenusBean menu;
    protected FragmentThirdBinding binding;
    protected RecyclerView recyclerView;
    /**
     * Shared with the adapter by reference, so it is only cleared and refilled in place; replacing
     * the list object would leave the adapter showing the old one.
     */
    protected final List<ItemAction> items = new ArrayList<>();
    protected final MultiTypeAdapter adapter = new MultiTypeAdapter(items);
    /**
     * Reused across loads as DataUtil's in/out map: the list key receives the parsed rows and the
     * top key may receive a header row.
     */
    private final Map<String, Object> dataMap = new HashMap<>();
    /** 条目类型 → 展示它的 holder 的序号；其余类型按功能项（图标 + 文字）展示 */
    private final Map<Integer, Integer> binderOfType = new HashMap<>();
    /** 魔方单格的样式 → 展示它的 holder 的序号 */
    private final Map<String, Integer> binderOfStyle = new HashMap<>();
    /** 本页的机构，医院卡片展示其中选中的一家 */
    private final List<HospitalComponent> hospitals = new ArrayList<>();
    /**
     * The row that showHospital writes into; it is only set once a hospital response arrives, so
     * showHospital must not run before loadHospitals succeeds.
     */
    private ItemAction hospitalItem;
    /**
     * Holds the most recently created picker, so hideBottomSheetDialog closes the last dialog
     * opened by putSelectHospital.
     */
    private StrongBottomSheetDialog hospitalDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // menu is read once here; the refresh and login paths reuse it for every later request.
        if (getArguments() != null) {
            menu = (MenusBean) getArguments().getSerializable(param_menu);
        }
    }

    /** 各类型的 holder；每次展示组件时重新注册，取业务数据的 holder 随新的组件再取一次 */
    private void registerBinders() {
        // Binder indexes are positions in a freshly built array, so the old mappings must go
        // before new ones are recorded.
        binderOfType.clear();
        binderOfStyle.clear();
        List<ItemViewBinder<ItemAction, ?>> binders = new ArrayList<>();
        // Registered first and without a type, so it sits at index 0, which the linker returns for
        // any type or style with no mapping.
        binders.add(new ItemFunctionBarHolder());
        // Each bind call records the holder's future array position before adding it; for example
        // ItemTitleHolder becomes index 1 and ItemEmptyHolder index 2.
        bind(binders, new ItemTitleHolder(this), MenuItemHelper.TYPE_TITLE);
        bind(binders, new ItemEmptyHolder(), 98);
        bind(binders, new ItemBlackHolder(), 104);
        bind(binders, new ItemFunctionTitleHolder(), 106);
        bind(binders, new ItemMagicCubeHolder(), 100);
        bind(binders, new ItemFixMagicCubeHolder(SPAN), 1005);
        bind(binders, new ItemPageMagicCubeHolder(), 1001);
        bind(binders, new ItemMagicCubeTwoHolder(), 1002);
        bind(binders, new CombineOneTwoHolder(), 1003);
        bind(binders, new CombineTwoThreeHolder(), 1004);
        bind(binders, new ItemMagicCardTwoHolder(), 1006);
        // Style binders apply only to type 100 rows, and they override the type 100 mapping to
        // ItemMagicCubeHolder when the style matches.
        bindStyle(binders, new ItemMagicCubeBigHolder(), STYLE_CUBE_BIG);
        bindStyle(binders, new ItemMagicCardHolder(), STYLE_CARD);
        bindStyle(binders, new ItemFunctionBarNewHolder(), STYLE_FUNCTION_BAR);
        bind(binders, new ItemMyDoctorHolder(this), 206);
        bind(binders, new ItemSpecialistServiceHolder(this), 213);
        bind(binders, new ItemDoctorHolder(), 207);
        bind(binders, new ItemTagHolder(), 208);
        bind(binders, new DepartmentInformationHolder(this), 212);
        bind(binders, new ItemImageModuleHolder(), 215);
        bind(binders, new ItemHospitalHolder(), 201);
        // The fragment is passed twice because this holder calls back both for data (onItemAction)
        // and for the hospital picker methods below.
        bind(binders, new ItemHospitalInfoHolder(this, this), TYPE_HOSPITAL_INFO);
        bind(binders, new ItemUserHolder(this), 202);
        bind(binders, new ItemVipBannerHolder(this), 209);
        bind(binders, new ItemProjectFollowHolder(), 204000);
        bind(binders, new ItemPageHolder(this), 204);
        bind(binders, new ItemRichTextHolder(), 214);
        bind(binders, new ItemInformationOneHolder(), 71);
        bind(binders, new ItemInformationTwoHolder(), 72);
        bind(binders, new ItemInformationThreeHolder(), 73);
        bind(binders, new ItemTextAdHolder(), 102);
        bind(binders, new ItemTextBannerHolder(), 103);
        bind(binders, new ItemNewAdHolder(), 105);
        bind(binders, new ItemTopHolder(), 107);
        bind(binders, new ItemMenuHolder(), 205);
        bind(binders, new ItemMyAttentionHolder(this), 210);
        bind(binders, new ItemSectionContentHolder(this), 211);
        bind(binders, new ItemAddDoctorHolder(), 9206);
        //noinspection unchecked
        adapter.register(ItemAction.class)
                .to(binders.toArray(new ItemViewBinder[0]))
                .withLinker((position, item) -> {
                    // Chooses a holder index for each row at bind time: a type 100 row first tries
                    // its componentStyle, then every row falls back to its type, and finally to 0.
                    ItemAction action = (ItemAction) item;
                    // A type 100 row with style 1008 resolves to ItemMagicCardHolder; a type 100
                    // row with an unmapped style gets null here and falls through to the type 100
                    // holder.
                    Integer index = action.getType() == 100 ? binderOfStyle.get(action.getComponentStyle()) : null;
                    if (index == null) {
                        index = binderOfType.get(action.getType());
                    }
                    return index == null ? 0 : index;
                });
    }

    private void bindStyle(List<ItemViewBinder<ItemAction, ?>> binders, ItemViewBinder<ItemAction, ?> binder, String style) {
        // The index is taken before the add, so it equals the holder's position in the array
        // passed to adapter.register.
        binderOfStyle.put(style, binders.size());
        binders.add(binder);
    }

    private void bind(List<ItemViewBinder<ItemAction, ?>> binders, ItemViewBinder<ItemAction, ?> binder, int... types) {
        for (int type : types) {
            // Several type codes can share one holder, because each code is mapped to the same
            // upcoming position before the single add.
            binderOfType.put(type, binders.size());
        }
        binders.add(binder);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentThirdBinding.inflate(inflater, container, false);
        recyclerView = binding.include2.recycleContent;
        // SPAN columns per row; the span lookup below decides how many of them each row takes.
        GridLayoutManager layoutManager = new GridLayoutManager(inflater.getContext(), SPAN);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With SPAN 4, a function-bar cube takes the whole row, big and card cubes take 2
                // (two per row), other type 100 and 1005 cells take 1 (four per row), and every
                // other type takes the full width.
                ItemAction item = items.get(position);
                int type = item.getType();
                if (type == 100 && STYLE_FUNCTION_BAR.equals(item.getComponentStyle())) {
                    return SPAN;
                }
                if (type == 100 && (STYLE_CUBE_BIG.equals(item.getComponentStyle()) || STYLE_CARD.equals(item.getComponentStyle()))) {
                    return SPAN / 2;
                }
                return type == 100 || type == 1005 ? 1 : SPAN;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh reloads the whole component list; showComponents stops the spinner when
        // the response arrives.
        binding.include2.swipeLayout.setOnRefreshListener(this::loadComponents);
        // The title is cleared when there is no tab, rather than left at the layout's default
        // text.
        binding.textTitle.setText(getTab() == null ? null : getTab().name);
        // The notice list opens through ARouter with the host activity as the navigation context.
        binding.imageNotice.setOnClickListener(v -> ARouter.getInstance().build("/notice/list").navigation(requireActivity()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is bound to the view lifecycle, so count updates stop when the view is
        // destroyed and never touch a stale binding.
        MessageCountManager.INSTANCE.getMessageCount().observe(getViewLifecycleOwner(), this::showUnread);
        // Registering here and unregistering in onDestroyView keeps the event subscription exactly
        // as long as the view exists.
        EventBus.getDefault().register(this);
        loadComponents();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** 登录成功：重新加载本页（用户卡片、需登录的数据） */
    public void onEventMainThread(WMEvents.UserLoginSuccess event) {
        // A full reload, so rows that depend on login, such as the user card and the project
        // cards, fetch their data again.
        loadComponents();
    }

    /** 消息图标上的未读数 */
    private void showUnread(Integer count) {
        // A null count is treated as zero. For example, 150 is shown as "99+", 5 is shown as "5",
        // and 0 hides the badge.
        int unread = count == null ? 0 : count;
        binding.unReadNumber.setText(unread > 99 ? "99+" : String.valueOf(unread));
        binding.unReadNumber.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    public MenusBean getMenu() {
        return menu;
    }

    /** 当前 tab 的页面 */
    public MenusBean.PageVOBean getTab() {
        // The page object that supplies the id used in every category request; it is null whenever
        // menu is null.
        return menu == null ? null : menu.pageVO;
    }

    /** 取页面组件 */
    public void loadComponents() {
        if (menu == null) {
            return;
        }
        // The tab's components are addressed by group id, navigation bar and tab id, filled into
        // the path template.
        String url = String.format(HttpPath.PAGE_TAB_COMPONENTS, BaseApplication.getGroupId(), menu.navigationBar, menu.tabId);
        HttpRequest.get(url, new HttpCallback<List<ServerMenu>>() {
            @Override
            public void onResult(HttpInfo<List<ServerMenu>> response) {
                // The response can arrive after the fragment has been detached; requireContext and
                // binding must not be used then.
                if (!isAdded()) {
                    return;
                }
                // A failed request still falls through to showComponents, so the refresh spinner
                // stops and the list shows whatever info came back, or an empty list.
                if (!response.isSuccess()) {
                    Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show();
                }
                showComponents(response.info == null ? new ArrayList<>() : response.info);
            }
        });
    }

    protected void showComponents(List<ServerMenu> components) {
        // The spinner is stopped on every response, including a failed one and the H5 case.
        binding.include2.swipeLayout.setRefreshing(false);
        List<ItemAction> list = new ArrayList<>();
        // A new list is placed under the list key for DataUtil to fill. The top key is removed so
        // a header from an earlier load cannot come back.
        dataMap.put(DataUtil.TYPE_LIST_DATA, list);
        dataMap.remove(DataUtil.TYPE_TOP_DATA);
        // A true result means the components describe an H5 page; the link of the last parsed row
        // becomes the web page's URL.
        if (new DataUtil().formatData(dataMap, components)) {
            // H5 页面：其组件中断了解析，页面为它链接的网页
            showWeb(list.get(list.size() - 1).getLink());
            return;
        }
        // Holders are rebuilt before the rows change, so data-fetching holders start fresh for the
        // new components.
        registerBinders();
        items.clear();
        // The header row, when DataUtil produced one, is placed ahead of all other rows.
        if (dataMap.get(DataUtil.TYPE_TOP_DATA) != null) {
            // 页头组件在列表最上
            items.add((ItemAction) dataMap.get(DataUtil.TYPE_TOP_DATA));
        }
        items.addAll(list);
        // The empty view appears only when there is neither a header nor any parsed row.
        binding.include2.empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        binding.include2.textEmpty.setText("暂无内容");
        // A full refresh is needed because both the rows and the binder registration have changed.
        adapter.notifyDataSetChanged();
    }

    /** 网页容器中展示 H5 页面，列表隐去 */
    private void showWeb(String url) {
        // The list container is hidden and the web container shown; a later showComponents does
        // not switch them back.
        binding.include2.getRoot().setVisibility(View.GONE);
        binding.webContainerView.setVisibility(View.VISIBLE);
        WebFragment web = new WebFragment();
        Bundle args = new Bundle();
        args.putString("base_url", url);
        web.setArguments(args);
        // commitAllowingStateLoss lets the transaction go through even when a slow response
        // arrives after the activity has saved its state.
        getChildFragmentManager().beginTransaction().replace(R.id.web_container_view, web).commitAllowingStateLoss();
    }

    /** 个人资料改过后，用户卡片重新取数据 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the profile screen started by the user holder triggers a
        // refresh.
        if (requestCode != ItemUserHolder.REQUEST_CODE_PROFILE || resultCode != Activity.RESULT_OK) {
            return;
        }
        // Each user card (type 202) goes back through onItemAction, which fetches its data again.
        for (ItemAction item : items) {
            if (item.getType() == 202) {
                onItemAction(item);
            }
        }
    }

    /** 条目要求的业务数据：已登录用户的卡片数据、我的医生、专科服务 */
    @Override
    public void onItemAction(ItemAction itemAction) {
        // Dispatches on the row type to the matching loader; type 202 falls through to the
        // user-card request at the end, and other types are ignored.
        if (itemAction.getType() == 206) {
            loadDoctors(itemAction);
            return;
        }
        if (itemAction.getType() == 213) {
            loadSpecialServices(itemAction);
            return;
        }
        if (itemAction.getType() == TYPE_HOSPITAL_INFO) {
            loadHospitals(itemAction);
            return;
        }
        if (itemAction.getType() == 209) {
            loadVipCards(itemAction);
            return;
        }
        if (itemAction.getType() == 204) {
            loadProjectData(itemAction);
            return;
        }
        if (itemAction.getType() == 210) {
            loadAttentions(itemAction);
            return;
        }
        if (itemAction.getType() == 211) {
            loadSections(itemAction);
            return;
        }
        // The user-card request needs the tab id, so it is skipped when there is no tab.
        if (itemAction.getType() != 202 || getTab() == null) {
            return;
        }
        String url = String.format(HttpPath.COMPONENT_DATA_BY_CATEGORY, BaseApplication.getGroupId(), getTab().id, 202);
        HttpRequest.get(url, new HttpCallback<UserData>() {
            @Override
            public void onResult(HttpInfo<UserData> response) {
                if (isAdded() && response.isSuccess()) {
                    // DataUtil fills the card from the response, and only that row is redrawn,
                    // found by identity in items.
                    new DataUtil().formatProjectUserData(itemAction, response.info);
                    adapter.notifyItemChanged(items.indexOf(itemAction));
                }
            }
        });
    }

    /** 我的医生：取医生列表，替换组件末尾的占位条目（其 height 为最多显示的人数） */
    private void loadDoctors(ItemAction first) {
        // The doctor request is keyed by the tab id, so nothing is fetched without a tab.
        if (getTab() == null) {
            return;
        }
        String url = String.format(HttpPath.COMPONENT_DATA_BY_CATEGORY, BaseApplication.getGroupId(), getTab().id, 206);
        HttpRequest.get(url, new HttpCallback<List<DoctorServer>>() {
            @Override
            public void onResult(HttpInfo<List<DoctorServer>> response) {
                if (!isAdded() || !response.isSuccess()) {
                    return;
                }
                // From the row that asked, the loop skips consecutive type 206 rows that have a
                // title, for example a header at 3. It stops on the first untitled type 206 row,
                // for example at 4, which is the placeholder.
                int at = items.indexOf(first);
                while (at >= 0 && at < items.size() && items.get(at).getType() == 206 && items.get(at).getTitle() != null) {
                    at++;
                }
                // If the walk leaves the list or reaches a different type, there is no
                // placeholder, and the response is dropped.
                if (at < 0 || at >= items.size() || items.get(at).getType() != 206) {
                    return;
                }
                // The placeholder's height caps the doctor count. For example, with height 3 and 5
                // doctors only the first 3 are kept; a height of 0 or less means no cap.
                ItemAction placeholder = items.remove(at);
                List<DoctorServer> doctors = response.info;
                if (doctors != null && placeholder.getHeight() > 0 && doctors.size() > placeholder.getHeight()) {
                    doctors = doctors.subList(0, placeholder.getHeight());
                }
                // DataUtil inserts the doctor rows at the placeholder's position. A full refresh
                // follows because the row count has changed.
                new DataUtil().formatDoctorServer(items, at, doctors);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /** 专科服务：数据来源 4 为用户进行中的服务，其余为可购买的服务 */
    private void loadSpecialServices(ItemAction itemAction) {
        if (getTab() == null) {
            return;
        }
        String url = String.format(HttpPath.COMPONENT_DATA_BY_CATEGORY, BaseApplication.getGroupId(), getTab().id, 213);
        // Both branches use the same URL, but data source 4 is parsed as NewSpecialServiceInfo and
        // every other source as SpecialServiceInfo.
        if (itemAction.getDataSource() == 4) {
            HttpRequest.get(url, new HttpCallback<List<NewSpecialServiceInfo>>() {
                @Override
                public void onResult(HttpInfo<List<NewSpecialServiceInfo>> response) {
                    showBusinessData(itemAction, response);
                }
            });
        } else {
            HttpRequest.get(url, new HttpCallback<List<SpecialServiceInfo>>() {
                @Override
                public void onResult(HttpInfo<List<SpecialServiceInfo>> response) {
                    showBusinessData(itemAction, response);
                }
            });
        }
    }

    private void showBusinessData(ItemAction itemAction, HttpInfo<?> response) {
        // A failed or empty response leaves the row's earlier data in place.
        if (isAdded() && response.isSuccess() && response.info != null) {
            itemAction.setData(response.info);
            adapter.notifyItemChanged(items.indexOf(itemAction));
        }
    }

    /** 会员中心：用户在各健康联盟的会员卡片 */
    private void loadVipCards(ItemAction itemAction) {
        // This request is not keyed by the tab, so it runs even when getTab is null.
        HttpRequest.get(HttpPath.INSTITUTION_MEMBER_INFO, new HttpCallback<List<VipCenterCardData>>() {
            @Override
            public void onResult(HttpInfo<List<VipCenterCardData>> response) {
                // Unlike showBusinessData, a successful response with null info still overwrites
                // the row's data.
                if (isAdded() && response.isSuccess()) {
                    itemAction.setData(response.info);
                    adapter.notifyItemChanged(items.indexOf(itemAction));
                }
            }
        });
    }

    /** 我的关注：每个关注类别取其列表（医生另有接口），列表放进该类别的条目 */
    private void loadAttentions(ItemAction itemAction) {
        // One request is sent per child category. Doctors use their own endpoint; every other
        // category sends its type code as the "type" parameter.
        for (ItemAction type : itemAction.getChildren()) {
            if (type.getType() == ItemMyAttentionHolder.TYPE_DOCTOR) {
                HttpRequest.get(HttpPath.ATTENTION_DOCTOR_LIST, new HttpCallback<List<DoctorServer>>() {
                    @Override
                    public void onResult(HttpInfo<List<DoctorServer>> response) {
                        showAttentions(itemAction, type, response);
                    }
                });
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("type", String.valueOf(type.getType()));
                HttpRequest.getWithParams(HttpPath.ATTENTION_LIST, params, new HttpCallback<List<MyAttentionInfo>>() {
                    @Override
                    public void onResult(HttpInfo<List<MyAttentionInfo>> response) {
                        showAttentions(itemAction, type, response);
                    }
                });
            }
        }
    }

    private void showAttentions(ItemAction itemAction, ItemAction type, HttpInfo<?> response) {
        if (isAdded() && response.isSuccess()) {
            // The list is stored on the child category, but the parent row is what gets redrawn.
            // Responses may arrive in any order, and each one redraws the parent.
            type.setData(response.info);
            adapter.notifyItemChanged(items.indexOf(itemAction));
        }
    }

    /** 科室服务：用户关注的科室（按组件取） */
    private void loadSections(ItemAction itemAction) {
        Map<String, String> params = new HashMap<>();
        // Sections are requested per component, using the row's funId as componentId.
        params.put("componentId", itemAction.getFunId());
        HttpRequest.getWithParams(HttpPath.SECTION_ATTENTION, params, new HttpCallback<List<SectionContentInfo>>() {
            @Override
            public void onResult(HttpInfo<List<SectionContentInfo>> response) {
                showBusinessData(itemAction, response);
            }
        });
    }

    /** 项目通知的卡片（预约挂号、视频问诊、事项提醒，需登录），接在其标题之后 */
    private void loadProjectData(ItemAction parent) {
        // Project cards need a logged-in user, so nothing is requested until login;
        // onEventMainThread reloads the page after login.
        if (!BaseApplication.isLoggedIn() || getTab() == null) {
            return;
        }
        // The children are copied before the request, so the rows already under the parent (its
        // title) stay in front of the fetched cards.
        List<ItemAction> head = new ArrayList<>(parent.getChildren());
        String url = String.format(HttpPath.COMPONENT_DATA_BY_CATEGORY, BaseApplication.getGroupId(), getTab().id, 204);
        HttpRequest.get(url, new HttpCallback<ProjectData>() {
            @Override
            public void onResult(HttpInfo<ProjectData> response) {
                if (!isAdded() || !response.isSuccess() || response.info == null) {
                    return;
                }
                // Whatever children formatProjectData leaves on the parent are appended after the
                // snapshot. For example, a title T followed by cards C1 and C2 gives T, C1, C2.
                new DataUtil().formatProjectData(parent, response.info);
                head.addAll(parent.getChildren());
                parent.setChildren(head);
                adapter.notifyItemChanged(items.indexOf(parent));
            }
        });
    }

    /** 医院卡片：取本页的机构，展示选中的一家（未选过时为第一家）；机构多于一家时可切换 */
    private void loadHospitals(ItemAction item) {
        if (getTab() == null) {
            return;
        }
        String url = String.format(HttpPath.ORGS_PAGE_COMPONENTS, BaseApplication.getGroupId(), getTab().id);
        HttpRequest.get(url, new HttpCallback<List<HospitalComponent>>() {
            @Override
            public void onResult(HttpInfo<List<HospitalComponent>> response) {
                // An empty or failed response leaves both the previous hospital list and the card
                // untouched.
                if (!isAdded() || !response.isSuccess() || response.info == null || response.info.isEmpty()) {
                    return;
                }
                hospitals.clear();
                hospitals.addAll(response.info);
                hospitalItem = item;
                // The stored org id picks the hospital to show; if nothing matches, index 0 (the
                // first hospital) is used.
                Object selected = SharedPrefsUtils.getPref(requireContext(), KEY_SELECT_ORG, "");
                int at = 0;
                // The loop does not stop at a match, so if several hospitals share the stored id,
                // the last one wins.
                for (int i = 0; i < hospitals.size(); i++) {
                    if (selected.equals(hospitals.get(i).orgId)) {
                        at = i;
                    }
                }
                showHospital(at);
            }
        });
    }

    private void showHospital(int position) {
        // The hospital count is passed along with the chosen hospital, so the card can tell
        // whether switching is possible.
        new DataUtil().formatHospitalData(hospitals.get(position), hospitalItem, hospitals.size());
        adapter.notifyItemChanged(items.indexOf(hospitalItem));
    }

    /** 切换医院：底部弹出本页的机构，当前的一家已勾选 */
    public void putSelectHospital(String orgId) {
        // A new adapter and dialog are built on every call, and each item is marked against the
        // given orgId.
        List<ItemHospitalAction> actions = new ArrayList<>();
        new DataUtil().formatHospitalList(hospitals, actions, orgId);
        MultiTypeAdapter listAdapter = new MultiTypeAdapter(actions);
        listAdapter.register(ItemHospitalAction.class, new ItemHospitalNewHolder(this));
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(listAdapter);
        hospitalDialog = new StrongBottomSheetDialog(requireContext());
        hospitalDialog.setContentView(list);
        hospitalDialog.show();
    }

    /** 选中一家机构：记下它（已登录时也告知服务端），医院卡片换成它 */
    public void getHospital(String orgId, int position) {
        // The choice is saved before anything else, so the next loadHospitals selects this org
        // even if the server call fails.
        SharedPrefsUtils.putPref(requireContext(), KEY_SELECT_ORG, orgId);
        if (BaseApplication.isLoggedIn()) {
            // The server is told only for logged-in users; a failure shows its message but does
            // not undo the local choice.
            HttpRequest.putRequest(HttpPath.SELECT_ORG + orgId, new HashMap<>(), new HttpCallback<Object>() {
                @Override
                public void onResult(HttpInfo<Object> response) {
                    if (isAdded() && !response.isSuccess()) {
                        Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // The card switches at once without waiting for the server; position must index the same
        // hospitals list the dialog was built from.
        showHospital(position);
    }

    public void hideBottomSheetDialog() {
        // Nothing happens if no picker has been opened yet.
        if (hospitalDialog != null) {
            hospitalDialog.dismiss();
        }
    }

    /** 脱敏开关切换后重绘 */
    public void updateTuomin(ItemAction item) {
        // Every row is redrawn, not just the given item.
        adapter.notifyDataSetChanged();
    }
}
