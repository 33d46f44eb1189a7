package com.ixsavan.wemay.lib.wmim_kit.base.message;

/**
 * Empty interface with no members, used only as a type.
 */
public interface MessageMarker {
}
