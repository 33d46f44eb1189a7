/*
 * Base binder that keeps an ItemActionCallback and reports an item action to it at most once per
 * binder instance, only when the user is logged in if login is required.
 */
package com.telnerex.palmarmedicine.views.holders.base;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.palmarmedicine.base.ItemActionCallback;

import me.drakeet.multitype.ItemViewBinder;

public abstract class BaseItemHolder<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {

    private boolean hasDispatched = false;
    private ItemActionCallback dataGetter;

    protected BaseItemHolder(ItemActionCallback dataGet) {
        this.dataGetter = dataGet;
    }

    /**
     * The cast assumes rows are inflated from an Activity context.
     */
    protected Activity getActivity(RecyclerView.ViewHolder holder) {
        return (Activity) holder.itemView.getContext();
    }

    /**
     * The call happens when login is not needed or the user is logged in. hasDispatched is set
     * only after a non-null callback runs, so later binds skip it.
     */
    protected void dispatchAction(ItemAction itemAction, boolean needLogin) {
        if (!needLogin || BaseApplication.isLoggedIn()) {
            if (!hasDispatched && dataGetter != null) {
                dataGetter.onItemAction(itemAction);
                hasDispatched = true;
            }
        }
    }
}
