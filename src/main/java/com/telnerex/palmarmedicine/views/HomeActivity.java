/*
 * Main screen whose bottom tabs come from the server tab menu when it has entries, and from
 * default tabs otherwise. In either case the lists are handed to BottomTabManager and then read as
 * the tab pages and badge slots. pageDataList drives both the bottom bar and the ViewPager, and
 * selecting a tab switches the pager without animation. Unread counts flow from
 * MessageCountManager into the badges and are refreshed on every onResume. A cached boot target
 * from an external link is opened once through the router, on create or on a later intent.
 */
package com.telnerex.palmarmedicine.views;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvitec.ui.bottomnavigation.BottomBarItem;
import com.telnerex.common.base.BaseActivity;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.utils.MessageCountManager;
import com.telnerex.palmarmedicine.binding.ActivityHomeBinding;
import com.telnerex.palmarmedicine.utils.UpdateAppManager;
import com.telnerex.palmarmedicine.views.fragments.NoticeListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：底部 tab 由服务端菜单生成，每个 tab 承载其页面
 */
@Route(path = "/app/home")
public class HomeActivity extends BaseActivity {

    private ActivityHomeBinding binding;
    /**
     * Position i holds the fragment and bottom item of tab i. The pager adapter, the bar,
     * showMessages and onActivityResult all rely on that order.
     */
    private final List<Pair<Fragment, BottomBarItem>> pageDataList = new ArrayList<>();
    /**
     * Pairs of bottom-item index and badge style. The list is only passed to setBottomTab, so with
     * default tabs it stays empty and showUnread updates nothing.
     */
    private final List<Pair<Integer, Boolean>> cornerList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTabs();
        MessageCountManager.INSTANCE.getMessageCount().observe(this, this::showUnread);
        openBootTarget(getIntent());
        // 版本检查：低于最低版本时强制升级
        new UpdateAppManager(this).checkUpgrade();
    }

    private void initTabs() {
        if (BaseApplication.tabMenu != null && BaseApplication.tabMenu.menus != null && !BaseApplication.tabMenu.menus.isEmpty()) {
            BottomTabManager.INSTANCE.setBottomTab(this, binding.bottomBarLayout, BaseApplication.tabMenu.menus, pageDataList, cornerList);
        } else {
            BottomTabManager.INSTANCE.setDefaultTab(this, binding.bottomBarLayout, pageDataList);
        }
        List<BottomBarItem> items = new ArrayList<>();
        for (Pair<Fragment, BottomBarItem> page : pageDataList) {
            items.add(page.second);
        }
        binding.viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
        // A limit equal to the page count keeps every tab's fragment alive while switching between
        // tabs.
        binding.viewPager.setOffscreenPageLimit(pageDataList.size());
        binding.bottomBarLayout.setItems(items);
        binding.bottomBarLayout.setOnItemSelectedListener((item, previous, current) -> binding.viewPager.setCurrentItem(current, false));
        binding.bottomBarLayout.setCurrentItem(0);
    }

    /**
     * 数字角标显示未读数，红点角标有未读时显示
     */
    private void showUnread(Integer count) {
        for (Pair<Integer, Boolean> corner : cornerList) {
            // A null count is passed on as 0.
            binding.bottomBarLayout.getBottomItem(corner.first).setUnread(count == null ? 0 : count, corner.second);
        }
    }

    /**
     * 切到消息列表的 tab
     */
    public void showMessages() {
        for (int i = 0; i < pageDataList.size(); i++) {
            if (pageDataList.get(i).first instanceof NoticeListFragment) {
                // The first NoticeListFragment tab is selected; if no tab holds one, the call does
                // nothing.
                binding.bottomBarLayout.setCurrentItem(i);
                return;
            }
        }
    }

    /**
     * 外部链接启动时打开目标页面
     */
    private void openBootTarget(Intent intent) {
        String target = BaseApplication.cachedTarget;
        if (TextUtils.isEmpty(target)) {
            return;
        }
        // The cached target is cleared before navigating, so a later onNewIntent does not open it
        // a second time.
        BaseApplication.cachedTarget = null;
        // bootToUri is read from the intent passed in, which in onNewIntent is the new intent
        // rather than getIntent().
        ARouter.getInstance().build("/web/main")
                .withString("base_url", target)
                .withString("bootToUri", intent.getStringExtra("bootToUri"))
                .navigation(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openBootTarget(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseApplication.getInstance().refreshMessageCount();
    }

    /**
     * 页面打开的页面（如用户卡片打开的个人资料）的结果交给各 tab 页
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every tab fragment receives every result, so each fragment has to check requestCode
        // itself.
        for (Pair<Fragment, BottomBarItem> page : pageDataList) {
            page.first.onActivityResult(requestCode, resultCode, data);
        }
    }

    private class HomePagerAdapter extends FragmentPagerAdapter {

        HomePagerAdapter(FragmentManager fm) {
            // With this behaviour only the visible page reaches the resumed state, and the other
            // pages stop at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the fragment instances already held in pageDataList instead of creating new
            // ones.
            return pageDataList.get(position).first;
        }

        @Override
        public int getCount() {
            return pageDataList.size();
        }
    }
}
