/*
 * Collects five shared composable slots. Three Function2 bodies take only the composer and change
 * flags, and two Function3 bodies run inside a RowScope. Each is wrapped once at class load with
 * its own key, and the getters return the static fields.
 */
package com.renvitec.net_ui.list;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.RowScope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Metadata;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 5, 1})
public final class SearchBarComposables {

    @NotNull
    public static final SearchBarComposables INSTANCE = new SearchBarComposables();

    // This lambda draws nothing in either branch. It only calls skipToGroupEnd when the flags and
    // composer allow skipping.
    @NotNull
    public static Function2<Composer, Integer, Unit> emptyContent = (Function2) ComposableLambdaKt.composableLambdaInstance(-985533236, false, EmptyContentLambda.INSTANCE);

    // Despite the field name, IconLambda draws the filled back-arrow icon, tinted with the theme's
    // secondary color.
    @NotNull
    public static Function2<Composer, Integer, Unit> searchLabel = (Function2) ComposableLambdaKt.composableLambdaInstance(-985532968, false, IconLambda.INSTANCE);

    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> searchTextButton = (Function3) ComposableLambdaKt.composableLambdaInstance(-985531225, false, SearchTextButtonLambda.INSTANCE);

    // In this plain variant, the label goes through ListBridge.text with no theme style or color.
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> cancelButtonPlain = (Function3) ComposableLambdaKt.composableLambdaInstance(-985530779, false, CancelTextButtonPlainLambda.INSTANCE);

    // Draws the ic_more drawable as an Image with a null content description.
    @NotNull
    public static Function2<Composer, Integer, Unit> moreIcon = (Function2) ComposableLambdaKt.composableLambdaInstance(-985530709, false, MoreIconLambda.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getEmptyContent() {
        return emptyContent;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getSearchLabel() {
        return searchLabel;
    }

    @NotNull
    public final Function3<RowScope, Composer, Integer, Unit> getSearchTextButton() {
        return searchTextButton;
    }

    @NotNull
    public final Function3<RowScope, Composer, Integer, Unit> getCancelButtonPlain() {
        return cancelButtonPlain;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getMoreIcon() {
        return moreIcon;
    }
}
