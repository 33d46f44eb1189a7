/*
 * Holds one recorded HTTP call as a Room table row: request and response metadata, header lists,
 * bodies, sizes and timestamps. getStatus derives the call's state from error and responseCode.
 * The display getters for code, status text, notification text, size and duration all switch on
 * that state. Header lists are filled in place from OkHttp Headers by the parse methods. Body,
 * date, size and header formatting is handed to HttpFormatter's companion.
 */
package com.renvitec.net_ui.db;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.renvitec.net_ui.utils.HttpFormatter;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.Headers;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Serializable covers the whole record, so serializing it also serializes the header lists, whose
 * HttpHeader elements must then be serializable as well.
 */
@Entity(tableName = "monitor_httpInformation")
public final class HttpInformation implements Serializable {
    /**
     * Carries no members; its single instance is created in the static initializer at the bottom
     * of the class.
     */
    @NotNull
    public static final Companion Companion;

    public enum Status {
        Requested,
        Complete,
        Failed
    }

    /**
     * The -1 sentinel is written as a literal in responseCode's initializer and in getStatus, so
     * changing this constant alone changes neither.
     */
    private static final int DEFAULT_RESPONSE_CODE = -1;
    /**
     * Null means no failure; any non-null value, even an empty string, makes getStatus return
     * Failed.
     */
    private String error;
    /**
     * With autoGenerate, the default 0 on a new instance lets Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * String fields start as empty strings so the NotNull getters have a value before any setter
     * runs.
     */
    private String storeName = "";
    private String url = "";
    private String host = "";

    /**
     * Kept as text; an empty port means none, and getPortSuffix then adds nothing.
     */
    private String port = "";
    private String path = "";
    private String scheme = "";
    private String protocol = "";
    private String method = "";
    /**
     * Both header lists are mutable and the parse methods clear and refill them in place, so a
     * list handed to a setter is changed by a later parse call.
     */
    private List<HttpHeader> requestHeaders = new ArrayList();
    private List<HttpHeader> responseHeaders = new ArrayList();
    private String requestBody = "";
    /**
     * The request and response lengths are added together by getTotalSizeFormat.
     */
    private long requestContentLength;
    private String requestContentType = "";
    private long responseContentLength;
    private String responseContentType = "";
    private String responseBody = "";
    private String responseTlsVersion = "";
    private String responseCipherSuite = "";
    /**
     * Stays -1 until a response code is set, which getStatus reads as Requested.
     */
    private int responseCode = -1;
    private String responseMessage = "";
    /**
     * Their difference is printed with an ms suffix; getDurationFormat treats 0 or below as unset.
     */
    private long requestDate;
    private long responseDate;

    public HttpInformation() {
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(@NotNull String str) {
        this.url = str;
    }

    @NotNull
    public final String getHost() {
        return this.host;
    }

    public final void setHost(@NotNull String str) {
        this.host = str;
    }

    @NotNull
    public final String getPort() {
        return this.port;
    }

    public final void setPort(@NotNull String str) {
        this.port = str;
    }

    @NotNull
    public final String getPath() {
        return this.path;
    }

    public final void setPath(@NotNull String str) {
        this.path = str;
    }

    @NotNull
    public final String getScheme() {
        return this.scheme;
    }

    public final void setScheme(@NotNull String str) {
        this.scheme = str;
    }

    @NotNull
    public final String getProtocol() {
        return this.protocol;
    }

    public final void setProtocol(@NotNull String str) {
        this.protocol = str;
    }

    @NotNull
    public final String getMethod() {
        return this.method;
    }

    public final void setMethod(@NotNull String str) {
        this.method = str;
    }

    @NotNull
    public final List<HttpHeader> getRequestHeaders() {
        return this.requestHeaders;
    }

    public final void setRequestHeaders(@NotNull List<HttpHeader> list) {
        this.requestHeaders = list;
    }

    /**
     * Clearing first keeps repeated calls from piling up entries; null or empty headers leave the
     * list empty. Each name/value pair becomes one HttpHeader in order, so repeated header names
     * are kept.
     */
    public final void parseRequestHeaders(@Nullable Headers headers) {
        this.requestHeaders.clear();
        if (headers != null && headers.size() > 0) {
            for (Pair<? extends String, ? extends String> header : headers) {
                getRequestHeaders().add(new HttpHeader(header.component1(), header.component2()));
            }
        }
    }

    @NotNull
    public final List<HttpHeader> getResponseHeaders() {
        return this.responseHeaders;
    }

    public final void setResponseHeaders(@NotNull List<HttpHeader> list) {
        this.responseHeaders = list;
    }

    /**
     * Works the same way as parseRequestHeaders, but fills the response list.
     */
    public final void parseResponseHeaders(@Nullable Headers headers) {
        this.responseHeaders.clear();
        if (headers != null && headers.size() > 0) {
            for (Pair<? extends String, ? extends String> header : headers) {
                getResponseHeaders().add(new HttpHeader(header.component1(), header.component2()));
            }
        }
    }

    @NotNull
    public final String getRequestBody() {
        return this.requestBody;
    }

    public final void setRequestBody(@NotNull String str) {
        this.requestBody = str;
    }

    public final long getRequestContentLength() {
        return this.requestContentLength;
    }

    public final void setRequestContentLength(long requestContentLength) {
        this.requestContentLength = requestContentLength;
    }

    @NotNull
    public final String getRequestContentType() {
        return this.requestContentType;
    }

    public final void setRequestContentType(@NotNull String str) {
        this.requestContentType = str;
    }

    public final long getResponseContentLength() {
        return this.responseContentLength;
    }

    public final void setResponseContentLength(long responseContentLength) {
        this.responseContentLength = responseContentLength;
    }

    @NotNull
    public final String getResponseContentType() {
        return this.responseContentType;
    }

    public final void setResponseContentType(@NotNull String str) {
        this.responseContentType = str;
    }

    @NotNull
    public final String getResponseBody() {
        return this.responseBody;
    }

    public final void setResponseBody(@NotNull String str) {
        this.responseBody = str;
    }

    @NotNull
    public final String getResponseTlsVersion() {
        return this.responseTlsVersion;
    }

    public final void setResponseTlsVersion(@NotNull String str) {
        this.responseTlsVersion = str;
    }

    @NotNull
    public final String getResponseCipherSuite() {
        return this.responseCipherSuite;
    }

    public final void setResponseCipherSuite(@NotNull String str) {
        this.responseCipherSuite = str;
    }

    public final int getResponseCode() {
        return this.responseCode;
    }

    public final void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    @NotNull
    public final String getResponseMessage() {
        return this.responseMessage;
    }

    public final void setResponseMessage(@NotNull String str) {
        this.responseMessage = str;
    }

    public final long getRequestDate() {
        return this.requestDate;
    }

    public final void setRequestDate(long requestDate) {
        this.requestDate = requestDate;
    }

    public final long getResponseDate() {
        return this.responseDate;
    }

    public final void setResponseDate(long responseDate) {
        this.responseDate = responseDate;
    }

    /**
     * True whenever the message is exactly "OK", whatever the state; otherwise the formatted code
     * must be "200", which only a Complete call yields, and error must be empty. For example, code
     * 204 with message "OK" gives true, and code 200 with message "" and error null also gives
     * true.
     */
    public final boolean isSuccessful() {
        return Intrinsics.areEqual("OK", this.responseMessage) || (Intrinsics.areEqual(getResponseCodeFormat(), "200") && TextUtils.isEmpty(this.error));
    }

    @NotNull
    public final String getRequestSummary() {
        // The content type is passed along with the body to HttpFormatter.
        return HttpFormatter.Companion.formatBody(this.requestBody, this.requestContentType);
    }

    @NotNull
    public final String getResponseBodySummary() {
        return HttpFormatter.Companion.formatBody(this.responseBody, this.responseContentType);
    }

    @NotNull
    public final String getResponseDateFormatLong() {
        // Uses formatDate, as getRequestDateFormatShort does, while getRequestDateFormatLong uses
        // formatTime.
        return HttpFormatter.Companion.formatDate(this.responseDate);
    }

    @NotNull
    public final String getRequestDateFormatShort() {
        return HttpFormatter.Companion.formatDate(this.requestDate);
    }

    @NotNull
    public final String getRequestDateFormatLong() {
        return HttpFormatter.Companion.formatTime(this.requestDate);
    }

    @NotNull
    public final String getResponseSummaryText() {
        // A missing response date makes the difference negative, for example 0 - 1000 = -1000,
        // which yields "". Equal dates give "0ms", with no space, unlike getDurationFormat.
        if (this.responseDate - this.requestDate < 0) {
            return "";
        }
        return (this.responseDate - this.requestDate) + "ms";
    }

    @NotNull
    public final String getPortSuffix() {
        // The XOR with true negates isEmpty, so a port of "8080" gives ":8080", and an empty or
        // null port gives "".
        return (TextUtils.isEmpty(this.port) ^ true ? Intrinsics.stringPlus(":", this.port) : "");
    }

    @NotNull
    public final String getStoreName() {
        return this.storeName;
    }

    public final void setStoreName(@NotNull String str) {
        this.storeName = str;
    }

    @NotNull
    public final String getTotalSizeFormat() {
        // A size is shown only for Complete calls; for example, lengths of 120 and 3400 are passed
        // as 3520 to formatByteCount.
        switch (getStatus()) {
            case Complete:
                return HttpFormatter.Companion.formatByteCount(this.requestContentLength + this.responseContentLength);
            case Requested:
            case Failed:
                return "";
        }
        // Java needs a return after this switch; with the three current constants it is never
        // reached.
        return "";
    }

    @NotNull
    public final String getDurationFormat() {
        // Both timestamps must be positive before any subtraction. With a Complete call, 1500 and
        // 1620 then give "120 ms".
        if (this.requestDate <= 0 || this.responseDate <= 0) {
            return "";
        }
        switch (getStatus()) {
            case Complete:
                return (this.responseDate - this.requestDate) + " ms";
            case Requested:
            case Failed:
                return "";
        }
        return "";
    }

    // An error marks the call as failed; without a response code it is still pending.
    @NotNull
    public final Status getStatus() {
        // Error is checked first, so a call that has a response code and also an error still
        // counts as Failed.
        return this.error != null ? Status.Failed : this.responseCode == -1 ? Status.Requested : Status.Complete;
    }

    @NotNull
    public final String getResponseCodeFormat() {
        // A Complete call shows its numeric code, for example "404"; a pending call shows "..."
        // and a failed one "!!!".
        switch (getStatus()) {
            case Complete:
                return String.valueOf(this.responseCode);
            case Requested:
                return "...";
            case Failed:
                return "!!!";
        }
        return "!!!";
    }

    @NotNull
    public final String getStatusText() {
        switch (getStatus()) {
            case Complete:
                // Joins the code and message with a space, so 200 and "OK" give "200 OK".
                return this.responseCode + " " + this.responseMessage;
            case Requested:
                return "";
            case Failed:
                // Shows the error text itself in the Failed case.
                String str = this.error;
                return str != null ? str : "";
        }
        return "";
    }

    @NotNull
    public final String getNotificationText() {
        switch (getStatus()) {
            case Complete:
                // For example, 200 and "/api" give "200 /api"; the pending and failed markers are
                // joined to the path with no space, as in ".../api".
                return this.responseCode + " " + this.path;
            case Requested:
                return Intrinsics.stringPlus("...", this.path);
            case Failed:
                return Intrinsics.stringPlus("!!!", this.path);
        }
        return Intrinsics.stringPlus("!!!", this.path);
    }

    @Nullable
    public final String getError() {
        return this.error;
    }

    public final void setError(@Nullable String str) {
        this.error = str;
    }

    public final boolean isSsl() {
        // The comparison ignores case, so "HTTPS" also counts as SSL.
        return StringsKt.equals("https", this.scheme, true);
    }

    @NotNull
    public final String formatRequestHeaders(boolean withMarkup) {
        // withMarkup is passed straight to the formatter, which decides what markup means.
        return HttpFormatter.Companion.formatHeaders(this.requestHeaders, withMarkup);
    }

    @NotNull
    public final String formatResponseHeaders(boolean withMarkup) {
        return HttpFormatter.Companion.formatHeaders(this.responseHeaders, withMarkup);
    }

    @Override
    @NotNull
    public String toString() {
        // Bodies are included whole and header lists through their own toString, so the result can
        // be long.
        String str = this.url + "\n" + this.method + " \nrequestHeaders=" + this.requestHeaders + " \nresponseHeaders=" + this.responseHeaders + " \nrequestBody=" + this.requestBody + " \nresponseBody=" + this.responseBody + " \nrequestDate=" + this.requestDate + " \nresponseDate=" + this.responseDate + " \nresponseCode=" + this.responseCode + ", " + ("responseMessage='" + this.responseMessage + "', ") + "error=" + this.error + ')';
        return str;
    }

    /**
     * Has only a private constructor; the static field holds its single instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    static {
        Companion = new Companion();
    }
}
