package com.lorritor.support.rxintegration.mvp;

/*ViewAware : 持有 IView 的一方（ViewPresenter）
 * */
public interface ViewAware {
}
