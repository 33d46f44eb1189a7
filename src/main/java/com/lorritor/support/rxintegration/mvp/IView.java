/*
 * Callbacks a screen supplies so callers can show typed messages and toggle loading.
 */
package com.lorritor.support.rxintegration.mvp;

/*IView : 显示消息、提示进度
 * */
public interface IView {
    void showMessage(MessageType type, String msg);

    void showLoading();

    void hideLoading();

    enum MessageType {
        DEFAULT, WARNING, ERROR, SUCCESS;
    }
}
