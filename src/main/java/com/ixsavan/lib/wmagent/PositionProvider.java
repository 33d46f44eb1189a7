/*
 * Lets a container that arranges its own children report the int position of a given child view.
 */
package com.ixsavan.lib.wmagent;

import android.view.View;

/**
 * 自行排列子视图的容器：给出子视图所在的位置，供视图路径和点击事件使用
 */
public interface PositionProvider {
    int getPosition(View child);
}
