/*
 * Defines fixed colors once during class initialization, each made by ColorKt.Color from an ARGB
 * number held in a long. Static getters expose them as Compose's packed color longs. AppTheme
 * builds its dark and light palettes from purple200, purple500, purple700 and teal200.
 */
package com.renvitec.net_ui.theme;

import androidx.compose.ui.graphics.ColorKt;


public final class AppColors {
   private static final long yellow200;
   private static final long yellow400;
   private static final long yellow500;
   private static final long yellowDarkPrimary;
   /**
    * blue200 uses a field initializer, while the rest are set in the static block. Java runs both
    * in textual order during class initialization, so every getter sees its final value.
    */
   private static final long blue200 = ColorKt.Color(4287735036L);
   private static final long blue700;
   private static final long blue800;
   private static final long blueDarkPrimary;
   private static final long pink200;
   private static final long pink500;
   private static final long pink600;
   private static final long pinkDarkPrimary;
   private static final long purple200;
   private static final long purple500;
   private static final long purple700;
   private static final long teal200;
   private static final long whiteAlpha38;
   private static final long purpleKey;
   private static final long valueGreen;
   private static final long valueBlue;
   private static final long valueRed;

   static {
      // The literal passed to ColorKt.Color is the ARGB input, not the stored result. Color packs
      // it into a different long, so comparing a getter's result with these literals does not
      // match.
      yellow200 = ColorKt.Color(4294961990L);
      yellow400 = ColorKt.Color(4294950912L);
      yellow500 = ColorKt.Color(4294958595L);
      yellowDarkPrimary = ColorKt.Color(4280558358L);
      blue700 = ColorKt.Color(4278400767L);
      blue800 = ColorKt.Color(4278203849L);
      blueDarkPrimary = ColorKt.Color(4280032548L);
      pink200 = ColorKt.Color(4294931863L);
      pink500 = ColorKt.Color(4294902374L);
      pink600 = ColorKt.Color(4292345933L);
      pinkDarkPrimary = ColorKt.Color(4280555804L);
      purple200 = ColorKt.Color(4294295899L);
      purple500 = ColorKt.Color(4283936506L);
      purple700 = ColorKt.Color(4281794739L);
      teal200 = ColorKt.Color(4278442693L);
      whiteAlpha38 = ColorKt.Color(2583691263L);
      purpleKey = ColorKt.Color(4287638157L);
      valueGreen = ColorKt.Color(4282167892L);
      valueBlue = ColorKt.Color(4281116640L);
      valueRed = ColorKt.Color(4293155629L);
   }

   /**
    * Each getter is a plain static read of an already computed long, with no allocation.
    */
   public static final long getBlue200() {
      return blue200;
   }

   public static final long getBlue700() {
      return blue700;
   }

   public static final long getBlue800() {
      return blue800;
   }

   public static final long getBlueDarkPrimary() {
      return blueDarkPrimary;
   }

   public static final long getPink200() {
      return pink200;
   }

   public static final long getPink500() {
      return pink500;
   }

   public static final long getPink600() {
      return pink600;
   }

   public static final long getPinkDarkPrimary() {
      return pinkDarkPrimary;
   }

   /**
    * purple200 is the dark palette's first color and purple500 the light palette's first color,
    * while purple700 is the second color of both.
    */
   public static final long getPurple200() {
      return purple200;
   }

   public static final long getPurple500() {
      return purple500;
   }

   public static final long getPurple700() {
      return purple700;
   }

   public static final long getPurpleKey() {
      return purpleKey;
   }

   /**
    * teal200 is the third argument to both ComposeBridge.darkColors and ComposeBridge.lightColors,
    * so changing it alters both themes.
    */
   public static final long getTeal200() {
      return teal200;
   }

   public static final long getValueBlue() {
      return valueBlue;
   }

   public static final long getValueGreen() {
      return valueGreen;
   }

   public static final long getValueRed() {
      return valueRed;
   }

   public static final long getWhiteAlpha38() {
      return whiteAlpha38;
   }

   public static final long getYellow200() {
      return yellow200;
   }

   public static final long getYellow400() {
      return yellow400;
   }

   public static final long getYellow500() {
      return yellow500;
   }

   public static final long getYellowDarkPrimary() {
      return yellowDarkPrimary;
   }
}
