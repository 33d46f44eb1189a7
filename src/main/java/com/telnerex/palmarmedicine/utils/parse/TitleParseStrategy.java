/*
 * Turns a server menu entry of component type 106 into a title row appended to the item list. The
 * row carries the title, subtitle, alignment, colours, font size and an optional "more" link. The
 * web flag and the empty-functions check fall back to the interface defaults.
 */
package com.telnerex.palmarmedicine.utils.parse;

import android.text.TextUtils;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.ServerMenu;
import com.telnerex.common.entities.TitleItemAction;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class TitleParseStrategy implements IBaseComponentParseStrategy {

    @Override
    @NotNull
    public int[] getType() {
        return new int[]{106};
    }

    @Override
    public boolean isWeb() {
        return IBaseComponentParseStrategy.DefaultImpls.isWeb(this);
    }

    @Override
    public boolean isFunctionsEnableEmpty(@NotNull ServerMenu menu) {
        return IBaseComponentParseStrategy.DefaultImpls.isFunctionsEnableEmpty(this, menu);
    }

    @Override
    public void parse(@NotNull List<ItemAction> items, @NotNull ServerMenu meMenu) {
        // Skips the row only when both title and subtitle are empty; e.g. title "" with subtitle
        // "Tips" still adds an item.
        if (!(TextUtils.isEmpty(meMenu.title) && TextUtils.isEmpty(meMenu.subTitle))) {
            TitleItemAction action = new TitleItemAction(106, 0);
            action.setLink(meMenu.hasMore ? meMenu.moreUrl : "");
            action.setTitle(meMenu.title);
            action.setSubTitle(meMenu.subTitle);
            action.setAlign(meMenu.align);
            action.setBackgroundColor(meMenu.backgroundColor);
            if (!TextUtils.isEmpty(meMenu.fontSize)) {
                // fontSize must be a decimal integer string; Integer.parseInt throws
                // NumberFormatException otherwise, and it propagates out of parse.
                action.setFontSize(Integer.parseInt(meMenu.fontSize));
            }
            if (!TextUtils.isEmpty(meMenu.fontColor)) {
                action.setFontColor(meMenu.fontColor);
            }
            items.add(action);
        }
    }
}
