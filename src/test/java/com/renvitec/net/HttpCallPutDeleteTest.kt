/*
 * Calls httpPut and httpDelete through a CoroutinesJobStore against the backend AppHost starts,
 * then checks their effect through the backend's own routes. The call helper is plain
 * HttpURLConnection, used for signing in and for checks outside the code under test. Each test
 * waits on its isHttpCallExecuted callback with AppHost.idleUntil and expects error code 200.
 */
package com.renvitec.net

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.renvitec.net.jobstore.CoroutinesJobStore
import com.renvitec.net.model.HttpErrorInfo
import com.telnerex.palmarmedicine.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/** httpPut and httpDelete through the com.renvitec.net call chain reach the backend stand-in with their parameters. */
@RunWith(RobolectricTestRunner::class)
class HttpCallPutDeleteTest {
    /**
     * Sends a JSON body only when one is given and parses the reply as a JSON object. inputStream
     * throws for an HTTP error status, so failures are read from the JSON code field.
     */
    private fun call(method: String, url: String, json: String? = null): JsonObject {
        val c = URL(url).openConnection() as HttpURLConnection
        c.requestMethod = method
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        return JsonParser.parseString(c.inputStream.readBytes().toString(Charsets.UTF_8)).asJsonObject
    }

    /**
     * Signs in afresh and returns the data object, whose tokens and userInfo the tests read.
     */
    private fun signIn(base: String): JsonObject = call("POST", "$base/api/ucenter/users/login_of_native",
        """{"groupId":"1001","phone":"13800000001","password":"Passw0rd1"}""").getAsJsonObject("data")

    @Test
    fun putSendsItsJsonBody() {
        val base = AppHost.startBackend().baseUrl()
        val token = signIn(base)["accessToken"].asString
        var reply: HttpErrorInfo? = null
        httpPut<Any>("$base/api/ucenter/user/app/my_info/update_notification", CoroutinesJobStore("test"),
            mapOf("receiveSwitch" to 0, "sendBusinessSwitch" to 1, "sendInformationSwitch" to 0), mapOf("x-telnerex-token" to token),
            isHttpCallExecuted = { reply = it; false })
        assertTrue(AppHost.idleUntil { reply != null })
        assertEquals(200, reply!!.getErrorCode())
        // A second sign-in fetches the stored user after the update, and the 0, 1, 0 that were
        // sent must read back as false, true, false.
        val user = signIn(base)
        assertEquals(listOf(false, true, false), listOf("receiveSwitch", "sendBusinessSwitch", "sendInformationSwitch").map { user.getAsJsonObject("userInfo")[it].asBoolean })
    }

    @Test
    fun deleteSendsItsQueryParams() {
        val base = AppHost.startBackend().baseUrl()
        val refresh = signIn(base)["refreshToken"].asString
        var reply: HttpErrorInfo? = null
        httpDelete<Any>("$base/api/ucenter/users/logout_of_native", CoroutinesJobStore("test"), mapOf("refreshToken" to refresh),
            isHttpCallExecuted = { reply = it; false })
        assertTrue(AppHost.idleUntil { reply != null })
        assertEquals(200, reply!!.getErrorCode())
        // signed out: the refresh token no longer works
        assertEquals(402, call("GET", "$base/api/ucenter/users/tokens/refresh?refreshToken=$refresh")["code"].asInt)
    }
}
