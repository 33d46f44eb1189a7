/*
 * Adapts the chooseHostClick callback into a no-argument function for the host filter button,
 * where invoke runs the callback and returns Unit. DomainContent remembers one instance and
 * rebuilds it only when the callback changes.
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
final class ChooseHostClickAction extends Lambda implements Function0 {
   final Function0<Unit> $chooseHostClick;

   public final void chooseHost() {
      this.$chooseHostClick.invoke();
   }

   @Override
   public Object invoke() {
      this.chooseHost();
      return Unit.INSTANCE;
   }

   ChooseHostClickAction(Function0<Unit> chooseHostClick) {
      super(0);
      this.$chooseHostClick = chooseHostClick;
   }
}
