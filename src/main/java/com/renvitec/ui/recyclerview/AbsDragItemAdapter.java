/*
 * Holds the item list behind a RecyclerView and offers append, insert and replace helpers that
 * each send the matching change notification. Drag and swipe events arriving through
 * OnItemDragLister first change mData, then notify the RecyclerView, then go on to the optional
 * OnItemDragCallback.
 */
package com.renvitec.ui.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 支持长按拖动，左滑删除
 */

public class AbsDragItemAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements OnItemDragLister {

    /**
     * getData returns this same list, so changes made through it send no notifications.
     */
    protected List<T> mData = new ArrayList<>();
    protected Context mCtx;
    protected OnItemDragCallback mDragCallBack;

    public AbsDragItemAdapter(Context ctx, List<T> initDatas, OnItemDragCallback callBack) {
        mCtx = ctx;
        // The items are copied in, so later changes to initDatas are not seen here.
        if (initDatas != null && initDatas.size() > 0) {
            mData.addAll(initDatas);
        }
        mDragCallBack = callBack;
    }

    /**
     * 在指定pos插入, pos为-1时追加到末尾,
     * 通知插入的起始位置和个数
     */
    public void addAll(int pos, List<T> datas) {
        int oldSize = mData == null ? 0 : mData.size();
        int newSize = datas == null ? 0 : datas.size();
        // With pos -1 and 3 existing items, appending 2 sends notifyItemRangeInserted(3, 2); an
        // empty list gets a full refresh instead.
        if (pos == -1) {
            mData.addAll(datas);
            if (oldSize == 0) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(oldSize, newSize);
            }
        } else {
            // pos must lie between 0 and the current size, or ArrayList throws
            // IndexOutOfBoundsException.
            mData.addAll(pos, datas);
            notifyItemRangeInserted(pos, newSize);
        }
    }

    public void addData(T t) {
        mData.add(t);
        notifyItemInserted(mData.size() - 1);
    }

    public void repalceDatas(List<T> datas) {
        // Null or empty input clears the list.
        if (datas == null || datas.size() == 0) {
            datas = new ArrayList<>();
        }
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public void addAll(List<T> datas) {
        addAll(-1, datas);
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        if (getItemCount() == 0) {
            return;
        }
        // Only the two entries swap places; for example, 1 to 2 exchanges indices 1 and 2.
        Collections.swap(mData, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        if (mDragCallBack != null) {
            mDragCallBack.onMove(fromPosition, toPosition);
        }
    }

    @Override
    public void onSwipe(int pos) {
        if (getItemCount() == 0) {
            return;
        }
        // Later items shift down by one, so the callback gets a position whose item is already
        // gone.
        mData.remove(pos);
        notifyItemRemoved(pos);
        if (mDragCallBack != null) {
            mDragCallBack.onSwipe(pos);
        }
    }

    @Override
    @NonNull
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull VH Holder, int i) {

    }




    public interface OnItemDragCallback {

        void onMove(int fromPosition, int toPosition);

        void onSwipe(int pos);
    }

}
