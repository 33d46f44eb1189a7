package com.renvitec.net_ui.list

/**
 * Applies [block] to the item of [list] at the given index.
 */
class ItemAccessor<T>(
    private val block: Function1<T, Any>,
    private val list: List<T>
) : Function1<Int, Any> {

    fun itemAt(index: Int): Any {
        // Throws IndexOutOfBoundsException when index is outside 0 until list.size.
        return block.invoke(list.get(index))
    }

    override fun invoke(p1: Int) = itemAt(p1)
}
