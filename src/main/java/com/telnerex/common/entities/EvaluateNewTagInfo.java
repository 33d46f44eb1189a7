/*
 * One selectable review tag; code and name are read-only, while checked can be set to toggle the
 * selection.
 */
package com.telnerex.common.entities;

/**
 * 评价标签：编码、名称、是否选中（0 未选中，1 选中）
 */
public class EvaluateNewTagInfo {
    private String tagCode;
    private String tagName;
    /**
     * Public as well as reachable through its accessors.
     */
    public int checked;

    public String getTagCode() {
        return tagCode;
    }

    public String getTagName() {
        return tagName;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }
}
