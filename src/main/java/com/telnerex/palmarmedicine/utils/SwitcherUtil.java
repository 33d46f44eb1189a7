/*
 * Rotates the titles of a list of ItemAction objects through a ViewSwitcher, one step every
 * intervalSeconds, using a Handler on the thread that built it. The constructor shows the first
 * entry after 300 ms, sets slide animations and a view factory, and starts the rotateTask loop.
 * That loop advances currentIndex, fills the switcher's next view through showAction and reposts
 * itself until stop clears running. Style 1 shows one title per step; any other style shows two
 * consecutive titles.
 */
package com.telnerex.palmarmedicine.utils;

import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.palmarmedicine.R;

import java.util.List;

public class SwitcherUtil {

    private ViewSwitcher switcher;//viewSwitcher控件
    private List<ItemAction> actions;//数据
    private int intervalSeconds;//轮播时间

    private final int count = 1;//轮播一个数据

    private Handler handler = new Handler();
    private boolean running = false;//轮播进程是否在执行
    private int currentIndex = 0;//轮播当前位置
    private int styleType;

    public SwitcherUtil(final ViewSwitcher switcher,//viewSwitcher控件
                        List<ItemAction> actions,//数据
                        int switcherTime, final int styleType) {

        // A non-positive interval falls back to 5 seconds.
        if (switcherTime <= 0) {//轮播间隔时间不大于0 默认为5秒
            switcherTime = 5;
        }
        this.intervalSeconds = switcherTime;
        this.switcher = switcher;
        this.actions = actions;
        this.styleType=styleType;

        // With an empty list nothing is posted or configured, and stop does nothing.
        if (actions.size() > 0) {
            //显示起始位置的数据
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAction(0);
                    // Resets the index to 0 after the first display, overriding the advance
                    // showAction makes in two-title style.
                    currentIndex = 0;
                }
            }, 300);
            //viewSwitcher 切换的动画
            switcher.setInAnimation(AnimationUtils.loadAnimation(switcher.getContext(), R.anim.slide_in_bottom));
            switcher.setOutAnimation(AnimationUtils.loadAnimation(switcher.getContext(), R.anim.slide_out_top));
            //viewFactory创建布局
            switcher.setFactory(new ViewSwitcher.ViewFactory() {

                @Override
                public View makeView() {
                    View layout;
                    // The factory builds both views the switcher alternates between, so both use
                    // the layout chosen by styleType.
                    if(1==styleType) {
                        layout = LayoutInflater.from(switcher.getContext()).inflate(R.layout.child_item_one_text, null);
                    }else{
                        layout = LayoutInflater.from(switcher.getContext()).inflate(R.layout.child_item_two_text, null);
                    }
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    layout.setLayoutParams(params);
                    return layout;
                }
            });

            scheduleNext();
        }
    }

    /**
     * 显示轮播的数据
     *
     * @param index 索引
     */
    private void showAction(final int index) {

        // index must lie within the list; the constructor passes 0 only for a non-empty list, and
        // rotateTask wraps before calling.
        ItemAction action = actions.get(index);

        if(1==styleType){
            ((TextView) switcher.getNextView().findViewById(R.id.text1)).setText(action.getTitle());
        }else{
            ((TextView) switcher.getNextView().findViewById(R.id.text1)).setText(action.getTitle());
            TextView textView = ((TextView) switcher.getNextView().findViewById(R.id.text2));
            // In two-title style the item after index fills the second line and becomes
            // currentIndex, so the next step skips it: with five items, index 2 shows items 2 and
            // 3 and leaves currentIndex at 3, the next step shows 4 with a blank line, and the one
            // after wraps to 0.
            int nextIndex = index + count;
            if (nextIndex < actions.size()) {
                textView.setText(actions.get(nextIndex).getTitle());
                currentIndex = nextIndex;
            }else{
                textView.setText("");
            }
        }
        // The hidden next view is filled before showNext, so the slide animation reveals the new
        // text.
        switcher.showNext();
    }

    /**
     * 轮播循环
     */
    private void scheduleNext() {
        if (actions.size() > 0) {
            // Removing any pending task first keeps at most one rotation posted.
            handler.removeCallbacks(rotateTask);
            this.running = true;
            // The interval is in seconds and postDelayed takes milliseconds.
            handler.postDelayed(rotateTask, intervalSeconds * 1000);
        }
    }

    /**
     * 停止轮播
     */
    public void stop() {
        if (actions.size() > 0) {
            this.running = false;
            handler.removeCallbacks(rotateTask);
        }
    }

    private Runnable rotateTask = new Runnable() {
        @Override
        public void run() {
            // Ends the loop if stop cleared running before this run.
            if (!running) {
                return;
            }
            currentIndex++;
            if (currentIndex == actions.size()) {
                currentIndex = 0;
            }
            showAction(currentIndex);
            scheduleNext();
        }
    };
}
