/*
 * Message-centre page combining a list of notice categories with the IM conversation list.
 * onCreateView builds the category list and its empty text in code, inserts them into the
 * conversation layout and registers for EventBus events. Those events reload conversations, react
 * to login and track the IM connection. Loading runs on every onResume and on login: when logged
 * out, only a tappable login prompt is shown; otherwise conversations reload and notice types are
 * fetched. Each result replaces items wholesale, and showEmpty handles both failures and empty
 * data.
 */
package com.telnerex.palmarmedicine.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsavan.wemay.lib.wmim_kit.ext.connect.ConnectManager;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.MessageBean;
import com.telnerex.common.entities.MessageCenterInfo;
import com.telnerex.common.entities.NoticeList;
import com.telnerex.common.entities.WMEvents;
import com.telnerex.common.utils.AccountUtil;
import com.telnerex.common.viewmodel.NoticeHttpModel;
import com.telnerex.common.wmim.WmImSDK;
import com.telnerex.common.wmim.pipe.ConversationNetworkInfoThreadPipe;
import com.telnerex.palmarmedicine.binding.FragmentNoticeListBinding;
import com.telnerex.palmarmedicine.views.holders.ItemNoticeTypeHolder;

import java.util.ArrayList;
import java.util.List;

import io.rong.eventbus.EventBus;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 消息中心 tab 页（页面类型为 2 的菜单）：各类消息的汇总（未读数、最新一条），点开为该类的消息列表；
 * 其下为 IM 会话列表（标题、头像、标签来自服务端），点开进入会话
 */
public class NoticeListFragment extends Fragment {

    protected RecyclerView recyclerView;
    protected TextView emptyText;
    /**
     * Backing list of the MultiTypeAdapter. It is cleared and refilled in place, and each change
     * is followed by notifyDataSetChanged.
     */
    protected final List<Object> items = new ArrayList<>();
    private final MultiTypeAdapter adapter = new MultiTypeAdapter(items);
    protected FragmentNoticeListBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNoticeListBinding.inflate(inflater, container, false);
        binding.conversationLayout.getPresenter().addListPipe(new ConversationNetworkInfoThreadPipe());
        // Tapping a conversation opens the IM chat for that conversation's unique id and type.
        binding.conversationLayout.getConversationList().setOnItemClickListener((view, position, info) ->
                startActivity(WmImSDK.getStartIntent(info.getUniqueId(), info.getConversationType())));
        FrameLayout root = new FrameLayout(inflater.getContext());
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter.register(MessageCenterInfo.class, new ItemNoticeTypeHolder());
        recyclerView.setAdapter(adapter);
        emptyText = new TextView(inflater.getContext());
        emptyText.setGravity(android.view.Gravity.CENTER);
        // These padding values are raw pixels, since View.setPadding takes pixels.
        emptyText.setPadding(0, 48, 0, 48);
        root.addView(recyclerView);
        root.addView(emptyText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Index 0 makes the category list the first child of the conversation layout.
        binding.conversationLayout.addView(root, 0);
        binding.connectText.setOnClickListener(v -> WmImSDK.connect());
        // Registration is tied to the view: onDestroyView unregisters, so the handlers that touch
        // binding only run while the view exists.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** 会话信息变化（会话页从服务端刷新了会话的标题、状态）：重新加载会话列表 */
    public void onEventMainThread(WMEvents.RefreshMessageFragment event) {
        // Skipped when logged out, matching loadNoticeTypes, which shows the login prompt in that
        // case.
        if (BaseApplication.isLoggedIn()) {
            binding.conversationLayout.loadConversation();
        }
    }

    /** IM 连上（WmIMLib 发出）：收起连接提示 */
    public void onEventMainThread(WMEvents.TimConnectStatus event) {
        // Any status other than connect counts as disconnected.
        showImStatus("connect".equals(event.status));
    }

    /** 登录成功：加载消息 */
    public void onEventMainThread(WMEvents.UserLoginSuccess event) {
        loadNoticeTypes();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadNoticeTypes();
        showImStatus(ConnectManager.INSTANCE.isConnected());
    }

    /** 已登录而 IM 未连上时，会话列表上方提示，点“重新连接”再连 */
    private void showImStatus(boolean connected) {
        // The banner shows only when the user is logged in and IM is not connected; when logged
        // out it stays hidden even without a connection.
        binding.imStatusNotice.setVisibility(connected || !BaseApplication.isLoggedIn() ? View.GONE : View.VISIBLE);
        binding.imNoticeText.setText("连接已断开");
        binding.connectText.setText("重新连接");
    }

    /** 各类消息；未登录时提示登录 */
    public void loadNoticeTypes() {
        if (!BaseApplication.isLoggedIn()) {
            showEmpty("登录后查看消息");
            // The empty text itself becomes the login button.
            emptyText.setOnClickListener(v -> AccountUtil.login(requireContext(), null));
            return;
        }
        // Removes the login click set during an earlier logged-out pass.
        emptyText.setOnClickListener(null);
        binding.conversationLayout.loadConversation();
        // Observed with the view's lifecycle owner, so a response that arrives after the view is
        // destroyed is not delivered.
        new NoticeHttpModel(requireActivity().getApplication()).getNoticeTypes().observe(getViewLifecycleOwner(), this::showNoticeTypes);
    }

    private void showNoticeTypes(HttpInfo<NoticeList> httpInfo) {
        if (!httpInfo.isSuccess()) {
            showEmpty(httpInfo.message);
            return;
        }
        items.clear();
        // Null info or a null messageVOS yields an empty list, which falls through to the 暂无消息
        // prompt.
        if (httpInfo.info != null && httpInfo.info.messageVOS != null) {
            for (MessageBean bean : httpInfo.info.messageVOS) {
                items.add(new MessageCenterInfo<>(bean));
            }
        }
        adapter.notifyDataSetChanged();
        if (items.isEmpty()) {
            showEmpty("暂无消息");
        } else {
            emptyText.setVisibility(View.GONE);
        }
    }

    private void showEmpty(String text) {
        // Because items are cleared here, a failed load also removes categories shown earlier.
        items.clear();
        adapter.notifyDataSetChanged();
        emptyText.setText(text);
        emptyText.setVisibility(View.VISIBLE);
    }
}
