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
import c.c.b.g0.y0
import app.ui.render.j4

import com.renvitec.net_ui.MonitorMainViewModel

class LoadingFooter(
    private val viewModel: MonitorMainViewModel,
    private val hasNoMore: Boolean
) : (l, n, Int) -> Unit {
    @h_2
    override fun invoke(scope: l, composer: n, changed: Int) {
        if (changed and 81 xor 16 == 0 && composer.m()) {
            composer.M()
        } else {
            val arrangement = e_2.a.f()
            val alignment = b_2.a.q()
            val modifier = c1.n(c1.o(j_2.b0, g_2.g(50)), 0f, 1, null)
            composer.C(-1989997546)
            val measurePolicy = y0.d(arrangement, alignment, composer, 0)
            composer.C(1376089335)
            val density = composer.s(w.i())
            val localLayoutDirection = composer.s(w.m())
            val uiNode = androidx.compose.ui.v.a_2.d0_2
            val factory = uiNode.a()
            val materializer = androidx.compose.ui.u.w.m(modifier)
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
            composer.C(-326682743)
            if (hasNoMore) {
                composer.C(301613872)
                j4.c(
                    "没有更多数据了", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, null, null, composer, 6, 64, 65534
                )
                composer.W()
            } else {
                composer.C(301613940)
                j4.c(
                    "正在加载中", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, null, null, composer, 6, 64, 65534
                )
                composer.W()
            }
            composer.W()
            composer.W()
            composer.w()
            composer.W()
            composer.W()
            viewModel.loadMore()
        }
    }
}
