/*
 * Mutable holder of a user's profile: ID, display names, department, job title, role, level, admin
 * flag and remark. Instances come from the all-fields constructor, usually through the nested
 * Builder, and every field can be changed afterwards through its setter.
 */
package com.ixsavan.wemay.lib.wmim_sdk.userinfo;

public class UserInfo2 {
    private String userId;

    /**
     * These initial values never survive construction, because the only constructor assigns every
     * field, even when the argument passed is null.
     */
    private String userName   =   "默认用户名";//用户的名称
    private String jobTitle   =   "默认职称";
    private String role       =   "默认角色";
    private String department;
    private String nickname;
    private String remark;
    private int level;
    private boolean admin;


    /**
     * Parameter order differs from field declaration order: department and nickname come before
     * jobTitle and remark is last, so positional callers must follow this signature.
     */
    public UserInfo2(String userId, String userName, String department, String nickname, String jobTitle, String role, int level, boolean admin,String remark) {
        this.userId = userId;
        this.userName = userName;
        this.department = department;
        this.nickname = nickname;
        this.jobTitle = jobTitle;
        this.role = role;
        this.level = level;
        this.admin = admin;
        this.remark = remark;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserName() {
        return userName;
    }

    public String getDepartment() {
        return department;
    }

    public String getRole() {
        return role;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getUserId() {
        return userId;
    }

    public int getLevel() {
        return level;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLevel(int level) {
        this.level = level;
    }



    /**
     * Collects fields through chained with* calls; each returns this, so calls can come in any
     * order and a later call for the same field overwrites the earlier value.
     */
    public static class Builder {

        /**
         * Unset builder fields keep Java defaults, so build() without withUserName passes a null
         * name rather than the UserInfo2 initial value, along with level 0 and admin false.
         */
        private String userId;
        private String userName;
        private String department;
        private String nickname;
        private String jobTitle;
        private String role;
        private int level;
        private boolean admin;
        private String remark;



        /**
         * Each call creates a new UserInfo2 from the current builder state, so one builder can
         * produce several instances.
         */
        public UserInfo2 build() {
            return new UserInfo2(userId, userName, department, nickname,  jobTitle, role, level, admin,remark);
        }

        public Builder withNickname(String val) {
            nickname = val;
            return this;
        }

        public Builder withRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public Builder withUserName(String val) {
            userName = val;
            return this;
        }

        public Builder withDepartment(String val) {
            department = val;
            return this;
        }

        public Builder withRole(String val) {
            role = val;
            return this;
        }

        public Builder withAdmin(boolean val) {
            admin = val;
            return this;
        }

        public Builder withJobTitle(String val) {
            jobTitle = val;
            return this;
        }

        public Builder withUserId(String val) {
            userId = val;
            return this;
        }

        public Builder withLevel(int val) {
            level = val;
            return this;
        }


    }
}
