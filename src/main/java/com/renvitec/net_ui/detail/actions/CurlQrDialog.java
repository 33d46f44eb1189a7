package com.renvitec.net_ui.detail.actions;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.compose.runtime.a1;
import androidx.compose.runtime.g2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n;
import androidx.compose.runtime.s2;
import androidx.compose.runtime.x1;
import androidx.compose.runtime.z1;
import androidx.compose.ui.a0.g_2;
import androidx.compose.ui.a0.r;
import androidx.compose.ui.a0.u;
import androidx.compose.ui.j_2;
import androidx.compose.ui.platform.w;
import androidx.compose.ui.r.f_2;
import androidx.compose.ui.u.b0;

import c.c.b.a0;
import c.c.b.g0.c1;
import c.c.b.g0.f1;
import c.c.b.g0.y0;
import app.ui.render.j4;
import app.ui.render.y;

import com.blankj.utilcode.util.ToastUtils;
import com.renvitec.net_ui.db.HttpHeader;
import com.renvitec.net_ui.db.HttpInformation;
import com.renvitec.net_ui.utils.ClipboardUtils;
import com.renvitec.net_ui.utils.QrCodeUtils;

import h.c3.v.p;
import h.c3.v.q_2;
import h.c3.w.k0;
import h.k2;
import h.l3.s;

import java.util.Locale;

import k.c.a.e_2;

@h.h0(bv = {1, 0, 3}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\u001a%\u0010\u0005\u001a\u00020\u00032\u0006\u0010\u0001\u001a\u00020\u00002\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00030\u0002H\u0007\u00a2\u0006\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/renvitec/net_ui/db/c;", "httpInfo", "Lkotlin/Function0;", "Lh/k2;", "onClickClose", "a", "(Lcom/renvitec/net_ui/db/c;Lh/c3/v/a;Landroidx/compose/runtime/n;I)V", "lib_net_ui_release"}, k = 2, mv = {1, 5, 1})
public final class CurlQrDialog {
    /**
     * Dialog that shows a request as a curl command, with buttons to toggle a QR code of it,
     * copy it and close the dialog.
     */
    @androidx.compose.runtime.h_2
    public static final void CurlQrContent(@k.c.a.d_2 final HttpInformation httpInfo, @k.c.a.d_2 final h.c3.v.a_2<k2> onClickClose, @k.c.a.e_2 n composer, final int changedFlags) {
        k0.p(httpInfo, "httpInfo");
        k0.p(onClickClose, "onClickClose");
        n startedComposer = composer.l(1630904558);
        // Build the curl command line from the recorded request
        final StringBuilder stringBuilder = new StringBuilder("curl");
        stringBuilder.append(" ");
        for (final HttpHeader httpHeader : httpInfo.getRequestHeaders()) {
            stringBuilder.append("-H '" + httpHeader.getName() + ": " + httpHeader.getValue() + "'");
            stringBuilder.append(" ");
        }
        final String method = httpInfo.getMethod();
        final Locale locale = Locale.getDefault();
        k0.o(locale, "getDefault()");
        final String lowerMethod = method.toLowerCase(locale);
        k0.o(lowerMethod, "this as java.lang.String).toLowerCase(locale)");
        if (k0.g(lowerMethod, "post") && !TextUtils.isEmpty(httpInfo.getRequestBody()) && s.V2(httpInfo.getRequestContentType(), "json", false, 2, null)) {
            final String curl = stringBuilder.toString();
            k0.o(curl, "stringBuilder.toString()");
            final Locale curlLocale = Locale.getDefault();
            k0.o(curlLocale, "getDefault()");
            final String lowerCurl = curl.toLowerCase(curlLocale);
            k0.o(lowerCurl, "this as java.lang.String).toLowerCase(locale)");
            // Add a JSON content type only when no header already sets one
            if (!s.V2(lowerCurl, "content-type", false, 2, null)) {
                stringBuilder.append("-H 'content-type: application/json;charset=utf-8'");
                stringBuilder.append(" ");
            }
        }
        if (!TextUtils.isEmpty(httpInfo.getRequestBody())) {
            if (s.V2(httpInfo.getRequestContentType(), "json", false, 2, null)) {
                stringBuilder.append("--data-binary '" + httpInfo.getRequestBodyText() + "' ");
            }
            else {
                stringBuilder.append("-d '" + httpInfo.getRequestBodyText() + "' ");
            }
        }
        stringBuilder.append("--compressed '" + httpInfo.getUrl() + "'");
        // Remembered state holding the generated QR code, null while the text is shown
        startedComposer.C(-3687241);
        Object stateSlot;
        if ((stateSlot = startedComposer.D()) == n.a.a()) {
            stateSlot = g2.m(null, null, 2, null);
            startedComposer.v(stateSlot);
        }
        startedComposer.W();
        final a1 bitmapState = (a1)stateSlot;
        startedComposer.C(-3686930);
        final boolean closeChanged = startedComposer.X(onClickClose);
        Object dismissAction = startedComposer.D();
        if (closeChanged || dismissAction == n.a.a()) {
            dismissAction = new h.c3.v.a_2<k2>() {
                @Override
                public k2 invoke() {
                    onClickClose.invoke();
                    return k2.a;
                }
            };
            startedComposer.v(dismissAction);
        }
        startedComposer.W();
        c.c.c.b_2.a((h.c3.v.a_2<k2>)dismissAction, (p)androidx.compose.runtime.v2.c_2.b(startedComposer, -819892850, true, new p<n, Integer, k2>() {
            @androidx.compose.runtime.h_2
            public final void renderButtons(@k.c.a.e_2 n composer, final int changed) {
                if ((changed & 0xB ^ 0x2) == 0x0 && composer.m()) {
                    composer.M();
                }
                else {
                    final a1<Bitmap> qrState = bitmapState;
                    final h.c3.v.a_2<k2> closeAction = onClickClose;
                    final StringBuilder curlBuilder = stringBuilder;
                    composer.C(-1989997546);
                    final j_2.a_2 modifier = j_2.b0;
                    final b0 measurePolicy = y0.d(c.c.b.g0.e_2.a.p(), androidx.compose.ui.b_2.a.w(), composer, 0);
                    composer.C(1376089335);
                    final androidx.compose.ui.a0.d_2 density = composer.s(w.i());
                    final r layoutDirection = composer.s(w.m());
                    final androidx.compose.ui.v.a_2.a_3 nodeCompanion = androidx.compose.ui.v.a_2.d0_2;
                    final h.c3.v.a_2<androidx.compose.ui.v.a_2> factory = nodeCompanion.a();
                    final q_2<z1<androidx.compose.ui.v.a_2>, n, Integer, k2> materializer = androidx.compose.ui.u.w.m(modifier);
                    if (!(composer.n() instanceof androidx.compose.runtime.e_2)) {
                        k_2.k();
                    }
                    // Emit the row layout node
                    composer.H();
                    if (composer.j()) {
                        composer.K(factory);
                    }
                    else {
                        composer.u();
                    }
                    composer.I();
                    final n updater = s2.b(composer);
                    s2.j(updater, measurePolicy, nodeCompanion.d());
                    s2.j(updater, density, nodeCompanion.b());
                    s2.j(updater, layoutDirection, nodeCompanion.c());
                    composer.d();
                    materializer.v0(z1.a(z1.b(composer)), composer, 0);
                    composer.C(2058660585);
                    composer.C(-326682743);
                    c.c.b.g0.a1 rowScope = c.c.b.g0.a1.a;
                    if (CurlQrDialog.getBitmap(qrState) != null) {
                        composer.C(-1625960059);
                        composer.C(-3686930);
                        final boolean stateChanged = composer.X(qrState);
                        Object hideAction = composer.D();
                        if (stateChanged || hideAction == n.a.a()) {
                            hideAction = new h.c3.v.a_2<k2>() {
                                @Override
                                public k2 invoke() {
                                    CurlQrDialog.setBitmap(qrState, null);
                                    return k2.a;
                                }
                            };
                            composer.v(hideAction);
                        }
                        composer.W();
                        y.d((h.c3.v.a_2)hideAction, null, false, null, null, null, null, null, null, ActionButtons.INSTANCE.hideQrCodeLabel(), composer, 0, 510);
                        composer.W();
                    }
                    else {
                        composer.C(-1625959669);
                        final h.c3.v.a_2 showAction = new h.c3.v.a_2<k2>() {
                            @Override
                            public k2 invoke() {
                                final QrCodeUtils qrCodeUtils = QrCodeUtils.INSTANCE;
                                final String curl = curlBuilder.toString();
                                k0.o(curl, "stringBuilder.toString()");
                                final Bitmap qrBitmap = QrCodeUtils.createQrCode(qrCodeUtils, curl, 0, 2, null);
                                if (qrBitmap != null) {
                                    CurlQrDialog.setBitmap(qrState, qrBitmap);
                                }
                                else {
                                    ToastUtils.W("\u751f\u6210\u4e8c\u7ef4\u7801\u5931\u8d25");
                                }
                                return k2.a;
                            }
                        };
                        final ActionButtons buttons = ActionButtons.INSTANCE;
                        y.d(showAction, null, false, null, null, null, null, null, null, buttons.showQrCodeLabel(), composer, 0, 510);
                        composer.W();
                    }
                    final float spacing = g_2.g(10);
                    f1.a(c1.F(modifier, spacing), composer, 6);
                    final h.c3.v.a_2 copyAction = new h.c3.v.a_2<k2>() {
                        @Override
                        public k2 invoke() {
                            ClipboardUtils.copyText(curlBuilder.toString());
                            closeAction.invoke();
                            return k2.a;
                        }
                    };
                    final ActionButtons buttons = ActionButtons.INSTANCE;
                    y.d(copyAction, null, false, null, null, null, null, null, null, buttons.copyLabel(), composer, 0, 510);
                    f1.a(c1.F(modifier, g_2.g(10)), composer, 6);
                    composer.C(-3686930);
                    final boolean closeActionChanged = composer.X(closeAction);
                    Object closeButtonAction = composer.D();
                    if (closeActionChanged || closeButtonAction == n.a.a()) {
                        closeButtonAction = new h.c3.v.a_2<k2>() {
                            @Override
                            public k2 invoke() {
                                closeAction.invoke();
                                return k2.a;
                            }
                        };
                        composer.v(closeButtonAction);
                    }
                    composer.W();
                    y.d((h.c3.v.a_2)closeButtonAction, null, false, null, null, null, null, null, null, buttons.closeLabel(), composer, 0, 510);
                    composer.W();
                    composer.W();
                    composer.w();
                    composer.W();
                    composer.W();
                }
            }

            @Override
            public k2 invoke(final n composer, final Integer changed) {
                renderButtons(composer, changed);
                return k2.a;
            }
        }), null, null, null, (p)androidx.compose.runtime.v2.c_2.b(startedComposer, -819892536, true, new p<n, Integer, k2>() {
            @androidx.compose.runtime.h_2
            public final void renderContent(@k.c.a.e_2 n composer, final int changed) {
                if ((changed & 0xB ^ 0x2) == 0x0 && composer.m()) {
                    composer.M();
                }
                else {
                    final j_2.a_2 modifier = j_2.b0;
                    final j_2 scrollModifier = a0.i(c1.o(a0.i(modifier, new c.c.b.b0(0), false, null, false, 14, null), g_2.g(400)), new c.c.b.b0(0), false, null, false, 14, null);
                    final StringBuilder curlBuilder = stringBuilder;
                    final a1<Bitmap> qrState = bitmapState;
                    composer.C(-1113031299);
                    final c.c.b.g0.e_2 arrangement = c.c.b.g0.e_2.a;
                    final c.c.b.g0.e_2.m verticalArrangement = arrangement.r();
                    final androidx.compose.ui.b_2.a_2 alignment = androidx.compose.ui.b_2.a;
                    final b0 measurePolicy = c.c.b.g0.p.b(verticalArrangement, alignment.u(), composer, 0);
                    composer.C(1376089335);
                    final androidx.compose.ui.a0.d_2 density = composer.s(w.i());
                    final r layoutDirection = composer.s(w.m());
                    final androidx.compose.ui.v.a_2.a_3 nodeCompanion = androidx.compose.ui.v.a_2.d0_2;
                    final h.c3.v.a_2<androidx.compose.ui.v.a_2> factory = nodeCompanion.a();
                    final q_2<z1<androidx.compose.ui.v.a_2>, n, Integer, k2> materializer = androidx.compose.ui.u.w.m(scrollModifier);
                    if (!(composer.n() instanceof androidx.compose.runtime.e_2)) {
                        k_2.k();
                    }
                    // Emit the scrollable column layout node
                    composer.H();
                    if (composer.j()) {
                        composer.K(factory);
                    }
                    else {
                        composer.u();
                    }
                    composer.I();
                    final n updater = s2.b(composer);
                    s2.j(updater, measurePolicy, nodeCompanion.d());
                    s2.j(updater, density, nodeCompanion.b());
                    s2.j(updater, layoutDirection, nodeCompanion.c());
                    composer.d();
                    materializer.v0(z1.a(z1.b(composer)), composer, 0);
                    composer.C(2058660585);
                    composer.C(276693241);
                    c.c.b.g0.r columnScope = c.c.b.g0.r.a;
                    if (CurlQrDialog.getBitmap(qrState) != null) {
                        // Show the QR code in a full-width row
                        composer.C(-1625960574);
                        final j_2 fillModifier = c1.n(modifier, 0.0f, 1, null);
                        final c.c.b.g0.e_2.f_2 horizontalArrangement = arrangement.f();
                        composer.C(-1989997546);
                        final b0 rowMeasurePolicy = y0.d(horizontalArrangement, alignment.w(), composer, 0);
                        composer.C(1376089335);
                        final androidx.compose.ui.a0.d_2 rowDensity = composer.s(w.i());
                        final r rowLayoutDirection = composer.s(w.m());
                        final h.c3.v.a_2<androidx.compose.ui.v.a_2> rowFactory = nodeCompanion.a();
                        final q_2<z1<androidx.compose.ui.v.a_2>, n, Integer, k2> rowMaterializer = androidx.compose.ui.u.w.m(fillModifier);
                        if (!(composer.n() instanceof androidx.compose.runtime.e_2)) {
                            k_2.k();
                        }
                        composer.H();
                        if (composer.j()) {
                            composer.K(rowFactory);
                        }
                        else {
                            composer.u();
                        }
                        composer.I();
                        final n rowUpdater = s2.b(composer);
                        s2.j(rowUpdater, rowMeasurePolicy, nodeCompanion.d());
                        s2.j(rowUpdater, rowDensity, nodeCompanion.b());
                        s2.j(rowUpdater, rowLayoutDirection, nodeCompanion.c());
                        composer.d();
                        rowMaterializer.v0(z1.a(z1.b(composer)), composer, 0);
                        composer.C(2058660585);
                        composer.C(-326682743);
                        c.c.b.g0.a1 rowScope = c.c.b.g0.a1.a;
                        final Bitmap bitmap = CurlQrDialog.getBitmap(qrState);
                        k0.m(bitmap);
                        c.c.b.p.a(f_2.c(bitmap), null, null, null, null, 0.0f, null, composer, 56, 124);
                        composer.W();
                        composer.W();
                        composer.w();
                        composer.W();
                        composer.W();
                        composer.W();
                    }
                    else {
                        // Show the command text
                        composer.C(-1625960335);
                        final String curl = curlBuilder.toString();
                        k0.o(curl, "stringBuilder.toString()");
                        j4.c(curl, null, 0L, u.m(12), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 3072, 64, 65526);
                        composer.W();
                    }
                    composer.W();
                    composer.W();
                    composer.w();
                    composer.W();
                    composer.W();
                }
            }

            @Override
            public k2 invoke(final n composer, final Integer changed) {
                renderContent(composer, changed);
                return k2.a;
            }
        }), null, 0L, 0L, null, startedComposer, 196656, 988);
        final x1 updateScope = startedComposer.o();
        if (updateScope != null) {
            updateScope.a(new p<n, Integer, k2>() {
                public final void recompose(@e_2 final n composer, final int changed) {
                    CurlQrDialog.CurlQrContent(httpInfo, onClickClose, composer, changedFlags | 0x1);
                }

                @Override
                public k2 invoke(final n composer, final Integer changed) {
                    recompose(composer, changed);
                    return k2.a;
                }
            });
        }
    }

    private static final Bitmap readBitmap(a1<Bitmap> state) {
        return state.getValue();
    }

    private static final void writeBitmap(a1<Bitmap> state, Bitmap bitmap) {
        state.setValue(bitmap);
    }

    public static final Bitmap getBitmap(a1 state) {
        return readBitmap(state);
    }

    public static final void setBitmap(a1 state, Bitmap bitmap) {
        writeBitmap(state, bitmap);
    }
}
