/* Stand-in for the GrowingIO SDK's collection helper (com.growingio.android.sdk.utils), not served. */
package com.growingio.android.sdk.utils;

import java.util.Collection;

public class CollectionsUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
