/*
 * Adds one module item that takes its type from the menu's category and carries the menu's title
 * and subtitle. It then fills that module's child list with one ItemAction per function. Each
 * child's description is the data field of the parsed extend JSON when extend is present, and
 * otherwise shortDescription. isFunctionsEnableEmpty returns true for every menu, and getType
 * reports 205.
 */
package com.telnerex.palmarmedicine.utils.parse;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.growingio.android.sdk.utils.CollectionsUtil;
import com.telnerex.common.entities.ExtendInfo;
import com.telnerex.common.entities.FunctionsBean;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.ServerMenu;
import com.telnerex.palmarmedicine.entities.ItemActionBuilder;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class TitledMenuParseStrategy implements IBaseComponentParseStrategy {
    @Override
    public boolean isWeb() {
        return IBaseComponentParseStrategy.DefaultImpls.isWeb(this);
    }

    @Override
    public boolean isFunctionsEnableEmpty(@NotNull ServerMenu serverMenu) {
        // Returns true for every menu instead of using the interface default that the other
        // strategies call.
        return true;
    }

    @Override
    public void parse(@NotNull List<ItemAction> items, @NotNull ServerMenu meMenu) {
        ItemAction mainModule = ItemActionBuilder.anItemAction()
                .title(meMenu.title)
                .type(meMenu.category)
                .subTitle(meMenu.subTitle)
                .build();
        // The module is added before the functions are checked, so a menu with no functions still
        // adds a module, just without a child list set.
        items.add(mainModule);

        if (!CollectionsUtil.isEmpty(meMenu.functions)) {
            List<ItemAction> children = new ArrayList<>();
            // The child list is attached to the module before the loop fills it.
            mainModule.setChildren(children);
            List<FunctionsBean> src = meMenu.functions;
            if (src != null && src.size() > 0) {
                int i = src.size();
                for (int j = 0; j < i; j++) {
                    FunctionsBean f = src.get(j);
                    String desc;
                    if (!TextUtils.isEmpty(f.extend)) {
                        // A new Gson parses extend for each function; if the JSON has no data
                        // field the description is null, with no fallback to shortDescription.
                        desc = new Gson()
                                .fromJson(f.extend, ExtendInfo.class)
                                .data;
                    } else {
                        desc = f.shortDescription;
                    }
                    // With no icon URLs the child gets an empty string.
                    String icon = CollectionsUtil.isEmpty(f.iconUrls) ? "" : f.iconUrls.get(0);
                    // Each child takes the menu's category and componentStyle rather than values
                    // from the function.
                    ItemAction subItem = new ItemAction(f.funcId,
                            f.preconditionFlag,
                            f.name,
                            desc,
                            icon,
                            f.funcUrl,
                            meMenu.category,
                            meMenu.componentStyle);
                    children.add(subItem);
                }
            }
        }
    }

    @Override
    @NotNull
    public int[] getType() {
        // Each call returns a new one-element array holding 205.
        return new int[]{205};
    }
}
