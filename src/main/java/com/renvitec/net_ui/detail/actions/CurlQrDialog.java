package com.renvitec.net_ui.detail.actions;

import android.graphics.Bitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import com.renvitec.net_ui.detail.DetailBridge;
import com.renvitec.net_ui.detail.LayoutNodes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.text.TextUtils;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.blankj.utilcode.util.ToastUtils;
import com.renvitec.net_ui.db.HttpHeader;
import com.renvitec.net_ui.db.HttpInformation;
import com.renvitec.net_ui.utils.ClipboardUtils;
import com.renvitec.net_ui.utils.QrCodeUtils;

import java.util.Locale;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\u001a%\u0010\u0005\u001a\u00020\u00032\u0006\u0010\u0001\u001a\u00020\u00002\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00030\u0002H\u0007\u00a2\u0006\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/renvitec/net_ui/db/c;", "httpInfo", "Lkotlin/Function0;", "Lh/k2;", "onClickClose", "a", "(Lcom/renvitec/net_ui/db/c;Lh/c3/v/a;Landroidx/compose/runtime/n;I)V", "lib_net_ui_release"}, k = 2, mv = {1, 5, 1})
public final class CurlQrDialog {
    /**
     * Dialog that shows a request as a curl command, with buttons to toggle a QR code of it,
     * copy it and close the dialog.
     */
    @Composable
    public static final void CurlQrContent(@NotNull final HttpInformation httpInfo, @NotNull final Function0<Unit> onClickClose, @Nullable Composer composer, final int changedFlags) {
        Intrinsics.checkNotNullParameter(httpInfo, "httpInfo");
        Intrinsics.checkNotNullParameter(onClickClose, "onClickClose");
        Composer startedComposer = composer.startRestartGroup(1630904558);
        // Build the curl command line from the recorded request
        final StringBuilder stringBuilder = new StringBuilder("curl");
        stringBuilder.append(" ");
        for (final HttpHeader httpHeader : httpInfo.getRequestHeaders()) {
            stringBuilder.append("-H '" + httpHeader.getName() + ": " + httpHeader.getValue() + "'");
            stringBuilder.append(" ");
        }
        final String method = httpInfo.getMethod();
        final Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        final String lowerMethod = method.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerMethod, "this as java.lang.String).toLowerCase(locale)");
        if (Intrinsics.areEqual(lowerMethod, "post") && !TextUtils.isEmpty(httpInfo.getRequestBody()) && StringsKt.contains(httpInfo.getRequestContentType(), "json", false)) {
            final String curl = stringBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(curl, "stringBuilder.toString()");
            final Locale curlLocale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(curlLocale, "getDefault()");
            final String lowerCurl = curl.toLowerCase(curlLocale);
            Intrinsics.checkNotNullExpressionValue(lowerCurl, "this as java.lang.String).toLowerCase(locale)");
            // Add a JSON content type only when no header already sets one
            if (!StringsKt.contains(lowerCurl, "content-type", false)) {
                stringBuilder.append("-H 'content-type: application/json;charset=utf-8'");
                stringBuilder.append(" ");
            }
        }
        if (!TextUtils.isEmpty(httpInfo.getRequestBody())) {
            if (StringsKt.contains(httpInfo.getRequestContentType(), "json", false)) {
                stringBuilder.append("--data-binary '" + httpInfo.getRequestBody() + "' ");
            }
            else {
                stringBuilder.append("-d '" + httpInfo.getRequestBody() + "' ");
            }
        }
        stringBuilder.append("--compressed '" + httpInfo.getUrl() + "'");
        // Remembered state holding the generated QR code, null while the text is shown
        startedComposer.startReplaceableGroup(-3687241);
        Object stateSlot;
        if ((stateSlot = startedComposer.rememberedValue()) == Composer.Companion.getEmpty()) {
            stateSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            startedComposer.updateRememberedValue(stateSlot);
        }
        startedComposer.endReplaceableGroup();
        final MutableState bitmapState = (MutableState)stateSlot;
        startedComposer.startReplaceableGroup(-3686930);
        final boolean closeChanged = startedComposer.changed(onClickClose);
        Object dismissAction = startedComposer.rememberedValue();
        if (closeChanged || dismissAction == Composer.Companion.getEmpty()) {
            dismissAction = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    onClickClose.invoke();
                    return Unit.INSTANCE;
                }
            };
            startedComposer.updateRememberedValue(dismissAction);
        }
        startedComposer.endReplaceableGroup();
        DetailBridge.alertDialog((Function0<Unit>)dismissAction, (Function2)ComposableLambdaKt.composableLambda(startedComposer, -819892850, true, new Function2<Composer, Integer, Unit>() {
            @Composable
            public final void renderButtons(@Nullable Composer composer, final int changed) {
                if ((changed & 0xB ^ 0x2) == 0x0 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    final MutableState<Bitmap> qrState = bitmapState;
                    final Function0<Unit> closeAction = onClickClose;
                    final StringBuilder curlBuilder = stringBuilder;
                    composer.startReplaceableGroup(-1989997546);
                    final Modifier.Companion modifier = Modifier.Companion;
                    final MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                    composer.startReplaceableGroup(1376089335);
                    LayoutNodes.start(composer, measurePolicy, modifier);
                    composer.startReplaceableGroup(2058660585);
                    composer.startReplaceableGroup(-326682743);
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    if (CurlQrDialog.getBitmap(qrState) != null) {
                        composer.startReplaceableGroup(-1625960059);
                        composer.startReplaceableGroup(-3686930);
                        final boolean stateChanged = composer.changed(qrState);
                        Object hideAction = composer.rememberedValue();
                        if (stateChanged || hideAction == Composer.Companion.getEmpty()) {
                            hideAction = new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    CurlQrDialog.setBitmap(qrState, null);
                                    return Unit.INSTANCE;
                                }
                            };
                            composer.updateRememberedValue(hideAction);
                        }
                        composer.endReplaceableGroup();
                        ButtonKt.TextButton((Function0)hideAction, null, false, null, null, null, null, null, null, ActionButtons.INSTANCE.getTextButton(), composer, 0, 510);
                        composer.endReplaceableGroup();
                    }
                    else {
                        composer.startReplaceableGroup(-1625959669);
                        final Function0 showAction = new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                final QrCodeUtils qrCodeUtils = QrCodeUtils.INSTANCE;
                                final String curl = curlBuilder.toString();
                                Intrinsics.checkNotNullExpressionValue(curl, "stringBuilder.toString()");
                                final Bitmap qrBitmap = qrCodeUtils.createQrCode(curl);
                                if (qrBitmap != null) {
                                    CurlQrDialog.setBitmap(qrState, qrBitmap);
                                }
                                else {
                                    ToastUtils.showShort("\u751f\u6210\u4e8c\u7ef4\u7801\u5931\u8d25");
                                }
                                return Unit.INSTANCE;
                            }
                        };
                        final ActionButtons buttons = ActionButtons.INSTANCE;
                        ButtonKt.TextButton(showAction, null, false, null, null, null, null, null, null, buttons.getQrCodeButton(), composer, 0, 510);
                        composer.endReplaceableGroup();
                    }
                    final float spacing = 10;
                    SpacerKt.Spacer(DetailBridge.width(modifier, spacing), composer, 0);
                    final Function0 copyAction = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            ClipboardUtils.copyText(curlBuilder.toString());
                            closeAction.invoke();
                            return Unit.INSTANCE;
                        }
                    };
                    final ActionButtons buttons = ActionButtons.INSTANCE;
                    ButtonKt.TextButton(copyAction, null, false, null, null, null, null, null, null, buttons.getCopyButton(), composer, 0, 510);
                    SpacerKt.Spacer(DetailBridge.width(modifier, 10), composer, 0);
                    composer.startReplaceableGroup(-3686930);
                    final boolean closeActionChanged = composer.changed(closeAction);
                    Object closeButtonAction = composer.rememberedValue();
                    if (closeActionChanged || closeButtonAction == Composer.Companion.getEmpty()) {
                        closeButtonAction = new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                closeAction.invoke();
                                return Unit.INSTANCE;
                            }
                        };
                        composer.updateRememberedValue(closeButtonAction);
                    }
                    composer.endReplaceableGroup();
                    ButtonKt.TextButton((Function0)closeButtonAction, null, false, null, null, null, null, null, null, buttons.getCancelButton(), composer, 0, 510);
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                }
            }

            @Override
            public Unit invoke(final Composer composer, final Integer changed) {
                renderButtons(composer, changed);
                return Unit.INSTANCE;
            }
        }), (Function2)ComposableLambdaKt.composableLambda(startedComposer, -819892536, true, new Function2<Composer, Integer, Unit>() {
            @Composable
            public final void renderContent(@Nullable Composer composer, final int changed) {
                if ((changed & 0xB ^ 0x2) == 0x0 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    final Modifier.Companion modifier = Modifier.Companion;
                    final Modifier scrollModifier = ScrollKt.verticalScroll(DetailBridge.height(ScrollKt.verticalScroll(modifier, new ScrollState(0), true, null, false), 400), new ScrollState(0), true, null, false);
                    final StringBuilder curlBuilder = stringBuilder;
                    final MutableState<Bitmap> qrState = bitmapState;
                    composer.startReplaceableGroup(-1113031299);
                    final Arrangement arrangement = Arrangement.INSTANCE;
                    final Arrangement.Vertical verticalArrangement = arrangement.getTop();
                    final Alignment.Companion alignment = Alignment.Companion;
                    final MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), composer, 0);
                    composer.startReplaceableGroup(1376089335);
                    LayoutNodes.start(composer, measurePolicy, scrollModifier);
                    composer.startReplaceableGroup(2058660585);
                    composer.startReplaceableGroup(276693241);
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    if (CurlQrDialog.getBitmap(qrState) != null) {
                        // Show the QR code in a full-width row
                        composer.startReplaceableGroup(-1625960574);
                        final Modifier fillModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
                        final Arrangement.HorizontalOrVertical horizontalArrangement = arrangement.getCenter();
                        composer.startReplaceableGroup(-1989997546);
                        final MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, alignment.getTop(), composer, 0);
                        composer.startReplaceableGroup(1376089335);
                        LayoutNodes.start(composer, rowMeasurePolicy, fillModifier);
                        composer.startReplaceableGroup(2058660585);
                        composer.startReplaceableGroup(-326682743);
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        final Bitmap bitmap = CurlQrDialog.getBitmap(qrState);
                        Intrinsics.checkNotNull(bitmap);
                        DetailBridge.image(AndroidImageBitmap_androidKt.asImageBitmap(bitmap), composer, 0);
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                        composer.endNode();
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                    }
                    else {
                        // Show the command text
                        composer.startReplaceableGroup(-1625960335);
                        final String curl = curlBuilder.toString();
                        Intrinsics.checkNotNullExpressionValue(curl, "stringBuilder.toString()");
                        DetailBridge.text(curl, null, 0L, 12, 0, null, composer, 0);
                        composer.endReplaceableGroup();
                    }
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                }
            }

            @Override
            public Unit invoke(final Composer composer, final Integer changed) {
                renderContent(composer, changed);
                return Unit.INSTANCE;
            }
        }), startedComposer, 0);
        final ScopeUpdateScope updateScope = startedComposer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new Function2<Composer, Integer, Unit>() {
                public final void recompose(@Nullable final Composer composer, final int changed) {
                    CurlQrDialog.CurlQrContent(httpInfo, onClickClose, composer, changedFlags | 0x1);
                }

                @Override
                public Unit invoke(final Composer composer, final Integer changed) {
                    recompose(composer, changed);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    private static final Bitmap readBitmap(MutableState<Bitmap> state) {
        return state.getValue();
    }

    private static final void writeBitmap(MutableState<Bitmap> state, Bitmap bitmap) {
        state.setValue(bitmap);
    }

    public static final Bitmap getBitmap(MutableState state) {
        return readBitmap(state);
    }

    public static final void setBitmap(MutableState state, Bitmap bitmap) {
        writeBitmap(state, bitmap);
    }
}
