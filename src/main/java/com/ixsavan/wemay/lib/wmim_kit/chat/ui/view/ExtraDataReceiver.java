package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view;

import java.util.Map;

/**
 * @description: 需要额外数据接口
 */
public interface ExtraDataReceiver {

    /**
     * 设置额外数据
     * @param extras 额外数据
     */
    void setExtras(Map<String, Object> extras);
}
