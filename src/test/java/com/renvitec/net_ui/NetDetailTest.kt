/*
 * Opens MonitorDetailActivity on records of HTTP calls and checks its screens through Compose test
 * nodes. Two tests make a real call through the app's HttpClient to the AppHost backend and read
 * back the single row the monitor database then holds. The QR test builds a POST record by hand
 * instead. The checks are: the JSON tree folds and unfolds, the cURL dialog and clipboard match a
 * command built from the record, and the code drawn in the dialog window decodes with ZXing.
 */
package com.renvitec.net_ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.renvitec.net_ui.db.HttpHeader
import com.renvitec.net_ui.db.HttpInformation
import com.renvitec.net_ui.db.MonitorHttpInformationDatabase
import com.renvitec.net_ui.detail.MonitorDetailActivity
import com.telnerex.common.base.BaseApplication
import com.telnerex.common.entities.Environment
import com.telnerex.common.nets.HttpClient
import com.telnerex.palmarmedicine.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import kotlin.concurrent.thread

/** The network monitor's detail screen: the response body as a JSON tree, copy as cURL, the cURL QR dialog. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NetDetailTest {
    /**
     * createEmptyComposeRule starts no activity of its own, so each test launches
     * MonitorDetailActivity through ActivityScenario and the rule finds its Compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    /** A call made through the app's own client, read back from the monitor's database. */
    private fun storedRecord(path: String): HttpInformation {
        val server: BackendServer = AppHost.startBackend()
        try {
            BaseApplication.environment = Gson().fromJson(server.environmentJson(), Environment::class.java)
            HttpClient.INSTANCE.resetServices()
            var list: List<HttpInformation> = emptyList()
            // The database work and the blocking execute run on a new thread that is joined at
            // once, keeping them off the main thread. The join also makes the thread's write to
            // list visible here.
            thread {
                val dao = MonitorHttpInformationDatabase.getInstance(context).monitorHttpDao()
                // Earlier rows are cleared so that single() sees only this call. With zero or
                // several rows, single() throws.
                dao.deleteAll()
                HttpClient.INSTANCE.defaultService.get(hashMapOf("netStoreName" to "home"), path).execute()
                list = dao.all
            }.join()
            return list.single()
        } finally {
            server.stop()
        }
    }

    private fun open(record: HttpInformation) =
        ActivityScenario.launch<MonitorDetailActivity>(Intent(context, MonitorDetailActivity::class.java).putExtra("data", record))

    /**
     * Restricts the match to nodes inside a dialog, because a label such as 复制 also appears on the
     * detail screen itself.
     */
    private fun inDialog(text: String) = compose.onNode(hasText(text) and hasAnyAncestor(isDialog()))

    @Test
    fun jsonTreeShowsTheBodyAndFoldsAnObject() {
        val record = storedRecord("api/cms/patient_app/app_info?groupId=1001")
        // The expected name is read from the recorded body, so the test does not depend on which
        // app name the backend returns.
        val appName = JsonParser.parseString(record.responseBody).asJsonObject["data"].asJsonObject["appName"].asString
        open(record).use {
            compose.onNodeWithText("JSON").performClick()
            compose.onNode(hasText("\"appName\":", substring = true)).assertExists()
            compose.onNodeWithText("\"$appName\"").assertExists()
            // Clicking the data key folds the object: the appName key node goes and Object{...} is
            // shown in its place. A second click opens it again.
            compose.onNode(hasText("\"data\":", substring = true)).performClick()
            compose.waitUntil(5000) { compose.onAllNodes(hasText("\"appName\":", substring = true)).fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText("Object{...}").assertExists()
            compose.onNode(hasText("\"data\":", substring = true)).performClick()
            compose.onNodeWithText("\"$appName\"").assertExists()
        }
    }

    @Test
    fun copyAsCurlPutsTheCommandOnTheClipboard() {
        val record = storedRecord("api/cms/patient_app/app_info?groupId=1001")
        // Expected form: curl, then each request header as -H 'name: value' with a trailing space,
        // then --compressed and the quoted URL. For example, one header token: t1 and URL u give
        // curl -H 'token: t1' --compressed 'u'. The test expects no body part for this GET record.
        val expected = "curl " + record.requestHeaders.joinToString("") { "-H '${it.name}: ${it.value}' " } + "--compressed '${record.url}'"
        open(record).use {
            compose.onNodeWithText("cURL").performClick()
            inDialog(expected).assertExists()
            inDialog("复制").performClick()
            val clipboard = context.getSystemService(ClipboardManager::class.java)
            assertEquals(expected, clipboard.primaryClip!!.getItemAt(0).text.toString())
            compose.waitUntil(5000) { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    fun qrDialogEncodesTheCurlCommand() {
        val record = HttpInformation().apply {
            method = "POST"
            url = "http://127.0.0.1/api/cms/feedback"
            requestHeaders = listOf(HttpHeader("token", "t1"))
            requestContentType = "application/json"
            requestBody = "{\"a\":1}"
        }
        // requestContentType application/json becomes a lower-case content-type header with
        // ;charset=utf-8 appended, and requestBody becomes --data-binary '{"a":1}'. Both come
        // after the given headers and before --compressed.
        val expected = "curl -H 'token: t1' -H 'content-type: application/json;charset=utf-8' --data-binary '{\"a\":1}' " +
            "--compressed 'http://127.0.0.1/api/cms/feedback'"
        open(record).use {
            compose.onNodeWithText("cURL").performClick()
            inDialog(expected).assertExists()
            inDialog("二维码").performClick()
            inDialog("文本").assertExists()
            // The QR code is drawn in the dialog's own window, not the activity's, so that
            // window's decor view is rendered into a bitmap. GraphicsMode NATIVE makes Robolectric
            // draw real pixels for this.
            val root = AppHost.latestDialog()!!.window!!.decorView
            val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
            val pixels = IntArray(shot.width * shot.height).also { shot.getPixels(it, 0, shot.width, 0, 0, shot.width, shot.height) }
            val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(shot.width, shot.height, pixels)))
            // TRY_HARDER lets the ZXing reader spend more effort finding the code in a
            // whole-window shot with other content around it.
            assertEquals(expected, QRCodeReader().decode(image, mapOf(DecodeHintType.TRY_HARDER to true)).text)
        }
    }
}
