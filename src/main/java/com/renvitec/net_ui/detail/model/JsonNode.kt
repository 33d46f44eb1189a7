package com.renvitec.net_ui.detail.model

/** A node of a parsed JSON body: its key in the parent object, its value (primitives) and its children (objects, arrays). */
class JsonNode {
    enum class Type { JSONObject, JSONArray, JsonNull, Normal }

    var type = Type.Normal
    var key: String? = null
    var value: Any? = null
    val children = ArrayList<JsonNode>()

    val isObject get() = type == Type.JSONObject
    val isArray get() = type == Type.JSONArray
    val isPrimitive get() = type == Type.Normal
    val isJsonNull get() = type == Type.JsonNull
}
