/*
 * Builds one Material Shapes set at class load from rounded corners of 4, 8 and 12 for small,
 * medium and large, and AppTheme hands it to MaterialTheme.
 */
package com.renvitec.net_ui.theme;

import androidx.compose.material.Shapes;


public final class AppShapes {
   @org.jetbrains.annotations.NotNull
   private static final Shapes shapes;

   static {
      Shapes roundedShapes = new Shapes(ComposeBridge.roundedCornerShape((4F)), ComposeBridge.roundedCornerShape((8F)), ComposeBridge.roundedCornerShape((12F)));
      shapes = roundedShapes;
   }

   @org.jetbrains.annotations.NotNull
   public static final Shapes getShapes() {
      return shapes;
   }
}
