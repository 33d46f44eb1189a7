/*
 * Request body for an account cancellation, carrying a reason and a code.
 */
package com.telnerex.common.entities;

/**
 * 注销申请请求体
 */
public class CancelServer {
    public String reason;
    public String code;
}
