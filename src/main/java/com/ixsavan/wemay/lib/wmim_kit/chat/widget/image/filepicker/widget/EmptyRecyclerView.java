/*
 * A RecyclerView that shows or hides a separate empty-state view based on whether its adapter has
 * items. Setting an adapter moves one shared data observer from the old adapter to the new one.
 * Each change, insert or remove event rechecks the item count, and so does setting the empty view.
 * Only the empty view is toggled between GONE and VISIBLE; the list's own visibility is never
 * changed.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.widget.image.filepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 文件列表容器
 */
public class EmptyRecyclerView extends RecyclerView {

    /**
     * Null until setmEmptyView is called, and while it is null checkIfEmpty does nothing.
     */
    private View mEmptyView;

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The same observer instance is reused so setAdapter can unregister exactly the object it
     * registered. Range-changed and moved events are not overridden, so they trigger no recheck.
     */
    RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            checkIfEmpty();
        }
    };

    /**
     * For example, 0 items gives VISIBLE and 3 items gives GONE. With no adapter set, the empty
     * view keeps whatever visibility it already had.
     */
    private void checkIfEmpty() {
        if (mEmptyView == null) {
            return;
        }

        Adapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }

        mEmptyView.setVisibility(
                adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE
        );
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = null;
        // Detach from the previous adapter first, so a replaced adapter no longer triggers empty
        // checks on this view.
        if(null != (oldAdapter = getAdapter())){
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        // A null adapter only unregisters the old one. No empty check runs here; the next data
        // event or setmEmptyView call does it.
        if(null != adapter){
            adapter.registerAdapterDataObserver(observer);
        }
    }

    /**
     * 设置空布局
     */
    public void setmEmptyView(View mEmptyView) {
        this.mEmptyView = mEmptyView;
        // Applies the current item count immediately, so an already-filled adapter hides the new
        // empty view at once.
        checkIfEmpty();
    }
}
