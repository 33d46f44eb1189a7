/*
 * Describes one component block tied to an organization and a group. It carries the organization's
 * profile and the FunctionsBean entries it shows. Because FunctionsBean defines value equality,
 * two function lists compare equal when their entries match one for one, in order.
 */
package com.telnerex.common.entities;

import java.util.List;

public class HospitalComponent {

    public String id;
    public String title;
    public String desc;
    public String linkUrl;
    public String orgId;
    public String groupId;
    public Organization organization;
    public List<FunctionsBean> functions;

    public static class Organization {
        public String category;
        public int status;
        public String innerNo;
        public String address;
        public String logoId;
        public String descr;
        public String categoryName;
        public String orgLevelName;
        public String componentStyle;
        public String alias;
        public String logo;
        public String id;
        public String orgLevelKey;
        public String name;
        public String orgMobile;
        public List<String> specialSection;
        public List<String> specialSections;
        public List<String> orgImageIds;
        public List<String> orgImages;
    }
}
