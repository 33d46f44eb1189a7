/*
 * Ties the list of pre-consultation items to an order and a message by their ids.
 */
package com.telnerex.common.entities.tim;

import java.util.List;

/**
 * 提交 / 查询到的预诊信息
 */
public class SubmitPreIllData {
    public String orderId;
    public String messageId;
    public List<PreIllInfoData> supplementItemList;
}
