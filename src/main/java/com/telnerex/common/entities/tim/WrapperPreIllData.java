/*
 * Result of a pre-consultation lookup. Every field is fixed at construction except mainData, which
 * setMainData can replace after the result is built.
 */
package com.telnerex.common.entities.tim;

/**
 * 预诊信息查询结果：是否查看已填写的卡片，数据，错误提示与返回码
 */
public class WrapperPreIllData {
    private final boolean loadFillCard;
    private SubmitPreIllData mainData;
    private final String errTips;
    private final int httpCode;

    public WrapperPreIllData(boolean loadFillCard, SubmitPreIllData mainData, String errTips, int httpCode) {
        this.loadFillCard = loadFillCard;
        this.mainData = mainData;
        this.errTips = errTips;
        this.httpCode = httpCode;
    }

    public boolean isLoadFillCard() {
        return loadFillCard;
    }

    public SubmitPreIllData getMainData() {
        return mainData;
    }

    /**
     * The only mutator; the flag, error tip and HTTP code cannot change.
     */
    public void setMainData(SubmitPreIllData mainData) {
        this.mainData = mainData;
    }

    public String getErrTips() {
        return errTips;
    }

    public int getHttpCode() {
        return httpCode;
    }
}
