/*
 * Builder-style contract for a gift or mount effect player: each setter returns the handle type so
 * calls chain into commit(), supplying the uid, host FrameLayout, lifecycle owner and ViewModel
 * store owner.
 */
package com.fv.live.room.effect.giftanim

import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

/**
 * @Des  普通礼物和座驾两种类型动效提供
 */
interface GiftDynamicHandle {

    fun setUid(ruid: String): GiftDynamicHandle

    fun setRootDynamicView(rootView: FrameLayout) : GiftDynamicHandle

    fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner) : GiftDynamicHandle

    fun setViewModelStoreOwner(owner: ViewModelStoreOwner) : GiftDynamicHandle

    fun resetLayout(): GiftDynamicHandle

    fun cleanAllDynamicAnim(): GiftDynamicHandle

    fun commit(): GiftDynamicHandle
}
