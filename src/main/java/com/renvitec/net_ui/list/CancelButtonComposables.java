/*
 * Exposes one shared RowScope button body that draws a fixed label with the theme's button
 * typography and secondary color via ListBridge. The instance is built once at class load.
 */
package com.renvitec.net_ui.list;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.RowScope;

import kotlin.jvm.functions.Function3;
import kotlin.Metadata;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 5, 1})
public final class CancelButtonComposables {

    @NotNull
    public static final CancelButtonComposables INSTANCE = new CancelButtonComposables();

    // The integer is the group key that composableLambdaInstance gives this lambda, and false
    // turns tracking off.
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> cancelButton = (Function3) ComposableLambdaKt.composableLambdaInstance(-985532422, false, CancelTextButtonLambda.INSTANCE);

    @NotNull
    public final Function3<RowScope, Composer, Integer, Unit> getCancelButton() {
        return cancelButton;
    }
}
