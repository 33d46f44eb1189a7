/*
 * Splits a list of MoreItem entries into pages of eight and shows each page in a ViewPager as a
 * four-column GridView. The pager adapter builds one grid per page from a subList view of the
 * shared list and tags the grid with its page index. The nested grid adapter inflates one
 * icon-and-title cell per item. A tap on a cell turns the page tag and cell position back into an
 * index into the full list and runs that item's click listener.
 */
package com.ixsavan.wemay.lib.wmim_kit.input;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ixsavan.wemay.lib.wmim_kit.R;

import java.util.List;

/**
 * More 面板分页实现
 */
public class ActionPagerAdapter extends PagerAdapter {

    /**
     * Page size drives the index arithmetic in both instantiateItem and onItemClick; with COLUMNS
     * at 4, a full page fills two rows.
     */
    private static final int ITEMS_PER_PAGE = 8;
    private static final int COLUMNS = 4;

    private final Context context;
    private final int pageCount;
    private final ViewPager viewPager;
    private List<MoreItem> items;


    public ActionPagerAdapter(ViewPager v, List<MoreItem> items) {
        this.viewPager = v;
        this.items = items;
        context = viewPager.getContext();

        // Ceiling division, fixed once at construction. 17 items give 16 / 8 + 1 = 3 pages, and 16
        // items give 2. An empty list gives 1, because -1 / 8 truncates to 0, so one empty page is
        // shown. Later changes to the list size do not change this count.
        pageCount = (this.items.size() - 1) / ITEMS_PER_PAGE + 1;
    }

    /**
     * Maps a grid cell back to the full list: page 2, cell 3 gives 2 * 8 + 3 = 19.
     */
    private void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // 页码保存在 GridView 的 tag 中
        int seq = (int) parent.getTag();
        int posIndex = seq * ITEMS_PER_PAGE + position;
        items.get(posIndex).getClickListener().onClick(v);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The last page is clipped to the list end; page 2 of 17 items covers index 16 only.
        // subList returns a view backed by items, not a copy.
        int end = Math.min(items.size(), (position + 1) * ITEMS_PER_PAGE);
        List<MoreItem> pageItems = this.items.subList(position * ITEMS_PER_PAGE, end);
        GridView gridView = new GridView(context);
        gridView.setAdapter(new ActionGridAdapter(pageItems, context));
        gridView.setNumColumns(COLUMNS);
        gridView.setSelector(R.color.transparent);
        gridView.setHorizontalSpacing(50);
        gridView.setVerticalSpacing(50);
        gridView.setGravity(Gravity.CENTER);
        // onItemClick reads this tag to recover the page index, so it must stay the Integer page
        // number.
        gridView.setTag(position);
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setVerticalFadingEdgeEnabled(false);
        gridView.setOnItemClickListener((parent, v, position1, id) -> onItemClick(parent, v, position1, id));
        container.addView(gridView);
        return gridView;
    }

    /**
     * Fills one page's grid with cells inflated from layout_wm_input_more_action_item, each
     * showing an item's icon and title.
     */
    public static class ActionGridAdapter extends BaseAdapter {

        private List<MoreItem> items;
        private Context context;

        public ActionGridAdapter(List<MoreItem> items, Context context) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            // A null list is treated as empty.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused and then rebound below.
            if (null == convertView) {
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_wm_input_more_action_item, parent, false);
            }
            ImageView imageView = convertView.findViewById(R.id.imageView);
            TextView textView = convertView.findViewById(R.id.textView);
            MoreItem item = items.get(position);
            // A null entry yields a blank Space cell instead of the inflated view.
            if (null == item) {
                return new Space(context);
            }
            // A positive resource id takes precedence over the URL. If the URL is then null, Glide
            // shows the fallback drawable.
            Glide.with(imageView)
                    .load(item.getIconResId() > 0 ? item.getIconResId() : item.getIconUrl())
                    .fallback(R.drawable.wm_ic_more_picture)
                    .centerInside()
                    .into(imageView);

            // Title precedence is non-empty text first, then a positive string resource id,
            // otherwise an empty string.
            String title = !TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : (item.getTitleResId() > 0 ? context.getString(item.getTitleResId()) : "");
            textView.setText(title);
            return convertView;
        }
    }
}
