/*
 * Turns parts of a recorded call into display text. Bodies are pretty-printed only when the
 * content type contains "json" in any case; text that does not parse is returned unchanged. Each
 * date call builds a fresh SimpleDateFormat in the default locale, and headers become either HTML
 * lines or plain lines.
 */
package com.renvitec.net_ui.utils

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.renvitec.net_ui.db.HttpHeader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Text forms of the parts of a recorded call. */
class HttpFormatter {
    companion object {
        fun formatBody(body: String, contentType: String?): String =
            if (contentType != null && contentType.contains("json", true)) formatJson(body) else body

        fun formatJson(json: String): String = try {
            GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json))
        } catch (e: Exception) {
            json
        }

        fun formatDate(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(time))

        fun formatTime(time: Long): String = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(Date(time))

        fun formatHeaders(headers: List<HttpHeader>?, withMarkup: Boolean): String =
            headers.orEmpty().joinToString("") {
                if (withMarkup) "<b>${it.name}: </b>${it.value}<br />" else "${it.name}: ${it.value}\n"
            }

        fun formatByteCount(bytes: Long): String {
            if (bytes < 1024) return "$bytes B"
            // Example: 1536 bytes gives exp = 1 (log 1536 / log 1024 is about 1.06), so 1536 /
            // 1024 = 1.5 prints as "1.5 KB". Anything under 1024 prints as plain bytes.
            val exp = (Math.log(bytes.toDouble()) / Math.log(1024.0)).toInt()
            return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(1024.0, exp.toDouble()), "KMGTPE"[exp - 1])
        }
    }
}
