/*
 * Lays out navigation items in a horizontal row and keeps at most one selected. Clicking an item,
 * or calling setCurrentItem, marks it selected, clears the rest and tells the listener the
 * previous and new positions. setItems replaces all items and resets the selection to -1, so
 * nothing is selected until a position is set.
 */
package com.renvitec.ui.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：横向排列导航项，点击切换选中项
 */
public class BottomBarLayout extends LinearLayout {

    private final List<BottomBarItem> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int currentItem = -1;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItems(List<BottomBarItem> bottomBarItems) {
        removeAllViews();
        items.clear();
        currentItem = -1;
        for (int i = 0; i < bottomBarItems.size(); i++) {
            BottomBarItem item = bottomBarItems.get(i);
            final int position = i;
            // Each click listener captures its own index, so positions follow the order of the
            // list passed in.
            item.setOnClickListener(v -> setCurrentItem(position));
            items.add(item);
            addView(item);
        }
    }

    public BottomBarItem getBottomItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the current items.
        return items.get(position);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        // Selecting the current item again, or an out-of-range position, does nothing, so the
        // listener only hears real changes.
        if (position == currentItem || position < 0 || position >= items.size()) {
            return;
        }
        int previous = currentItem;
        currentItem = position;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == position);
        }
        if (listener != null) {
            // previous is -1 for the first selection after setItems.
            listener.onItemSelected(items.get(position), previous, position);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem item, int previousPosition, int currentPosition);
    }
}
