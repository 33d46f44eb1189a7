/*
 * Serializable response envelope with a nullable code, message and payload, turned into JSON with
 * Gson. The static toJson delegates to the Companion's toJson3, which wraps any payload with code
 * 200 and message "OK". The other constructors fill subsets of the fields and leave the rest null.
 */
package com.renvitec.net_ui.server;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ResultMsg implements Serializable {

    @Nullable
    private Integer code;

    @Nullable
    private String msg;

    /**
     * Gson writes this by the object's runtime type, so any payload shape is serialized as it is.
     */
    @Nullable
    private Object data;

    @NotNull
    public static final Companion Companion = new Companion();

    public static final int $stable;

    static {
        $stable = 8;
    }

    public static final class Companion {
        private Companion() {}

        @NotNull
        public final String toJson3(@Nullable Object data) {
            // Gson omits null fields by default, so a null payload gives JSON with only code and
            // msg.
            String json = new Gson().toJson(
                    new ResultMsg(Integer.valueOf(200), "OK", data));
            Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(ResultMsg(200, \"OK\", data))");
            return json;
        }
    }

    // the export calls ResultMsg.toJson(..) from Kotlin, which does not see a Java class's Companion
    @NotNull
    public static String toJson(@Nullable Object data) {
        return Companion.toJson3(data);
    }

    public ResultMsg() {
    }

    public ResultMsg(@Nullable Integer code, @Nullable String msg) {
        super();
        this.code = code;
        this.msg = msg;
    }

    public ResultMsg(@Nullable Integer code, @Nullable String msg, @Nullable Object data) {
        super();
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    /**
     * The message stays null here, so the serialized form has no msg key.
     */
    public ResultMsg(@Nullable Integer code, @Nullable Object data) {
        super();
        this.code = code;
        this.data = data;
    }
}
