/*
 * Pairs a request URL, an integer request mode and optional parameters in final fields, shaped
 * like a Kotlin data class. The componentN accessors support destructuring, copy and copy$default
 * build altered copies, and equals and hashCode cover all three fields. toString renders a
 * readable summary that turns the mode number into a verb name, and toLogString pads that summary
 * for logging.
 */
package com.renvitec.net.request2;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import com.renvitec.net.model.ParamsWrapper;

/**
 * Url, request mode and parameters of a single call.
 */
public final class CallSimpleWrapper {

    @org.jetbrains.annotations.NotNull
    private final String url;

    /**
     * Coded as 0 get, 1 post, 2 put and 3 delete, as decoded by requestModeName.
     */
    private final int requestMode;
    @org.jetbrains.annotations.Nullable
    private final ParamsWrapper paramsWrapper;

    /**
     * The nested conditional maps 0 to 3 onto get, post, put and delete; any other value, such as
     * -1 or 4, yields "unknow".
     */
    private final String requestModeName(int mode) {
        return mode != 0 ? mode != 1 ? mode != 2 ? mode != 3 ? "unknow" : "delete" : "put" : "post" : "get";
    }

    @org.jetbrains.annotations.NotNull
    public final String toLogString() {
        // Appends two newlines, leaving a blank line after the summary.
        return this.toString() + "\n\n";
    }

    @org.jetbrains.annotations.Nullable
    public final ParamsWrapper getParams() {
        return this.paramsWrapper;
    }

    /**
     * Returns the raw mode number, not the name produced by requestModeName.
     */
    public final int getRequestCode() {
        return this.requestMode;
    }

    @org.jetbrains.annotations.NotNull
    public final String getUrlText() {
        return this.url;
    }

    @Override
    public String toString() {
        // sp stays null without parameters, and TextUtils.isEmpty treats null and "" alike, so
        // both take the empty-parameters branch.
        String sp = null;
        if (paramsWrapper != null) {
            sp = paramsWrapper.toString();
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("url,url,url,url: ");
        stringBuilder.append(url);
        stringBuilder.append(" \nrequestMode: ").append(requestModeName(requestMode));
        if (TextUtils.isEmpty(sp)) {
            stringBuilder.append("    参数为空");
        } else {
            stringBuilder.append(Intrinsics.stringPlus("     参数: ", sp));
        }
        return stringBuilder.toString();
    }

    public CallSimpleWrapper(@org.jetbrains.annotations.NotNull String url, int requestMode, @org.jetbrains.annotations.Nullable ParamsWrapper paramsWrapper) {
        this.url = url;
        this.requestMode = requestMode;
        this.paramsWrapper = paramsWrapper;
    }

    /**
     * component1 to component3 follow declaration order, letting Kotlin destructure url, mode and
     * params.
     */
    @org.jetbrains.annotations.NotNull
    public final String component1() {
        return this.url;
    }

    public final int component2() {
        return this.requestMode;
    }

    @org.jetbrains.annotations.Nullable
    public final ParamsWrapper component3() {
        return this.paramsWrapper;
    }

    @org.jetbrains.annotations.NotNull
    public final CallSimpleWrapper copy(@org.jetbrains.annotations.NotNull String url, int requestMode, @org.jetbrains.annotations.Nullable ParamsWrapper paramsWrapper) {
        return new CallSimpleWrapper(url, requestMode, paramsWrapper);
    }

    /**
     * Each mask bit keeps one field from the source instead of the passed argument: bit 1 url, bit
     * 2 requestMode, bit 4 paramsWrapper. For example, mask 5 keeps url and params and takes the
     * given requestMode.
     */
    public static CallSimpleWrapper copy$default(CallSimpleWrapper callSimpleWrapper, String url, int requestMode, ParamsWrapper paramsWrapper, int mask, Object marker) {
        if ((mask & 1) != 0) {
            url = callSimpleWrapper.url;
        }
        if ((mask & 2) != 0) {
            requestMode = callSimpleWrapper.requestMode;
        }
        if ((mask & 4) != 0) {
            paramsWrapper = callSimpleWrapper.paramsWrapper;
        }
        return callSimpleWrapper.copy(url, requestMode, paramsWrapper);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold. For url hash h, mode 2 and null params, the result is
        // (h*31+2)*31.
        int hashCode = ((this.url.hashCode() * 31) + this.requestMode) * 31;
        ParamsWrapper paramsWrapper = this.paramsWrapper;
        return hashCode + (paramsWrapper != null ? paramsWrapper.hashCode() : 0);
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallSimpleWrapper)) {
            return false;
        }
        CallSimpleWrapper callSimpleWrapper = (CallSimpleWrapper) obj;
        // Intrinsics.areEqual accepts nulls, so two wrappers with null params are equal when url
        // and mode match.
        return Intrinsics.areEqual(this.url, callSimpleWrapper.url) && this.requestMode == callSimpleWrapper.requestMode && Intrinsics.areEqual(this.paramsWrapper, callSimpleWrapper.paramsWrapper);
    }
}
