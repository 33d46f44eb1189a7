/*
 * Carries the same four rich-text values as RichTextDTO in private fields exposed only through
 * getters, so they cannot change after construction; type is handed on to ItemAction.
 */
package com.telnerex.common.entities;

public class RichTextItemAction extends ItemAction {

    private String content;

    private String backgroundColor;

    private int leftMargin;

    private int rightMargin;

    /**
     * Stores each argument as given, with no null or range checks.
     */
    public RichTextItemAction(int type, String content, String backgroundColor, int leftMargin, int rightMargin) {
        super(type);
        this.content = content;
        this.backgroundColor = backgroundColor;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public String getContent() {
        return this.content;
    }

    public int getLeftMargin() {
        return this.leftMargin;
    }

    public int getRightMargin() {
        return this.rightMargin;
    }

}
