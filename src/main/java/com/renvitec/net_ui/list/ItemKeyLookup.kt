/*
 * Maps an index to items[index].id; an out-of-range index throws IndexOutOfBoundsException.
 */
package com.renvitec.net_ui.list

import com.renvitec.net_ui.db.HttpInformation

class ItemKeyLookup(private val items: List<HttpInformation>) : (Int) -> Any {
    override fun invoke(index: Int): Any = items[index].id
}
