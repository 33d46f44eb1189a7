/*
 * Describes one service item and its SKUs as Gson maps them from JSON, with each key matching its
 * Java field name. Numbers are boxed (Integer, Double, Long), so a missing or null key leaves null
 * rather than 0, and readers must null-check before unboxing. skuList nests SkuListDTO entries,
 * and both classes implement Serializable.
 */
package com.telnerex.common.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SpecialServiceInfo implements Serializable {
    /**
     * auditStatus : 1
     * categoryId : 6
     * categoryName : AI探诊
     * itemId : 4a76da8b-89e3-4cbf-8024-bd34d3a54b8b
     * maxOriginalPrice : null
     * maxPrice : 9.0
     * minOriginalPrice : null
     * minPrice : 8.0
     * mode : 2
     * operationSubjectId : 18
     * seq : 2
     * showScene : []
     * showStatus : 1
     * skuList : [{"id":1,"itemId":"4a76da8b-89e3-4cbf-8024-bd34d3a54b8b","originalPrice":1.0,"packageName":"llsdf","price":1.0,"serviceDuration":2,"skuId":"b516bf21-7234-4ae7-b7f9-2423aec3eecd","slaTerms":[]},{"id":1,"itemId":"4a76da8b-89e3-4cbf-8024-bd34d3a54b8b","originalPrice":1.0,"packageName":"llsdf","price":1.0,"serviceDuration":2,"skuId":"b516bf21-7234-4ae7-b7f9-2423aec3eecd","slaTerms":[]},{"id":1,"itemId":"4a76da8b-89e3-4cbf-8024-bd34d3a54b8b","originalPrice":1.0,"packageName":"llsdf","price":1.0,"serviceDuration":1,"skuId":"863dc47e-7daa-42f6-a1bb-b10099f25d11","slaTerms":[]},{"id":1,"itemId":"4a76da8b-89e3-4cbf-8024-bd34d3a54b8b","originalPrice":1.0,"packageName":"llsdf","price":1.0,"serviceDuration":6,"skuId":"cf86d099-2a25-4eab-a323-8c92e75d534c","slaTerms":[]},{"id":1,"itemId":"4a76da8b-89e3-4cbf-8024-bd34d3a54b8b","originalPrice":1.0,"packageName":"llsdf","price":1.0,"serviceDuration":9,"skuId":"75b70abd-6111-4abb-b464-75af87e810d7","slaTerms":[]}]
     * slaId : 22
     * slaName : 云诊所
     * status : 3
     * subjectId : 8ee40307-5270-4662-9d16-e4a6afe0f9f2
     * subjectName : 云诊所特色栏目
     * subjectType : 1
     * tags : ["十五字以内"]
     * type : 1
     * updateTime : 1669963452755
     * vestSales : 1
     */

    @SerializedName(value = "auditStatus")
    public Integer auditStatus;

    @SerializedName(value = "cardMainPic")
    public String cardMainPic;

    @SerializedName(value = "categoryId")
    public Integer categoryId;

    @SerializedName(value = "categoryName")
    public String categoryName;

    @SerializedName(value = "descs")
    public String descs;

    @SerializedName(value = "itemId")
    public String itemId;

    /**
     * Typed Object, so Gson stores a JSON null as null and a JSON number as a Double; casting the
     * value to another numeric type throws ClassCastException.
     */
    @SerializedName(value = "maxOriginalPrice")
    public Object maxOriginalPrice;

    /**
     * In the sample, minPrice is 8.0 and maxPrice 9.0 while every SKU price is 1.0, and no code
     * here derives either value from skuList.
     */
    @SerializedName(value = "maxPrice")
    public Double maxPrice;

    @SerializedName(value = "minOriginalPrice")
    public Object minOriginalPrice;

    @SerializedName(value = "minPrice")
    public Double minPrice;

    @SerializedName(value = "mode")
    public Integer mode;

    /**
     * operationSubjectId and slaId are Strings although the sample sends numbers; Gson's String
     * adapter reads a JSON number as its text, so slaId 22 becomes "22".
     */
    @SerializedName(value = "operationSubjectId")
    public String operationSubjectId;

    @SerializedName(value = "seq")
    public Integer seq;

    @SerializedName(value = "showStatus")
    public Integer showStatus;

    @SerializedName(value = "slaId")
    public String slaId;

    @SerializedName(value = "slaName")
    public String slaName;

    @SerializedName(value = "status")
    public Integer status;

    @SerializedName(value = "styleBackgroundUrl")
    public String styleBackgroundUrl;

    @SerializedName(value = "subjectId")
    public String subjectId;

    @SerializedName(value = "subjectName")
    public String subjectName;

    @SerializedName(value = "subjectType")
    public Integer subjectType;

    @SerializedName(value = "type")
    public Integer type;

    /**
     * Long because a 13-digit value like the sample's exceeds the range of int.
     */
    @SerializedName(value = "updateTime")
    public Long updateTime;

    @SerializedName(value = "url")
    public String url;

    @SerializedName(value = "vestSales")
    public Integer vestSales;

    /**
     * JSON arrays become Lists: an empty array such as the sample's showScene gives an empty list,
     * while a missing key leaves null.
     */
    @SerializedName(value = "showScene")
    public List<String> showScene;

    @SerializedName(value = "skuList")
    public List<SkuListDTO> skuList;

    @SerializedName(value = "tags")
    public List<String> tags;

    @SerializedName(value = "cornerColor")
    public String cornerColor;

    @SerializedName(value = "isShowSalesVolume")
    public String isShowSalesVolume;

    /**
     * One SKU entry whose id is a String although the sample sends 1. As the sample shows, id and
     * skuId can repeat within one list, and each entry repeats the parent's itemId.
     */
    public static class SkuListDTO implements Serializable {
        /**
         * id : 1
         * itemId : 4a76da8b-89e3-4cbf-8024-bd34d3a54b8b
         * originalPrice : 1.0
         * packageName : llsdf
         * price : 1.0
         * serviceDuration : 2
         * skuId : b516bf21-7234-4ae7-b7f9-2423aec3eecd
         * slaTerms : []
         */
        @SerializedName(value = "id")
        public String id;

        @SerializedName(value = "itemId")
        public String itemId;

        @SerializedName(value = "originalPrice")
        public Double originalPrice;

        @SerializedName(value = "packageName")
        public String packageName;

        @SerializedName(value = "price")
        public Double price;

        @SerializedName(value = "serviceDuration")
        public Integer serviceDuration;

        @SerializedName(value = "skuId")
        public String skuId;

        /**
         * Declared List<?>, so Gson fills it with generic values such as maps, and elements need
         * casting before they can be read.
         */
        @SerializedName(value = "slaTerms")
        public List<?> slaTerms;
    }
}
