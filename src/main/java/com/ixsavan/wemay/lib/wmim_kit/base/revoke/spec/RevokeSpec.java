/*
 * Contract for a revoke strategy, plus the shared SPECS table that maps type keys to spec
 * instances.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.revoke.spec;

import android.util.SparseArray;

import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public interface RevokeSpec {

	SparseArray<RevokeSpec> SPECS = new SparseArray<>();

	void revoke(WMMessage message);
}
