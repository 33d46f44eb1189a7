/*
 * Turns a blank-area server component, code 104, into a single list item built from that code and
 * the component's blankHeight, without reading its function list.
 */
package com.telnerex.palmarmedicine.utils.parse;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.ServerMenu;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 空白区组件：一段高度为 blankHeight 的空白
 */
public final class BlankParseStrategy implements IBaseComponentParseStrategy {
    @NotNull
    @Override
    public int[] getType() {
        return new int[]{104};
    }

    /**
     * Returns true so the blank area is kept even when the component has no functions, overriding
     * the interface default of false.
     */
    @Override
    public boolean isFunctionsEnableEmpty(@NotNull ServerMenu menu) {
        return true;
    }

    @Override
    public void parse(@NotNull List<ItemAction> items, @NotNull ServerMenu meMenu) {
        items.add(new ItemAction(104, meMenu.blankHeight));
    }
}
