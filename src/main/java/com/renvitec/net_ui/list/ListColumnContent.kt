/*
 * Fills a lazy column with one leading entry whose content is ListItemContent, then one entry per
 * string read from listState. Each per-string lambda computes change bits from scope, index and
 * the string. Unless it skips, it builds a layout that passes a SelectItemClick for that string
 * and a ButtonLabel to y.a, followed by a gap sized by g_2.g(10). viewModel and onClose reach both
 * the leading entry and every item's click.
 */
package com.renvitec.net_ui.list

import androidx.compose.foundation.lazy.a0
import androidx.compose.foundation.lazy.l
import androidx.compose.runtime.a1
import androidx.compose.runtime.h_2
import androidx.compose.runtime.n
import androidx.compose.runtime.s2
import androidx.compose.runtime.v2.c_2
import androidx.compose.runtime.z1
import androidx.compose.ui.a0.g_2
import androidx.compose.ui.b_2
import androidx.compose.ui.j_2
import androidx.compose.ui.platform.w

import c.c.b.g0.c1
import c.c.b.g0.e_2
import c.c.b.g0.f1
import c.c.b.g0.p
import app.ui.render.y

import com.renvitec.net_ui.MonitorMainViewModel

class ListColumnContent(
    private val viewModel: MonitorMainViewModel,
    private val onClose: () -> Unit,
    private val listState: a1<List<String>>
) : (a0) -> Unit {
    override fun invoke(lazyColumn: a0) {
        a0.a_2.a(lazyColumn, null, c_2.c(-985533282, true, ListItemContent(viewModel, onClose)), 1, null)
        // currentList is captured once, so the count given to lazyColumn.e and the lookup inside
        // the lambda use the same list; an empty list gives a count of 0.
        val currentList = getList(listState)
        lazyColumn.e(currentList.size, null, c_2.c(-985537599, true, @h_2 { scope: l, index: Int, composer: n, changed: Int ->
            var dirty = changed
            // When the 14-mask is clear, this adds 4 or 2 from composer.X(scope); then, when the
            // 112-mask is clear, it adds 32 or 16 from composer.e(index).
            if (changed and 14 == 0) {
                dirty = dirty or if (composer.X(scope)) 4 else 2
            }

            if (changed and 112 == 0) {
                dirty = dirty or if (composer.e(index)) 32 else 16
            }

            // This skips only when dirty and 731 is exactly 146 and composer.m() is true. The two
            // steps above alone give values such as 36 or 18, so the 146 must come from changed.
            if (dirty and 731 xor 146 == 0 && composer.m()) {
                composer.M()
            } else {
                val item = currentList[index]
                // itemDirty keeps only the 14-mask bits of dirty, so its 112-mask is always clear
                // and the next check always adds 32 or 16 from composer.X(item). For example,
                // dirty 36 with X true gives 36.
                var itemDirty = dirty and 14
                if (itemDirty and 112 == 0) {
                    itemDirty = itemDirty or if (composer.X(item)) 32 else 16
                }

                if (itemDirty and 721 xor 144 == 0 && composer.m()) {
                    composer.M()
                } else {
                    // Column { Button(...) { label }; Spacer(10.dp) }
                    composer.C(-1113031299)
                    val companion = j_2.b0
                    val measurePolicy = p.b(e_2.a.r(), b_2.a.u(), composer, 0)
                    composer.C(1376089335)
                    val density = composer.s(w.i())
                    val layoutDirection = composer.s(w.m())
                    val uiNode = androidx.compose.ui.v.a_2.d0_2
                    val factory = uiNode.a()
                    val materializer = androidx.compose.ui.u.w.m(companion)
                    if (composer.n() !is androidx.compose.runtime.e_2<*>) {
                        androidx.compose.runtime.k_2.k()
                    }
                    composer.H()
                    if (composer.j()) {
                        composer.K(factory)
                    } else {
                        composer.u()
                    }
                    composer.I()
                    val updater = s2.b(composer)
                    s2.j(updater, measurePolicy, uiNode.d())
                    s2.j(updater, density, uiNode.b())
                    s2.j(updater, layoutDirection, uiNode.c())
                    composer.d()
                    materializer(z1.a(z1.b(composer)), composer, 0)
                    composer.C(2058660585)
                    composer.C(276693241)
                    // Each row gets its own SelectItemClick built from viewModel, this string and
                    // onClose.
                    val onClick = SelectItemClick(viewModel, item, onClose)
                    y.a(
                        onClick, c1.n(companion, 0f, 1, null), false, null, null, null, null, null, null,
                        c_2.b(composer, -819892629, true, ButtonLabel(item, itemDirty)), composer,
                        805306416, 508
                    )
                    f1.a(c1.o(companion, g_2.g(10)), composer, 6)
                    composer.W()
                    composer.W()
                    composer.w()
                    composer.W()
                    composer.W()
                }
            }
        }))
    }
}
