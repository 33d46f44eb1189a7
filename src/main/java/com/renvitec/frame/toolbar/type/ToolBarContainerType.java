package com.renvitec.frame.toolbar.type;

/** ToolBar 容器：NONE 不创建 ToolBar，DEFAULT 使用默认 ToolBar 布局 */
public enum ToolBarContainerType {
    NONE, DEFAULT
}
