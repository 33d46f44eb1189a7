/*
 * Error codes for the storage module, each CODE_n paired with a MESSAGE_n string of the same
 * number so callers can report both together.
 */
package com.ixsavan.wemay.base.storage.error;

public interface StorageErrors {

    /**
     * DEFAULT_CODE has no matching message; the numbered codes run without gaps from 1001 to 1010.
     */
    int DEFAULT_CODE = 0;

    /** WMIMManager 未初始化 */
    int CODE_1001 = 1001;

    String MESSAGE_1001 = "WMIMManager未初始化";

    /** 类实现-没有对应包装类 */
    int CODE_1002 = 1002;

    String MESSAGE_1002 = "没有对应的包装类";

    /** 传入参数非法  */
    int CODE_1003 = 1003;

    String MESSAGE_1003 = "参数非法";


    /** 网络接口-未初始化适配器 */
    int CODE_1004 = 1004;

    String MESSAGE_1004 = "网络接口未初始化适配器";

    /** 数据库-未初始化 */
    int CODE_1005 = 1005;

    String MESSAGE_1005 = "数据库未初始化";

    /** 数据库-操作失败  */
    int CODE_1006 = 1006;

    String MESSAGE_1006 = "数据库操作失败";

    /** 数据库-没有对应数据 */
    int CODE_1007 = 1007;

    String MESSAGE_1007 = "数据库中没有对应数据";

    /** 网络接口-没有返回数据 */
    int CODE_1008 = 1008;

    String MESSAGE_1008 = "融云接口没有返回数据";

    /** 网络接口-没有返回数据 */
    int CODE_1009 = 1009;

    String MESSAGE_1009 = "腾讯云接口没有返回数据";

    /** 数据校验-群ID为空 */
    int CODE_1010 = 1010;

    String MESSAGE_1010 = "群组ID为空";
}
