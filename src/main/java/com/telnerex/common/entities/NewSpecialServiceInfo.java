/*
 * A plain serializable data holder for one special-service record: top-level flags, ids and jump
 * strings, plus three nested structures. These are an OperationInfoSimpleSO, a list of
 * UserInterestTermSOsBean entries, and a UserServiceSOBean that itself holds term lists. No method
 * reads or changes the state; every field is public and mutable, so callers fill and read it
 * directly. Every nested class also implements Serializable, so Java serialization of the outer
 * object can carry the nested objects along, while the List fields serialize only if their runtime
 * list types do.
 */
package com.telnerex.common.entities;

import java.io.Serializable;
import java.util.List;

public class NewSpecialServiceInfo implements Serializable {

    /**
     * 是否临近到期
     */
    public boolean almostExpire;
    /**
     * 用户绑定编码
     */
    public long assistantId;
    /**
     * 用户绑定名称
     */
    public String doctorAssistantComment;
    /**
     * 逗豆抵扣率
     */
    public int discountRate;
    /**
     * 是否有手术机构
     */
    public boolean hasHospitalService;
    /**
     * Defaults to 0, so a record whose id was never set looks the same as one with id 0.
     */
    public long id;
    public String interestName;
    /**
     * 是否未升级RI
     */
    public String isHaveUpgrade;
    /**
     * 特殊服务状态跳转JumpJson
     */
    public String jumpUrl;
    /**
     * 开通状态跳转
     */
    public String operJumpUrl;
    /**
     * 用户服务包
     */
    public OperationInfoSimpleSO operationInfoSimpleSO;
    /**
     * 特殊服务状态跳转JumpJson
     */
    public String serviceJumpUrl;
    /**
     * 医院
     */
    public String serviceOrgName;
    /**
     * 点击明细跳转
     */
    public String termJumpUrl;
    /**
     * 时间
     */
    public String timeEnd;

    /**
     * 跟踪项
     */
    public List<String> userInterestTermTags;

    /**
     * 跟踪项
     */
    public List<UserInterestTermSOsBean> userInterestTermSOs;

    /**
     * 服务
     */
    public UserServiceSOBean userServiceSO;

    /**
     * userInterest.interestCustomerId
     */
    public long interestCustomerId;

    /**
     * userInterest.interestId
     */
    public long interestId;

    /**
     * userInterest.userInterestTermId
     */
    public long userInterestTermId;

    /**
     * 客户手机
     */
    public String interestCustomerMobile;
    /**
     * 客户姓名
     */
    public String interestCustomerName;

    /**
     * Flat summary of one operation, embedded once per record through operationInfoSimpleSO;
     * operationId is a String while vipSkuId and weimaihao are longs.
     */
    public static class OperationInfoSimpleSO implements Serializable {
        public String institutionName;
        public String operationId;
        public String operationStatus;
        public String operationTime;
        public String patientName;
        public long vipSkuId;
        public long weimaihao;
    }

    /**
     * One entry of userInterestTermSOs; the comment above lists each field with its empty default.
     * The counts (availableCount, freezeCount, totalCount, usedCount) are ints, while fields such
     * as isClosed and isDel are held as Strings rather than booleans.
     */
    public static class UserInterestTermSOsBean implements Serializable {

        /**
         * availableCount : 0
         * createId : 0
         * createTime :
         * discountRate : 0
         * freezeCount : 0
         * iconUrl :
         * id : 0
         * interestId : 0
         * interestItemType : 0
         * interestTermDesc :
         * interestTermId : 0
         * isClosed :
         * isDel :
         * itemTags :
         * limitToSku :
         * maxPriceLimit : 0
         * remark :
         * termRemark :
         * timeEnd :
         * timeStart :
         * totalCount : 0
         * updateId : 0
         * updateTime :
         * usedCount : 0
         * userId : 0
         * userInterestId : 0
         */

        public int availableCount;
        public int createId;
        public String createTime;
        public int discountRate;
        public int freezeCount;
        public String iconUrl;
        public long id;
        public long interestId;
        public int interestItemType;
        public String interestTermDesc;
        public long interestTermId;
        public String isClosed;
        public String isDel;
        public String itemTags;
        public String limitToSku;
        public int maxPriceLimit;
        public String remark;
        public String termRemark;
        public String timeEnd;
        public String timeStart;
        public int totalCount;
        public long updateId;
        public String updateTime;
        public int usedCount;
        public long userId;
        public long userInterestId;


    }

    /**
     * realSubTermDTOS lists sub-terms directly, while userServiceTermDTOS nests them one level
     * deeper inside each term; both levels use UserServiceSubTermDTOSBean.
     */
    public static class UserServiceSOBean implements Serializable {

        public long orderDetailId;
        public String planDate;
        public List<UserServiceSubTermDTOSBean> realSubTermDTOS;
        /**
         * stageNum and stageSize are plain ints that default to 0, and no code here relates one to
         * the other.
         */
        public int stageNum;
        public int stageSize;
        public String termName;

        public List<UserServiceTermDTOSBean> userServiceTermDTOS;
    }

    public static class UserServiceSubTermDTOSBean implements Serializable {

        public String hisChargeDicName;

    }

    /**
     * Each term carries its own status String and its own sub-term list, which stays null when
     * unset.
     */
    public static class UserServiceTermDTOSBean implements Serializable {

        public String status;
        public String termName;
        public List<UserServiceSubTermDTOSBean> userServiceSubTermDTOS;

    }
}
