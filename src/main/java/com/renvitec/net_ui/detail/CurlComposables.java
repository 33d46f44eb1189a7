/*
 * Holds two composable lambdas, each wrapping a content singleton under its own key and returned
 * by a getter. One is row content showing a cURL label, and the other draws the filled back-arrow
 * icon tinted with the theme's primary colour.
 */
package com.renvitec.net_ui.detail;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 5, 1})
public final class CurlComposables {
    @NotNull
    public static final CurlComposables INSTANCE = new CurlComposables();
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> curlButton = (Function3) ComposableLambdaKt.composableLambdaInstance(-985533275, false, CurlButtonContent.INSTANCE);
    // This is a Function2 rather than a Function3 because its content takes no RowScope receiver,
    // only the composer and change flags.
    @NotNull
    public static Function2<Composer, Integer, Unit> curlIcon = (Function2) ComposableLambdaKt.composableLambdaInstance(-985533733, false, CurlIconContent.INSTANCE);

    @NotNull
    public final Function3<RowScope, Composer, Integer, Unit> getCurlButton() {
        return curlButton;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getCurlIcon() {
        return curlIcon;
    }
}
