package com.renvitec.ui.dialogs;

import android.view.View;

/** 为 WMDialog 提供自定义内容视图 */
public interface WMDialogViewManager {
    /**
     * The content view that WMDialog shows.
     */
    View getView();
}
