/*
 * Keeps a pool of pre-inflated views for each layout, so callers can take a ready view instead of
 * inflating one. Each LayoutPool owns an AsyncInflateTask that, once startAll is called, keeps
 * inflating its layout into a list of soft references until the list holds MAX_POOL_SIZE entries,
 * then pauses itself. obtain takes a cached view, resumes the task when room opens up and
 * otherwise inflates normally. pauseAll and resumeAll suspend and continue every task, and
 * clearAll empties every pool while resuming its task so it refills.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.viewcache;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 视图缓存池
 *
 * <ul>
 *     <li>{@link #obtain(LayoutInflater, int)} 获取视图</li>
 *     <li>{@link #pauseAll} 暂停全部视图弹出</li>
 *     <li>{@link #resumeAll} 恢复视图弹出</li>
 *     <li>{@link #clearAll} 清除缓存</li>
 * </ul>
 *
 * @see android.view.LayoutInflater#inflate(int, android.view.ViewGroup)
 */
public class ViewPool {

    private static final String TAG = "ViewCache";

    private static final boolean DEBUG = false;

    /** 池子容量 */
    private static final int MAX_POOL_SIZE = 15;

    /**
     * Keyed by layout resource id and filled only in the constructor, so layouts not listed there
     * are never cached.
     */
    private final SparseArray<LayoutPool> pools = new SparseArray<>();

    /**
     * 视图池子缓存管理器
     * <ul>
     *     <li>{@link #obtain(LayoutInflater, int)} 获取视图</li>
     *     <li>{@link #pauseAll} 暂停全部视图弹出</li>
     *     <li>{@link #resumeAll} 恢复视图弹出</li>
     *     <li>{@link #clearAll} 清除缓存</li>
     * </ul>
     */
    public ViewPool(@NonNull Context context, int[] layoutResIds) {
        // A null array gives no pools, and obtain then always inflates directly. A repeated id
        // replaces the earlier pool for that id.
        final int count = layoutResIds == null ? 0 : layoutResIds.length;
        for (int i = 0; i < count; i++) {
            pools.put(layoutResIds[i], new LayoutPool(context, layoutResIds[i]));
        }
    }

    /**
     * Returns a cached view for resId if one is still alive, otherwise a freshly inflated view
     * with no parent.
     */
    public View obtain(@NonNull LayoutInflater inflater, int resId) {
        View view = null;
        LayoutPool cache = pools.get(resId);
        if (cache != null) {
            // 先清理已被回收的引用
            cache.hasCapacity();

            List<SoftReference<View>> capacity = cache.getViews();
            if (!capacity.isEmpty()) {
                Iterator<SoftReference<View>> cacheIterator = capacity.iterator();
                while (cacheIterator.hasNext()) {
                    SoftReference<View> ref = cacheIterator.next();
                    // Each reference taken is removed whether or not the GC has cleared it, so the
                    // walk stops at the first live view and drops only cleared ones before it.
                    view = ref.get();
                    cacheIterator.remove();
                    if (view != null) {
                        break;
                    }
                }
            }

            // Prunes and checks again after taking a view: with 15 cached, taking one leaves 14,
            // so the paused task is resumed to refill the slot.
            if (cache.hasCapacity()) {
                cache.getInflateTask().resume();
            }
        }

        if (view == null) {
            // With a null root, the layout root's layout_ attributes become no layout params, the
            // same as for pooled views that AsyncInflateTask inflates without a parent.
            return inflater.inflate(resId, null);
        }

        return view;
    }

    /**
     * 停止循环弹出视图
     */
    public void pauseAll() {
        final int size = pools.size();
        for (int i = 0; i < size; i++) {
            pools.valueAt(i).pauseInflater();
        }
    }

    /**
     * 恢复循环弹出视图
     */
    public void resumeAll() {
        final int size = pools.size();
        for (int i = 0; i < size; i++) {
            pools.valueAt(i).resumeInflater();
        }
    }

    /**
     * 开启循环弹出视图
     */
    public void startAll() {
        final int size = pools.size();
        for (int i = 0; i < size; i++) {
            // Must run before any pool can fill: tasks start only from their first state, and a
            // second call does nothing.
            pools.valueAt(i).startInflater();
        }
    }

    /**
     * 清理缓存
     */
    public void clearAll() {
        //先恢复任务
        final int size = pools.size();
        for (int i = 0; i < size; i++) {
            // Resuming first lets a task that paused on a full pool refill the now empty list.
            pools.valueAt(i).resumeAndClear();
        }
    }

    /**
     * View包裹器
     */
    private final static class LayoutPool implements AsyncInflateTask.InflateCallback {

        /** 弹出视图加入缓存 */
        @Override
        public void onInflated(@NonNull View view) {
            // Called with each async inflate result. With 14 cached the view is added, making 15;
            // the next result finds no room, is dropped, and the task pauses until obtain frees a
            // slot.
            if (hasCapacity()) {
                views.add(new SoftReference<>(view));
            } else {
                inflateTask.pause();
            }
        }

        /** 缓存联队 */
        private final List<SoftReference<View>> views = new ArrayList<>();

        /** 布局Id */
        private final int layoutId;

        /** 任务 */
        private final AsyncInflateTask inflateTask;

        public LayoutPool(@NonNull Context context, int layoutId) {
            this.layoutId = layoutId;
            // The pool itself is the callback, so every view the task inflates arrives in
            // onInflated.
            inflateTask = new AsyncInflateTask(context, layoutId, this);
        }

        /**
         * 缓存池是否还有空位
         */
        public boolean hasCapacity() {
            // Also changes the list: references the GC has cleared are removed before counting, so
            // each cleared entry frees a slot. Room means fewer than MAX_POOL_SIZE (15) entries.
            List<SoftReference<View>> softReferences = views;
            Iterator<SoftReference<View>> iterator = softReferences.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().get() == null) {
                    iterator.remove();
                }
            }
            return softReferences.size() < MAX_POOL_SIZE;
        }

        /** 获取缓存的视图 */
        public List<SoftReference<View>> getViews() {
            // Returns the list itself, not a copy; obtain removes entries through it directly.
            return views;
        }

        /** 获取布局Id */
        public int getLayoutId() {
            return layoutId;
        }

        public AsyncInflateTask getInflateTask() {
            return inflateTask;
        }

        /** 停止视图异步弹出 */
        public void pauseInflater() {
            inflateTask.pause();
        }

        /** 恢复视图异步弹出 */
        public void resumeInflater() {
            inflateTask.resume();
        }

        public void startInflater() {
            inflateTask.start();
        }

        /** 恢复 & 清除 */
        public void resumeAndClear() {
            inflateTask.resume();
            // Drops only the references; views that obtain already handed out are not affected.
            views.clear();
        }
    }//end class LayoutPool


}
