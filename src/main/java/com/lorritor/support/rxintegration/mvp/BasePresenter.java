package com.lorritor.support.rxintegration.mvp;

import com.lorritor.support.rxintegration.network.client.ApiClient;

import f.c.b0;
import f.c.g0;
import f.c.h0;

public class BasePresenter implements Presenter {

    protected ViewPresenter viewPresenter;

    public BasePresenter(ViewPresenter viewPresenter) {
        this.viewPresenter = viewPresenter;
    }

    protected final h0 transformer = new h0() {
        @Override
        public g0 apply(b0 upstream) {
            return upstream.O4(1L)
                    .K5(f.c.e1.b_2.d())
                    .a2(new f.c.x0.g_2<f.c.u0.c_2>() {
                        @Override
                        public void accept(f.c.u0.c_2 disposable) throws Exception {
                        }
                    })
                    .c4(f.c.s0.e.a_2.b());
        }
    };

    /**
     * 创建服务
     *
     * @param tClass 服务接口
     * @return Service
     */
    protected <T> T createService(Class<T> tClass) {
        return ApiClient.getInstance().getConfig().createService(tClass);
    }
}
