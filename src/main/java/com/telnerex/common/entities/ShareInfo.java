/*
 * Plain share payload with a title, description, image, link and two ids.
 */
package com.telnerex.common.entities;

/**
 * 埋点分享出去的info
 */
public class ShareInfo {
    /**
     * 要分享的标题
     */
    public String title;

    /**
     * 副标题
     */
    public String desc;

    /**
     * 分享页面的缩略图路径
     */
    public String imgUrl;

    /**
     * 分享时候的链接
     */
    public String link;


    /**
     * 需要统计推广大使两个字段 为qc添加（推广大使才有）
     */
    public String orgId;

    public String doctorId;

    /**
     * Boxed but initialized to false, so it is null only when set to null explicitly.
     */
    public Boolean recordFlag = false;

}
