package com.renvitec.net_ui.list;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * What Compose's inlined Layout does before its content, for the decompiled Java whose 1.0.1 inline copy names
 * internals gone in 1.7.6: start the layout node and set its measure policy, locals, key hash and modifier.
 * The caller emits the content and ends the node with endNode().
 */
final class LayoutNodes {
    private LayoutNodes() {
    }

    static void startLayoutNode(Composer composer, MeasurePolicy measurePolicy, Modifier modifier) {
        int keyHash = composer.getCompoundKeyHash();
        Object locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(node.getConstructor());
        } else {
            composer.useNode();
        }
        set(composer, measurePolicy, node.getSetMeasurePolicy());
        set(composer, locals, node.getSetResolvedCompositionLocals());
        set(composer, keyHash, node.getSetCompositeKeyHash());
        set(composer, materialized, node.getSetModifier());
    }

    /** Updater.set: apply the value to the node when it is new or changed. */
    private static void set(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
