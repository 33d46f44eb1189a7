/*
 * Pre-diagnosis card clicks: fill a form by its title, or view an order's message.
 */
package com.telnerex.common.third.diagnose.listener;

/**
 * 预诊信息卡片的点击：去填写 / 查看
 */
public interface PreItemListener {
    void onGoFill(String title);

    void onViewDetail(String orderId, String messageId);
}
