package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view;

import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.AbstractViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

/**
 * @description: 在View中绑定其服务Helper
 */
public interface MessageViewBinder extends ExtraDataReceiver {

    /**
     * 重置初始化当前View的数据状态
     */
    void reset();

    /**
     * 绑定DataBundle
     *
     * @param bundle 数据模型bundle
     */
    void bind(AbstractViewModelDataBundle<? extends RawMessage> bundle);

}
