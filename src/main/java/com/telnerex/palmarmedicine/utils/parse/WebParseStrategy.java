/*
 * Maps menu component types 300 and 301 to an H5 row and reports itself as a web strategy,
 * overriding the default isWeb.
 */
package com.telnerex.palmarmedicine.utils.parse;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.ServerMenu;
import com.telnerex.palmarmedicine.entities.ItemActionBuilder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 输出’我‘页面的H5item
 */
public final class WebParseStrategy implements IBaseComponentParseStrategy {
    @Override
    @NotNull
    public int[] getType() {
        return new int[]{300, 301};
    }

    @Override
    public boolean isWeb() {
        return true;
    }

    @Override
    public boolean isFunctionsEnableEmpty(@NotNull ServerMenu menu) {
        return IBaseComponentParseStrategy.DefaultImpls.isFunctionsEnableEmpty(this, menu);
    }

    @Override
    public void parse(@NotNull List<ItemAction> items, @NotNull ServerMenu meMenu) {
        // Both source types collapse to item type -1, and only linkUrl and title are carried over,
        // so the two types yield identical rows for identical menus.
        ItemAction action = ItemActionBuilder.anItemAction().link(meMenu.linkUrl)
                .title(meMenu.title).type(-1).build();
        items.add(action);
    }

}
