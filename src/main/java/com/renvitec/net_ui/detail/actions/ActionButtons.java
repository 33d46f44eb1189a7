package com.renvitec.net_ui.detail.actions;

import androidx.compose.runtime.n;
import androidx.compose.runtime.v2.c_2;

import c.c.b.g0.z0;

import h.c3.v.q_2;
import h.h0;
import h.k2;

import k.c.a.d_2;

@h0(
        bv = {1, 0, 3},
        d1 = {},
        d2 = {},
        k = 3,
        mv = {1, 5, 1}
)
public final class ActionButtons {
   @d_2
   public static final ActionButtons INSTANCE = new ActionButtons();
   @d_2
   public static q_2<z0, n, Integer, k2> textButton = (q_2<z0, n, Integer, k2>) (q_2) c_2.c(-985531665, false, TextButtonText.INSTANCE);
   @d_2
   public static q_2<z0, n, Integer, k2> qrCodeButton = (q_2<z0, n, Integer, k2>) (q_2) c_2.c(-985530504, false, QrCodeButtonText.INSTANCE);
   @d_2
   public static q_2<z0, n, Integer, k2> copyButton = (q_2<z0, n, Integer, k2>) (q_2) c_2.c(-985538191, false, CopyButtonText.INSTANCE);
   @d_2
   public static q_2<z0, n, Integer, k2> cancelButton = (q_2<z0, n, Integer, k2>) (q_2) c_2.c(-985538346, false, CancelButtonText.INSTANCE);

   @d_2
   public final q_2<z0, n, Integer, k2> getTextButton() {
      return textButton;
   }

   @d_2
   public final q_2<z0, n, Integer, k2> getQrCodeButton() {
      return qrCodeButton;
   }

   @d_2
   public final q_2<z0, n, Integer, k2> getCopyButton() {
      return copyButton;
   }

   @d_2
   public final q_2<z0, n, Integer, k2> getCancelButton() {
      return cancelButton;
   }
}
