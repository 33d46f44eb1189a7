/*
 * Wraps a row click as a Kotlin Function0 that the login helper can call later; invoke passes the
 * stored action and view holder to the owner's openProfile.
 */
package com.telnerex.palmarmedicine.views.holders;

import com.telnerex.common.entities.ItemAction;

import kotlin.jvm.functions.Function0;

public final class ItemUserActionCallback implements Function0 {
    public final ItemUserHolder owner;
    public final ItemAction action;
    public final ItemUserHolder.ImageTextHorizontalHolder holder;

    public ItemUserActionCallback(ItemUserHolder owner, ItemAction itemAction, ItemUserHolder.ImageTextHorizontalHolder holder) {
        this.owner = owner;
        this.action = itemAction;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        owner.openProfile(this.action, this.holder);
        return null;
    }
}
