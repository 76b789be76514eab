/*
 * Adapts ARouter's InterceptorCallback to IHFInterceptorCallback, so interceptor code working with
 * HFPostcard can continue or stop a route; both calls go straight to the wrapped callback.
 */
package com.hf.routerlib.facade;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.hf.routerlib.callback.IHFInterceptorCallback;

/**
 * 内部使用的转换回调
 *
 */
public class HFInterceptorCallback implements IHFInterceptorCallback {

    public final InterceptorCallback interceptorCallback;

    public HFInterceptorCallback(@NonNull InterceptorCallback interceptorCallback) {
        this.interceptorCallback = interceptorCallback;
    }

    @Override
    public void onContinue(HFPostcard postcard) {
        // Unwraps the HFPostcard back to ARouter's Postcard before continuing.
        interceptorCallback.onContinue(postcard.getPostcard());
    }

    @Override
    public void onInterrupt(Throwable exception) {
        interceptorCallback.onInterrupt(exception);
    }
}
