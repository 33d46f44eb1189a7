/*
 * A BaseTarget that carries a name fixed when it is constructed.
 */
package com.ixsavan.wemay.lib.wmim_sdk.impl2;

import com.ixsavan.wemay.lib.wmim_sdk.target.BaseTarget;

public class NamedTarget extends BaseTarget {
    private final String name;

    public NamedTarget(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
