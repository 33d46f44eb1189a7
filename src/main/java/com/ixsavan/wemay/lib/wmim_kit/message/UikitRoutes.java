/*
 * Route URI constants; each route is BASE_URI plus one path segment, written out in full.
 */
package com.ixsavan.wemay.lib.wmim_kit.message;

public interface UikitRoutes {
    
    String BASE_URI = "im://uikit";
    
    String IMAGE_PICKER_URI = "im://uikit/imagePicker";
    
    String MESSAGE_OPERATION_URI = "im://uikit/messageOperation";
    
    String RETRY_URI = "im://uikit/retry";
    
    String SAVE_IMAGE_URI = "im://uikit/saveImage";
    
}
