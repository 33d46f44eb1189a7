/*
 * Central table of SDK result codes. SUCCESS is zero, and each failure has an int code from 1001
 * to 1010 paired with a message constant of the same prefix. The failures cover manager setup,
 * adapters, parameters, network and database setup, missing remote data and an empty group ID.
 */
package com.ixsavan.wemay.lib.wmim_sdk.errcode;

/**
 * define error codes
 */

public interface ErrorCodes {
    int SUCCESS = 0;
    int ERR_MANAGER_NOT_INIT_CODE = 1_001;
    String ERR_MANAGER_NOT_INIT_MSG = "WMIMManager未初始化";
    int ERR_NO_ADAPTER_CODE = 1_002;
    String ERR_NO_ADAPTER_MSG = "没有对应的包装类";
    int ERR_INVALID_PARAM_CODE = 1_003;
    String ERR_INVALID_PARAM_MSG = "参数非法";
    int ERR_NET_NOT_INIT_CODE = 1_004;
    String ERR_NET_NOT_INIT_MSG = "网络接口未初始化适配器";
    int ERR_DB_NOT_INIT_CODE = 1_005;
    String ERR_DB_NOT_INIT_MSG = "数据库未初始化";
    int ERR_DB_OP_FAILED_CODE = 1_006;
    String ERR_DB_OP_FAILED_MSG = "数据库操作失败";
    int ERR_DB_NO_DATA_CODE = 1_007;
    String ERR_DB_NO_DATA_MSG = "数据库中没有对应数据";
    int ERR_NO_RETURN_DATA_CODE = 1_008;
    String ERR_NO_RETURN_DATA_MSG = "融云接口没有返回数据";
    int ERR_CLOUD_NO_DATA_CODE = 1_009;
    String ERR_CLOUD_NO_DATA_MSG = "腾讯云接口没有返回数据";
    int ERR_GROUP_ID_EMPTY_CODE = 1_010;
    String ERR_GROUP_ID_EMPTY_MSG = "群组ID为空";
}
