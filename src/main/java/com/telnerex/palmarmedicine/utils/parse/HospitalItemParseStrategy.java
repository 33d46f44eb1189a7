/*
 * Turns a menu's function list into hospital list entries and appends them to the caller's items
 * list. It first passes the menu, plus its hasMore flag and moreUrl wrapped in a ServerMenuMore,
 * to MenuItemHelper.addTitle. It then adds one ItemHospitalAction per function, in list order.
 * Functions with extend JSON supply level, special sections and address from a parsed ExtendInfo;
 * the others get empty values. isWeb and isFunctionsEnableEmpty use the interface defaults, and
 * getType reports 201.
 */
package com.telnerex.palmarmedicine.utils.parse;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.growingio.android.sdk.utils.CollectionsUtil;
import com.telnerex.common.entities.ExtendInfo;
import com.telnerex.common.entities.FunctionsBean;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.ServerMenu;
import com.telnerex.common.entities.ServerMenuMore;
import com.telnerex.palmarmedicine.entities.ItemHospitalAction;
import com.telnerex.palmarmedicine.utils.MenuItemHelper;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class HospitalItemParseStrategy implements IBaseComponentParseStrategy {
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
        List<FunctionsBean> functions = meMenu.functions;
        // An empty function list adds nothing at all, not even the title.
        if (!CollectionsUtil.isEmpty(functions)) {
            ServerMenuMore more = new ServerMenuMore();
            // ServerMenuMore keeps hasMore as an int, so true becomes 1 and false becomes 0.
            more.hasMore = meMenu.hasMore ? 1 : 0;
            more.moreUrl = meMenu.moreUrl;
            MenuItemHelper.addTitle(meMenu, items, false, more);

            int i = functions.size();
            for (int j = 0; j < i; j++) {
                FunctionsBean f = functions.get(j);
                // Only the first icon URL is used; with no icons the item gets an empty string.
                String icon = CollectionsUtil.isEmpty(f.iconUrls) ? "" : f.iconUrls.get(0);
                ItemAction item;
                // Without extend JSON the entry gets an empty level and address and a new empty
                // special-section list.
                if (TextUtils.isEmpty(f.extend)) {
                    item = new ItemHospitalAction(f.funcId, f.preconditionFlag, f.name, "",
                            icon, f.funcUrl, new ArrayList<>(), "",
                            meMenu.category, meMenu.componentStyle);
                } else {
                    // A new Gson parses the extend string on each iteration; malformed JSON throws
                    // out of parse, and any entries already appended stay in items.
                    ExtendInfo extendInfo = new Gson().fromJson(f.extend, ExtendInfo.class);
                    item = new ItemHospitalAction(f.funcId, f.preconditionFlag, f.name,
                            extendInfo.orgLevel, icon, f.funcUrl, extendInfo.specialSection,
                            extendInfo.address, meMenu.category, meMenu.componentStyle);
                }
                // Both branches then take the icon link and corner mark URLs from the function
                // itself.
                item.setIconLink(f.iconFuncUrl);
                item.setCornerMarkUrls(f.cornerMarkUrls);
                items.add(item);
            }
        }
    }

    @Override
    @NotNull
    public int[] getType() {
        // Each call returns a new one-element array holding 201.
        return new int[]{201};
    }
}
