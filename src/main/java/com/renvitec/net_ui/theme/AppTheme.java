package com.renvitec.net_ui.theme;

import androidx.compose.runtime.h_2;
import androidx.compose.runtime.n;
import androidx.compose.runtime.x1;

import c.c.b.k_2;
import app.ui.render.e0;
import app.ui.render.e2;
import app.ui.render.f0;
import app.ui.render.z2;

import h.c3.v.p;
import h.c3.w.k0;
import h.c3.w.m0;
import h.h0;
import h.k2;

import k.c.a.e_2;

@h0(
        bv = {1, 0, 3},
        d1 = {"\0\u001e\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\u001a,\u0010\u0006\u001a\u00020\u00032\b\b\u0002\u0010\u0001\u001a\u00020\u00002\u0011\u0010\u0005\u001a\r\u0012\u0004\u0012\u00020\u00030\u0002\u00a2\u0006\u0002\b\u0004H\u0007\u00a2\u0006\u0004\b\u0006\u0010\u0007\"\u0016\u0010\n\u001a\u00020\b8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0006\u0010\t\"\u0016\u0010\f\u001a\u00020\b8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u000b\u0010\t\u00a8\u0006\r"},
        d2 = {"", "darkTheme", "Lkotlin/Function0;", "Lh/k2;", "Landroidx/compose/runtime/h;", "content", "a", "(ZLh/c3/v/p;Landroidx/compose/runtime/n;II)V", "Lc/c/c/e0;", "Lc/c/c/e0;", "DarkColorPalette", "b", "LightColorPalette", "lib_net_ui_release"},
        k = 2,
        mv = {1, 5, 1}
)
public final class AppTheme {
   @k.c.a.d_2
   private static final e0 darkColorPalette;
   @k.c.a.d_2
   private static final e0 lightColorPalette;

   static {
      darkColorPalette = f0.d(AppColors.getPurple200(), AppColors.getPurple700(), AppColors.getTeal200(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 4088, (Object)null);
      lightColorPalette = f0.h(AppColors.getPurple500(), AppColors.getPurple700(), AppColors.getTeal200(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 4088, (Object)null);
   }

   @h_2
   public static final void Theme(boolean darkTheme, @k.c.a.d_2 p<? super n, ? super Integer, k2> content, @e_2 n $composer, int $changed, int $default) {
      k0.p(content, "content");
      n composer = $composer.l(821182121);
      int dirty;
      if (($changed & 14) == 0) {
         dirty = (($default & 1) == 0 && composer.a(darkTheme) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }
      if (($default & 2) != 0) {
         dirty |= 48;
      } else if (($changed & 112) == 0) {
         dirty |= composer.X(content) ? 32 : 16;
      }

      if (((dirty & 91) ^ 18) == 0 && composer.m()) {
         composer.M();
      } else {
         if (($changed & 1) != 0 && !composer.Q()) {
            composer.k();
            if (($default & 1) != 0) {
               dirty &= -15;
            }
         } else {
            composer.F();
            if (($default & 1) != 0) {
               darkTheme = k_2.a(composer, 0);
               dirty &= -15;
            }
            composer.x();
         }

         e0 colors = darkTheme ? darkColorPalette : lightColorPalette;
         z2 shapes = AppShapes.getShapes();
         e2.a(colors, AppTypography.getTypography(), shapes, content, composer, dirty << 6 & 7168 | 432, 0);
      }

      x1 scope = composer.o();
      if (scope != null) {
         boolean resolvedDarkTheme = darkTheme;
         // Re-runs this composable with the same arguments when its scope recomposes
         @h0(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 5, 1})
         final class ThemeRestart extends m0 implements p {
            ThemeRestart() {
               super(2);
            }

            public final void recompose(@e_2 n restartComposer, int changed) {
               AppTheme.Theme(resolvedDarkTheme, content, restartComposer, $changed | 1, $default);
            }

            @Override
            public Object invoke(Object restartComposer, Object changed) {
               recompose((n) restartComposer, ((Number) changed).intValue());
               return k2.a;
            }
         }
         scope.a(new ThemeRestart());
      }

   }
}
