/*
 * Gives square images a LARGE_SIZE_DP square.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.imageprovider;

/**
 * 图像处理：1:1的图片采用矩形展示<br>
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
 *
 * @see AbstractImageProvider
 */
public class Image1x1Provider extends AbstractImageProvider {

    private static final String TAG = "Image1x1Provider";

    private static final boolean DEBUG = false;

    public Image1x1Provider(int width, int height) {
        super(width, height);
    }

    @Override
    protected void setSize(int width, int height) {
        // The source size is ignored: any width and height become LARGE_SIZE_DP by LARGE_SIZE_DP
        // pixels.
        super.setSize(LARGE_SIZE_DP, LARGE_SIZE_DP);
    }

}
