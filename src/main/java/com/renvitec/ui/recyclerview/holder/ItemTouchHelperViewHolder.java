/*
 * View holders implement this to react when a drag picks them up and when it drops them.
 */
package com.renvitec.ui.recyclerview.holder;

/** 拖拽中的条目被选中/释放时的回调 */
public interface ItemTouchHelperViewHolder {
    void onItemSelected();

    void onItemClear();
}
