/*
 * Response envelope that adds a minimum-version field to the inherited code, message and result.
 */
package com.renvitec.tools.json.model;

import com.telnerex.common.web.bridge_v2.StandardH5Ret;

public class StandardH5V2Ret<T> extends StandardH5Ret<T> {

    public String minVersion;

    public StandardH5V2Ret(int code, T result, String msg, String minVersion) {
        super(code, msg, result);
        this.minVersion = minVersion;
    }
}
