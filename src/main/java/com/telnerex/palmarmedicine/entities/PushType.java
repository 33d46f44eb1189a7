/*
 * Constant holder for push message type codes, each a numeric string. Interface fields are
 * implicitly public static final, so they are read as compile-time constants.
 */
package com.telnerex.palmarmedicine.entities;

/**
 * The values are Strings, so compare incoming types with equals rather than ==; for example,
 * "10101".equals(type) matches TYPE_10101.
 */
public interface PushType {


    /**
     * 处方单
     */
    String TYPE_10101 = "10101";
    /**
     * 图文咨询
     */
    String TYPE_1001 = "1001";
    /**
     * 续方
     */
    String TYPE_10102 = "10102";
    /**
     * 外购单
     */
    String TYPE_10103 = "10103";
    /**
     * 报告单，
     */
    String TYPE_10105 = "10105";
    /**
     * 门诊缴费提醒
     */
    String TYPE_10106 ="10106";
    /**
     * 住院缴费提醒
     */
    String TYPE_10107 ="10107";
    /**
     * 开立检验单
     */
    String TYPE_10108 ="10108";
    /**
     * 导诊导航
     */
    String TYPE_10109 ="10109";
    /**
     * 签约接口回调
     */
    String TYPE_10709 ="10709";
    /**
     * 签约成功之后 xx款项支付成功
     */
    String TYPE_10710="10710";
    /**
     * 签约申请单审核不通过，请修改后重新提交申请
     */
    String TYPE_10711="10711";


    /**
     * 签约服务释放,管理台操作
     */
    String TYPE_10714="10714";

    /**
     * 签约服务订单取消，管理台操作
     */
    String TYPE_10715="10715";

    /**
     * 签约服务信息变更，管理台操作
     */
    String TYPE_10716="10716";

    /**
     * 签约服务自动续约计划挂起，管理台自动操作
     */
    String TYPE_10717="10717";

    /**
     * 唤醒签约服务中挂起单次预约，管理台自动操作
     */
    String TYPE_10719="10719";


}
