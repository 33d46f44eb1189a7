/*
 * Holds one composable row-content lambda, wrapping the CopySmallButtonContent singleton under its
 * own key, and returns it through a getter on the INSTANCE singleton.
 */
package com.renvitec.net_ui.detail;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 5, 1})
public final class CopySmallComposables {
    @NotNull
    public static final CopySmallComposables INSTANCE = new CopySmallComposables();
    // Its content shows the copy label with no modifier or style, passing only 20 as the fourth
    // text argument.
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> copySmallButton = (Function3) ComposableLambdaKt.composableLambdaInstance(-985595624, false, CopySmallButtonContent.INSTANCE);

    @NotNull
    public final Function3<RowScope, Composer, Integer, Unit> getCopySmallButton() {
        return copySmallButton;
    }
}
