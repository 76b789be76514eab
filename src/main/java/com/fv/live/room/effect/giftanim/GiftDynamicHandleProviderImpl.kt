/*
 * ARouter provider registered at "/room/gift/dynamic"; each create call builds a fresh handle
 * implementation.
 */
package com.fv.live.room.effect.giftanim

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/room/gift/dynamic")
class GiftDynamicHandleProviderImpl : GiftDynamicHandleProvider {
    override fun createNormalGiftDynamicHandle(): GiftDynamicHandle{
        return NormalGiftDynamicHandleImpl()
    }

    override fun createMountDynamicHandle(): GiftDynamicHandle{
        return MountDynamicHandleImpl()
    }

    override fun createSpecialGiftDynamicHandle(): GiftDynamicHandle {
        return SpecialGiftDynamicHandleImpl()
    }

    /**
     * No setup is kept here; each handle is built on demand by the create methods.
     */
    override fun init(context: Context?) {

    }
}
