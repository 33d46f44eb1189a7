/*
 * Groups three callback interfaces: a list-item click with its position and item, an untyped
 * result callback, and a typed callback for success or failure.
 */
package com.telnerex.common.widget;

public class DefaultInterface<T> {
    public interface OnListItemClickListener {
        void onClick(int position, Object object);
    }

    public interface ResultCallBack {
        void callBack(Object object);
    }

    public interface DefaultCallBack<T> {
        void onSuccess(T data);

        void onFail(String msg);
    }
}
