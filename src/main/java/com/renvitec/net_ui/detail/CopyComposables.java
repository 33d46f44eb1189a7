/*
 * Holds two composable row-content lambdas, each wrapping a content singleton through
 * composableLambdaInstance under its own key, and returns them through getters on the INSTANCE
 * singleton.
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
public final class CopyComposables {
    @NotNull
    public static final CopyComposables INSTANCE = new CopyComposables();
    // Its content draws the copy label over a green background padded by 10 and 2, clipped to
    // rounded corners.
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> copyButton = (Function3) ComposableLambdaKt.composableLambdaInstance(-985532616, false, CopyButtonContent.INSTANCE);
    // Same as copyButton, but with padding 8 and 10 instead of 0 in the text call's fourth
    // argument.
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> copyPaddedButton = (Function3) ComposableLambdaKt.composableLambdaInstance(-985531025, false, CopyPaddedButtonContent.INSTANCE);

    @NotNull
    public final Function3<RowScope, Composer, Integer, Unit> getCopyButton() {
        return copyButton;
    }

    @NotNull
    public final Function3<RowScope, Composer, Integer, Unit> getCopyPaddedButton() {
        return copyPaddedButton;
    }
}
