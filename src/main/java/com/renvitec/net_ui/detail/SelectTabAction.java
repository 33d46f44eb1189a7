/*
 * Click callback for one tab: it stores the tab's position and the caller's selection callback,
 * and invoke passes that position on, so the third tab reports 2.
 */
package com.renvitec.net_ui.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 5, 1})
final class SelectTabAction extends Lambda implements Function0 {
    final int index;
    final Function1<Integer, Unit> onTabSelected;
    public final void select() {
        this.onTabSelected.invoke(this.index);
    }

    SelectTabAction(Function1<? super Integer, Unit> onTabSelected, int index) {
        super(0);
        this.onTabSelected = (Function1<Integer, Unit>) onTabSelected;
        this.index = index;
    }

    @Override
    public Object invoke() {
        select();
        return Unit.INSTANCE;
    }
}
