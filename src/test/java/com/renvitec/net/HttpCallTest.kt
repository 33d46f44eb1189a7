/*
 * Runs two httpGet calls against the backend started by AppHost, sharing one CoroutinesJobStore:
 * the first checks that the reply's data is parsed into AppInfo and handed to the success lambda,
 * and the second that an error reply reaches the isHttpError lambda with its code and message.
 */
package com.renvitec.net

import com.renvitec.net.jobstore.CoroutinesJobStore
import com.renvitec.net.model.HttpErrorInfo
import com.telnerex.palmarmedicine.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** httpGet through the com.renvitec.net call chain: the reply's data parsed into T, an error reply to isHttpError. */
@RunWith(RobolectricTestRunner::class)
class HttpCallTest {
    data class AppInfo(val appName: String?, val loginLogoUrl: String?)

    @Test
    fun getParsesDataAndErrorReplyReachesTheErrorCallback() {
        val base = AppHost.startBackend().baseUrl()
        val store = CoroutinesJobStore("test")

        var info: AppInfo? = null
        httpGet<AppInfo>("$base/api/cms/patient_app/app_info", store, mapOf("groupId" to "1001")) { info = it }
        assertTrue(AppHost.idleUntil { info != null })
        assertEquals("金华掌上医疗", info!!.appName)

        var error: HttpErrorInfo? = null
        var data: Any? = null
        /**
         * The isHttpError lambda records the error and returns true. The assertNull on data below
         * shows the test expects the success lambda not to run for this reply.
         */
        httpGet<Any>("$base/api/setting/business_setting/group_key_setting", store,
            mapOf("groupId" to "1001", "key" to "noSuchKey"), isHttpError = { error = it; true }) { data = it }
        assertTrue(AppHost.idleUntil { error != null })
        assertEquals(1003, error!!.getErrorCode())
        assertEquals("配置项不存在: noSuchKey", error!!.getMsg())
        assertNull(data)
    }
}
