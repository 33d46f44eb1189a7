/*
 * Public fields for a function item's extend JSON; the int fields stay 0 when the parser leaves
 * them unset.
 */
package com.telnerex.common.entities;

import java.util.List;

/**
 * 功能项 extend 字段（JSON）：资讯作者/阅读数/展示样式，医院等级/地址/特色科室，描述
 */
public class ExtendInfo {
    public String authorName;
    public String authorImageUrl;
    public int actualReadCount;
    public int showStyle;
    public String orgLevel;
    public String address;
    public List<String> specialSection;
    public String data;
}
