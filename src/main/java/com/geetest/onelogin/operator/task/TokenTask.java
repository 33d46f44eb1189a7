/*
 * Wraps an SDK's pre-login and login calls as a task. Each request stamps a start time and calls
 * YJYZ asynchronously. The callback records the elapsed time, writes results into the shared
 * TaskParams, then hands control back through the base task's complete or fail. The constructor
 * must run first because it configures the SdkConfig singleton whose parseError the failure
 * callbacks use. Pre-login results pass true to complete and fail, and login results pass false.
 * Callbacks that arrive after params report a timeout are dropped.
 */
package com.geetest.onelogin.operator.task;

import com.geetest.onelogin.model.TaskParams;
import com.geetest.onelogin.utils.EventTracker;
import com.geetest.onelogin.utils.Logger;
import com.geetest.onelogin.utils.DebugLog;
import com.geetest.onelogin.operator.sdk.JYException;
import com.geetest.onelogin.operator.sdk.JYLoginCallback;
import com.geetest.onelogin.operator.sdk.JYLoginResult;
import com.geetest.onelogin.operator.sdk.JYPreLoginCallback;
import com.geetest.onelogin.operator.sdk.JYPreLoginResult;
import com.geetest.onelogin.operator.sdk.YJYZ;
import com.geetest.onelogin.operator.config.SdkConfig;

import org.json.JSONObject;

/**
 * 获取token
 */
public class TokenTask extends BaseTask {

    /**
     * Start of the most recent request in epoch milliseconds; a callback subtracts it from the
     * current time, so a request started at 1000 and answered at 1350 records 350.
     */
    protected long requestStartTime;

    public TokenTask(TaskParams params) {
        super(params);
        logPrefix = "";
        // Configures the global SdkConfig with this task's token id, key and timeout before any
        // request can be made.
        SdkConfig.getInstance().init(params.getTokenId(), params.getTokenKey(), params.getSdkTimeout());
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public void requestLogin() {
        requestStartTime = System.currentTimeMillis();
        YJYZ.login(new JYLoginCallback() {
            @Override
            public void onComplete(JYLoginResult result) {
                Logger.log("request isTimeout=" + params.isTimeout());
                EventTracker.getInstance().track("requestToken");
                // A late answer after the timeout, or after the task was stopped, returns here, so
                // params keep whatever the timeout or stop path already set.
                if (params.isTimeout()){
                    return;
                }
                if (isStopped()) {
                    return;
                }
                params.setRequestTokenTime(System.currentTimeMillis() - requestStartTime);
                // Any exception while filling params, such as a null op bean, turns a successful
                // SDK answer into a -40102 failure report instead of completing.
                try {
                    DebugLog.log(logPrefix + result);
                    params.setMessage("Success");
                    params.setOpToken(result.getOpToken());
                    // The stored token comes from buildToken, applied to the op bean's name and
                    // the SDK token, while the raw op token is kept separately.
                    params.setToken(buildToken(params.getOpBean().getName(), result.getToken()));
                    params.setGwAuth("0000");
                    complete(false);
                } catch (Exception e) {
                    params.setMessage("Failure");
                    reportFailure("-40102", result.toString());
                }
            }

            @Override
            public void onFailure(JYException jyException) {
                Logger.log("request isTimeout=" + params.isTimeout());
                EventTracker.getInstance().track("requestToken");
                if (params.isTimeout()){
                    return;
                }
                if (isStopped()) {
                    return;
                }
                params.setRequestTokenTime(System.currentTimeMillis()-requestStartTime);
                params.setMessage("Failure");
                params.setOpCode(jyException.getCode()+"");
                DebugLog.log(logPrefix + jyException);
                // The SDK error is converted to JSON so fail can report its details; if fail
                // throws, reportFailure falls back to the raw exception text.
                JSONObject json = SdkConfig.parseError(jyException);
                try {
                    fail("-40102", json, false);
                } catch (Exception e) {
                    reportFailure("-40102", jyException.toString());
                }
            }
        });
    }

    @Override
    public void requestPreLogin() {
        requestStartTime = System.currentTimeMillis();
        YJYZ.preLogin(new JYPreLoginCallback() {
            @Override
            public void onComplete(JYPreLoginResult result) {
                Logger.log("preToken isTimeout=" + params.isTimeout());
                // Unlike login, pre-login checks only the timeout flag and not isStopped.
                if (params.isTimeout()){
                    Logger.log("preToken isTimeout CMCC result:"+result);
                    return;
                }
                params.setPreGetTokenTime(System.currentTimeMillis() - requestStartTime);
                Logger.log(logPrefix + result);
                DebugLog.log(logPrefix + result.getSecurityPhone() + "'}");
                params.setMessage("Success");
                // The SDK's security phone value is stored as the number before complete(true)
                // reports pre-login success.
                params.setNumber(result.getSecurityPhone());
                complete(true);
            }

            @Override
            public void onFailure(JYException jyException) {
                Logger.log("preToken isTimeout=" + params.isTimeout());
                if (params.isTimeout()){
                    Logger.log("preToken isTimeout CMCC result:"+jyException);
                    return;
                }
                params.setPreGetTokenTime(System.currentTimeMillis() - requestStartTime);
                DebugLog.log(logPrefix + jyException);
                params.setMessage("Failure");
                params.setOpCode(jyException.getCode()+"");
                JSONObject json = SdkConfig.parseError(jyException);
                try {
                    fail("-40101", json, true);
                } catch (Exception e) {
                    // If failing with the parsed JSON throws, this falls back to the two-argument
                    // fail with the exception's text.
                    fail("-40101", jyException.toString());
                }
            }
        });
    }

    /**
     * 工厂方法
     */
    public static TokenTask create(TaskParams param) {
        return new TokenTask(param);
    }
}
