/*
 * Public rich-text settings, embedded in ServerMenu as richTextComponent.
 */
package com.telnerex.common.entities;

public class RichTextDTO {
    public int leftMargin;
    public int rightMargin;
    public String content;
    public String backgroundColor;
}
