package com.telnerex.common.web.jsbridge.imgupload;

/**
 * 页面 chooseUploadImg 的参数: 最多选择上传的图片数
 */
public class OssUploadImgData {

    public int maxCount;
}
