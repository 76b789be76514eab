/*
 * Abstract handle for a gift animation layer. Most setters return the handle itself, so calls can
 * be chained and then finished with commit().
 */
package com.fv.live.giftanim

import android.view.SurfaceView
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.fv.live.giftanim.giftutils.RadioSeatViewProvider

abstract class GiftLayerHandle {

    abstract fun setContentView(view: SurfaceView):GiftLayerHandle

    /**
     * 设置显示层级
     */
    abstract fun setLayerCount(layerCount: Int):GiftLayerHandle

    /**
     * 设置礼物盒
     */
    abstract fun setGiftBoxView(giftBoxClickView: View):GiftLayerHandle

    /**
     * 设置出现位置高度
     */
    abstract fun setDrawHeight(drawHeight:Int):GiftLayerHandle

    /**
     * 设置绘制生命周期
     */
    abstract fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner):GiftLayerHandle

    abstract fun setIsRadio(isRadio:Boolean):GiftLayerHandle

    abstract fun setViewModelStoreOwner(owner: ViewModelStoreOwner):GiftLayerHandle

    /**
     * 是否要呈现静态的特效
     */
    abstract fun setShowStaticAnim(isShowStatic:Boolean):GiftLayerHandle

    /**
     * Ends a chain of the setters; it returns Unit, so nothing can be chained after it.
     */
    abstract fun commit()

    abstract fun destory()

    abstract fun hasInit():Boolean

    /**
     * Takes a new draw height, the same value that setDrawHeight configures.
     */
    abstract fun reset(drawHeight: Int)

    abstract fun clearAnim(ruid: String)

    /**
     * Chainable like the other setters; the provider may be null, but the box location array may
     * not.
     */
    abstract fun setRadioData(seatViewProvider: RadioSeatViewProvider?,boxLocation:IntArray):GiftLayerHandle

    abstract fun setOpenGiftBoxIconView(openGiftBoxIcon:View):GiftLayerHandle

    abstract fun setRuid(ruid:String?,rid:String?):GiftLayerHandle
}
