package com.renvitec.net_ui.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * What an inlined Row/Column emits (Compose 1.7.6) between its layout group and its content: the layout node with its
 * measure policy, composition locals, key hash and modifier. The caller ends the node with {@code composer.endNode()}.
 */
public final class LayoutNodes {
    public static void start(Composer composer, MeasurePolicy measurePolicy, Modifier modifier) {
        Integer hash = composer.getCompoundKeyHash();
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
        } else {
            composer.useNode();
        }
        set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        set(composer, hash, ComposeUiNode.Companion.getSetCompositeKeyHash());
        set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
    }

    /** Updater.set: applies the value to the node when inserting or when it changed. */
    private static <V> void set(Composer composer, V value, Function2<ComposeUiNode, V, Unit> block) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
