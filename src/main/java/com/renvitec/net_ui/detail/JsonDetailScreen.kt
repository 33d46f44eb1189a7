/*
 * Renders an HTTP record's JSON as a collapsible, indented tree in Compose. renderScreen has the
 * view model flatten the record into FlatListItem rows, and renderItemList hands each row to
 * renderJsonItem inside a LazyColumn. renderJsonItem reads the open/closed map from
 * mHashMapLiveData and decides per row whether it is visible. It sends bracket rows to
 * renderItemRow and leaf rows to renderKey plus renderValue. Clicking an opening row calls
 * toggleDeep on its path, and the map the view model emits then drives recomposition.
 */
package com.renvitec.net_ui.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvitec.lib_net_ui.R
import com.renvitec.net_ui.db.HttpInformation
import com.renvitec.net_ui.detail.model.FlatListItem
import com.renvitec.net_ui.detail.model.JsonNode
import com.renvitec.net_ui.theme.BLUE_700
import com.renvitec.net_ui.theme.VALUE_BLUE
import com.renvitec.net_ui.theme.VALUE_GREEN
import com.renvitec.net_ui.theme.VALUE_RED

/**
 * desc   : 展示json
 */
const val fontSize = 15

/**
 * Shared by most text here: only 2dp vertical padding, so rows stay tight while horizontal layout
 * comes entirely from the indent strings.
 */
private val TextModifier =
    Modifier.padding(horizontal = 0.dp, vertical = 2.dp)

@Composable
fun renderScreen(httpInfo: HttpInformation, viewModel: JsonDetailViewModel) {
    Scaffold(modifier = Modifier.fillMaxSize()) {
        // A null value, before the LiveData has emitted, counts as not empty, so the list is
        // drawn.
        if (viewModel.showEmptyData.observeAsState().value != true) {
            // Called inside composition, so it runs on every recomposition of this scope, not
            // once.
            viewModel.formatHttpInfo(httpInfo)
            // Reads the view model's list after formatHttpInfo has run in the same pass.
            renderItemList(items = viewModel.mListItem, viewModel = viewModel)

        } else {
            // Empty data draws a zero-height spacer, so nothing is visible.
            Spacer(modifier = Modifier.height(0.dp))
        }
    }
}


@Composable
private fun renderItemList(
    items: ArrayList<FlatListItem>,
    viewModel: JsonDetailViewModel,
    listState: LazyListState = rememberLazyListState(),
) {

    LazyColumn(
        modifier = Modifier
            .padding(start = 8.dp, end = 8.dp, top = 8.dp),
        state = listState
    ) {

        // Rows are addressed by position only, so the flattened list order must match the JSON
        // order.
        items(items.size) {
            renderJsonItem(items[it], viewModel)
        }
    }
}

@Composable
private fun renderItemRow(
    item: FlatListItem,
    hashMapState: State<HashMap<String, Boolean>?>,
    viewModel: JsonDetailViewModel,
    onClick: () -> Unit,
) {

    // isObject is true for any opening row, array or object; isArray covers both array brackets,
    // so an opening row with isArray true is an array opener.
    val isObject = item.isArrayStart || item.isObjectStart
    val isArray = item.isArrayStart || item.isArrayEnd
    // Open state is read for the row's own path, so an opening row shows as expanded when its own
    // children are visible.
    val isDeep = viewModel.isDeepOpen(hashMapState, item.path)
    Row(
        modifier = Modifier
            .clickable(onClick = {
                onClick()
            }),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Rows without a key, such as the root, array elements and closing brackets, get plain
        // indentation of level units; keyed rows take their indentation from renderKey instead.
        if (item.node?.key == null) {
            Text(
                text = indent(item.level),
                modifier = TextModifier,
            )
        }
        if (item.node?.key != null) {
            renderKey(item = item)
        }
        // Child count for the collapsed summary; a null node or null children list counts as 0.
        val count = if (item.node != null && item.node?.children != null)
            item.node!!.children!!.size
        else 0
        when {
            // Only opening rows get an icon: minus when open, plus when collapsed. A collapsed
            // opener also shows a one-line summary, for example an array with 3 children reads as
            // plus icon and "Array[3]", an object as "Object{...}".
            isObject -> {
                if (isDeep) {
                    Image(
                        painter = painterResource(R.drawable.ic_subtraction),
                        contentDescription = null,
                        modifier = Modifier
                            .size(19.dp)
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.ic_add),
                        contentDescription = null,
                        modifier = Modifier
                            .size(19.dp)
                    )
                    when {
                        isArray -> {
                            Text(
                                text = "Array[$count]",
                                modifier = TextModifier,
                                fontSize = 15.sp,
                            )
                        }
                        isObject -> {
                            Text(
                                text = "Object{...}",
                                modifier = TextModifier,
                                fontSize = 15.sp,
                            )
                        }
                    }

                }
            }
        }

        when {
            // Bracket text appears only for open rows: an open opener adds "[" or "{" after the
            // minus icon, while a closing row, drawn only when open, prints the closing bracket.
            isDeep -> {
                if (isObject) {
                    when {
                        isArray -> {
                            Text(
                                text = "[",
                                modifier = TextModifier,
                                fontSize = 15.sp,
                            )
                        }
                        isObject -> {
                            Text(
                                text = "{",
                                modifier = TextModifier,
                                fontSize = 15.sp,
                            )
                        }
                    }
                } else {

                    // At level 0 the closing bracket is flush; deeper levels add one space after
                    // indent(level), e.g. level 2 closes as 8 spaces plus " ]".
                    if (item.level == 0) {
                        when {
                            isArray -> {
                                Text(
                                    text = "]",
                                    modifier = TextModifier,
                                    fontSize = 15.sp,
                                )
                            }
                            else -> {
                                Text(
                                    text = "}",
                                    modifier = TextModifier,
                                    fontSize = 15.sp,
                                )
                            }
                        }
                    } else {
                        when {
                            isArray -> {
                                Text(
                                    text = " ]",
                                    modifier = TextModifier,
                                    fontSize = 15.sp,
                                )
                            }
                            else -> {
                                Text(
                                    text = " }",
                                    modifier = TextModifier,
                                    fontSize = 15.sp,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws the key in BLUE_700 after indentation. Opening rows use one unit less, so level L gives L
 * units for an opener and L+1 for a value; e.g. key "id" on a level-1 value row becomes 8 spaces
 * plus "\"id\":". With no key only the indentation is drawn, which is how unkeyed array elements
 * line up.
 */
@Composable
private fun renderKey(item: FlatListItem) {
    var i = item.level
    if (item.isObjectStart || item.isArrayStart)
        i--
    Text(
        text = if (item.node?.key != null) {
            indentNext(i) + "\"${item.node?.key ?: "null"}\":"
        } else {
            indentNext(i)
        },
        modifier = Modifier,
        color = BLUE_700,
        fontSize = 15.sp,
    )

}

/**
 * Colours a leaf value by runtime type: strings are quoted and green, Int, Long, Float and Double
 * are blue, and any other value falls through to toString() in red.
 */
@Composable
private fun renderValue(node: JsonNode) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start
    ) {
        //value
        when (node.value) {

            is String -> {
                val s = node.value as String
                Text(
                    text = "\"$s\"",
                    modifier = TextModifier,
                    fontSize = fontSize.sp,
                    color = VALUE_GREEN
                )
            }
            is Int, is Long -> {
                val s = node.value
                Text(
                    text = "$s",
                    modifier = TextModifier,
                    fontSize = fontSize.sp,
                    color = VALUE_BLUE
                )
            }
            is Float -> {
                val s = node.value as Float
                Text(
                    text = "$s",
                    modifier = TextModifier,
                    fontSize = fontSize.sp,
                    color = VALUE_BLUE
                )
            }
            is Double -> {
                val s = node.value as Double
                Text(
                    text = "$s",
                    modifier = TextModifier,
                    fontSize = fontSize.sp,
                    color = VALUE_BLUE
                )
            }
            else -> {
                Text(
                    text = node.value.toString(),
                    modifier = TextModifier,
                    fontSize = fontSize.sp,
                    color = VALUE_RED
                )
            }
        }
    }
}

@Composable
fun renderJsonItem(jsonItem: FlatListItem, viewModel: JsonDetailViewModel) {
    // Every row reads this same map for visibility and icons, so a new map emitted by the view
    // model recomposes the rows.
    val hashMapState = viewModel.mHashMapLiveData.observeAsState()
    when {
        jsonItem.isObjectStart || jsonItem.isArrayStart -> {
            // Openers are visible when their parent is expanded, so collapsing a node keeps its
            // own header on screen; clicking it toggles the node's own path.
            if (viewModel.isDeepOpen(hashMapState, jsonItem.parentPath))
                renderItemRow(jsonItem, hashMapState, viewModel) {
                    viewModel.toggleDeep(hashMapState, jsonItem.path)
                }
        }
        jsonItem.isObjectEnd || jsonItem.isArrayEnd -> {
            // Closers are tied to their own path, so they vanish together with the node's contents
            // when it collapses.
            if (viewModel.isDeepOpen(hashMapState, jsonItem.path))
                renderItemRow(jsonItem, hashMapState, viewModel) {}
        }
        jsonItem.isValue -> {
            // Leaf rows check their own path against the map; a row whose node is null draws
            // nothing.
            if (viewModel.isDeepOpen(hashMapState, jsonItem.path)) {
                val node = jsonItem.node
                if (node == null) {
                    Modifier

                } else {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        renderKey(jsonItem)
                        renderValue(node)
                    }
                }
            }
        }
    }

}

/**
 * 四个空格的缩进
 */
private const val INDENT = "    "

/**
 * Level 3 gives 12 spaces; level 0 gives an empty string.
 */
private fun indent(level: Int) = INDENT.repeat(level)

/**
 * One unit deeper than indent, so keys sit one step inside their parent's bracket.
 */
private fun indentNext(level: Int) = INDENT.repeat(level + 1)
