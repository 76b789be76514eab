/*
 * Registered under the route path so the router can look it up. Each createGiftLayerHandle call
 * returns a new GiftLayerHandleImpl, and init does nothing.
 */
package com.fv.live.giftanim.providerimpl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fv.live.giftanim.GiftLayerHandle;
import com.fv.live.giftanim.GiftLayerHandleProvider;
import com.fv.live.giftanim.serviceimpl.GiftLayerHandleImpl;

import org.jetbrains.annotations.NotNull;

@Route(path = "/gifanim/gift/layer")
public class GiftLayerHandleProvideImpl implements GiftLayerHandleProvider {
    @Override
    public void init(Context context) {

    }

    @NotNull
    @Override
    public GiftLayerHandle createGiftLayerHandle() {
        return new GiftLayerHandleImpl();
    }
}
