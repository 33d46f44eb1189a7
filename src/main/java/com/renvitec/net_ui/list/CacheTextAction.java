/*
 * Copies the URL of the request shown in the detail dialog into the view model's current URL, then
 * closes the dialog. It does this by resetting the dialog state through NetScreenKt.resetState,
 * which posts null to the same value holder.
 */
package com.renvitec.net_ui.list;

import com.renvitec.net_ui.MonitorMainViewModel;
import com.renvitec.net_ui.db.HttpInformation;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 5, 1})
final class CacheTextAction extends Lambda implements Function0 {

    final MonitorMainViewModel viewModel;

    @Override
    public Object invoke() {
        applySameUrl();
        return Unit.INSTANCE;
    }

    public final void applySameUrl() {
        HttpInformation information = (HttpInformation) viewModel.getShowHttpInformationSimpleDialog().getValue();
        // The URL stays empty when no request is shown or the request has no URL.
        String url = "";
        if (information != null) {
            String value = information.getUrl();
            if (value != null) {
                url = value;
            }
        }
        // The URL is read before the reset, so it comes from the request that was on screen.
        viewModel.setCurrentUrl(url);
        NetScreenKt.resetState(viewModel);
    }

    CacheTextAction(MonitorMainViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
