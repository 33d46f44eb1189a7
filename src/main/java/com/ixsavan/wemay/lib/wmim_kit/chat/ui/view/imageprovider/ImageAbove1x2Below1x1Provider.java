/*
 * Sizes images somewhat wider than tall: the width is fixed at LARGE_SIZE_DP and the height
 * follows the source aspect ratio.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.imageprovider;

/**
 * 图片展示规则<br>
 * <p>
 * <p>
 * 长宽比要求
 * • 基础要求：大于2:1或小于1:2的由比例特正
 * • 基础要求：长图宽度固定为100dp，宽图高度固定为100dp
 * • 扩展要求：矩形宽图和长图从200dp开始，比例固定
 * • 扩展要求：1:1的比例图采用矩形展示
 * <p>
 *
 */
public class ImageAbove1x2Below1x1Provider extends AbstractImageProvider {

    private static final String TAG = "ImageAbove1x2Below1x1Provider";

    private static final boolean DEBUG = false;

    public ImageAbove1x2Below1x1Provider(int width, int height) {
        super(width, height);
    }

    @Override
    protected void setSize(int width, int height) {
        // A zero side leaves both sizes at 0. Otherwise height = h/w × LARGE_SIZE_DP, rounded half
        // up; e.g. 600×400 with LARGE_SIZE_DP at 400 px gives 267.
        if (width != 0 && height != 0) {
            //大于1:2且小于1:1的比例图片-采用矩形展示
            final float ratio = height * 1.0f / width;
            super.setSize(LARGE_SIZE_DP, (int) (ratio * LARGE_SIZE_DP + 0.5f));
        }
    }
}
