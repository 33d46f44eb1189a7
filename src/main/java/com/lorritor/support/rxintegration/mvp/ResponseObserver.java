package com.lorritor.support.rxintegration.mvp;

import android.util.Log;

import com.lorritor.support.rxintegration.logging.DebugLog;
import com.lorritor.support.rxintegration.logging.LogWriter;

import f.c.i0;

public class ResponseObserver<T> implements i0<BaseResponse<T>> {
    @Override
    public void b(f.c.u0.c_2 disposable) {

    }

    @Override
    public void e(BaseResponse<T> completedBalanceBaseResponse) {
        int code = completedBalanceBaseResponse.code;
        if (code == 200) {
            T data = completedBalanceBaseResponse.data;
            onData(data);
            onResult(completedBalanceBaseResponse.code, completedBalanceBaseResponse.message, data);
        } else {
            onFailure(code, completedBalanceBaseResponse.message);
        }
    }

    @Override
    public void onError(Throwable e) {
        LogWriter.error("ERROR", Log.getStackTraceString(e));

        onFailure(0, Log.getStackTraceString(e));
    }

    @Override
    public void onComplete() {

    }

    public void onResult(int resultCode, String msg, T data) {

    }

    public void onData(T data) {

    }

    public void onFailure(int code,  String reason) {
        if(code == 0){
            DebugLog.debug(reason);
        }
    }
}
