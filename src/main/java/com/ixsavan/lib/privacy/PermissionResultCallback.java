/*
 * Callback that receives true only when every requested permission was granted.
 */
package com.ixsavan.lib.privacy;

public interface PermissionResultCallback {
    void onResult(boolean isGranted);
}
