/*
 * Plain holder for a department entry with its institution, logo and link.
 */
package com.telnerex.common.entities;

public class SectionContentInfo {
    public String id;
    public String institutionId;
    //机构名称
    public String institutionName;
    //LOGO
    public String logo;
    //科室名称
    public String name;
    //科室展示链接
    public String linkUrl;
}
