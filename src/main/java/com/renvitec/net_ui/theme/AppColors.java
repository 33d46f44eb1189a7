package com.renvitec.net_ui.theme;

import androidx.compose.ui.r.g0;

import h.h0;

@h0(
        bv = {1, 0, 3},
        d1 = {"\0\b\n\u0002\u0018\u0002\n\u0002\b-\"\u001c\u0010\u0004\u001a\u00020\08\u0006@\u0006\u00f8\u0001\0\u00a2\u0006\f\n\u0004\b\u0001\u0010\u0002\u001a\u0004\b\u0001\u0010\u0003\"\u001c\u0010\u0007\u001a\u00020\08\u0006@\u0006\u00f8\u0001\0\u00a2\u0006\f\n\u0004\b\u0005\u0010\u0002\u001a\u0004\b\u0006\u0010\u0003\"\u001c\u0010\n\u001a\u00020\08\u0006@\u0006\u00f8\u0001\0\u00a2\u0006\f\n\u0004\b\b\u0010\u0002\u001a\u0004\b\t\u0010\u0003\"\u001c\u0010\r\u001a\u00020\08\u0006@\u0006\u00f8\u0001\0\u00a2\u0006\f\n\u0004\b\u000b\u0010\u0002\u001a\u0004\b\f\u0010\u0003\"\u001c\u0010\u000f\u001a\u00020\08\u0006@\u0006\u00f8\u0001\0\u00a2\u0006\f\n\u0004\b\u000e\u0010\u0002\u001a\u0004\b\b\u0010\u0003\"\u001c\u0010\u0011\u001a\u00020\08\u0006@\u0006\u00f8\u0001\0\u00a2\u0006\f\n\u0004\b\u0006\u0010\u0002\u001a\u0004\b\u0010\u0010\u0003\"\u001c\u0010\u0014\u001a\u00020\08\u0006@\u0006\u00f8\u0001\0\u00a2\u0006\f\n\u0004\b\u0012\u0010\u0002\u001a\u0004\b\u0013\u0010\u0003\"\u001c\u0010\u0017\u001a\u00020\08\u0006@\u0006\u00f8\u0001\0\u00a2\u0006\f\n\u0004\b\u0015\u0010\u0002\u001a\u0004\b\u0016\u0010\u0003\"\u001c\u0010\u001a\u001a\u00020\08\u0006@\u0006\u00f8\u0001\0\u00a2\u0006\f\n\u0004\b\u0018\u0010\u0002\u001a\u0004\b\u0019\u0010\u0003\"\u001c\u0010\u001d\u001a\u00020\08\u0006@\u0006\u00f8\u0001\0\u00a2\u0006\f\n\u0004\b\u001b\u0010\u0002\u001a\u0004\b\u001c\u0010\u0003\"\u001c\u0010\u001e\u001a\u00020\08\u0006@\u0006\u00f8\u0001\0\u00a2\u0006\f\n\u0004\b\u0013\u0010\u0002\u001a\u0004\b\u0005\u0010\u0003\"\u001c\u0010 \u001a\u00020\08\u0006@\u0006\u00f8\u0001\0\u00a2\u0006\f\n\u0004\b\f\u0010\u0002\u001a\u0004\b\u001f\u0010\u0003\"\u001c\u0010\"\u001a\u00020\08\u0006@\u0006\u00f8\u0001\0\u00a2\u0006\f\n\u0004\b\u0010\u0010\u0002\u001a\u0004\b!\u0010\u0003\"\u001c\u0010$\u001a\u00020\08\u0006@\u0006\u00f8\u0001\0\u00a2\u0006\f\n\u0004\b\u0016\u0010\u0002\u001a\u0004\b#\u0010\u0003\"\u001c\u0010%\u001a\u00020\08\u0006@\u0006\u00f8\u0001\0\u00a2\u0006\f\n\u0004\b\u001c\u0010\u0002\u001a\u0004\b\u0018\u0010\u0003\"\u001c\u0010'\u001a\u00020\08\u0006@\u0006\u00f8\u0001\0\u00a2\u0006\f\n\u0004\b&\u0010\u0002\u001a\u0004\b\u000b\u0010\u0003\"\u001c\u0010(\u001a\u00020\08\u0006@\u0006\u00f8\u0001\0\u00a2\u0006\f\n\u0004\b\t\u0010\u0002\u001a\u0004\b\u001b\u0010\u0003\"\u001c\u0010)\u001a\u00020\08\u0006@\u0006\u00f8\u0001\0\u00a2\u0006\f\n\u0004\b\u0019\u0010\u0002\u001a\u0004\b\u0015\u0010\u0003\"\u001c\u0010*\u001a\u00020\08\u0006@\u0006\u00f8\u0001\0\u00a2\u0006\f\n\u0004\b\u001f\u0010\u0002\u001a\u0004\b\u0012\u0010\u0003\"\u001c\u0010+\u001a\u00020\08\u0006@\u0006\u00f8\u0001\0\u00a2\u0006\f\n\u0004\b!\u0010\u0002\u001a\u0004\b&\u0010\u0003\"\u001c\u0010,\u001a\u00020\08\u0006@\u0006\u00f8\u0001\0\u00a2\u0006\f\n\u0004\b#\u0010\u0002\u001a\u0004\b\u000e\u0010\u0003\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006-"},
        d2 = {"Landroidx/compose/ui/r/e0;", "q", "J", "()J", "WhiteAlpha38", "b", "s", "yellow400", "i", "e", "pink200", "c", "t", "yellow500", "m", "Purple200", "o", "ValueGreen", "j", "f", "pink500", "d", "u", "yellowDarkPrimary", "l", "h", "pinkDarkPrimary", "a", "r", "yellow200", "blue700", "n", "ValueBlue", "k", "Purple700", "p", "ValueRed", "PurpleKey", "g", "blue800", "blue200", "blueDarkPrimary", "Purple500", "pink600", "Teal200", "lib_net_ui_release"},
        k = 2,
        mv = {1, 5, 1}
)
public final class AppColors {
   private static final long yellow200;
   private static final long yellow400;
   private static final long yellow500;
   private static final long yellowDarkPrimary;
   private static final long blue200 = g0.d(4287735036L);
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
      yellow200 = g0.d(4294961990L);
      yellow400 = g0.d(4294950912L);
      yellow500 = g0.d(4294958595L);
      yellowDarkPrimary = g0.d(4280558358L);
      blue700 = g0.d(4278400767L);
      blue800 = g0.d(4278203849L);
      blueDarkPrimary = g0.d(4280032548L);
      pink200 = g0.d(4294931863L);
      pink500 = g0.d(4294902374L);
      pink600 = g0.d(4292345933L);
      pinkDarkPrimary = g0.d(4280555804L);
      purple200 = g0.d(4294295899L);
      purple500 = g0.d(4283936506L);
      purple700 = g0.d(4281794739L);
      teal200 = g0.d(4278442693L);
      whiteAlpha38 = g0.d(2583691263L);
      purpleKey = g0.d(4287638157L);
      valueGreen = g0.d(4282167892L);
      valueBlue = g0.d(4281116640L);
      valueRed = g0.d(4293155629L);
   }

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
