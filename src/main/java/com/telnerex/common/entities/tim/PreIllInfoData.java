/*
 * One pre-consultation item for a multi-type list adapter; getItemType returns showViewType, which
 * picks the row layout.
 */
package com.telnerex.common.entities.tim;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 预诊信息的一项：名称与填写的内容；showViewType 1 为待填写，10 为已保存
 */
public class PreIllInfoData implements Serializable, MultiItemEntity {
    public String orderId;
    public String messageId;
    public String title;
    public String inputValue;
    public boolean needClearTxt;
    /**
     * A new item counts as saved until setShowViewType(1) marks it to be filled in.
     */
    private int showViewType = 10;

    public void setShowViewType(int showViewType) {
        this.showViewType = showViewType;
    }

    @Override
    public int getItemType() {
        return showViewType;
    }
}
