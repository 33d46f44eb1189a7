/*
 * Turns all stored HTTP records, or a status flag, into JSON strings through ResultMsg for export.
 */
package com.renvitec.net_ui.export

import com.renvitec.net_ui.db.MonitorHttpInformationDatabase
import com.renvitec.net_ui.server.ResultMsg
import kotlinx.coroutines.runBlocking

class ExportHelper {

    fun exportAllRecords(): String {
        // Blocks the calling thread until the database query completes.
        val list = runBlocking {
            MonitorHttpInformationDatabase.getInstance().monitorHttpDao().fetchAll()
        }
        return ResultMsg.toJson(list)
    }

    fun exportStatus(): String = ResultMsg.toJson(true)

}
