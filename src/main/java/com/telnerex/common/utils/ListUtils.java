/*
 * Treats a null collection the same as an empty one.
 */
package com.telnerex.common.utils;

import java.util.Collection;

/**
 * 集合判空
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
