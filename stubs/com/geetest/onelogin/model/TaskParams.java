/* Stand-in for Geetest OneLogin's per-request state (model.TaskParams). */
package com.geetest.onelogin.model;

import android.content.Context;

import java.util.UUID;

public class TaskParams {
    private final String tokenId;
    private final int sdkTimeout;
    private final long startedAt = System.currentTimeMillis();
    public final String processId = UUID.randomUUID().toString().replace("-", "");
    private OpBean opBean;
    private String message, opToken, token, gwAuth, opCode, number;
    private long requestTokenTime, preGetTokenTime;

    public TaskParams(String tokenId, int sdkTimeout) {
        this.tokenId = tokenId;
        this.sdkTimeout = sdkTimeout;
    }

    /** the application, as the SDK's content provider would have kept it */
    public static Context context() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class OpBean {
        private final String name;

        public OpBean(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public String getTokenId() { return tokenId; }
    public String getTokenKey() { return tokenId; }
    public int getSdkTimeout() { return sdkTimeout; }
    public boolean isTimeout() { return System.currentTimeMillis() - startedAt > Math.max(sdkTimeout, 1000) * 10L; }
    public OpBean getOpBean() { return opBean; }
    public void setOpBean(OpBean opBean) { this.opBean = opBean; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getOpToken() { return opToken; }
    public void setOpToken(String opToken) { this.opToken = opToken; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public void setGwAuth(String gwAuth) { this.gwAuth = gwAuth; }
    public String getOpCode() { return opCode; }
    public void setOpCode(String opCode) { this.opCode = opCode; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public void setRequestTokenTime(long t) { requestTokenTime = t; }
    public void setPreGetTokenTime(long t) { preGetTokenTime = t; }
}
