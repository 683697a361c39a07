/*
 * RxJava observer for HttpResult streams that funnels every outcome into two callbacks, onSuccess
 * and _onError. onNext dispatches on the envelope code. onError turns thrown exceptions, including
 * the ResultException raised by the converter, into a message string.
 */
package com.ixreno.network.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public abstract class HttpResultSubscriber<T> implements Observer<HttpResult<T>> {

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(HttpResult<T> tHttpResult) {
        // Only codes "0" and "-1" reach a callback; any other code, for example "1", is dropped
        // with neither onSuccess nor _onError called.
        if (tHttpResult.getErrcode().equals("0")) {
            onSuccess(tHttpResult.getData());
        } else if (tHttpResult.getErrcode().equals("-1")) {
            _onError(tHttpResult.getErrmsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();

        // Connection and timeout failures get one fixed network-settings message instead of the
        // exception text.
        if (e instanceof ConnectException
                || e instanceof SocketTimeoutException
                || e instanceof TimeoutException) {
            _onError("网络连接错误，请检查您的网络设置");
        } else if (e instanceof ResultException) {//服务器返回的错误
            ResultException resultException = (ResultException) e;
            _onError(resultException.getErrmsg());
        } else {
            // Falls back to toString when the exception carries no message, so _onError always
            // receives a non-null string.
            _onError(e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    /**
     * 失败处理，每个子类必须实现该方法
     *
     * @param msg 失败信息
     */
    public abstract void _onError(String msg);

    public abstract void onSuccess(T t);

}
