/*
 * Renders an ItemAction whose children scroll sideways in a nested horizontal RecyclerView. On
 * each bind, a new LinearLayoutManager and a new MultiTypeAdapter are created for the children, so
 * the nested list is rebuilt from scratch every time. The adapter routes each child to one of two
 * child binders by its type. An inner scroll listener moves a highlight across the page-indicator
 * images in a LinearLayout by swapping two drawables once scrolling settles.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.palmarmedicine.R;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 支持左右滑动的ItemCell
 */
public class ItemHMoreHolder extends ItemViewBinder<ItemAction, ItemHMoreHolder.HMoreHolder> {

    /**
     * This is the log tag shared by the scroll listener's debug output.
     */
    private final String logTag = "recyclerContent";

    @Override
    protected long getItemId(@NonNull ItemAction itemAction) {
        return itemAction.getType();
    }

    @Override
    protected void onBindViewHolder(@NonNull HMoreHolder holder,
                                    @NonNull final ItemAction itemAction) {
        //这里是所有的子条目
        List<? extends ItemAction> dList = itemAction.getChildren();
        //配置RecycleView的横向布局以及最小单位数据的Adapter
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        holder.recyclerContent.setLayoutManager(linearLayoutManager);
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // ItemAction.class is registered once with two binders, and the linker picks between them
        // for each child.
        adapter.register(ItemAction.class)
                .to(new ItemBlackHolder(), new ItemPageMagicCubeHolder())
                .withClassLinker((position, data) -> data.getType() != 100 ? ItemBlackHolder.class : ItemPageMagicCubeHolder.class);
        adapter.setItems(dList);
        adapter.notifyDataSetChanged();
        // Setting a fresh adapter replaces the one attached on a previous bind, so a reused holder
        // shows only this item's children.
        holder.recyclerContent.setAdapter(adapter);
    }

    @NonNull
    @Override
    protected HMoreHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HMoreHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_h_more, parent, false));
    }

    static class HMoreHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerContent;
        public LinearLayout lineContent;

        public HMoreHolder(View itemView) {
            super(itemView);
            recyclerContent = itemView.findViewById(R.id.recycle_content);
            lineContent = itemView.findViewById(R.id.lineContent);
        }
    }

    /**
     * Holds the indicator row and its two drawables; currentIndex remembers which child of
     * linearLayout is highlighted between scroll events.
     */
    class OnCustomScroll extends RecyclerView.OnScrollListener {
        LinearLayout linearLayout;
        GradientDrawable defaultDrawable, selectedDrawable;
        int currentIndex = 0;
        public OnCustomScroll(LinearLayout linearLayout, GradientDrawable defaultDrawable, GradientDrawable selectedDrawable) {
            this.linearLayout = linearLayout;
            this.defaultDrawable = defaultDrawable;
            this.selectedDrawable = selectedDrawable;
        }
        /**
         * newState: 0:滚动停止 1:用户开始滚动 2: 惯性滚动
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            Log.d(logTag, "onScrollStateChanged newState:" + newState);
            if (recyclerView.getLayoutManager() != null) {
                // The work runs only when scrolling comes to rest, not on each intermediate frame.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                    int visible = layoutManager.getChildCount();     //每屏幕展示多少个条目（可见）
                    int total = layoutManager.getItemCount();            //总共条目的个数
                    int past = layoutManager.findFirstVisibleItemPosition();      //当前第一个可见条目index
                    //重置颜色
                    ImageView currentImageView = (ImageView) linearLayout.getChildAt(currentIndex);
                    currentImageView.setImageDrawable(defaultDrawable);

                    // This rounds the first visible position up to a page of four: past 0 gives 0,
                    // past 1 to 4 give 1, and past 5 gives 2. When no item is visible, past is -1,
                    // and (-1 + 3) / 4 also gives 0.
                    currentIndex = (past + 3) / 4;              //当前第几屏
                    Log.d(logTag, "onScrolled visible:" + visible + " index:" + currentIndex);
                    // Out-of-range results fall back to the first indicator.
                    if (currentIndex < 0 || currentIndex > linearLayout.getChildCount()) {
                        currentIndex = 0;
                    }
                    currentImageView = (ImageView) linearLayout.getChildAt(currentIndex);
                    currentImageView.setImageDrawable(selectedDrawable);
                    Log.d(logTag, "onScrolled visible:" + visible + " total:" + total + " past:" + past + " index:" + currentIndex);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // This is logging only; onScrolled changes no state.
            Log.d(logTag, "onScrolled dx:" + dx + " dy:" + dy + " x:" + recyclerView.getX() + " X:" + recyclerView.getPivotX());
        }
    }
}
