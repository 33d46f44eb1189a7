/*
 * Adapts the showDrawer callback into a no-argument function for the menu icon button.
 * DomainContent remembers one instance per callback, and invoke returns Unit after running it.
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
final class ShowDrawerAction extends Lambda implements Function0 {
   final Function0<Unit> $showDrawer;

   public final void showDrawer() {
      this.$showDrawer.invoke();
   }

   @Override
   public Object invoke() {
      this.showDrawer();
      return Unit.INSTANCE;
   }

   ShowDrawerAction(Function0<Unit> showDrawer) {
      super(0);
      this.$showDrawer = showDrawer;
   }
}
