/*
 * Renders the list of captured HTTP calls in Compose, with nearly every value read from one shared
 * MonitorMainViewModel. MonitorListPage wraps a Scaffold: its floating buttons clear the host
 * filter, refresh, or clear data; its drawer holds NetDebugScreen; and its body is
 * MonitorListContent. After the Scaffold it adds NetScreen, DomainListPage or StorageScreen while
 * their flags are set. MonitorListContent keeps a stored show-domain toggle, opens the drawer on
 * request, and passes the list UI state to refreshContent. refreshContent shows either an empty
 * view or a SwipeRefresh around MonitorList, whose MonitorItem rows compose the small text rows
 * below, most of them gated by view-model flags.
 */
package com.renvitec.net_ui.list

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.renvitec.net_ui.MonitorMainViewModel
import com.renvitec.net_ui.db.HttpInformation
import com.renvitec.net_ui.detail.MonitorDetailActivity
import com.renvitec.net_ui.theme.BLUE_700
import com.renvitec.net_ui.theme.PINK_600
import com.renvitec.net_ui.theme.PRIMARY_PURPLE
import com.renvitec.net_ui.theme.VALUE_GREEN
import com.renvitec.net_ui.theme.VALUE_RED
import com.renvitec.net_ui.utils.HttpFormatter
import com.renvitec.net_ui.utils.SharedPreferenceHelper

/**
 * The drawer-shown flag is kept as a MutableState object, not only a delegated var, so the same
 * object can be handed to ShowFlagAction while this function reads and resets it through
 * isDrawerShown.
 */
@ExperimentalFoundationApi
@Composable
fun MonitorListPage(activity: Activity) {
    // The one view-model instance is passed explicitly to every child composable, so they all
    // observe the same LiveData and state.
    val viewModel = viewModel<MonitorMainViewModel>()
    val scaffoldState = rememberScaffoldState()
    val scrollState = rememberLazyListState()
    val drawerShown = remember { mutableStateOf(false) }
    var isDrawerShown by drawerShown
    // Drawer gestures are enabled only while the drawer is not closed, so an open drawer can be
    // swiped shut but a closed one cannot be swiped open; opening happens through
    // drawerShouldBeOpened in MonitorListContent.
    Scaffold(
        scaffoldState = scaffoldState,
        floatingActionButton = {
            Column {
                // The clear button appears only while a host filter is set; TextUtils.isEmpty
                // treats both null (before any value is observed) and "" as no filter, and tapping
                // it sets the filter back to "".
                if (!TextUtils.isEmpty(viewModel.justShowAllCurrentHost.observeAsState().value)) {
                    Column {
                        TextButton(onClick = { viewModel.setCurrentHost("") }) {
                            Icon(Icons.Default.Clear, contentDescription = null)
                        }
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                }
                TextButton(onClick = { viewModel.refresh() }) {
                    Icon(Icons.Default.Refresh, contentDescription = null)
                }
                Spacer(modifier = Modifier.height(20.dp))
                TextButton(onClick = { viewModel.clearData() }) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        },
        drawerContent = {
            NetDebugScreen(viewModel)
        },
        drawerGesturesEnabled = !scaffoldState.drawerState.isClosed,
        content = {
            MonitorListContent(
                Modifier.fillMaxSize(),
                viewModel,
                scaffoldState,
                { activity.finish() },
                scrollState,
                remember { ShowFlagAction(drawerShown) }
            )
        }
    )

    // A non-null record here, set by a long press in MonitorItem, shows NetScreen.
    if (viewModel.showHttpInformationSimpleDialog.observeAsState().value != null) {
        NetScreen(viewModel)
    }
    // DomainListPage's callback clears the local flag, which removes it on the next recomposition.
    if (isDrawerShown) {
        DomainListPage(viewModel) {
            isDrawerShown = false
        }
    }
    // StorageScreen appears only while coroutinesListLiveData holds a non-empty collection; null
    // counts as empty.
    if (!com.blankj.utilcode.util.CollectionUtils.isEmpty(viewModel.coroutinesListLiveData.observeAsState().value)) {
        StorageScreen(viewModel)
    }
}

/** Shows or hides the host filter dialog (the page's isDrawerShown). */
internal fun setDrawerShown(state: MutableState<Boolean>, shown: Boolean) {
    // Writing the value recomposes every reader of the same state object, so caller and page are
    // linked only by sharing this instance.
    state.value = shown
}

@ExperimentalFoundationApi
@Composable
fun MonitorListContent(
    modifier: Modifier = Modifier,
    viewModel: MonitorMainViewModel,
    scaffoldState: ScaffoldState,
    onBack: () -> Unit,
    scrollState: LazyListState,
    chooseHostClick: () -> Unit
) {
    // The show-domain choice starts from the stored "appBarDomain" value, default true, and the
    // toggle lambda below writes each change back under the same key.
    var isShowDomain by remember { mutableStateOf(SharedPreferenceHelper.get("appBarDomain", true)) }

    Column(modifier = modifier) {
        // One color, onSurface at 87% opacity, paints both the status-bar spacer and the
        // DomainScreen header, so the two read as a single bar.
        val topBarColor = MaterialTheme.colors.onSurface.copy(alpha = 0.87f)
        // 状态栏占位
        Spacer(
            Modifier
                .background(topBarColor)
                .fillMaxWidth()
                .windowInsetsTopHeight(WindowInsets.statusBars)
        )
        // The last callback only sets drawerShouldBeOpened; the actual opening happens in the
        // effect below.
        DomainScreen(
            viewModel,
            topBarColor,
            isShowDomain,
            onBack,
            {
                isShowDomain = !isShowDomain
                SharedPreferenceHelper.set("appBarDomain", isShowDomain)
            },
            chooseHostClick,
            Modifier.fillMaxWidth(),
            { viewModel.drawerShouldBeOpened.value = true }
        )
        // LaunchedEffect(Unit) starts once each time this branch enters composition: it suspends
        // in open() until the drawer is open, then calls closeDrawer. If the flag stays true the
        // effect does not run again; it restarts only after the flag leaves true and returns.
        if (viewModel.drawerShouldBeOpened.observeAsState().value == true) {
            LaunchedEffect(Unit) {
                scaffoldState.drawerState.open()
                viewModel.closeDrawer()
            }
        }
        // collectAsState is called with no initial value, so listUiStateLiveData is a StateFlow
        // and state is never null.
        val state = viewModel.listUiStateLiveData.collectAsState().value
        // An empty state shows a centered refresh button instead of the list; otherwise the list
        // sits inside SwipeRefresh, whose spinner follows isLoading.
        refreshContent(
            empty = state.showEmpty,
            // 空状态下的界面元素
            emptyContent = {
                RefreshAction { viewModel.refresh() }
            },
            loading = state.isLoading,
            onRefresh = { viewModel.refresh() },
            content = {
                if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(state.httpCallList)) {
                    // MonitorList is composed only for a non-empty list, so a state that is
                    // neither showEmpty nor populated gives a SwipeRefresh with nothing inside.
                    MonitorList(
                        state.httpCallList, isShowDomain,
                        Modifier.padding(horizontal = 10.dp), viewModel, scrollState, state.isLoadComplete,
                    )
                }
            }
        )
    }
}

@ExperimentalFoundationApi
@Composable
fun MonitorList(
    listData: List<HttpInformation>,
    showDomain: Boolean,
    modifier: Modifier,
    viewModel: MonitorMainViewModel,
    scrollState: LazyListState = rememberLazyListState(),
    complete: Boolean,
) {
    // Each row is keyed by its request date and id joined as strings, so rows keep their identity
    // when the list changes. LazyColumn requires these keys to be unique within the list.
    LazyColumn(
        modifier.fillMaxSize(),
        state = scrollState,
        content = {
            itemsIndexed(
                listData,
                key = { _, item -> "${item.getRequestDate()}${item.getId()}" }
            ) { _, item ->
                MonitorItem(httpInfo = item, showDomain, modifier, viewModel)
            }
            item {
                // The footer reads the live UI state rather than listData. While loading it shows
                // a fixed ring at 80% progress. Otherwise an incomplete list gets LoadingFooter,
                // and a complete one gets an empty or end-of-list message.
                if (!viewModel.listUiStateLiveData.collectAsState().value.isLoading) {
                    if (!complete) {
                        // LoadingFooter returns something that is called with this item scope, and
                        // complete is always false at this call.
                        LoadingFooter(viewModel, complete)(this)
                    } else if (viewModel.listUiStateLiveData.collectAsState().value.httpCallList.isEmpty()) { //没有任何数据
                        Text(
                            text = "暂无数据",
                            style = MaterialTheme.typography.subtitle2,
                        )
                    } else {
                        // Shown once every record is loaded and the list is non-empty.
                        Text(text = "没有更多数据哟！")
                    }
                } else {
                    CircularProgressIndicator(progress = 0.8f)
                }
            }
        }
    )
}

/**
 * A tap starts MonitorDetailActivity with the record in the "data" extra, which needs
 * HttpInformation to be Parcelable or Serializable; a long press stores the record in
 * showHttpInformationSimpleDialog, which MonitorListPage turns into NetScreen.
 */
@ExperimentalFoundationApi
@Composable
fun MonitorItem(httpInfo: HttpInformation, showDomain: Boolean, modifier: Modifier = Modifier, viewModel: MonitorMainViewModel) {
    val context = LocalContext.current
    Surface(
        modifier = modifier.combinedClickable(onClick = {
            val intent = Intent(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), MonitorDetailActivity::class.java)
            intent.putExtra("data", httpInfo)
            context.startActivity(intent)
        }, onLongClick = { viewModel.showHttpInformationSimpleDialog.value = httpInfo }),
        shape = MaterialTheme.shapes.medium,
        elevation = 4.dp
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 10.dp, vertical = 5.dp)
        ) {
            // With showDBId true the id plus four spaces comes first, e.g. id 42 gives "42    ",
            // followed by the formatted response code when showDomain is on, or the status text
            // when it is off.
            Text(
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 2.dp)
                    .fillMaxSize(),
                text = (if (viewModel.showDBId.value == true) "${httpInfo.getId()}    " else "") +
                        (if (showDomain) httpInfo.getResponseCodeFormat() else httpInfo.getStatusText()),
                style = MaterialTheme.typography.body2
            )
            // The rows below the header always come in this order: flags row, URL, then times.
            HttpInfoTexts(viewModel, httpInfo)
            RequestUrlText(httpInfo)
            TimeRangeText(viewModel, httpInfo)
        }
    }
}

/**
 * Both timestamps go through HttpFormatter.formatTime; when showDBId is not true the Row stays
 * empty.
 */
@Composable
fun TimeRangeText(viewModel: MonitorMainViewModel, httpInfo: HttpInformation) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (viewModel.showDBId.observeAsState().value == true) {
            Text(
                text = "Start:" + HttpFormatter.formatTime(httpInfo.getRequestDate()) + "    End:" + HttpFormatter.formatTime(httpInfo.getResponseDate()),
                style = MaterialTheme.typography.caption
            )
            Spacer(modifier = Modifier.width(20.dp))
        }
    }
}

@Composable
fun RequestUrlText(httpInfo: HttpInformation) {
    // The URL row has no flag and is shown on every item.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            modifier = Modifier,
            text = httpInfo.getUrl(),
            style = MaterialTheme.typography.caption,
            color = PRIMARY_PURPLE
        )
        Spacer(modifier = Modifier.width(20.dp))
    }
}

/**
 * Each field appears only when its flag is exactly true, so a null (not yet emitted) value hides
 * it like false does.
 */
@Composable
fun HttpInfoTexts(viewModel: MonitorMainViewModel, httpInfo: HttpInformation) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (viewModel.showHttpCallSuccessLiveData.observeAsState().value == true) {
            // The status number is green when isSuccessful() holds, else red.
            val color = if (httpInfo.isSuccessful()) VALUE_GREEN else VALUE_RED
            Text(
                modifier = Modifier,
                text = httpInfo.getStatus().toString(),
                style = MaterialTheme.typography.caption,
                color = color,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.width(20.dp))
        }
        // httpTimeLiveData gates the getStoreName() text.
        if (viewModel.httpTimeLiveData.observeAsState().value == true) {
            Text(
                modifier = Modifier,
                text = httpInfo.getStoreName(),
                style = MaterialTheme.typography.caption,
                color = PINK_600
            )
            Spacer(modifier = Modifier.width(20.dp))
        }
        if (viewModel.httpMethodLiveData.observeAsState().value == true) {
            Text(
                modifier = Modifier,
                text = httpInfo.getMethod(),
                style = MaterialTheme.typography.caption,
                color = BLUE_700
            )
            Spacer(modifier = Modifier.width(20.dp))
        }
    }
}

/*****************刷新page****************/
@Composable
private fun refreshContent(
    empty: Boolean,
    emptyContent: @Composable () -> Unit,
    loading: Boolean,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit
) {
    // When empty, no SwipeRefresh is composed, so pull-to-refresh is not available and
    // emptyContent must offer its own refresh.
    if (empty) { // 空的界面
        emptyContent()
    } else {
        // isRefreshing tracks loading on each recomposition, so the spinner stays until the view
        // model's state clears isLoading.
        SwipeRefresh(
            state = rememberSwipeRefreshState(isRefreshing = loading),
            onRefresh = onRefresh,
            content = content,
        )
    }
}

/**
 * The button is centered in a column that fills the space, so the empty screen shows just this one
 * refresh control.
 */
@Composable
fun RefreshAction(onRefresh: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Button(onClick = { onRefresh() }) {
            Icon(
                Icons.Default.Refresh,
                tint = Color.LightGray,
                contentDescription = null
            )
        }
    }
}
