/*
 * Plain data holder for one hospital's profile, image list and special sections, where each
 * section is given by an inner number and a name.
 */
package com.telnerex.common.entities;

import java.util.List;

public class Hospital {

    public String descr;
    public String alias;
    public String id;
    public String orgLevel;
    public String name;
    public String logo;
    public String address;
    public String orgMobile;
    public String area;
    public String jumpUrl;
    public List<String> orgImages;
    public List<SpecialSectionsBean> specialSections;


    public static class SpecialSectionsBean {
        public String innerNO;
        public String name;
    }
}
