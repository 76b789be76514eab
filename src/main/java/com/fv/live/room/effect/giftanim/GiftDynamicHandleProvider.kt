/*
 * ARouter-discoverable factory yielding separate handles for normal gifts, mounts and special
 * gifts.
 */
package com.fv.live.room.effect.giftanim

import com.alibaba.android.arouter.facade.template.IProvider

interface GiftDynamicHandleProvider : IProvider {
    fun createNormalGiftDynamicHandle(): GiftDynamicHandle
    fun createMountDynamicHandle(): GiftDynamicHandle
    fun createSpecialGiftDynamicHandle(): GiftDynamicHandle
}
