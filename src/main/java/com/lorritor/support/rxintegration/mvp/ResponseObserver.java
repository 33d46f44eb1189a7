/*
 * Observer for BaseResponse streams that routes each reply by resultCode. Code 200 goes to onData
 * and then to onResult; any other code goes to onFailure. Stream errors are logged and passed to
 * onFailure with code 0 and the stack trace. Subclasses override only the empty hooks they need.
 */
package com.lorritor.support.rxintegration.mvp;

import android.util.Log;

import com.lorritor.support.rxintegration.logging.DebugLog;
import com.lorritor.support.rxintegration.logging.LogWriter;

import io.reactivex.Observer;

public class ResponseObserver<T> implements Observer<BaseResponse<T>> {
    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

    }

    @Override
    public void onNext(BaseResponse<T> completedBalanceBaseResponse) {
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
        // By default only code 0 is written out, through DebugLog; other codes are ignored unless
        // a subclass overrides this method.
        if(code == 0){
            DebugLog.debug(reason);
        }
    }
}
