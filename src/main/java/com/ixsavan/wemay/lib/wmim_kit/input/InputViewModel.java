/*
 * Holds one observable panelVisible flag in a ViewModel, so observers share it across
 * configuration changes; it starts with no value.
 */
package com.ixsavan.wemay.lib.wmim_kit.input;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class InputViewModel extends ViewModel {

    public MutableLiveData<Boolean> panelVisible = new MutableLiveData<>();
}
