/*
 * Parses a response body with Gson into a tree of JsonNode values, then flattens that tree into an
 * ordered list of FlatListItem rows, with an opening and a closing row for each object or array.
 * formatHttpInfo runs both steps once and caches the root, so later calls return the same tree and
 * leave the list alone. Each bracket gets a string key, which is stored in mLevelBracketMap and in
 * the open-state map held by mHashMapLiveData, starting as open. toggleDeep flips one bracket and
 * gives all its descendants the same state, then publishes a new map object.
 */
package com.renvitec.net_ui.detail

import androidx.compose.runtime.State
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.renvitec.net_ui.db.HttpInformation
import com.renvitec.net_ui.detail.model.FlatListItem
import com.renvitec.net_ui.detail.model.JsonNode

class JsonDetailViewModel : ViewModel() {

    /**
     * Rows in display order; only buildLevel appends to it, and nothing here clears it.
     */
    var mListItem = ArrayList<FlatListItem>()


    /**
     * Stays null until the first formatHttpInfo call, which sets it.
     */
    private var formatRootHttpInfo: JsonNode? = null

    val showEmptyData = MutableLiveData<Boolean>(false)
    val mHashMapLiveData = MutableLiveData<HashMap<String, Boolean>>(HashMap())

    /**
     * Counts the brackets seen at each depth across the whole tree, not per parent, so keys stay
     * unique. For example, the root is "0", its two child brackets are "0_0" and "0_1", and a
     * depth-2 bracket under "0_1" gets the next depth-2 count, such as "0_1_2".
     */
    private val mLevelCountMap = HashMap<Int, Int>()
    /**
     * Maps each bracket key to its opening row, so setOpenRecursive can reach that bracket's child
     * keys.
     */
    private val mLevelBracketMap = HashMap<String, FlatListItem>()

    // Flattens the node tree into list rows; each bracket's key is its parent's key plus a per-level counter.
    private fun buildLevel(rootHttpInfo: JsonNode, deep: Int, parentBracketStartJsonItem: FlatListItem?) {
        // The first visit to a depth stores 0 and each later visit adds 1. The count also rises
        // for a primitive root, which adds no rows.
        if (mLevelCountMap.containsKey(deep)) {
            mLevelCountMap[deep] = mLevelCountMap[deep]!! + 1
        } else {
            mLevelCountMap[deep] = 0
        }
        if (rootHttpInfo.isObject) {
            val bracketStartJsonItem = FlatListItem(deep, true, false, false, false, rootHttpInfo, null)
            mListItem.add(bracketStartJsonItem)
            if (parentBracketStartJsonItem != null) {
                bracketStartJsonItem.key = parentBracketStartJsonItem.key + "_" + mLevelCountMap[deep].toString()
                parentBracketStartJsonItem.addChildKey(bracketStartJsonItem.key)
            } else {
                bracketStartJsonItem.key = "0"
            }
            mLevelBracketMap[bracketStartJsonItem.key] = bracketStartJsonItem
            mHashMapLiveData.value?.put(bracketStartJsonItem.key, true)

            // Primitives and nulls become single rows at this bracket's depth. Nested objects and
            // arrays recurse one level deeper with this bracket as their parent.
            for (item in rootHttpInfo.children) {
                if (item.isPrimitive || item.isJsonNull) {
                    mListItem.add(FlatListItem(deep, true, item, bracketStartJsonItem))
                } else if (item.isObject) {
                    buildLevel(item, deep + 1, bracketStartJsonItem)
                } else if (item.isArray) {
                    buildLevel(item, deep + 1, bracketStartJsonItem)
                }
            }
            mListItem.add(FlatListItem(deep, false, true, false, false, null, bracketStartJsonItem))
        } else if (rootHttpInfo.isArray) {
            val bracketStartJsonItem = FlatListItem(deep, false, false, true, false, rootHttpInfo, null)
            mListItem.add(bracketStartJsonItem)
            if (parentBracketStartJsonItem != null) {
                bracketStartJsonItem.key = parentBracketStartJsonItem.key + "_" + mLevelCountMap[deep].toString()
                parentBracketStartJsonItem.addChildKey(bracketStartJsonItem.key)
            } else {
                bracketStartJsonItem.key = "0"
            }
            mLevelBracketMap[bracketStartJsonItem.key] = bracketStartJsonItem
            mHashMapLiveData.value?.put(bracketStartJsonItem.key, true)
            for (item in rootHttpInfo.children) {
                if (item.isPrimitive || item.isJsonNull) {
                    mListItem.add(FlatListItem(deep, true, item, bracketStartJsonItem))
                } else if (item.isObject) {
                    buildLevel(item, deep + 1, bracketStartJsonItem)
                } else if (item.isArray) {
                    buildLevel(item, deep + 1, bracketStartJsonItem)
                }
            }
            mListItem.add(FlatListItem(deep, false, false, false, true, null, bracketStartJsonItem))
        }
    }

    /**
     * Gson gives object members as map entries. The entry branch sets the key, then either stores
     * the primitive or recurses on the value with the same node, so a keyed container node carries
     * both its key and its type.
     */
    private fun parseJsonElement(jsonItem: JsonNode, jsonElement: Any?) {
        when (jsonElement) {
            is JsonObject -> {
                jsonItem.type = JsonNode.Type.JSONObject
                jsonElement.entrySet().forEach { item ->
                    val child = JsonNode()
                    jsonItem.children.add(child)
                    parseJsonElement(child, item)
                }
            }

            is JsonArray -> {
                jsonItem.type = JsonNode.Type.JSONArray
                jsonElement.size().let {
                    for (i in 0 until it) {
                        val child = JsonNode()
                        jsonItem.children.add(child)
                        parseJsonElement(child, jsonElement.get(i))
                    }
                }
            }

            is JsonNull -> {
                jsonItem.type = JsonNode.Type.JsonNull
            }

            is JsonPrimitive -> {
                jsonItem.type = JsonNode.Type.Normal
                parsePrimitive(jsonItem, jsonElement)
            }

            is MutableMap.MutableEntry<*, *> -> {
                if (jsonElement.value is JsonPrimitive) {
                    jsonItem.type = JsonNode.Type.Normal
                    jsonItem.key = jsonElement.key as? String?
                    jsonItem.value = jsonElement.value
                    parsePrimitive(jsonItem, jsonElement.value as JsonPrimitive)
                } else {
                    jsonItem.key = jsonElement.key as? String?
                    parseJsonElement(jsonItem, jsonElement.value)
                }
            }
        }
    }

    private fun parsePrimitive(jsonItem: JsonNode, primitive: JsonPrimitive) {

        if (primitive.isNumber) {
            // A number whose text holds a dot becomes a Double and any other number a Long: "3.5"
            // gives 3.5 and "42" gives 42L.
            if (primitive.asNumber.toString().contains(".")) {
                jsonItem.value = primitive.asDouble
            } else {
                jsonItem.value = primitive.asLong
            }
        } else if (primitive.isBoolean) {
            jsonItem.value = primitive.asBoolean
        } else {
            jsonItem.value = primitive.asString
        }
    }

    /**
     * Keys with no bracket entry are still written to the map; they just have no children to
     * visit.
     */
    private fun setOpenRecursive(deepString: String, map: HashMap<String, Boolean>, open: Boolean) {
        map[deepString] = open
        mLevelBracketMap[deepString]?.childKeys?.let {
            for (childKey in it) {
                setOpenRecursive(childKey, map, open)
            }
        }
    }

    fun formatHttpInfo(httpInfo: HttpInformation): JsonNode {
        // Without this guard, every call would parse again and append duplicate rows to mListItem.
        if (formatRootHttpInfo == null) {
            try {
                // The root is created before parsing starts. If parsing throws, the caught error
                // leaves this empty node in place, so the `!!` below doesn't fail, though
                // mListItem may hold partial rows.
                formatRootHttpInfo = JsonNode()
                val jsonElement = JsonParser.parseString(httpInfo.responseBody)
                parseJsonElement(formatRootHttpInfo!!, jsonElement)
                buildLevel(formatRootHttpInfo!!, 0, null)
            } catch (_: Throwable) {
            }
        }
        return formatRootHttpInfo!!
    }


    /**
     * A key that is missing, or a null map, counts as open.
     */
    fun isDeepOpen(hashMapLiveData: State<HashMap<String, Boolean>?>, deepString: String): Boolean {
        return hashMapLiveData.value?.let {
            if (it.containsKey(deepString)) {
                return@let it[deepString]!!
            } else {
                return@let true
            }
        } ?: true
    }

    fun toggleDeep(hashMapLiveData: State<HashMap<String, Boolean>?>, deepString: String) {
        // Working on a clone means the assignment below stores a new map object instead of the one
        // being read. For example, toggling an open "0_1" sets "0_1" and descendants such as
        // "0_1_2" to false.
        val copy = hashMapLiveData.value?.clone() as HashMap<String, Boolean>
        setOpenRecursive(deepString, copy, !isDeepOpen(hashMapLiveData, deepString))
        mHashMapLiveData.value = copy
    }
}
