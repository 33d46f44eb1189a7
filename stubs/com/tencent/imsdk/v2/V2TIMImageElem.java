/* Stand-in for Tencent IM SDK V2TIM (imsdk-plus, not served by any registry): image element (original, thumb and large images all stand for the sent file). */
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK, whose thumb and large images are scaled-down copies, all three entries here
 * share one UUID, the local path, its size and its bounds, which read 0 for a null or undecodable
 * path.
 */
public class V2TIMImageElem extends V2TIMElem {
    private final String path;
    private final List<V2TIMImage> imageList = new ArrayList<>();

    V2TIMImageElem(String path) {
        this.path = path;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        if (path != null) BitmapFactory.decodeFile(path, o);
        String uuid = newUUID();
        for (int type = V2TIMImage.V2TIM_IMAGE_TYPE_ORIGIN; type <= V2TIMImage.V2TIM_IMAGE_TYPE_LARGE; type++) {
            imageList.add(new V2TIMImage(type, uuid, path, sizeOf(path), Math.max(o.outWidth, 0), Math.max(o.outHeight, 0)));
        }
    }

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public static class V2TIMImage {
        public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
        public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
        public static final int V2TIM_IMAGE_TYPE_LARGE = 2;
        private final int type;
        private final String uuid;
        private final String url;
        private final long size;
        private final int width;
        private final int height;

        V2TIMImage(int type, String uuid, String url, long size, int width, int height) {
            this.type = type;
            this.uuid = uuid;
            this.url = url;
            this.size = size;
            this.width = width;
            this.height = height;
        }

        public int getType() {
            return type;
        }

        public String getUUID() {
            return uuid;
        }

        public String getUrl() {
            return url;
        }

        public int getSize() {
            return (int) size;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public void downloadImage(String path, V2TIMDownloadCallback callback) {
            download(url, path, callback);
        }
    }
}
