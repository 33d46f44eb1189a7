package com.renvitec.net_ui.theme;

import androidx.compose.ui.a0.g_2;

import c.c.b.i0.o;
import app.ui.render.z2;

import h.h0;

@h0(
        bv = {1, 0, 3},
        d1 = {"\0\b\n\u0002\u0018\u0002\n\u0002\b\u0005\"\u0019\u0010\u0004\u001a\u00020\08\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0001\u0010\u0002\u001a\u0004\b\u0001\u0010\u0003\u00a8\u0006\u0005"},
        d2 = {"Lc/c/c/z2;", "a", "Lc/c/c/z2;", "()Lc/c/c/z2;", "Shapes", "lib_net_ui_release"},
        k = 2,
        mv = {1, 5, 1}
)
public final class AppShapes {
   @k.c.a.d_2
   private static final z2 shapes;

   static {
      z2 roundedShapes = new z2(o.h(g_2.g(4F)), o.h(g_2.g(8F)), o.h(g_2.g(12F)));
      shapes = roundedShapes;
   }

   @k.c.a.d_2
   public static final z2 getShapes() {
      return shapes;
   }
}
