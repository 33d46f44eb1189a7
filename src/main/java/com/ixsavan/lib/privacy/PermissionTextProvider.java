/*
 * Supplies the title, message and button text for a permission prompt.
 */
package com.ixsavan.lib.privacy;

public interface PermissionTextProvider {
    String getTitle();

    String getMessage();

    String getButtonText();
}
