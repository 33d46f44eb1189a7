package com.telnerex.common.entities;

/**
 * 我的关注的一条：关注的医院或资讯
 */
public class MyAttentionInfo {
    public String id;
    //名称（医院名、资讯标题）
    public String name;
    //图片
    public String pic;
    //详情链接
    public String linkUrl;
    //医院地址
    public String address;
    //医院类别
    public String hospitalType;
    //资讯阅读数
    public int readCount;
    //资讯发布时间
    public String time;
}
