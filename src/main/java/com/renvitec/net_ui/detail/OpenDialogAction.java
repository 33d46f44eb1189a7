/*
 * Click callback that sets HttpInfoScreen's shared dialog flag to true, which makes the screen
 * compose the QR dialog on its next pass; invoke calls open and returns Unit.
 */
package com.renvitec.net_ui.detail;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 5, 1})
final class OpenDialogAction extends Lambda implements Function0 {
    final MutableState<Boolean> state;
    public final void open() {
        HttpInfoScreen.setExpandedState(state, true);
    }

    OpenDialogAction(MutableState<Boolean> state) {
        super(0);
        this.state = state;
    }

    @Override
    public Object invoke() {
        open();
        return Unit.INSTANCE;
    }
}
