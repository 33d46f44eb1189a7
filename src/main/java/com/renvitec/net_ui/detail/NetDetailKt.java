/*
 * Builds the Compose pieces of a network detail screen: a titled card section with an optional
 * copy button, a header row that can copy its value, a preview of that row, and a spaced text with
 * a default font size. Each composable opens a restart group and folds per-parameter change bits
 * into a flag word. It skips its body when those bits show nothing changed and the composer allows
 * skipping. After endRestartGroup it registers a lambda that calls itself again. Copy actions are
 * remembered per input, so a new lambda is built only when the copied text or header changes.
 */
package com.renvitec.net_ui.detail;

import android.text.TextUtils;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.ButtonKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import com.renvitec.net_ui.db.HttpHeader;
import com.renvitec.net_ui.utils.ClipboardUtils;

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
    // Local copies so that change bits can be ORed in without touching the incoming $changed,
    // which the restart lambda still needs as passed.
    int i = $changed;
    int i2 = $default;
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(content, "content");
    Composer composer = $composer.startRestartGroup(768061809);
    // Each parameter owns a 3-bit slot above bit 0: title uses mask 14, copyText 112, content 896.
    // Within a slot, 2 means unchanged, 4 changed and 6 static. A default parameter is marked
    // static, otherwise the composer is asked only when the caller left the slot empty.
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
    // Mask 731 keeps bit 0 plus the low and stable bits of the three slots, and 146 is the
    // all-unchanged pattern. Example: title 2, copyText default 48, content 128 gives 731-masked
    // 146, so xor is 0 and the body is skipped if the composer is skipping. A changed title (4)
    // leaves its slot at 0 and the body runs.
    if (((i & 731) ^ 146) != 0 || !composer.getSkipping()) {
      // Bit 1 of $default means the caller omitted copyText, so it falls back to null and no copy
      // button is shown.
      if ((i2 & 2) != 0) {
        copyText = null;
      }
      composer.startReplaceableGroup(-1113031299);
      Modifier.Companion modifier = Modifier.Companion;
      MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
      composer.startReplaceableGroup(1376089335);
      LayoutNodes.start(composer, columnMeasurePolicy, modifier);
      composer.startReplaceableGroup(2058660585);
      composer.startReplaceableGroup(276693241);
      ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
      // Effectively final copies so the card lambda below can capture the resolved flags and copy
      // text.
      int changedFlags = i;
      String sectionCopyText = copyText;

      // Card body: title row with an optional copy button above the section content.
      final class CardContent extends Lambda implements Function2 {
        @Composable
        public final void invoke(@Nullable Composer $composer2, int $changed2) {
          // Mask 11 covers bit 0 and the lambda's own first slot; 2 means unchanged, so the card
          // body is redrawn only when forced or its flags differ.
          if ((($changed2 & 11) ^ 2) != 0 || !$composer2.getSkipping()) {
            Modifier.Companion plainModifier = Modifier.Companion;
            // The outer column gets the background and padding; the inner title column and row use
            // the plain modifier.
            Modifier paddedModifier = DetailBridge.padding(DetailBridge.background(plainModifier, 0xFFFFFFFF), 10);
            Function3<? super ColumnScope, ? super Composer, ? super Integer, Unit> sectionContent = content;
            int sectionChanged = changedFlags;
            String sectionTitle = title;
            String str = sectionCopyText;
            $composer2.startReplaceableGroup(-1113031299);
            Arrangement arrangement = Arrangement.INSTANCE;
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy outerColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), $composer2, 0);
            $composer2.startReplaceableGroup(1376089335);
            LayoutNodes.start($composer2, outerColumnMeasurePolicy, paddedModifier);
            $composer2.startReplaceableGroup(2058660585);
            $composer2.startReplaceableGroup(276693241);
            ColumnScopeInstance contentScope = ColumnScopeInstance.INSTANCE;
            $composer2.startReplaceableGroup(-1113031299);
            MeasurePolicy innerColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), $composer2, 0);
            $composer2.startReplaceableGroup(1376089335);
            // Inner column that holds only the title row, so the section content is placed after
            // it inside the padded outer column.
            LayoutNodes.start($composer2, innerColumnMeasurePolicy, plainModifier);
            $composer2.startReplaceableGroup(2058660585);
            $composer2.startReplaceableGroup(276693241);
            Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            $composer2.startReplaceableGroup(-1989997546);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, $composer2, 0);
            $composer2.startReplaceableGroup(1376089335);
            LayoutNodes.start($composer2, rowMeasurePolicy, plainModifier);
            $composer2.startReplaceableGroup(2058660585);
            $composer2.startReplaceableGroup(-326682743);
            // weight(1, fill = true) lets the title take the row's spare width, pushing the copy
            // button to the row's end.
            DetailBridge.text(sectionTitle, RowScopeInstance.INSTANCE.weight(plainModifier, 1.0F, true), 0L, 0, 0, MaterialTheme.INSTANCE.getTypography($composer2, 8).getSubtitle1(), $composer2, 0);
            // TextUtils.isEmpty is true for both null and "", so the copy button appears only for
            // a non-empty copy text.
            if (!TextUtils.isEmpty(str)) {
              $composer2.startReplaceableGroup(1349006775);
              // Remembered value keyed on the copy text: a new CopyTextAction is made only when
              // the text changes or nothing is stored yet.
              $composer2.startReplaceableGroup(-3686930);
              boolean invalid = $composer2.changed(str);
              Object remembered = $composer2.rememberedValue();
              if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new CopyTextAction(str);
                $composer2.updateRememberedValue(remembered);
              }
              $composer2.endReplaceableGroup();
              // Default mask 510 sets bits 1 to 8, so every TextButton argument between onClick
              // and the content takes its default.
              ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null, null, null, CopyComposables.INSTANCE.getCopyButton(), $composer2, 0, 510);
              $composer2.endReplaceableGroup();
            } else {
              // Empty group under its own key keeps the group layout of both branches distinct, so
              // toggling the button doesn't confuse the composer's slot table.
              $composer2.startReplaceableGroup(1349007506);
              $composer2.endReplaceableGroup();
            }
            // These end calls close, in reverse order, the row and inner column opened above;
            // their count must match the starts or the group structure breaks.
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
            // Shifting content's bits 7 to 9 down by 3 lands them in slot 2 of the content
            // lambda's flags, and 6 marks the ColumnScope receiver static. Example: content
            // changed (256) becomes 32, meaning changed.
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
      // The card body is wrapped by composableLambda so it can be recomposed as its own scope
      // without rerunning TitledSection.
      DetailBridge.card(4, (Function2) ComposableLambdaKt.composableLambda(composer, -819894956, true, new CardContent()), composer, 0);
      // Spacer of height 10 after the card, inside the outermost column, separates stacked
      // sections.
      SpacerKt.Spacer(DetailBridge.height(modifier, 10), composer, 0);
      composer.endReplaceableGroup();
      composer.endReplaceableGroup();
      composer.endNode();
      composer.endReplaceableGroup();
      composer.endReplaceableGroup();
    } else {
      composer.skipToGroupEnd();
    }
    // endRestartGroup returns null when no restart scope is needed; otherwise the lambda
    // registered here reruns this section with the same arguments.
    ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      String restartCopyText = copyText;
      final class TitledSectionRestart extends Lambda implements Function2 {
        TitledSectionRestart() {
          super(2);
        }

        public final void invoke(@Nullable Composer $composer2, int $changed2) {
          // ORing 1 sets the force bit, so the rerun never skips on its flags; the original
          // $default is passed so omitted parameters get their defaults again.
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
      // Bit layout matches TitledSection: httpHeader in mask 14, showCopyButton in mask 112.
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
      // Mask 91 keeps bit 0 and both slots' low and stable bits; 18 is the pattern where both
      // parameters read unchanged or static.
      if (((i & 91) ^ 18) != 0 || !composer.getSkipping()) {
        if (($default & 2) != 0) {
          // An omitted showCopyButton defaults to true.
          z = true;
        }
        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
        composer.startReplaceableGroup(-1989997546);
        Modifier.Companion modifier = Modifier.Companion;
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 0);
        composer.startReplaceableGroup(1376089335);
        LayoutNodes.start(composer, rowMeasurePolicy, modifier);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(-326682743);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // Only the header named exactly "netStoreName" has its value URL-decoded as UTF-8.
        // Example: value "a%20b" shows as "netStoreName:a b", while any other header shows its raw
        // value after the colon. URLDecoder throws IllegalArgumentException on malformed escapes.
        boolean isNetStore = Intrinsics.areEqual(httpHeader.getName(), "netStoreName");
        String headerText;
        if (isNetStore) {
          headerText = httpHeader.getName() + ':' + URLDecoder.decode(httpHeader.getValue(), "utf-8");
        } else {
          headerText = httpHeader.getName() + ':' + httpHeader.getValue();
        }
        Modifier weightModifier = rowScope.weight(modifier, 1.0F, true);
        DetailBridge.text(headerText, weightModifier, 0L, 12, 0, MaterialTheme.INSTANCE.getTypography(composer, 8).getBody2(), composer, 0);
        if (z) {
          composer.startReplaceableGroup(730742548);
          composer.startReplaceableGroup(-3686930);
          // Keyed on the header object, so the copy action is rebuilt only when a different header
          // is shown.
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
                // The raw header value is copied, not the decoded text shown for "netStoreName".
                ClipboardUtils.copyText(httpHeader.getValue());
              }

              CopyHeaderValueAction() {
                super(0);
              }
            }
            remembered = new CopyHeaderValueAction();
            composer.updateRememberedValue(remembered);
          }
          composer.endReplaceableGroup();
          // Zero content padding is supplied; default mask 254 defaults only the arguments before
          // it, and 100663296 flags that padding argument as static in the changed word.
          ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null, null, DetailBridge.paddingValues(0), CopyComposables.INSTANCE.getCopyPaddedButton(), composer, 100663296, 254);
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
        // Captures the resolved button flag for the restart lambda.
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
      // Sends the caught throwable on as it is; rethrow never returns, and the throw here only
      // satisfies the compiler.
      throw rethrow(undeclared);
    }
  }

  @Composable
  public static final void HttpHeaderPreview(@Nullable Composer $composer, int $changed) {
    Composer composer = $composer.startRestartGroup(-706746660);
    // Any nonzero $changed, including the force bit set on restart, makes the preview redraw.
    if ($changed != 0 || !composer.getSkipping()) {
      // Renders one fixed header row named "test" for previews.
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
    // An omitted fontSize defaults to 11; its change bits sit in mask 112.
    if (($default & 2) != 0) {
        i |= 48;
    } else if (($changed & 112) == 0) {
      i |= composer.changed(fontSize) ? 32 : 16;
    }
    // Same 91/18 test as HttpHeaderItem: skip only when both slots read unchanged and the composer
    // is skipping.
    if (((i & 91) ^ 18) != 0 || !composer.getSkipping()) {
      if (($default & 2) != 0) {
        fontSize = 11;
      }
      composer.startReplaceableGroup(-1113031299);
      Modifier.Companion modifier = Modifier.Companion;
      MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
      composer.startReplaceableGroup(1376089335);
      LayoutNodes.start(composer, columnMeasurePolicy, modifier);
      composer.startReplaceableGroup(2058660585);
      composer.startReplaceableGroup(276693241);
      ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
      // A height-10 spacer sits above the text in the column, giving each text a fixed gap from
      // what precedes it.
      SpacerKt.Spacer(DetailBridge.height(modifier, 10), composer, 0);
      // No modifier is passed, and the given font size is passed to DetailBridge.text along with
      // the body2 style.
      DetailBridge.text(text, null, 0L, fontSize, 0, MaterialTheme.INSTANCE.getTypography(composer, 8).getBody2(), composer, 0);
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
          // Forced rerun with the resolved font size and the original default mask.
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
    // T is inferred as RuntimeException at the call site, and the cast is unchecked after erasure,
    // so any throwable, including checked ones, passes through unchanged.
    throw (T) thrown;
  }

  // Click action that copies the section's copy text.
  static final class CopyTextAction extends Lambda implements Function0 {
    /**
     * Text captured at creation; the remembered instance is replaced whenever the section's copy
     * text changes.
     */
    final String text;

    @Override
    public Object invoke() {
      copyText();
      return Unit.INSTANCE;
    }

    /**
     * Copies the captured text as it is; the caller only creates this action for non-empty text.
     */
    public final void copyText() {
      ClipboardUtils.copyText(text);
    }

    CopyTextAction(String text) {
      super(0);
      this.text = text;
    }
  }
}
