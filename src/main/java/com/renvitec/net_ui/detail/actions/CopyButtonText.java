package com.renvitec.net_ui.detail.actions;

import androidx.compose.foundation.layout.RowScope;
import com.renvitec.net_ui.detail.DetailBridge;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\u0002\u001a\u00020\u0001*\u00020\0H\u000b\u00a2\u0006\u0004\b\u0002\u0010\u0003"},
        d2 = {"Lc/c/b/g0/z0;", "Lh/k2;", "<anonymous>", "(Lc/c/b/g0/z0;)V"},
        k = 3,
        mv = {1, 5, 1}
)
final class CopyButtonText extends Lambda implements Function3 {
   public static final CopyButtonText INSTANCE = new CopyButtonText();

   @Composable
   public final void Content(@NotNull RowScope $this$TextButton, @Nullable Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      if ((($changed & 81) ^ 16) == 0 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         MaterialTheme theme = MaterialTheme.INSTANCE;
         TextStyle textStyle = theme.getTypography($composer, 8).getButton();
         DetailBridge.text("\u590D\u5236", null, DetailBridge.primary(theme.getColors($composer, 8)), 0, 0, textStyle, $composer, 0);
      }

   }

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      this.Content((RowScope)scope, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   CopyButtonText() {
      super(3);
   }
}
