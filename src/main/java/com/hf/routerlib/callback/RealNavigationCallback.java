/*
 * Bridges ARouter's NavigationCallback to an HFNavigationCallback: each of the four events wraps
 * the incoming Postcard in a new HFPostcard and forwards it to the same-named method.
 * HFNavigationCallback creates one of these per instance in its constructor.
 */
package com.hf.routerlib.callback;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.hf.routerlib.facade.HFPostcard;

/**
 * 内部使用的转换回调
 *
 */
public class RealNavigationCallback implements NavigationCallback {

    /**
     * Receives every forwarded event; fixed at construction.
     */
    public final HFNavigationCallback hfCallback;

    public RealNavigationCallback(HFNavigationCallback hfCallback) {
        this.hfCallback = hfCallback;
    }

    @Override
    public void onArrival(Postcard postcard) {
        hfCallback.onArrival(new HFPostcard(postcard));
    }

    @Override
    public void onFound(Postcard postcard) {
        hfCallback.onFound(new HFPostcard(postcard));
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        hfCallback.onInterrupt(new HFPostcard(postcard));
    }

    @Override
    public void onLost(Postcard postcard) {
        hfCallback.onLost(new HFPostcard(postcard));
    }

}
