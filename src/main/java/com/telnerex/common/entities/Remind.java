package com.telnerex.common.entities;

import java.io.Serializable;
import java.util.List;

/**
 * 个人页面提醒信息
 */
public final class Remind implements Serializable {

    /**
     * 标题
     */
    public String title;

    /**
     * 副标题
     */
    public String subTitle;

    /**
     * 跳转地址
     */
    public String jumpUrl;
    /**
     * 标签
     */
    public TypeBean type;
    /**
     * items
     */
    public List<ItemsBean> items;

    /**
     * 角标
     */
    public String cornerMarkUrl;
}
