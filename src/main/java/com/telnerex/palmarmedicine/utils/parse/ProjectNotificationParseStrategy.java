/*
 * Wraps the menu's functions in a single group item of type 204 whose children are filled by
 * MenuItemHelper.addMenuItems, with no more button passed. With a null or empty function list
 * nothing is added, not even the group.
 */
package com.telnerex.palmarmedicine.utils.parse;

import com.growingio.android.sdk.utils.CollectionsUtil;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.ServerMenu;
import com.telnerex.palmarmedicine.entities.ItemActionBuilder;
import com.telnerex.palmarmedicine.utils.MenuItemHelper;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目通知
 */
public final class ProjectNotificationParseStrategy implements IBaseComponentParseStrategy{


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
        if (CollectionsUtil.isEmpty(meMenu.functions)) {
            return;
        } else {
            if (!CollectionsUtil.isEmpty(meMenu.functions)) {
                // Children are gathered into a separate list and attached to the group, so items
                // gains exactly one entry per call, however many children there are.
                ItemAction group = ItemActionBuilder.anItemAction().type(204).build();
                ArrayList<ItemAction> children = new ArrayList<>();
                MenuItemHelper.addMenuItems(meMenu, children, false);
                group.setChildren(children);
                items.add(group);
            }
        }
    }

    @NotNull
    @Override
    public int[] getType() {
        return new int[]{204};
    }
}
