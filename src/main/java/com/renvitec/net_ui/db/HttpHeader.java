/*
 * An immutable name and value pair whose toString gives the header line form, such as
 * Content-Type: text/html; MonitorHttpDao_Impl stores lists of these as Gson JSON.
 */
package com.renvitec.net_ui.db;

import java.io.Serializable;

/** One header line of a recorded call. */
public final class HttpHeader implements Serializable {
    private final String name;
    private final String value;

    public HttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name + ": " + value;
    }
}
