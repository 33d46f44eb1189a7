package com.renvitec.net_ui.server;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.Gson;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
@Metadata(bv = {1, 0, 3}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u000b\b\u0007\u0018\0 \u00132\u00020\u0001:\u0001\u0014B\t\b\u0016\u00a2\u0006\u0004\b\u000e\u0010\u000fB\u001d\b\u0016\u0012\b\u0010\r\u001a\u0004\u0018\u00010\n\u0012\b\u0010\t\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\u0004\b\u000e\u0010\u0010B'\b\u0016\u0012\b\u0010\r\u001a\u0004\u0018\u00010\n\u0012\b\u0010\t\u001a\u0004\u0018\u00010\u0006\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0002\u00a2\u0006\u0004\b\u000e\u0010\u0011B\u001d\b\u0016\u0012\b\u0010\r\u001a\u0004\u0018\u00010\n\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0002\u00a2\u0006\u0004\b\u000e\u0010\u0012R\u0018\u0010\u0005\u001a\u0004\u0018\u00010\u00028\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u0003\u0010\u0004R\u0018\u0010\t\u001a\u0004\u0018\u00010\u00068\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u0007\u0010\bR\u0018\u0010\r\u001a\u0004\u0018\u00010\n8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u000b\u0010\f\u00a8\u0006\u0015", d2 = {"Lcom/renvitec/net_ui/d/b;",
        "Ljava/io/Serializable;", "", "f", "Ljava/lang/Object;", "data", "", "e", "Ljava/lang/String;", "msg", "", "d",
        "Ljava/lang/Integer;", "code", "<init>", "()V", "(Ljava/lang/Integer;Ljava/lang/String;)V",
        "(Ljava/lang/Integer;Ljava/lang/String;Ljava/lang/Object;)V", "(Ljava/lang/Integer;Ljava/lang/Object;)V", "b",
        "a", "lib_net_ui_release"}, k = 1, mv = {1, 5, 1})
public final class ResultMsg implements Serializable {

    @Nullable
    private Integer code;

    @Nullable
    private String msg;

    @Nullable
    private Object data;

    @NotNull
    public static final Companion Companion = new Companion();

    public static final int $stable;

    static {
        $stable = 8;
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\u0010\n\0\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u0017\u0010\u0004\u001a\u00020\u00032\b\u0010\u0002\u001a\u0004\u0018\u00010\u0001\u00a2\u0006\u0004\b\u0004\u0010\u0005\u00a8\u0006\b", d2 = {"com/renvitec/net_ui/d/b$a",
            "", "data", "", "a", "(Ljava/lang/Object;)Ljava/lang/String;", "<init>", "()V", "lib_net_ui_release"}, k = 1, mv = {1,
            5, 1})
    public static final class Companion {
        private Companion() {}

        @NotNull
        public final String toJson3(@Nullable Object data) {
            String json = new Gson().toJson(
                    new ResultMsg(Integer.valueOf(200), "OK", data));
            Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(ResultMsg(200, \"OK\", data))");
            return json;
        }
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

    public ResultMsg(@Nullable Integer code, @Nullable Object data) {
        super();
        this.code = code;
        this.data = data;
    }
}
