package com.ixsavan.wemay.lib.wmim_kit.input;

import androidx.lifecycle.k0;
import androidx.lifecycle.w0;

public class InputViewModel extends w0 {

    public k0<Boolean> panelVisible = new k0<>();
}
