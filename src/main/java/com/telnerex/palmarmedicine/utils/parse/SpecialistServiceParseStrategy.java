/*
 * Appends whatever MenuItemHelper.addMenuItems produces for the menu and its more button, then one
 * item of type 213. That item's funId is the menu id, and its data source is copied from the
 * menu's slaService.
 */
package com.telnerex.palmarmedicine.utils.parse;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.ServerMenu;
import com.telnerex.palmarmedicine.entities.ItemActionBuilder;
import com.telnerex.palmarmedicine.utils.MenuItemHelper;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 专家服务
 */
public final class SpecialistServiceParseStrategy implements IBaseComponentParseStrategy{

    @Override
    public boolean isWeb() {
        return IBaseComponentParseStrategy.DefaultImpls.isWeb(this);
    }

    @Override
    public void parse(@NotNull List<ItemAction> items, @NotNull ServerMenu meMenu) {
        MenuItemHelper.addMenuItems(meMenu, items, false, meMenu.getMoreButton());
        ItemAction mainItem = ItemActionBuilder.anItemAction()
                .type(213)
                .build();
        mainItem.setFunId(meMenu.id);
        // slaService and its boxed dataSource must both be non-null, since the value is unboxed
        // with intValue.
        mainItem.setDataSource(meMenu.slaService.dataSource.intValue());
        items.add(mainItem);
    }

    @Override
    public boolean isFunctionsEnableEmpty(@NotNull ServerMenu serverMenu) {
        return true;
    }

    @NotNull
    @Override
    public int[] getType() {
        return new int[]{213};
    }
}
