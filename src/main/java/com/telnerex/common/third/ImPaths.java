/*
 * Holds the IM request paths as private constants; the same six strings appear in the routing list
 * of WMIMNetworkAdapter, which decides from them whether a call goes to the Micro or the SAAS
 * platform.
 */
package com.telnerex.common.third;

/**
 * IM相关接口路径
 */
public final class ImPaths {
    private static final String MSG_REVOKE_PATH = "/imcenter/msg/operate/recall";
    private static final String REQUEST_COMMON_PATH = "/imcenter/config/common";
    private static final String GET_USER_RONG_CLOUD_TOKEN_PATH = "/imcenter/user/getrongcloudtoken";
    private static final String GET_DOCTOR_RONG_CLOUD_TOKEN_PATH = "/doctor/getrongcloudtoken";
    private static final String GET_GROUP_ID_PATH = "/imcenter/convert/groupId";
    private static final String GET_ACCOUNT_ID_PATH = "/imcenter/convert/accountId";
}
