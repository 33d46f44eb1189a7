/*
 * Adds a bare VIP center row of type 209 for every menu it is given, copying no fields from the
 * menu; the web flag and empty-functions check use the interface defaults.
 */
package com.telnerex.palmarmedicine.utils.parse;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.ServerMenu;
import com.telnerex.palmarmedicine.entities.ItemActionBuilder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class VipCenterParseStrategy implements IBaseComponentParseStrategy {

    @Override
    @NotNull
    public int[] getType() {
        return new int[]{209};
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
        // There is no emptiness check, so each call appends exactly one item.
        ItemAction action = ItemActionBuilder.anItemAction().type(209).build();
        items.add(action);
    }
}
