/*
 * Runs the app's main screen: a bottom navigation bar whose item selections switch the page shown
 * by a ViewPager, with a numeric badge on the first navigation item. onCreate inflates the layout,
 * then initView looks up both views, turns off the bar's animation and shifting modes, routes
 * selections through switchTab and attaches the badge. Activity results are passed on to each
 * fragment held in the fragments list. Two static helpers open the screen, one of them as the root
 * of a fresh task.
 */
package com.telnerex.palmarmedicine.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telnerex.common.base.BaseActivity;
import com.telnerex.common.widget.BottomNavigationViewEx;
import com.telnerex.palmarmedicine.R;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends BaseActivity {

    /**
     * Fragments that receive forwarded activity results; onActivityResult walks this list in
     * order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private BottomNavigationViewEx bottomNavigation;
    private ViewPager viewPager;


    public static void start(Activity context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Clearing the existing task and starting a new one makes this activity the root, so Back from
     * here returns to no earlier screen.
     */
    public static void restart(Activity context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * One badge shared across calls; it stays bound to the view it was first created for.
     */
    private Badge badgeView = null;
    /**
     * 更新角标
     */
    private Badge updateBadge(int position, int count) {
        // Only the first call creates the badge, sets the offset of 12 and 2 and binds it to the
        // navigation item at position; later calls ignore position and only change the number.
        if (badgeView == null) {
            badgeView = new QBadgeView(this).setBadgeNumber(count)
                    .setGravityOffset(12, 2, true)
                    .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {               //设置拖拽状态监听
                        @Override
                        public void onDragStateChanged(int dragState, Badge badge, View targetView) {

                        }
                    }).bindTarget(bottomNavigation.getBottomNavigationItemView(position));
        } else {
            badgeView.setBadgeNumber(count);
        }

        return badgeView;
    }

    // 切换 fragment
    private boolean switchTab(final MenuItem item) {
        // Ids not matched below, including the first tab's, leave index at 0; for example
        // action_music selects page 2 and action_me page 3.
        int index = 0;
        switch (item.getItemId()) {
            case R.id.action_schedules:
                index = 1;
                break;
            case R.id.action_music:
                index = 2;
                break;
            case R.id.action_me:
                index = 3;
                break;
        }
        // Passing false switches pages without a smooth-scroll animation; returning true lets the
        // bar mark the item as selected.
        viewPager.setCurrentItem(index, false);
        return true;
    }

    private void initView() {
        bottomNavigation = findViewById(R.id.bottom_navigation_view);
        viewPager = findViewById(R.id.view_pager);
        bottomNavigation.enableAnimation(false);
        bottomNavigation.enableShiftingMode(false);
        bottomNavigation.enableItemShiftingMode(false);
        bottomNavigation.setOnNavigationItemSelectedListener(item -> switchTab(item));
        // Must run after bottomNavigation is assigned above, since the badge binds to one of its
        // item views; it starts by showing 10 on item 0.
        updateBadge(0, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment in the list receives the same request code, result code and data; the
        // superclass is called first.
        if (!fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initView needs the content view set first because it finds every view by id.
        initView();
    }

    //主页面Adapter
    private class MainAdapter extends FragmentPagerAdapter {

        /**
         * Pages are served straight from this list, so page count and order follow it and any
         * position must be below its size.
         */
        List<? extends Fragment> fragments;

        public MainAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
