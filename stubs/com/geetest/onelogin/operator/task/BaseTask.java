/* Stand-in for Geetest OneLogin's task base (operator.task.BaseTask): turns a carrier answer into the JSON the app's listener reads. */
package com.geetest.onelogin.operator.task;

import com.geetest.onelogin.model.TaskParams;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseTask {
    public interface Callback {
        void onResult(JSONObject result);
    }

    protected final TaskParams params;
    protected String logPrefix;
    private Callback callback;
    private boolean stopped;

    protected BaseTask(TaskParams params) {
        this.params = params;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void reset() {
        stopped = false;
    }

    public void stop() {
        stopped = true;
    }

    protected boolean isStopped() {
        return stopped;
    }

    public abstract void requestLogin();

    public abstract void requestPreLogin();

    protected String buildToken(String operator, String token) {
        return operator + ":" + token;
    }

    public static JSONObject result(int status, String message, JSONObject extra) {
        try {
            JSONObject o = extra == null ? new JSONObject() : extra;
            o.put("status", status);
            o.put("msg", message);
            return o;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    protected void complete(boolean pre) {
        JSONObject o = new JSONObject();
        try {
            o.put("process_id", params.processId);
            o.put("operator", params.getOpBean().getName());
            if (pre) {
                o.put("number", params.getNumber());
            } else {
                o.put("token", params.getToken());
                o.put("authcode", params.getOpToken());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        deliver(result(200, params.getMessage(), o));
    }

    protected void fail(String errorCode, JSONObject metadata, boolean pre) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("errorCode", errorCode);
        o.put("process_id", params.processId);
        o.put("metadata", metadata);
        deliver(result(500, params.getMessage(), o));
    }

    protected void fail(String errorCode, String message) {
        reportFailure(errorCode, message);
    }

    protected void reportFailure(String errorCode, String message) {
        JSONObject o = new JSONObject();
        try {
            o.put("errorCode", errorCode);
            o.put("metadata", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        deliver(result(500, "Failure", o));
    }

    private void deliver(JSONObject result) {
        if (callback != null) callback.onResult(result);
    }
}
