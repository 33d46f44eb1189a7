package com.ixsavan.wemay.lib.wmim_kit.input.mode;

import android.view.View;

/**
 * Input 模式处理器，模式含：NONE,AUDIO,FACE,MORE 四种。新增新的模式时，请另外写一个处理器类型
 */
public interface ModeHandler {

    /**
     * 传入当前模式，返回切换后的模式
     *
     * @see InputModeController.InputMode
     */
    int onModeSelected(View view, @InputModeController.InputMode.ModeDef int selectedMode);

}
