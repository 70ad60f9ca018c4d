/*
 * Default reply handling. On success, a ResultResponse whose code is not 200 has its message shown
 * as a toast. Any error shows a fixed toast, and onComplete does nothing, so subclasses override
 * only the parts they need.
 */
package com.obronia.cashload.navigation.http;

import com.obronia.baselib.util.ToastUtils;
import com.obronia.cashload.navigation.util.ResponseChecker;

public class HttpCallback<T> {

    public void onSuccess(T result) {
        if (result instanceof ResultResponse) {
            onResult((ResultResponse) result);
        }
    }

    public void onResult(ResultResponse result) {
        if (!ResponseChecker.isSuccess(result.getCode())) {
            ToastUtils.show(result.message);
        }
    }

    public void onError(Throwable e) {
        ToastUtils.show("网络连接失败，请稍后重试");
    }

    /**
     * HttpExecutor calls this two-argument form, which forwards to the one-argument form, so a
     * subclass may override just onError(Throwable).
     */
    public void onError(T result, Throwable e) {
        onError(e);
    }

    public void onComplete() {
    }
}
