package com.renvitec.net_ui.detail.model

/**
 * One row of the flattened JSON tree: an object/array start or end, or a value, at a nesting level.
 * [bracket] is the start row that an end or a value belongs to; a start row's [key] names its open state.
 */
class FlatListItem(
    val level: Int,
    val isObjectStart: Boolean,
    val isObjectEnd: Boolean,
    val isArrayStart: Boolean,
    val isArrayEnd: Boolean,
    val node: JsonNode?,
    private val bracket: FlatListItem?,
    val isValue: Boolean = false,
) {
    constructor(level: Int, isValue: Boolean, node: JsonNode?, bracket: FlatListItem?) :
        this(level, false, false, false, false, node, bracket, isValue)

    var key = ""
    val childKeys = ArrayList<String>()

    fun addChildKey(childKey: String) {
        childKeys.add(childKey)
    }

    /** The key whose open state shows this row's content: its own for a start, its start row's for an end or a value. */
    val path get() = bracket?.key ?: key

    /** The key of the enclosing start row (keys are the parent's key plus "_n"). */
    val parentPath get() = key.substringBeforeLast('_', "")
}
