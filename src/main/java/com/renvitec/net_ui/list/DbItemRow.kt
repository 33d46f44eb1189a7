/*
 * Acts as the per-index row lambda over a fixed list of HttpInformation entries: it computes
 * change bits, looks up items[index], sets up a layout node through the composer and passes the
 * entry to MonitorItem with the stored showDivider flag and viewModel. Indices at or past
 * items.size produce no row.
 */
package com.renvitec.net_ui.list

import androidx.compose.foundation.lazy.l
import androidx.compose.runtime.h_2
import androidx.compose.runtime.n
import androidx.compose.runtime.s2
import androidx.compose.runtime.z1
import androidx.compose.ui.a0.g_2
import androidx.compose.ui.b_2
import androidx.compose.ui.j_2
import androidx.compose.ui.platform.w

import c.c.b.g0.c1
import c.c.b.g0.e_2
import c.c.b.g0.f1
import c.c.b.g0.p
import c.c.b.g0.r

import com.renvitec.net_ui.MonitorMainViewModel
import com.renvitec.net_ui.db.HttpInformation

class DbItemRow(
    private val items: List<HttpInformation>,
    private val modifier: j_2,
    private val showDivider: Boolean,
    private val viewModel: MonitorMainViewModel,
    private val flagsIn: Int
) : (l, Int, n, Int) -> Unit {
    @h_2
    override fun invoke(scope: l, index: Int, composer: n, changed: Int) {
        // When the 14-mask bits of changed are clear, this adds 4 if composer.X(scope) is true and
        // 2 otherwise.
        val tmp = if (changed and 14 == 0) changed or if (composer.X(scope)) 4 else 2 else changed
        // The 112 mask is handled the same way with composer.e(index), adding 32 or 16, so changed
        // 0 with both calls true becomes 36.
        val tmp2 = if (changed and 112 == 0) tmp or if (composer.e(index)) 32 else 16 else tmp
        // The and and xor calls apply left to right before ==, so this tests whether tmp2 and 731
        // is exactly 146. For example, changed 146 passes both steps unchanged and matches, while
        // 36 gives 0 and goes on.
        if (tmp2 and 731 xor 146 == 0 && composer.m()) {
            composer.M()
        } else if (index < items.size) {
            composer.C(420516268)
            val t = items[index]
            composer.C(-1113031299)
            val companion = j_2.b0
            val alignment = b_2.a
            val measurePolicy = p.b(e_2.a.r(), alignment.u(), composer, 0)
            composer.C(1376089335)
            val density = composer.s(w.i())
            val localLayoutDirection = composer.s(w.m())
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
            val applier = s2.b(composer)
            s2.j(applier, measurePolicy, uiNode.d())
            s2.j(applier, density, uiNode.b())
            s2.j(applier, localLayoutDirection, uiNode.c())
            composer.d()
            materializer(z1.a(z1.b(composer)), composer, 0)
            composer.C(2058660585)
            composer.C(276693241)
            val columnScope = r.a
            f1.a(c1.o(modifier, g_2.g(10)), composer, 0)
            // MonitorItem gets only the 112-mask bits of flagsIn plus 4104, so flagsIn 48 gives 48
            // or 4104 = 4152.
            MonitorItem(
                t,
                showDivider,
                columnScope.d(l.a_2.c(scope, companion, 0f, 1, null), alignment.u()),
                viewModel,
                composer,
                (flagsIn and 112) or 4104,
                0
            )
            composer.W()
            composer.W()
            composer.w()
            composer.W()
            composer.W()
            composer.W()
        } else {
            composer.C(420516687)
            composer.W()
        }
    }
}
