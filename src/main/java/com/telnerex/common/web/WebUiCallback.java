/*
 * Contract through which web content updates the host's title bar by passing a Bundle keyed by the
 * string constants below.
 */
package com.telnerex.common.web;

import android.os.Bundle;

public interface WebUiCallback {
    int TITLE_ID = 1;
    String TITLE_KEY = "ui_title";
    String HEAD_KEY = "ui_head";
    int HEAD_ID = 2;
    String BUTTON_KEY = "ui_button";
    int BUTTON_ID = 3;
    String SHARE_KEY = "ui_share";
    int SHARE_ID = 4;
    String CLOSE_KEY = "ui_close";


    void updateUi(Bundle bundle);
}
