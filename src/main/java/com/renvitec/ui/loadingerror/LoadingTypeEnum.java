/*
 * Style choices for loading and error displays, ranging from progress buttons and snackbars to
 * dialogs and empty views.
 */
package com.renvitec.ui.loadingerror;

/** 加载/错误视图的样式 */
public enum LoadingTypeEnum {
    BTN_PROGRESS_BAR,
    TRAFFIC_LIGHT_FIRST_FULL,
    SNACKBAR_NET_ERROR,
    DIALOG_NO_NET,
    STANDARD_NET_ERROR_EMPTY_VIEW,
    DIALOG_STANDARD_STYLE,
    EMPTY_NO_DATA,
    TRAFFIC_ERR_STANDARD_NO_DATA_STATEFUL
}
