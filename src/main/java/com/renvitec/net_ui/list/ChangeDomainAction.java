/*
 * Wraps a caller-supplied changeDomain callback as a no-argument Kotlin function. Invoking it runs
 * the callback once and returns Unit, and DomainContent keeps one remembered instance per
 * callback.
 */
package com.renvitec.net_ui.list;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

@Metadata(
   bv = {1, 0, 3},
   d1 = {},
   d2 = {},
   k = 3,
   mv = {1, 5, 1}
)
final class ChangeDomainAction extends Lambda implements Function0 {
   final Function0<Unit> $changeDomain;

   public final void changeDomain() {
      this.$changeDomain.invoke();
   }

   @Override
   public Object invoke() {
      this.changeDomain();
      return Unit.INSTANCE;
   }

   ChangeDomainAction(Function0<Unit> changeDomain) {
      super(0);
      this.$changeDomain = changeDomain;
   }
}
