/*
 * Base for navigation callbacks written against HFPostcard; each instance builds its own
 * ARouter-facing adapter on construction, and router calls hand that adapter to ARouter.
 */
package com.hf.routerlib.callback;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/**
 * 自定义回调
 *
 */
public abstract class HFNavigationCallback implements IHFNavigationCallback {
    public NavigationCallback realNavigationCallback;


    public HFNavigationCallback() {
        // Passing this lets the adapter forward all four events back to this subclass.
        realNavigationCallback = new RealNavigationCallback(this);
    }

    public NavigationCallback getRealNavigationCallback() {
        return realNavigationCallback;
    }
}
