package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.imageprovider;

import android.view.View;

import com.ixsavan.wemay.base.uikit.util.ViewUtils;

/**
 * 图片调节适配器：所有长宽比例不标准的图片都统一采用矩形展示。
 * <p>
 * <p>
 * 长宽比要求
 * <ul>
 *     <li>基础要求：大于2:1或小于1:2的由比例特正</li>
 *     <li>基础要求：长图宽度固定为100dp，宽图高度固定为100dp</li>
 *     <li>扩展要求：矩形宽图和长图从200dp开始，比例固定</li>
 *     <li>扩展要求：1:1的比例图采用矩形展示</li>
 * </ul>
 * <p>
 *
 */
public interface ImageProvider {

    /**
     * Pixel values of 100dp and 200dp, computed once when the interface initialises.
     */
    int SMALL_SIZE_DP = ViewUtils.dpToPx(100f);

    int LARGE_SIZE_DP = ViewUtils.dpToPx(200f);

    public void applySize(View view);
}
