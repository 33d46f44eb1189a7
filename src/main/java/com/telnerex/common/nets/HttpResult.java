/*
 * Callback base that passes Object.class to HttpCallback, so response data is not bound to a
 * specific class.
 */
package com.telnerex.common.nets;

/**
 * 回调处理类：未声明数据类型时按原始 JSON 结构解析
 */
public abstract class HttpResult<T> extends HttpCallback<T> {

    public HttpResult() {
        super(Object.class);
    }
}
