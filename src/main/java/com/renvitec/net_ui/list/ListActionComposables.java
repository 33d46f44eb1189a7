/*
 * Groups two shared RowScope button bodies: a themed label, and a label drawn by AllButtonLambda.
 * Each is wrapped once at class load under its own key and read back through a plain getter.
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
public final class ListActionComposables {

    @NotNull
    public static final ListActionComposables INSTANCE = new ListActionComposables();

    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> cancelTextButtonShape = (Function3) ComposableLambdaKt.composableLambdaInstance(-985531560, false, CancelTextButtonShapeLambda.INSTANCE);

    // Unlike the text-only bodies, this one passes its Modifier through ListBridge.height with 20
    // before drawing the label.
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> allButton = (Function3) ComposableLambdaKt.composableLambdaInstance(-985532850, false, AllButtonLambda.INSTANCE);

    @NotNull
    public final Function3<RowScope, Composer, Integer, Unit> getCancelTextButtonShape() {
        return cancelTextButtonShape;
    }

    @NotNull
    public final Function3<RowScope, Composer, Integer, Unit> getAllButton() {
        return allButton;
    }
}
