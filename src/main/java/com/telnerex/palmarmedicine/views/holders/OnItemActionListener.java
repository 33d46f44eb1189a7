/*
 * Callback that receives the clicked view and an object for an item action.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.view.View;

public interface OnItemActionListener {
    void onItemAction(final View view, Object o);
}
