package com.hf.routerlib.callback;

import com.hf.routerlib.facade.HFPostcard;

/**
 * 自定义拦截器的处理结果
 *
 */
public interface IHFInterceptorCallback {

    /**
     * 继续路由
     *
     * @param postcard
     */
    void onContinue(HFPostcard postcard);

    /**
     * 中断路由
     *
     * @param exception
     */
    void onInterrupt(Throwable exception);
}
