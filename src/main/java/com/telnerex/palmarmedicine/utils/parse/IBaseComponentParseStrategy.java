/*
 * Contract for turning one server component into list entries. getType names the component codes a
 * strategy handles, and parse appends entries to a list shared with the caller. Two hooks default
 * to false: one lets a strategy stop parsing, and the other keeps a component visible with an
 * empty function list.
 */
package com.telnerex.palmarmedicine.utils.parse;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.ServerMenu;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 页面组件解析策略：把一个服务端组件（ServerMenu）转为列表条目
 */
public interface IBaseComponentParseStrategy {

    /** 负责的组件类别 */
    @NotNull
    int[] getType();

    /**
     * Mutates the caller's list in place rather than returning a new one, and may append zero, one
     * or several entries for a single component.
     */
    void parse(@NotNull List<ItemAction> items, @NotNull ServerMenu meMenu);

    /** 组件是整页 H5：解析到此中断 */
    default boolean isWeb() {
        return DefaultImpls.isWeb(this);
    }

    /** 功能列表为空时组件仍然显示（仍加上下间距） */
    default boolean isFunctionsEnableEmpty(@NotNull ServerMenu menu) {
        return DefaultImpls.isFunctionsEnableEmpty(this, menu);
    }

    /**
     * Static bodies behind the default methods. Both always return false, so a strategy overrides
     * the interface method to change the answer.
     */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static boolean isWeb(IBaseComponentParseStrategy strategy) {
            return false;
        }

        public static boolean isFunctionsEnableEmpty(IBaseComponentParseStrategy strategy, @NotNull ServerMenu menu) {
            return false;
        }
    }
}
