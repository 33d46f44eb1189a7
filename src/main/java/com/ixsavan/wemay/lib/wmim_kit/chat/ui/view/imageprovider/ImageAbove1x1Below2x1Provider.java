/*
 * Sizes images somewhat taller than wide: the height is fixed at LARGE_SIZE_DP and the width
 * follows the source aspect ratio.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.imageprovider;

/**
 * 图像处理：小于2:1且大于1:1的图片采用矩形展示<br>
 * <p>
 * 长宽比要求
 * <ul>
 *     <li>基础要求：大于2:1或小于1:2的由比例特正</li>
 *     <li>基础要求：长图宽度固定为100dp，宽图高度固定为100dp</li>
 *     <li>扩展要求：矩形宽图和长图从200dp开始，比例固定</li>
 *     <li>扩展要求：1:1的比例图采用矩形展示</li>
 * </ul>
 *
 *
 * @see AbstractImageProvider
 */
public class ImageAbove1x1Below2x1Provider extends AbstractImageProvider {

    private static final String TAG = "ImageAbove1x1Below2x1Provider";

    private static final boolean DEBUG = false;

    public ImageAbove1x1Below2x1Provider(int width, int height) {
        super(width, height);
    }

    @Override
    protected void setSize(int width, int height) {
        // With a zero side nothing is stored and both sizes stay 0. Otherwise width = w/h ×
        // LARGE_SIZE_DP, rounded half up; e.g. 300×450 with LARGE_SIZE_DP at 400 px gives 0.667 ×
        // 400 + 0.5, which is 267.
        if (width != 0 && height != 0) {
            final float ratio = width * 1.0f / height;
            super.setSize((int) (ratio * LARGE_SIZE_DP + 0.5f), LARGE_SIZE_DP);
        }
    }

}
