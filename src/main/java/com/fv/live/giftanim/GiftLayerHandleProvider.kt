/*
 * ARouter provider interface that callers use to get a new GiftLayerHandle.
 */
package com.fv.live.giftanim

import com.alibaba.android.arouter.facade.template.IProvider

interface GiftLayerHandleProvider:IProvider {

    fun createGiftLayerHandle():GiftLayerHandle
}
