/*
 * Content lambda for one tab label that keeps the whole title list and one position. On each pass
 * it reads the title at that position and draws it with the theme's body1 style through
 * DetailBridge.text. The body is skipped when the masked change flags equal 2 and the composer may
 * skip.
 */
package com.renvitec.net_ui.detail;

import java.util.List;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.Nullable;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 5, 1})
final class TabTextContent extends Lambda implements Function2 {
    final int index;
    final List<String> tabList;
    @Composable
    public final void renderTabText(@Nullable Composer composer, int changed) {
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            // The title is read at draw time, so an index past the end of the list throws here.
            DetailBridge.text(tabList.get(index), null, 0L, 0, 0, MaterialTheme.INSTANCE.getTypography(composer, 8).getBody1(), composer, 0);
            return;
        }
        composer.skipToGroupEnd();
    }

    TabTextContent(List<String> tabList, int index) {
        super(2);
        this.tabList = tabList;
        this.index = index;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        renderTabText((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }
}
