/*
 * Converts a department component, code 208, into a title entry followed by one group item whose
 * children are built one per function. A component with no functions produces nothing, not even
 * the title.
 */
package com.telnerex.palmarmedicine.utils.parse;

import com.growingio.android.sdk.utils.CollectionsUtil;
import com.telnerex.common.entities.FunctionsBean;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.ServerMenu;
import com.telnerex.palmarmedicine.utils.MenuItemHelper;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 科室组件：标题 + 一行科室标签（点开科室页）
 */
public final class DepartmentParseStrategy implements IBaseComponentParseStrategy {
    @NotNull
    @Override
    public int[] getType() {
        return new int[]{208};
    }

    @Override
    public void parse(@NotNull List<ItemAction> items, @NotNull ServerMenu meMenu) {
        if (CollectionsUtil.isEmpty(meMenu.functions)) {
            return;
        }
        // The title is added before the group, so in the item list it comes ahead of the row of
        // department tags.
        MenuItemHelper.addTitle(meMenu, items, false, null);
        ItemAction group = new ItemAction(meMenu.title, "", "", 208);
        List<ItemAction> children = new ArrayList<>();
        for (FunctionsBean f : meMenu.functions) {
            // Each child carries the function's id, precondition flag, name, short description and
            // URL, plus the component's style and the same 208 code as the group.
            ItemAction item = new ItemAction(f.funcId, f.preconditionFlag, f.name, f.shortDescription, "", f.funcUrl, 208, meMenu.componentStyle);
            children.add(item);
        }
        group.setChildren(children);
        items.add(group);
    }
}
