package com.renvitec.net_ui.detail;

import android.text.TextUtils;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.ButtonKt;
import androidx.compose.material.CardKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;

import com.renvitec.net_ui.db.HttpHeader;
import com.renvitec.net_ui.utils.CopyUtils;

import java.net.URLDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NetDetailKt {
  @Composable
  public static final void TitledSection(@NotNull String title, @Nullable String copyText, @NotNull Function3<? super ColumnScope, ? super Composer, ? super Integer, Unit> content, @Nullable Composer $composer, int $changed, int $default) {
    int i = $changed;
    int i2 = $default;
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(content, "content");
    Composer composer = $composer.startRestartGroup(768061809);
    if ((i2 & 1) != 0) {
      i |= 6;
    } else if ((i & 14) == 0) {
      i |= composer.changed(title) ? 4 : 2;
    }
    if ((i2 & 2) != 0) {
        i |= 48;
    } else if ((i & 112) == 0) {
      i |= composer.changed(copyText) ? 32 : 16;
    }
    if ((i2 & 4) != 0) {
        i |= 384;
    } else if ((i & 896) == 0) {
      i |= composer.changed(content) ? 256 : 128;
    }
    if (((i & 731) ^ 146) != 0 || !composer.getSkipping()) {
      if ((i2 & 2) != 0) {
        copyText = null;
      }
      composer.startReplaceableGroup(-1113031299);
      Modifier.Companion modifier = Modifier.Companion;
      MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.r(), Alignment.Companion.u(), composer, 0);
      composer.startReplaceableGroup(1376089335);
      Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
      LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
      ComposeUiNode.Companion node = ComposeUiNode.Companion;
      Function0<ComposeUiNode> factory = node.getConstructor();
      Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf = LayoutKt.materializerOf(modifier);
      if (!(composer.getApplier() instanceof Applier)) {
        ComposablesKt.invalidApplier();
      }
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      composer.disableReusing();
      Composer updater = Updater.b(composer);
      Updater.j(updater, columnMeasurePolicy, node.getSetMeasurePolicy());
      Updater.j(updater, density, node.getSetDensity());
      Updater.j(updater, layoutDirection, node.getSetLayoutDirection());
      composer.enableReusing();
      materializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
      composer.startReplaceableGroup(2058660585);
      composer.startReplaceableGroup(276693241);
      ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
      int changedFlags = i;
      String sectionCopyText = copyText;

      // Card body: title row with an optional copy button above the section content.
      final class CardContent extends Lambda implements Function2 {
        @Composable
        public final void invoke(@Nullable Composer $composer2, int $changed2) {
          if ((($changed2 & 11) ^ 2) != 0 || !$composer2.getSkipping()) {
            Modifier.Companion plainModifier = Modifier.Companion;
            Modifier paddedModifier = PaddingKt.k(BackgroundKt.d(plainModifier, Color.Companion.w(), null, 2, null), Dp.g(10));
            Function3<? super ColumnScope, ? super Composer, ? super Integer, Unit> sectionContent = content;
            int sectionChanged = changedFlags;
            String sectionTitle = title;
            String str = sectionCopyText;
            $composer2.startReplaceableGroup(-1113031299);
            Arrangement arrangement = Arrangement.INSTANCE;
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy outerColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.r(), alignment.u(), $composer2, 0);
            $composer2.startReplaceableGroup(1376089335);
            Density density1 = $composer2.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection1 = $composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0<ComposeUiNode> factory1 = uiNode.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf1 = LayoutKt.materializerOf(paddedModifier);
            if (!($composer2.getApplier() instanceof Applier)) {
              ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
              $composer2.createNode(factory1);
            } else {
              $composer2.useNode();
            }
            $composer2.disableReusing();
            Composer updater1 = Updater.b($composer2);
            Updater.j(updater1, outerColumnMeasurePolicy, uiNode.getSetMeasurePolicy());
            Updater.j(updater1, density1, uiNode.getSetDensity());
            Updater.j(updater1, layoutDirection1, uiNode.getSetLayoutDirection());
            $composer2.enableReusing();
            materializerOf1.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, 0);
            $composer2.startReplaceableGroup(2058660585);
            $composer2.startReplaceableGroup(276693241);
            ColumnScopeInstance contentScope = ColumnScopeInstance.INSTANCE;
            $composer2.startReplaceableGroup(-1113031299);
            MeasurePolicy innerColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.r(), alignment.u(), $composer2, 0);
            $composer2.startReplaceableGroup(1376089335);
            Density density2 = $composer2.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection2 = $composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
            Function0<ComposeUiNode> factory2 = uiNode.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf2 = LayoutKt.materializerOf(plainModifier);
            if (!($composer2.getApplier() instanceof Applier)) {
              ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
              $composer2.createNode(factory2);
            } else {
              $composer2.useNode();
            }
            $composer2.disableReusing();
            Composer updater2 = Updater.b($composer2);
            Updater.j(updater2, innerColumnMeasurePolicy, uiNode.getSetMeasurePolicy());
            Updater.j(updater2, density2, uiNode.getSetDensity());
            Updater.j(updater2, layoutDirection2, uiNode.getSetLayoutDirection());
            $composer2.enableReusing();
            materializerOf2.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, 0);
            $composer2.startReplaceableGroup(2058660585);
            $composer2.startReplaceableGroup(276693241);
            Alignment.Vertical verticalAlignment = alignment.q();
            $composer2.startReplaceableGroup(-1989997546);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.p(), verticalAlignment, $composer2, 0);
            $composer2.startReplaceableGroup(1376089335);
            Density density4 = $composer2.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection4 = $composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
            Function0<ComposeUiNode> factory4 = uiNode.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf4 = LayoutKt.materializerOf(plainModifier);
            if (!($composer2.getApplier() instanceof Applier)) {
              ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
              $composer2.createNode(factory4);
            } else {
              $composer2.useNode();
            }
            $composer2.disableReusing();
            Composer updater4 = Updater.b($composer2);
            Updater.j(updater4, rowMeasurePolicy, uiNode.getSetMeasurePolicy());
            Updater.j(updater4, density4, uiNode.getSetDensity());
            Updater.j(updater4, layoutDirection4, uiNode.getSetLayoutDirection());
            $composer2.enableReusing();
            materializerOf4.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, 0);
            $composer2.startReplaceableGroup(2058660585);
            $composer2.startReplaceableGroup(-326682743);
            TextKt.c(sectionTitle, RowScope.DefaultImpls.weight$default(RowScopeInstance.INSTANCE, plainModifier, 1.0F, false, 2, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, MaterialTheme.INSTANCE.getTypography($composer2, 8).k(), $composer2, sectionChanged & 14, 64, 32764);
            if (!TextUtils.isEmpty(str)) {
              $composer2.startReplaceableGroup(1349006775);
              $composer2.startReplaceableGroup(-3686930);
              boolean invalid = $composer2.changed(str);
              Object remembered = $composer2.rememberedValue();
              if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new CopyTextAction(str);
                $composer2.updateRememberedValue(remembered);
              }
              $composer2.endReplaceableGroup();
              ButtonKt.d((Function0) remembered, null, false, null, null, null, null, null, null, CopyComposables.INSTANCE.getCopyButton(), $composer2, 0, 510);
              $composer2.endReplaceableGroup();
            } else {
              $composer2.startReplaceableGroup(1349007506);
              $composer2.endReplaceableGroup();
            }
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            $composer2.endNode();
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            $composer2.endNode();
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            sectionContent.invoke(contentScope, $composer2, ((sectionChanged >> 3) & 112) | 6);
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            $composer2.endNode();
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
          } else {
            $composer2.skipToGroupEnd();
          }
        }

        @Override
        public Object invoke(Object composerArg, Object changedArg) {
          invoke((Composer) composerArg, ((Number) changedArg).intValue());
          return Unit.INSTANCE;
        }

        CardContent() {
          super(2);
        }
      }
      CardKt.b(null, null, 0L, 0L, null, Dp.g(4), (Function2) ComposableLambdaKt.composableLambda(composer, -819894956, true, new CardContent()), composer, 1769472, 31);
      SpacerKt.Spacer(SizeKt.o(modifier, Dp.g(10)), composer, 6);
      composer.endReplaceableGroup();
      composer.endReplaceableGroup();
      composer.endNode();
      composer.endReplaceableGroup();
      composer.endReplaceableGroup();
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      String restartCopyText = copyText;
      final class TitledSectionRestart extends Lambda implements Function2 {
        TitledSectionRestart() {
          super(2);
        }

        public final void invoke(@Nullable Composer $composer2, int $changed2) {
          NetDetailKt.TitledSection(title, restartCopyText, content, $composer2, $changed | 1, $default);
        }

        @Override
        public Object invoke(Object composerArg, Object changedArg) {
          invoke((Composer) composerArg, ((Number) changedArg).intValue());
          return Unit.INSTANCE;
        }
      }
      endRestartGroup.updateScope(new TitledSectionRestart());
    }
  }

  @Composable
  public static final void HttpHeaderItem(@NotNull HttpHeader httpHeader, boolean showCopyButton, @Nullable Composer $composer, int $changed, int $default) {
    // URLDecoder.decode declares a checked exception; it is passed on unchanged.
    try {
      int i;
      boolean z;
      Intrinsics.checkNotNullParameter(httpHeader, "httpHeader");
      Composer composer = $composer.startRestartGroup(1034088905);
      if (($default & 1) != 0) {
        i = $changed | 6;
      } else if (($changed & 14) == 0) {
        i = (composer.changed(httpHeader) ? 4 : 2) | $changed;
      } else {
        i = $changed;
      }
      if (($default & 2) != 0) {
        i |= 48;
        z = showCopyButton;
      } else {
        z = showCopyButton;
        if (($changed & 112) == 0) {
          i |= composer.changed(z) ? 32 : 16;
        }
      }
      if (((i & 91) ^ 18) != 0 || !composer.getSkipping()) {
        if (($default & 2) != 0) {
          z = true;
        }
        Alignment.Vertical verticalAlignment = Alignment.Companion.q();
        composer.startReplaceableGroup(-1989997546);
        Modifier.Companion modifier = Modifier.Companion;
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.p(), verticalAlignment, composer, 0);
        composer.startReplaceableGroup(1376089335);
        Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0<ComposeUiNode> factory = node.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf = LayoutKt.materializerOf(modifier);
        if (!(composer.getApplier() instanceof Applier)) {
          ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
          composer.createNode(factory);
        } else {
          composer.useNode();
        }
        composer.disableReusing();
        Composer updater = Updater.b(composer);
        Updater.j(updater, rowMeasurePolicy, node.getSetMeasurePolicy());
        Updater.j(updater, density, node.getSetDensity());
        Updater.j(updater, layoutDirection, node.getSetLayoutDirection());
        composer.enableReusing();
        materializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(-326682743);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        boolean isNetStore = Intrinsics.areEqual(httpHeader.getName(), "netStoreName");
        String headerText;
        if (isNetStore) {
          headerText = httpHeader.getName() + ':' + URLDecoder.decode(httpHeader.getValue(), "utf-8");
        } else {
          headerText = httpHeader.getName() + ':' + httpHeader.getValue();
        }
        Modifier weightModifier = RowScope.DefaultImpls.weight$default(rowScope, modifier, 1.0F, false, 2, null);
        TextKt.c(headerText, weightModifier, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 8).d(), composer, 3072, 64, 32756);
        if (z) {
          composer.startReplaceableGroup(730742548);
          composer.startReplaceableGroup(-3686930);
          boolean invalid = composer.changed(httpHeader);
          Object remembered = composer.rememberedValue();
          if (invalid || remembered == Composer.Companion.getEmpty()) {
            final class CopyHeaderValueAction extends Lambda implements Function0 {
              @Override
              public Object invoke() {
                copyValue();
                return Unit.INSTANCE;
              }

              public final void copyValue() {
                CopyUtils.copy(httpHeader.getValue());
              }

              CopyHeaderValueAction() {
                super(0);
              }
            }
            remembered = new CopyHeaderValueAction();
            composer.updateRememberedValue(remembered);
          }
          composer.endReplaceableGroup();
          ButtonKt.d((Function0) remembered, null, false, null, null, null, null, null, PaddingKt.a(Dp.g(0)), CopyComposables.INSTANCE.getCopyPaddedButton(), composer, 100663296, 254);
          composer.endReplaceableGroup();
        } else {
          composer.startReplaceableGroup(730743137);
          composer.endReplaceableGroup();
        }
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
      } else {
        composer.skipToGroupEnd();
      }
      ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
        boolean restartShowCopyButton = z;
        final class HttpHeaderItemRestart extends Lambda implements Function2 {
          HttpHeaderItemRestart() {
            super(2);
          }

          public final void invoke(@Nullable Composer $composer2, int $changed2) {
            NetDetailKt.HttpHeaderItem(httpHeader, restartShowCopyButton, $composer2, $changed | 1, $default);
          }

          @Override
          public Object invoke(Object composerArg, Object changedArg) {
            invoke((Composer) composerArg, ((Number) changedArg).intValue());
            return Unit.INSTANCE;
          }
        }
        endRestartGroup.updateScope(new HttpHeaderItemRestart());
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Composable
  public static final void HttpHeaderPreview(@Nullable Composer $composer, int $changed) {
    Composer composer = $composer.startRestartGroup(-706746660);
    if ($changed != 0 || !composer.getSkipping()) {
      HttpHeaderItem(new HttpHeader("test", "123123"), false, composer, 0, 2);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      final class HttpHeaderPreviewRestart extends Lambda implements Function2 {
        HttpHeaderPreviewRestart() {
          super(2);
        }

        public final void invoke(@Nullable Composer $composer2, int $changed2) {
          NetDetailKt.HttpHeaderPreview($composer2, $changed | 1);
        }

        @Override
        public Object invoke(Object composerArg, Object changedArg) {
          invoke((Composer) composerArg, ((Number) changedArg).intValue());
          return Unit.INSTANCE;
        }
      }
      endRestartGroup.updateScope(new HttpHeaderPreviewRestart());
    }
  }

  @Composable
  public static final void FontSizedText(@NotNull String text, int fontSize, @Nullable Composer $composer, int $changed, int $default) {
    int i;
    Intrinsics.checkNotNullParameter(text, "text");
    Composer composer = $composer.startRestartGroup(1043820412);
    if (($default & 1) != 0) {
      i = $changed | 6;
    } else if (($changed & 14) == 0) {
      i = (composer.changed(text) ? 4 : 2) | $changed;
    } else {
      i = $changed;
    }
    if (($default & 2) != 0) {
        i |= 48;
    } else if (($changed & 112) == 0) {
      i |= composer.changed(fontSize) ? 32 : 16;
    }
    if (((i & 91) ^ 18) != 0 || !composer.getSkipping()) {
      if (($default & 2) != 0) {
        fontSize = 11;
      }
      composer.startReplaceableGroup(-1113031299);
      Modifier.Companion modifier = Modifier.Companion;
      MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.r(), Alignment.Companion.u(), composer, 0);
      composer.startReplaceableGroup(1376089335);
      Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
      LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
      ComposeUiNode.Companion node = ComposeUiNode.Companion;
      Function0<ComposeUiNode> factory = node.getConstructor();
      Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf = LayoutKt.materializerOf(modifier);
      if (!(composer.getApplier() instanceof Applier)) {
        ComposablesKt.invalidApplier();
      }
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      composer.disableReusing();
      Composer updater = Updater.b(composer);
      Updater.j(updater, columnMeasurePolicy, node.getSetMeasurePolicy());
      Updater.j(updater, density, node.getSetDensity());
      Updater.j(updater, layoutDirection, node.getSetLayoutDirection());
      composer.enableReusing();
      materializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
      composer.startReplaceableGroup(2058660585);
      composer.startReplaceableGroup(276693241);
      ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
      SpacerKt.Spacer(SizeKt.o(modifier, Dp.g(10)), composer, 6);
      TextKt.c(text, null, 0L, TextUnitKt.getSp(fontSize), null, null, null, 0L, null, null, 0L, 0, false, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 8).d(), composer, i & 14, 64, 32758);
      composer.endReplaceableGroup();
      composer.endReplaceableGroup();
      composer.endNode();
      composer.endReplaceableGroup();
      composer.endReplaceableGroup();
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      int restartFontSize = fontSize;
      final class FontSizedTextRestart extends Lambda implements Function2 {
        FontSizedTextRestart() {
          super(2);
        }

        public final void invoke(@Nullable Composer $composer2, int $changed2) {
          NetDetailKt.FontSizedText(text, restartFontSize, $composer2, $changed | 1, $default);
        }

        @Override
        public Object invoke(Object composerArg, Object changedArg) {
          invoke((Composer) composerArg, ((Number) changedArg).intValue());
          return Unit.INSTANCE;
        }
      }
      endRestartGroup.updateScope(new FontSizedTextRestart());
    }
  }

  // Throws the given throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Click action that copies the section's copy text.
  static final class CopyTextAction extends Lambda implements Function0 {
    final String text;

    @Override
    public Object invoke() {
      copyText();
      return Unit.INSTANCE;
    }

    public final void copyText() {
      CopyUtils.copy(text);
    }

    CopyTextAction(String text) {
      super(0);
      this.text = text;
    }
  }
}
