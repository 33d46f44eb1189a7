/*
 * Handles the type -1 slot by mapping each of the menu's functions to one ItemAction, in order,
 * including blank spacer slots. A function whose funcId is "-1" becomes a type 104 spacer sized by
 * the menu's blankHeight. Every other function becomes a full item with its name, short
 * description, first icon and URL, plus the menu's category and style. Corner marks and jump
 * settings are copied onto both kinds.
 */
package com.telnerex.palmarmedicine.utils.parse;

import com.growingio.android.sdk.utils.CollectionsUtil;
import com.telnerex.common.entities.FunctionsBean;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.ServerMenu;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class OtherParseStrategy implements IBaseComponentParseStrategy {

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
        // 空白组件也走这里
        List<FunctionsBean> functions = meMenu.functions;
        // A null or empty function list adds nothing.
        if (!CollectionsUtil.isEmpty(functions)) {
            for (int i = 0, size = functions.size(); i < size; i++) {
                FunctionsBean bean = functions.get(i);
                String icon = CollectionsUtil.isEmpty(bean.iconUrls) ? "" : bean.iconUrls.get(0);
                ItemAction action;
                // funcId 为 -1 时是空白区
                if ("-1".equalsIgnoreCase(bean.funcId)) {
                    action = new ItemAction(104, meMenu.blankHeight);
                } else {
                    action = new ItemAction(bean.funcId, bean.preconditionFlag, bean.name
                            , bean.shortDescription, icon, bean.funcUrl, meMenu.category, meMenu.componentStyle);
                }
                // These copies run for spacer items as well, so a blank slot keeps its function's
                // corner marks and jump fields.
                action.setCornerMarkUrls(bean.cornerMarkUrls);
                action.setJumpType(bean.jumpType);
                action.setJumpWxMiniAppId(bean.jumpWxMiniAppId);
                action.setJumpWxMiniId(bean.jumpWxMiniId);
                items.add(action);
            }
        }
    }

    @NotNull
    @Override
    public int[] getType() {
        return new int[]{-1};
    }
}
