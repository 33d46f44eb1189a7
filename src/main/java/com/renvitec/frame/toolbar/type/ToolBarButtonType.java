/*
 * buildItem creates an image view for ICON and a text view for TEXT.
 */
package com.renvitec.frame.toolbar.type;

/** ToolBar 按钮样式：图标或文字 */
public enum ToolBarButtonType {
    ICON, TEXT
}
