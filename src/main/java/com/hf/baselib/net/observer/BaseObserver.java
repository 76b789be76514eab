/*
 * Base RxJava observer for responses wrapped in HttpContentBean. onNext hands the content to
 * onSucceed. onError sends an HFServerException to onServiceError and anything else to
 * onSystemError, each followed by onFail with the matching flag. Both paths end in onComplete,
 * which disposes the subscription.
 */
package com.hf.baselib.net.observer;

import com.hf.baselib.net.bean.HttpContentBean;
import com.hf.baselib.net.exception.HFServerException;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.observers.DisposableObserver;

public abstract class BaseObserver<T> extends DisposableObserver<HttpContentBean<T>> {

    @Override
    public final void onNext(@NonNull HttpContentBean<T> t) {
        onSucceed(t.getContent());
        onComplete();
    }

    @Override
    public final void onComplete() {
        dispose();
    }

    @Override
    public final void onError(@NonNull Throwable throwable) {
        onFailed(throwable);
        onComplete();

    }

    public abstract void onSucceed(T model);

    public void onFail(Throwable throwable, Boolean isServerError) {

    }

    /**
     * onFail always runs after the specific hook, with true only for server exceptions.
     */
    public final void onFailed(Throwable throwable) {

        if (throwable instanceof HFServerException) {
            onServiceError((HFServerException) throwable);
            onFail(throwable, true);
        } else {
            //系统异常
            onSystemError(throwable);
            onFail(throwable, false);
        }
    }

    public void onServiceError(HFServerException serverException) {

    }

    public void onSystemError(Throwable throwable) {
    }

}
