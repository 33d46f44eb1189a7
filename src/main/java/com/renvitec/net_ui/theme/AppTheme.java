/*
 * Wraps content in a MaterialTheme whose colors come from one of two palettes fixed at class load,
 * plus AppTypography and AppShapes. Theme reads change bits from $changed, fills in darkTheme when
 * its default bit is set, and skips when nothing changed. It also registers a restart lambda so
 * the runtime can recompose it alone.
 */
package com.renvitec.net_ui.theme;

import androidx.compose.material.Colors;
import androidx.compose.material.MaterialThemeKt;
import androidx.compose.material.Shapes;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

public final class AppTheme {
      private static final Colors darkColorPalette;
      private static final Colors lightColorPalette;

   static {
      darkColorPalette = ComposeBridge.darkColors(AppColors.getPurple200(), AppColors.getPurple700(), AppColors.getTeal200());
      lightColorPalette = ComposeBridge.lightColors(AppColors.getPurple500(), AppColors.getPurple700(), AppColors.getTeal200());
   }

   @Composable
   public static final void Theme(boolean darkTheme, Function2<? super Composer, ? super Integer, Unit> content, @Nullable Composer $composer, int $changed, int $default) {
      Intrinsics.checkNotNullParameter(content, "content");
      Composer composer = $composer.startRestartGroup(821182121);
      int dirty;
      // Bits 1–3 hold darkTheme's state. When they are unset, 4 marks it changed and 2 unchanged,
      // and a defaulted darkTheme is always recorded as 2.
      if (($changed & 14) == 0) {
         dirty = (($default & 1) == 0 && composer.changed(darkTheme) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }
      if (($default & 2) != 0) {
         dirty |= 48;
      } else if (($changed & 112) == 0) {
         dirty |= composer.changed(content) ? 32 : 16;
      }

      // 91 keeps bits 0, 1, 3, 4 and 6. The result equals 18 only when the force bit is clear and
      // both darkTheme and content carry their unchanged flags.
      if (((dirty & 91) ^ 18) == 0 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // A forced restart with valid defaults skips the defaults group and keeps the captured
         // darkTheme. Masking with -15 clears bits 1–3, its stale flags.
         if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipCurrentGroup();
            if (($default & 1) != 0) {
               dirty &= -15;
            }
         } else {
            composer.startDefaults();
            if (($default & 1) != 0) {
               darkTheme = ComposeBridge.isDarkTheme(composer, 0);
               dirty &= -15;
            }
            composer.endDefaults();
         }

         Colors colors = darkTheme ? darkColorPalette : lightColorPalette;
         Shapes shapes = AppShapes.getShapes();
         // Shifting by 6 and masking with 7168 moves content's bits 4–6 to bits 10–12,
         // MaterialTheme's fourth slot. 432 sets flags for the typography and shapes slots.
         MaterialThemeKt.MaterialTheme(colors, AppTypography.getTypography(), shapes, content, composer, dirty << 6 & 7168 | 432, 0);
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // Copies darkTheme after defaulting, so the restart reuses the resolved value.
         boolean resolvedDarkTheme = darkTheme;
         // Re-runs this composable with the same arguments when its scope recomposes
         final class ThemeRestart extends Lambda implements Function2 {
            ThemeRestart() {
               super(2);
            }

            public final void recompose(@Nullable Composer restartComposer, int changed) {
               // OR-ing in 1 sets the force bit, so the restart runs the body and takes the
               // skipCurrentGroup path.
               AppTheme.Theme(resolvedDarkTheme, content, restartComposer, $changed | 1, $default);
            }

            @Override
            public Object invoke(Object restartComposer, Object changed) {
               recompose((Composer) restartComposer, ((Number) changed).intValue());
               return Unit.INSTANCE;
            }
         }
         scope.updateScope(new ThemeRestart());
      }

   }
}
