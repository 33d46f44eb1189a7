/*
 * Converts a menu's image module into a single type-215 list item whose data is the module's item
 * list. Its style is componentStyle parsed as an integer. Optional type-104 items built from the
 * menu's top and bottom margins go before and after it. isWeb and isFunctionsEnableEmpty use the
 * interface defaults, and getType reports 215.
 */
package com.telnerex.palmarmedicine.utils.parse;

import com.growingio.android.sdk.utils.CollectionsUtil;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.ServerMenu;
import com.telnerex.palmarmedicine.entities.ItemActionBuilder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class ImageModuleParseStrategy implements IBaseComponentParseStrategy {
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
        // Nothing is added unless a style string exists and the image module has at least one
        // item.
        if (meMenu.componentStyle != null && meMenu.imageModule != null && !CollectionsUtil.isEmpty(meMenu.imageModule.items)) {
            try {
                // A non-numeric style such as "A1" throws NumberFormatException here, before
                // anything is appended, so the catch leaves items unchanged.
                int style = Integer.parseInt(meMenu.componentStyle);
                ItemAction imageModuleAction = ItemActionBuilder.anItemAction()
                        .type(215)
                        .styleType(style)
                        .data(meMenu.imageModule.items)
                        .build();
                // A margin of zero or less adds no item; for example, topMargin 12 and
                // bottomMargin 0 give a 104 item with 12, then the module item.
                if (meMenu.topMargin > 0) {
                    items.add(new ItemAction(104, meMenu.topMargin));
                }
                items.add(imageModuleAction);
                if (meMenu.bottomMargin > 0) {
                    items.add(new ItemAction(104, meMenu.bottomMargin));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @NotNull
    public int[] getType() {
        return new int[]{215};
    }
}
