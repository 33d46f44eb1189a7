/*
 * A list item: its display text, and whether it matches a given selected tag.
 */
package com.renvitec.ui.popupwindow.custom

/** CustomListUpDownPopupWindow 的条目：显示文字，是否为当前选中项 */
interface ICustomListUpDownEntity {
    val showText: String?

    fun isCurrentSelected(selectedTag: Any?): Boolean
}
