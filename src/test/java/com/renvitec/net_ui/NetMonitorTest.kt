/*
 * Drives NetMonitorActivity against records that the app's own HttpClient writes to the monitor
 * database while calling the backend that setUp starts. Each test begins with an emptied database,
 * makes its calls through call() or httpGet, then asks the activity's MonitorMainViewModel to
 * refresh so the list reads the new rows. Database reads and blocking calls go through offMain.
 * waitFor advances the main looper where timed work on it has to run before a condition can hold.
 */
package com.renvitec.net_ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.renvitec.net.httpGet
import com.renvitec.net.jobstore.CoroutinesJobStore
import com.renvitec.net_ui.db.HttpInformation
import com.renvitec.net_ui.db.MonitorHttpInformationDatabase
import com.renvitec.net_ui.detail.MonitorDetailActivity
import com.renvitec.net_ui.server.LocalServer
import com.renvitec.net_ui.utils.SharedPreferenceHelper
import com.telnerex.common.base.BaseApplication
import com.telnerex.common.entities.Environment
import com.telnerex.common.nets.HttpClient
import com.telnerex.palmarmedicine.host.AppHost
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL
import java.time.Duration
import kotlin.concurrent.thread

/** The network monitor: the app's calls recorded by its client, listed, searched, filtered, shown, exported. */
@RunWith(RobolectricTestRunner::class)
class NetMonitorTest {
    /**
     * The rule starts NetMonitorActivity before setUp and the test body run, so each test calls
     * refresh() after writing its rows.
     */
    @get:Rule
    val compose = createAndroidComposeRule<NetMonitorActivity>()

    private lateinit var server: BackendServer
    private val dao get() = MonitorHttpInformationDatabase.getInstance(ApplicationProvider.getApplicationContext()).monitorHttpDao()

    @Before
    fun setUp() {
        server = AppHost.startBackend()
        // Clearing runs off the main thread and has finished before the test starts. Counts such
        // as single() and size 2 rely on the database being empty at that point.
        offMain { dao.deleteAll() }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Runs the block on a new thread and waits for it. The join also makes the block's writes to
     * captured variables visible to the caller.
     */
    private fun offMain(block: () -> Unit) = thread { block() }.join()

    /** A GET through the app's own default client, with the base URL on the given host name. */
    private fun call(host: String, path: String, storeName: String = "home") {
        val env = Gson().fromJson(server.environmentJson(), Environment::class.java)
        env.httpUrl = env.httpUrl.replace("127.0.0.1", host)
        BaseApplication.environment = env
        // resetServices follows the environment change on every call, since the host may differ
        // from the previous call.
        HttpClient.INSTANCE.resetServices()
        // netStoreName is sent as a request header; the detail test finds it as netStoreName:home,
        // and the record's storeName reads home.
        offMain { HttpClient.INSTANCE.defaultService.get(hashMapOf("netStoreName" to storeName), path).execute() }
    }

    private fun records(): List<HttpInformation> {
        var list: List<HttpInformation> = emptyList()
        offMain { list = dao.all }
        return list
    }

    /**
     * Waits as on a device, where the clock runs on: the search reloads 200 ms after the last change, on the main looper,
     * whose Robolectric clock only moves with Compose frames (none are due once the search field, with its blinking
     * cursor, has gone), so the looper is moved on while polling.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(5000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        condition()
    }

    /**
     * refresh runs on the UI thread. ViewModelProvider on the activity returns the same
     * MonitorMainViewModel the screen uses, so its list reloads from the database.
     */
    private fun refresh() = compose.runOnUiThread {
        ViewModelProvider(compose.activity)[MonitorMainViewModel::class.java].refresh()
    }

    @Test
    fun callsAreListedAndNarrowedBySearchAndHost() {
        call("127.0.0.1", "api/cms/patient_app/app_info")
        call("localhost", "api/setting/dicts/list_app_to_h5")
        val recorded = records()
        assertEquals(2, recorded.size)
        val first = recorded.first { it.url.contains("app_info") }
        assertEquals("GET", first.method)
        assertEquals("home", first.storeName)
        assertTrue(first.responseDate >= first.requestDate)

        refresh()
        compose.waitUntil(5000) { compose.onAllNodes(hasText(first.url)).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodes(hasText(first.responseCodeFormat)).fetchSemanticsNodes().isNotEmpty())
        // Exactly two GET nodes, one method label per row, so both records are listed.
        assertTrue(compose.onAllNodes(hasText("GET")).fetchSemanticsNodes().size == 2)

        // search narrows; clearing the field, or 取消, brings the whole list back
        val h5 = hasText("list_app_to_h5", substring = true)
        // 搜索 opens the search field, which is then the only node with a set-text action.
        compose.onNodeWithText("搜索").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("app_info")
        waitFor { compose.onAllNodes(h5).fetchSemanticsNodes().isEmpty() }
        compose.onNode(hasSetTextAction()).performTextClearance()
        waitFor { compose.onAllNodes(h5).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("app_info")
        waitFor { compose.onAllNodes(h5).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("取消").performClick()
        waitFor { compose.onAllNodes(h5).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(first.url)).assertExists()

        // 域名筛选 lists the recorded hosts. Choosing localhost keeps only the call made under that
        // name, so the row with first.url goes.
        compose.onNodeWithText("域名筛选").performClick()
        waitFor { compose.onAllNodes(hasText("localhost")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("localhost").performClick()
        waitFor { compose.onAllNodes(hasText(first.url)).fetchSemanticsNodes().isEmpty() }
        compose.onNode(hasText("list_app_to_h5", substring = true)).assertExists()

        // Search then applies on top of the host filter: app_info also removes the remaining
        // localhost row for list_app_to_h5.
        compose.onNodeWithText("搜索").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("app_info")
        waitFor { compose.onAllNodes(hasText("list_app_to_h5", substring = true)).fetchSemanticsNodes().isEmpty() }
    }

    /** The top bar's domain switch (DomainScreen) flips each row between the short code and the full status, and remembers it. */
    @Test
    fun domainSwitchChangesTheRows() {
        // Set to true first, so the rows start in the short-code form whatever an earlier test
        // stored.
        SharedPreferenceHelper.set("appBarDomain", true)
        call("127.0.0.1", "api/cms/patient_app/app_info")
        val record = records().single()
        refresh()
        compose.waitUntil(5000) { compose.onAllNodes(hasText(record.url)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(record.responseCodeFormat).assertExists()
        // After the click, the label reads 显示域名, statusText is shown, and false is stored under
        // appBarDomain. A second click brings responseCodeFormat back.
        compose.onNodeWithText("隐藏域名").performClick()
        compose.onNodeWithText("显示域名").assertExists()
        compose.onNodeWithText(record.statusText).assertExists()
        assertEquals(false, SharedPreferenceHelper.get("appBarDomain", true))
        compose.onNodeWithText("显示域名").performClick()
        compose.onNodeWithText(record.responseCodeFormat).assertExists()
    }

    /**
     * The drawer's storage note opens the storage page (StorageScreen), which lists the storeNames recorded, a
     * com.renvitec.net call's job store among them; picking one narrows the list to it. A phone's height, as the drawer's
     * switches leave the note no room on Robolectric's default screen.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun storagePagePicksTheStoreName() {
        // Two sources of records: the app's client tagged home, and httpGet with a
        // CoroutinesJobStore named mine, whose name becomes the storeName. idleUntil waits for the
        // mine row because httpGet answers asynchronously.
        call("127.0.0.1", "api/cms/patient_app/app_info", "home")
        httpGet<Any>(server.baseUrl() + "/api/setting/dicts/list_app_to_h5", CoroutinesJobStore("mine"), mapOf("groupId" to "1001")) {}
        assertTrue(AppHost.idleUntil { records().any { it.storeName == "mine" } })
        val home = records().first { it.storeName == "home" }
        refresh()
        compose.waitUntil(5000) { compose.onAllNodes(hasText(home.url)).fetchSemanticsNodes().isNotEmpty() }
        openDrawer()
        compose.onNode(hasText("网络存储仓库", substring = true)).performClick()
        compose.waitUntil(5000) { compose.onAllNodes(hasText("详情见右上角 更多")).fetchSemanticsNodes().isNotEmpty() }
        // Matching on both text and the Button role picks the clickable choice for the mine store.
        // The page's 详情见右上角 更多 text disappearing afterwards shows that choosing also leaves the
        // page.
        compose.onNode(hasText("mine") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        compose.waitUntil(5000) { compose.onAllNodes(hasText(home.url)).fetchSemanticsNodes().isEmpty() }
        compose.onNode(hasText("list_app_to_h5", substring = true)).assertExists()
        compose.waitUntil(5000) { compose.onAllNodes(hasText("详情见右上角 更多")).fetchSemanticsNodes().isEmpty() }
    }

    /** Opens the drawer with the top bar's "more", its rightmost button without text. */
    private fun openDrawer() {
        // All clickable nodes are fetched once. The more button is the one without text, within
        // 300 px of the top, furthest right. Its position in this list is its index in
        // onAllNodes(hasClickAction()) as long as the tree does not change in between.
        val buttons = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        val more = buttons.filter { SemanticsProperties.Text !in it.config && it.boundsInRoot.top < 300 }.maxBy { it.boundsInRoot.right }
        compose.onAllNodes(hasClickAction())[buttons.indexOf(more)].performClick()
        // assertIsDisplayed throws until the drawer's label is on screen, so runCatching turns it
        // into a condition to poll.
        compose.waitUntil(5000) { runCatching { compose.onNodeWithText("是否显示请求方式").assertIsDisplayed() }.isSuccess }
    }

    /** The top bar's "more" opens the drawer (NetDebugScreen); its request-method switch hides the method on each row. */
    @Test
    fun drawerSwitchHidesTheMethod() {
        call("127.0.0.1", "api/cms/patient_app/app_info")
        refresh()
        compose.waitUntil(5000) { compose.onAllNodes(hasText("GET")).fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText("是否显示请求方式").assertIsNotDisplayed()
        openDrawer()
        // the switches in the drawer's order: result, duration, method, request time, db id
        compose.onAllNodes(isToggleable())[2].assertIsOn().performClick()
        compose.waitUntil(5000) { compose.onAllNodes(hasText("GET")).fetchSemanticsNodes().isEmpty() }
        assertEquals(false, SharedPreferenceHelper.getBoolean("httpMethod", true))
        compose.onAllNodes(isToggleable())[2].performClick()
        compose.waitUntil(5000) { compose.onAllNodes(hasText("GET")).fetchSemanticsNodes().size == 1 }
    }

    /** The list's footer (LoadingFooter) loads the next page as it scrolls into view: the 21st, oldest record shows. */
    @Test
    fun scrollingToTheFooterLoadsTheNextPage() {
        // 21 calls, each with a different path through n. The oldest record, the one with the
        // smallest id, is expected outside the first page.
        repeat(21) { call("127.0.0.1", "api/cms/patient_app/app_info?n=$it") }
        val oldest = records().minBy { it.id }
        refresh()
        compose.waitUntil(5000) { compose.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().isNotEmpty() }
        // With 20 rows on the first page, index 20 reaches the footer. Scrolling there triggers
        // the load that adds the oldest row.
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(20)
        compose.waitUntil(5000) { compose.onAllNodes(hasText(oldest.url)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** A long press on a row opens the quick look (NetScreen) with the record. */
    @Test
    fun longPressOpensTheQuickLook() {
        call("127.0.0.1", "api/cms/patient_app/app_info")
        val record = records().single()
        refresh()
        compose.waitUntil(5000) { compose.onAllNodes(hasText(record.url)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(record.url)).performTouchInput { longClick() }
        compose.waitUntil(5000) { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isNotEmpty() }
        // The quick look shows the record as text containing responseCode=<code>, matched only
        // inside the dialog.
        compose.onNode(hasText("responseCode=${record.responseCode}", substring = true) and hasAnyAncestor(isDialog())).assertExists()
    }

    @Test
    fun emptyDatabaseShowsEmptyState() {
        refresh()
        // The empty state is read from the ViewModel's UI state rather than the screen. Then no
        // GET node may be present.
        compose.waitUntil(5000) {
            ViewModelProvider(compose.activity)[MonitorMainViewModel::class.java].listUiStateLiveData.value.showEmpty
        }
        assertTrue(compose.onAllNodes(hasText("GET")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun detailShowsHeadersAndBodyAndCopies() {
        call("127.0.0.1", "api/cms/patient_app/app_info")
        val record = records().single()
        val intent = Intent(ApplicationProvider.getApplicationContext(), MonitorDetailActivity::class.java).putExtra("data", record)
        ActivityScenario.launch<MonitorDetailActivity>(intent).use {
            compose.onNodeWithText("GET ${record.url}").assertExists()
            compose.onNodeWithText("netStoreName:home").assertExists()
            compose.onNodeWithText("响应").performClick()
            compose.onNodeWithText(record.statusText).assertExists()
            // On the 响应 tab, the first 复制 copies the response body, which must equal the recorded
            // body exactly.
            compose.onAllNodesWithText("复制").onFirst().performClick()
            val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)
            assertEquals(record.responseBody, clipboard.primaryClip!!.getItemAt(0).text.toString())
        }
    }

    @Test
    fun theOpenMonitorsExportServerAnswersTheRecords() {
        call("127.0.0.1", "api/cms/patient_app/app_info")
        val record = records().single()
        try {
            var body = ""
            // Reading /export is a blocking network call, so it runs off the main thread. The
            // export server is expected to be running already while the monitor is open. It is
            // stopped in finally so it does not outlast the test.
            offMain { body = URL("http://127.0.0.1:60003/export").readText() }
            val json = JsonParser.parseString(body).asJsonObject
            assertEquals(200, json["code"].asInt)
            assertEquals(record.url, json["data"].asJsonArray[0].asJsonObject["url"].asString)
        } finally {
            LocalServer.INSTANCE.stop()
        }
    }
}
