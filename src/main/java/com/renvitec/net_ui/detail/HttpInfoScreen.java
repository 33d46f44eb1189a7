package com.renvitec.net_ui.detail;

import androidx.compose.runtime.a1;
import androidx.compose.runtime.g2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n;
import androidx.compose.runtime.s2;
import androidx.compose.runtime.x1;
import androidx.compose.runtime.z1;
import androidx.compose.ui.a0.r;
import androidx.compose.ui.a0.u;
import androidx.compose.ui.j_2;
import androidx.compose.ui.platform.w;
import androidx.compose.ui.u.b0;

import c.c.b.g0.y0;
import c.c.b.g0.z0;
import app.ui.render.e_2;
import app.ui.render.j4;
import app.ui.render.w1;
import app.ui.render.y;

import com.renvitec.net_ui.db.HttpInformation;
import com.renvitec.net_ui.detail.actions.CurlQrDialog;

import h.c3.v.p;
import h.c3.v.q_2;
import h.c3.w.k0;
import h.c3.w.m0;
import h.k2;

/**
 * 网络请求详情界面
 *
 * 显示请求 URL 与返回按钮，点击按钮可弹出 Curl 二维码弹窗。
 */
public final class HttpInfoScreen {

    /**
     * @param backgroundColor 背景颜色
     * @param onBack 返回按钮点击回调
     * @param httpInfo HTTP 请求信息
     * @param modifier 修饰符，默认为空修饰符
     */
    @androidx.compose.runtime.h_2
    public static final void HttpInfoScreen(
            long backgroundColor,
            @k.c.a.d_2
            final h.c3.v.a_2<k2> onBack,
            @k.c.a.d_2
            final HttpInformation httpInfo,
            @k.c.a.e_2
            j_2 modifier,
            @k.c.a.e_2
            n outerComposer,
            final int changed,
            final int defaults) {
        k0.p(onBack, "onBack");
        k0.p(httpInfo, "httpInfo");
        n composer = outerComposer.l(2124209975);
        final j_2 modifier2 = (defaults & 8) != 0 ? j_2.b0 : modifier;
        composer.C(-3687241);
        Object rememberedValue = composer.D();
        n.a_2 companion = n.a;
        if (rememberedValue == companion.a()) {
            rememberedValue = g2.m(Boolean.FALSE, null, 2, null);
            composer.v(rememberedValue);
        }
        composer.W();
        final a1 expanded = (a1) rememberedValue;
        if (getExpanded(expanded)) {
            composer.C(2124210211);
            composer.C(-3686930);
            boolean stateChanged = composer.X(expanded);
            Object dismissAction = composer.D();
            if (stateChanged || dismissAction == companion.a()) {
                // 关闭弹窗时重置展开状态
                final class DismissDialogAction extends m0 implements h.c3.v.a_2 {
                    @Override
                    public Object invoke() {
                        dismiss();
                        return k2.a;
                    }

                    public final void dismiss() {
                        HttpInfoScreen.setExpandedState(expanded, false);
                    }

                    DismissDialogAction() {
                        super(0);
                    }
                }
                dismissAction = new DismissDialogAction();
                composer.v(dismissAction);
            }
            composer.W();
            CurlQrDialog.CurlQrContent(httpInfo, (h.c3.v.a_2) dismissAction, composer, 8);
            composer.W();
        } else {
            composer.C(2124210297);
            composer.W();
        }
        final class TitleContent extends m0 implements p {
            @androidx.compose.runtime.h_2
            public final void content(@k.c.a.e_2 n contentComposer, int contentChanged) {
                if ((contentChanged & 11) != 2 || !contentComposer.m()) {
                    androidx.compose.ui.b_2.c_2 verticalAlignment = androidx.compose.ui.b_2.a.q();
                    contentComposer.C(-1989997546);
                    j_2.a_2 modifierCompanion = j_2.b0;
                    b0 measurePolicy = y0.d(c.c.b.g0.e_2.a.p(), verticalAlignment, contentComposer, 0);
                    contentComposer.C(1376089335);
                    androidx.compose.ui.a0.d_2 density = contentComposer.s(w.i());
                    r layoutDirection = contentComposer.s(w.m());
                    androidx.compose.ui.v.a_2.a_3 nodeCompanion = androidx.compose.ui.v.a_2.d0_2;
                    h.c3.v.a_2<androidx.compose.ui.v.a_2> factory = nodeCompanion.a();
                    q_2<z1<androidx.compose.ui.v.a_2>, n, Integer, k2> materializer = androidx.compose.ui.u.w.m(modifierCompanion);
                    if (!(contentComposer.n() instanceof androidx.compose.runtime.e_2)) {
                        k_2.k();
                    }
                    contentComposer.H();
                    if (contentComposer.j()) {
                        contentComposer.K(factory);
                    } else {
                        contentComposer.u();
                    }
                    contentComposer.I();
                    n updater = s2.b(contentComposer);
                    s2.j(updater, measurePolicy, nodeCompanion.d());
                    s2.j(updater, density, nodeCompanion.b());
                    s2.j(updater, layoutDirection, nodeCompanion.c());
                    contentComposer.d();
                    materializer.v0(z1.a(z1.b(contentComposer)), contentComposer, 0);
                    contentComposer.C(2058660585);
                    contentComposer.C(-326682743);
                    c.c.b.g0.a1 rowScope = c.c.b.g0.a1.a;
                    String url = httpInfo.getUrl();
                    long fontSize = u.m(10);
                    long lineHeight = u.m(10);
                    j4.c(url, z0.a_2.a(rowScope, modifierCompanion, 1.0f, false, 2, null), 0L, fontSize, null, null, null, 0L, null, null, lineHeight, 0, false, 0, null, null, contentComposer, 3072, 70, 64500);
                    contentComposer.C(-3686930);
                    boolean stateChanged2 = contentComposer.X(expanded);
                    Object openAction = contentComposer.D();
                    if (stateChanged2 || openAction == n.a.a()) {
                        openAction = new OpenDialogAction(expanded);
                        contentComposer.v(openAction);
                    }
                    contentComposer.W();
                    y.d((h.c3.v.a_2) openAction, null, false, null, null, null, null, null, null, CurlComposables.INSTANCE.getCurlButton(), contentComposer, 0, 510);
                    contentComposer.W();
                    contentComposer.W();
                    contentComposer.w();
                    contentComposer.W();
                    contentComposer.W();
                    return;
                }
                contentComposer.M();
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                content((n) composerArg, ((Number) changedArg).intValue());
                return k2.a;
            }

            TitleContent() {
                super(2);
            }
        }
        final class NavigationIconContent extends m0 implements p {
            @androidx.compose.runtime.h_2
            public final void content(@k.c.a.e_2 n contentComposer, int contentChanged) {
                if ((contentChanged & 11) != 2 || !contentComposer.m()) {
                    w1.a(onBack, null, false, null, CurlComposables.INSTANCE.getCurlIcon(), contentComposer, changed >> 3 & 0xe, 14);
                    return;
                }
                contentComposer.M();
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                content((n) composerArg, ((Number) changedArg).intValue());
                return k2.a;
            }

            NavigationIconContent() {
                super(2);
            }
        }
        e_2.d((p) androidx.compose.runtime.v2.c_2.b(composer, -819895806, true, new TitleContent()), modifier2,
                (p) androidx.compose.runtime.v2.c_2.b(composer, -819894813, true, new NavigationIconContent()), null, backgroundColor, 0L, 0.0f, composer,
                changed >> 6 & 0x70 | 0x186 | 0xe000 & changed << 12, 104);
        x1 scope = composer.o();
        if (scope == null) {
            return;
        }
        final j_2 restartModifier = modifier2;
        // 重组时以相同参数重新调用
        final class RestartAction extends m0 implements p {
            RestartAction() {
                super(2);
            }

            public final void content(@k.c.a.e_2 n restartComposer, int restartChanged) {
                HttpInfoScreen.HttpInfoScreen(backgroundColor, onBack, httpInfo, restartModifier, restartComposer, changed | 1, defaults);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                content((n) composerArg, ((Number) changedArg).intValue());
                return k2.a;
            }
        }
        scope.a(new RestartAction());
    }

    private static final boolean getExpanded(a1<Boolean> state) {
        return state.getValue().booleanValue();
    }

    private static final void setExpanded(a1<Boolean> state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static final void setExpandedState(a1 state, boolean value) {
        setExpanded(state, value);
    }
}
