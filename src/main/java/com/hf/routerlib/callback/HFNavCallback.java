/*
 * Lets subclasses handle ARouter arrival events through an HFPostcard wrapper instead of the
 * library's own Postcard.
 */
package com.hf.routerlib.callback;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.hf.routerlib.facade.HFPostcard;

/**
 * 自定义回调
 *
 */
public abstract class HFNavCallback extends NavCallback {
    @Override
    public void onArrival(Postcard postcard) {
        // Each arrival wraps the incoming postcard in a new HFPostcard.
        onArrival(new HFPostcard(postcard));
    }

    abstract public void onArrival(HFPostcard postcard);
}
