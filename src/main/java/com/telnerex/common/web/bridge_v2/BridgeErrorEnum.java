/*
 * Error codes and messages for native responses to h5 bridge calls: 0 is success, 404 means no
 * such handler, and negative values are failures.
 */
package com.telnerex.common.web.bridge_v2;

/**
 * 系统定义的错误码
 */

public enum BridgeErrorEnum {
    SUCC(0,"操作成功"),
    HANDLER_NAME_UNDEFINED(404,"Native端目标方法不存在"),
    ARGUMENTS_ERROR(-1,"缺少必须参数"),
    NO_EXECUTE_PERMISSION(-2,"js方法执执行限不足"),
    NATIVE_INNER_ERROR(-3,"Native端内部出错"),
    UNLOGIN(-4,"用户没登录"),
    UNKNOWN(-5,"未知异常");

    private int code;
    private String msg;

    BridgeErrorEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Enum constants are shared singletons, so a setter changes the value for every later user of
     * that constant.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "code:" + code + ";msg=" + msg;
    }
}
