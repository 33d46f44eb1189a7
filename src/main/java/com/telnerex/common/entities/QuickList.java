/*
 * Generic page holder; total is kept apart from list and need not equal list.size().
 */
package com.telnerex.common.entities;

import java.util.List;

public class QuickList<T> {

    public int total;

    public List<T> list;

}
