package com.hf.routerlib.callback;

import com.hf.routerlib.facade.HFPostcard;

/**
 * 自定义回调
 *
 */
public interface IHFNavigationCallback {

    /**
     * 跳转成功后调用
     *
     * @param postcard
     */
    void onArrival(HFPostcard postcard);

    /**
     * 发现路由时调用
     *
     * @param postcard
     */
    void onFound(HFPostcard postcard);

    /**
     * 中断路由时调用
     *
     * @param postcard
     */
    void onInterrupt(HFPostcard postcard);

    /**
     * 丢失路由时调用，一般不用这个
     *
     * @param postcard
     */
    void onLost(HFPostcard postcard);
}
