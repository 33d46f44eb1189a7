/*
 * LinearLayout that inflates the more-actions layout and shows a list of MoreItem in its ViewPager
 * through ActionPagerAdapter, after removing repeated items.
 */
package com.ixsavan.wemay.lib.wmim_kit.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.ixsavan.wemay.lib.wmim_kit.R;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class WMInputMoreLayout extends LinearLayout {

    public WMInputMoreLayout(Context context) {
        this(context, null);
    }

    public WMInputMoreLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WMInputMoreLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WMInputMoreLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        LinearLayout.inflate(getContext(), R.layout.layout_wm_input_more, this);
    }

    /**
     * Keeps the first occurrence of each item in its original order, judged by MoreItem's equals
     * and hashCode; the caller's list is rewritten in place and returned. Example: [A, B, A]
     * becomes [A, B].
     */
    private static List<MoreItem> removeDuplicates(List<MoreItem> inputList) {
        Set<MoreItem> inputSet = new LinkedHashSet<>();
        inputSet.addAll(inputList);

        inputList.clear();
        inputList.addAll(inputSet);

        return inputList;
    }

    public void setItems(List<MoreItem> moreItemList) {
        // Looked up on each call and given a new adapter, which replaces any earlier one.
        ViewPager viewPager = findViewById(R.id.viewPager);
        ActionPagerAdapter adapter = new ActionPagerAdapter(viewPager, removeDuplicates(moreItemList));

        viewPager.setAdapter(adapter);
    }

}
