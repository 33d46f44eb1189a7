/* Stand-in for Tencent's modified legacy TUIKit (not served): the hook through which TUIKit's chat asks the app to pick pictures. */
package com.tencent.qcloud.tim.uikit;

import java.util.List;

public class TPictureSelectUtil {
    private static final TPictureSelectUtil INSTANCE = new TPictureSelectUtil();
    private OnSelectCallBack callBack;

    public static TPictureSelectUtil getInstance() {
        return INSTANCE;
    }

    public void setCallBack(OnSelectCallBack callBack) {
        this.callBack = callBack;
    }

    /** Asks the app's picker (set with setCallBack) for pictures; false when the app set none. */
    public boolean select(OnResultCallBack result) {
        if (callBack == null) return false;
        callBack.onSelect(result);
        return true;
    }

    public interface OnSelectCallBack {
        void onSelect(OnResultCallBack result);
    }

    public interface OnResultCallBack {
        void callBack(List<SelectPhotoResult> results);

        void onCancel();
    }

    public static class SelectPhotoResult {
        public String url;
        /** "1" video, "2" picture */
        public String mimeType;
    }
}
