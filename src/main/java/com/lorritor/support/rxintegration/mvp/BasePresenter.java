/*
 * Base presenter that keeps the ViewPresenter it is given and offers subclasses two helpers. One
 * is a shared transformer for Rx chains; the other is createService, which builds API service
 * instances from ApiClient's configuration.
 */
package com.lorritor.support.rxintegration.mvp;

import com.lorritor.support.rxintegration.network.client.ApiClient;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class BasePresenter implements Presenter {

    protected ViewPresenter viewPresenter;

    public BasePresenter(ViewPresenter viewPresenter) {
        this.viewPresenter = viewPresenter;
    }

    protected final ObservableTransformer transformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            // Resubscribes once after an error, runs upstream work on the io scheduler and
            // delivers results on the Android main thread; apply it with compose before
            // subscribing.
            return upstream.retry(1L)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                        @Override
                        public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                        }
                    })
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        }
    };

    /**
     * 创建服务
     *
     * @param tClass 服务接口
     * @return Service
     */
    protected <T> T createService(Class<T> tClass) {
        // Goes through ApiClient.getInstance(), so the first call builds the client, and the
        // application context must already be set by then.
        return ApiClient.getInstance().getConfig().createService(tClass);
    }
}
