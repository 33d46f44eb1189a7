/*
 * Holds one Integer, which may be null and cannot be replaced after construction, as a BaseTarget.
 */
package com.ixsavan.wemay.lib.wmim_sdk.tim;

import com.ixsavan.wemay.lib.wmim_sdk.target.BaseTarget;

public class BoxedInt extends BaseTarget {
    private final Integer value;

    public BoxedInt(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return this.value;
    }
}
