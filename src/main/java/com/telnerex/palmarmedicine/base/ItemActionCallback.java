/*
 * Callback with a single method that hands an ItemAction to the implementer.
 */
package com.telnerex.palmarmedicine.base;

import com.telnerex.common.entities.ItemAction;

/**
 * 条目动作回调
 */
public interface ItemActionCallback {
    void onItemAction(ItemAction itemAction);
}
