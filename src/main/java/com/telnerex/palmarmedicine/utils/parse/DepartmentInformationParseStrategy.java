package com.telnerex.palmarmedicine.utils.parse;

import com.growingio.android.sdk.utils.CollectionsUtil;
import com.telnerex.common.entities.FunctionsBean;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.ServerMenu;
import com.telnerex.palmarmedicine.utils.MenuItemHelper;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 科室介绍组件：标题 + 每个科室（介绍、擅长）一项
 */
public final class DepartmentInformationParseStrategy implements IBaseComponentParseStrategy {
    @NotNull
    @Override
    public int[] getType() {
        return new int[]{212};
    }

    @Override
    public void parse(@NotNull List<ItemAction> items, @NotNull ServerMenu meMenu) {
        if (CollectionsUtil.isEmpty(meMenu.functions)) {
            return;
        }
        MenuItemHelper.addTitle(meMenu, items, false, null);
        for (FunctionsBean f : meMenu.functions) {
            String icon = CollectionsUtil.isEmpty(f.iconUrls) ? "" : f.iconUrls.get(0);
            ItemAction item = new ItemAction(f.funcId, f.preconditionFlag, f.name, f.shortDescription, icon, f.funcUrl, meMenu.category, meMenu.componentStyle);
            item.setIconLink(f.iconFuncUrl);
            item.setCornerMarkUrls(f.cornerMarkUrls);
            items.add(item);
        }
    }
}
