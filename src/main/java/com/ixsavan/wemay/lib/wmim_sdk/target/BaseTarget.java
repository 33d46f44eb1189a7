/*
 * Empty base type for targets; NamedTarget extends it with a name.
 */
package com.ixsavan.wemay.lib.wmim_sdk.target;

public class BaseTarget {
}
