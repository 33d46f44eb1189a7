/*
 * onMove gets a dragged row's old and new positions, and onSwipe gets the swiped row's position.
 */
package com.renvitec.ui.recyclerview;

/** 列表拖拽排序/侧滑删除的回调 */
public interface OnItemDragLister {
    void onMove(int fromPosition, int toPosition);

    void onSwipe(int position);
}
