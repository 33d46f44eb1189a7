/*
 * Share request from a page: the content, plus the names of the platforms to offer, converted to
 * Umeng SHARE_MEDIA values.
 */
package com.telnerex.common.entities;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面 toShare 的参数: 分享内容 data 与分享面板上显示的平台 displayList (weixin, weixinCircle, qq, weibo)
 */
public class WrapperShareData {

    public ShareInfo data;
    public List<String> displayList;

    public SHARE_MEDIA[] getDisplayList() {
        // Returns null, not an empty array, when displayList is null or empty.
        return displayList == null || displayList.isEmpty() ? null : getFinalDisplayList(displayList.toArray(new String[0]));
    }

    /**
     * Matches names exactly, case-sensitively, and drops unknown ones, so a non-empty input can
     * give an empty array. Example: "qq", "WeChat", "weibo" gives QQ and SINA. Duplicate names
     * stay duplicated.
     */
    public static SHARE_MEDIA[] getFinalDisplayList(String... names) {
        List<SHARE_MEDIA> list = new ArrayList<>();
        for (String name : names) {
            if ("weixin".equals(name)) {
                list.add(SHARE_MEDIA.WEIXIN);
            } else if ("weixinCircle".equals(name)) {
                list.add(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else if ("qq".equals(name)) {
                list.add(SHARE_MEDIA.QQ);
            } else if ("weibo".equals(name)) {
                // "weibo" maps to SINA.
                list.add(SHARE_MEDIA.SINA);
            }
        }
        return list.toArray(new SHARE_MEDIA[0]);
    }
}
