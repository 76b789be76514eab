/*
 * Contract for the handler that manages the PK bar on a live or non-live page. Setters return the
 * handle so they can be chained before create. The lifecycle methods stop animation and release
 * resources, and onGameOver closes a bar by its type code. isPkLayoutShow reports whether a bar is
 * shown. Implementations are obtained from PkHandleProvider.
 */
package com.fv.live.pk.impl

import android.app.Activity
import android.view.ViewStub
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.fv.live.pk.callback.PkListener
import com.fv.live.pk.control.PkLayoutControl

/**
 * 处理PK的界面逻辑
 */
interface PkHandle {

    /**
     * PkHandle的构建者方法
     */
    fun setPkListener(pkListener: PkListener): PkHandle

    /**
     * PK处理的构建方法
     *
     * @param pkLayout  PK条的容器
     * @param isLivePage 是否属于直播间页面 true为直播间
     */
    fun create(pkLayout: PkLayoutControl, isLivePage: Boolean)

    fun setUid(uid: String): PkHandle

    fun setMultiStub(multiStub: ViewStub): PkHandle

    fun setViewModelStoreOwner(owner: ViewModelStoreOwner): PkHandle

    fun setActivity(activity: Activity): PkHandle

    fun setFragment(fragment: Fragment): PkHandle

    fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner): PkHandle

    fun setLottieGameViewStub(mLottieGameViewStub: ViewStub?): PkHandle

    fun setRid(rid: String): PkHandle

    /**
     * The implementation here always returns false.
     */
    fun isPkLayoutShow(): Boolean

    /**
     * 停止pk动画
     */
    fun stopPkAnim()

    fun onDestroy()

    fun toUpdateBuffPopUp()

    fun showPkModeDialog(rid: String)

    fun showPkPage(isLiveRoom: Boolean, isShowTanglePk: Boolean, url: String?)

    /**
     * 游戏结束
     */
    fun onGameOver(pkType: Int)
}
