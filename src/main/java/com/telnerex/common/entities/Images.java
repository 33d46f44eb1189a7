/*
 * Holds a list of file records, each with a file id, an original file name and a URL.
 */
package com.telnerex.common.entities;

import java.util.List;

public class Images {

    public List<ImagesBean> images;

    public static class ImagesBean {
        public String fileId;
        public String oldFileName;
        public String url;
    }
}
