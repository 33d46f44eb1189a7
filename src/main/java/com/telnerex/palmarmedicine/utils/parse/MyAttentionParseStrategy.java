/*
 * Turns a "my attention" menu into a parent item of type 210 whose children come from the menu's
 * display-type maps. With no myAttention object nothing is added. Otherwise
 * MenuItemHelper.addMenuItems runs first with the menu's more button, so anything it adds sits
 * before the parent.
 */
package com.telnerex.palmarmedicine.utils.parse;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.ServerMenu;
import com.telnerex.palmarmedicine.entities.ItemActionBuilder;
import com.telnerex.palmarmedicine.utils.MenuItemHelper;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的关注
 */
public final class MyAttentionParseStrategy implements IBaseComponentParseStrategy{


    @Override
    public boolean isWeb() {
        return IBaseComponentParseStrategy.DefaultImpls.isWeb(this);
    }

    @Override
    public void parse(@NotNull List<ItemAction> items, @NotNull ServerMenu meMenu) {
        // Returns before any item is appended, including anything MenuItemHelper would add.
        if (meMenu.myAttention == null) {
            return;
        }
        MenuItemHelper.addMenuItems(meMenu, items, false, meMenu.getMoreButton());
        ItemAction mainItem = ItemActionBuilder.anItemAction().type(210).build();
        // The boxed count is unboxed with intValue, so it must be non-null whenever myAttention is
        // present.
        mainItem.setShowCount(meMenu.myAttention.count.intValue());
        items.add(mainItem);
        ArrayList<ItemAction> innerItems = new ArrayList<>();
        // The list is attached while still empty and then filled in place, so the children added
        // below still end up on the parent.
        mainItem.setChildren(innerItems);
        // 每个 map 的 key 是类型，value 是标题
        if (meMenu.myAttention.displayTypeMap != null) {
            for (HashMap<String, String> map : meMenu.myAttention.displayTypeMap) {
                // Each entry of each map becomes one child. A key of "215" gives type 215 with the
                // value as its title, and a non-numeric key makes Integer.parseInt throw. Within
                // one map, children follow HashMap iteration order.
                for (HashMap.Entry<String, String> innerItem : map.entrySet()) {
                    ItemAction item = ItemActionBuilder.anItemAction()
                            .type(Integer.parseInt(innerItem.getKey()))
                            .title(innerItem.getValue())
                            .build();
                    innerItems.add(item);
                }
            }
        }
    }

    @Override
    public boolean isFunctionsEnableEmpty(@NotNull ServerMenu serverMenu) {
        return true;
    }

    @NotNull
    @Override
    public int[] getType() {
        return new int[]{210};
    }
}
