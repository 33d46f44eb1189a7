/*
 * Picks an ImageProvider by comparing an image's width and height with integer arithmetic only.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.imageprovider;

/**
 * 图片适配器静态家
 *
 */
public abstract class ImageProviderFacet {

    private static final String TAG = "ImageProviderFacet";

    private static final boolean DEBUG = false;

    /**
     * 调节不同尺寸图片的大小，包括长宽比大于1:2而小于2:1和长宽比在[1:2, 2:1]、[1:1, 2:1]之外的图片
     */
    public static ImageProvider createProvider(int width, int height) {
        // Branches are tested in order: equal sides, more than 2:1 wide, wide up to 2:1, tall
        // under 1:2, and otherwise at least twice as tall. E.g. 1000×300 goes to
        // ImageBelow1x2Provider, 500×300 to ImageAbove1x2Below1x1Provider and 300×700 to
        // ImageAbove2x1Provider; 0×0 counts as square.
        if (width == height) {
            //1:1的比例图采用矩形展示
            return new Image1x1Provider(width, height);
        } else if (height * 2 < width) {
            //小于1:2的图片采用矩形展示上半部分
            return new ImageBelow1x2Provider(width, height);
        } else if (width <= height * 2 && height < width) {
            //1:1<比例<2:1图片采用矩形展示
            return new ImageAbove1x2Below1x1Provider(width, height);
        } else if (width <= height && height < width * 2) {
            //小于2:1且大于1:1的比例图采用矩形展示
            return new ImageAbove1x1Below2x1Provider(width, height);
        } else {
            return new ImageAbove2x1Provider(width, height);
        }
    }
}
