/*
 * Lays out a set of seat cells (SingleSeatFrameLayout) on top of one another, one for each seat in
 * the ConnectSeatViewModel's viewLayoutParams, in the order of its zOrders list. The constructor
 * builds all cells once. While the view is attached, each ConnectUpdateAnchorSeatEvent from HFBus
 * compares the current children with the seats by uid: it removes cells whose uid has disappeared
 * and stops their video, repositions and refreshes cells that remain, and appends cells for new
 * seats. Teardown goes through stopPublishAndPlay, which stops local publishing or remote playback
 * for every cell and then destroys the cells; the released flag keeps onDestroy from running that
 * step a second time.
 */
package com.fv.live.connectseat.widget

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.fv.live.connectseat.bean.ConnectSeatCellState
import com.fv.live.connectseat.event.ConnectUpdateAnchorSeatEvent
import com.fv.live.connectseat.handle.RoomConnectSeatHandle
import com.fv.live.connectseat.viewmodel.ConnectSeatViewModel
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.v6.core.sdk.V6ManyVideoManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.UUID

@SuppressLint("ViewConstructor")
class RoomSeatFrameLayout @JvmOverloads constructor(
    private val mContext: Context,
    private val viewModelStoreOwner: ViewModelStoreOwner?,
    val lifecycleOwner: LifecycleOwner,
    private val topPadding: Int,
    private val callHandler: RoomConnectSeatHandle?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    mContext, attrs, defStyleAttr
) {


    /**
     * Null when no ViewModelStoreOwner is given. In that case buildView adds nothing, and every
     * event removes all tagged cells without adding any back.
     */
    private val viewModel by lazy {
        viewModelStoreOwner?.run {
            ViewModelProvider(
                this, ViewModelProvider.NewInstanceFactory()
            )[ConnectSeatViewModel::class.java]
        }
    }

    private val logTag = "ConnectSeatFrameLayout"

    /**
     * Random for each instance, so each layout registers under its own HFBus key.
     */
    private var busKey: String = UUID.randomUUID().toString()

    /**
     * Rebuilt from the current children by cacheUidViews at the start of each event.
     */
    private var uidToViewMap = HashMap<String, View>()

    /**
     * Adds cells layer by layer. Example: zOrders [0, 1] with seats A(zorder 1) and B(zorder 0)
     * adds B first and then A, so A draws above B. A seat whose zorder is missing from zOrders is
     * never added.
     */
    private fun buildView() {
        removeAllViews()

        viewModel?.apply {
            zOrders.forEach { oneOrder ->

                viewLayoutParams.forEach { seat ->
                    if (oneOrder == seat.siteLayout.zorder) {
                        val singleLayout = SingleSeatFrameLayout(
                            mContext, viewModelStoreOwner, lifecycleOwner, callHandler, seat, topPadding
                        )
                        addView(singleLayout)
                    }
                }
            }
        }

        HFLog.e(logTag, "buildView -> ${viewModel}")

    }


    /**
     * Children without a ConnectSeatCellState tag are skipped, so the event handler never removes
     * them. If two children share a uid, the later one takes the map key and the earlier one stays
     * in the layout untouched.
     */
    private fun cacheUidViews() {
        uidToViewMap.clear()
        children.forEach {
            val state = it.tag as ConnectSeatCellState?
            if (state != null) {
                val uid = state.uid

                // Cells with a null or empty uid are cached under a random key, so the event
                // handler removes them rather than reusing them.
                if (!(uid.isNullOrEmpty())) {
                    uidToViewMap[uid] = it
                } else {
                    uidToViewMap[UUID.randomUUID().toString()] = it
                }
            }
        }
    }

    init {
        buildView()
    }


    /**
     * Order 0 never counts as top. Example: with zOrders [0, 2], order 2 returns true and order 0
     * returns false. With no viewModel the top order defaults to 0, so the result is always false.
     */
    private fun isTopZOrder(zorder: Int): Boolean {
        if (zorder == 0) {
            return false
        }
        val topOrder = viewModel?.zOrders?.lastOrNull() ?: 0
        return zorder == topOrder
    }


    /**
     * A null uid is ignored, so cells without a user stop nothing.
     */
    fun stopRemoteVideo(targetUid: String?) {
        if (targetUid != null) {
            HFLog.e(logTag, "RoomSeatFrameLayout::stopPlayOfRemoteVideo targetUid : $targetUid")
            callHandler?.stopPlayRemoteVideo(targetUid)
        }
    }

    fun enableMicByLocal(isMic: Boolean) {
        callHandler?.enableMicByLocal(isMic)

    }

    fun stopPublishByLocal() {
        callHandler?.stopPublishByLocal()
        HFLog.e(logTag, "RoomSeatFrameLayout::stopPublishByLocal")
    }


    /**
     * The subscription is bound to lifecycleOwner and observed on the main thread, because the
     * handler adds, removes and repositions child views.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        HFBus.getInstance().register(busKey, ConnectUpdateAnchorSeatEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread()).to(bindLifecycle(lifecycleOwner)).subscribe {
                // If the provider is not 2, the SDK is switched to the viewModel's rtcProviderType
                // (0 when absent) and initialised again. If that fails, the handler returns before
                // changing the layout.
                if (V6ManyVideoManager.getRTCProvider() != 2) {
                    val rtcType = viewModel?.rtcProviderType?.toInt() ?: 0
                    V6ManyVideoManager.setRTCProvider(rtcType)
                    callHandler?.refreshV6VideoCallBack()
                    val isInitSuccess = V6ManyVideoManager.initSDK(ContextHolder.context as Application, "")
                    if (!isInitSuccess) {
                        HFLog.eToFile(logTag, "V6ManyVideoManager.initSDK()方法初始化失败，}")
                        return@subscribe
                    }
                    HFLog.eToFile(logTag, "-- ConnectUpdateAnchorSeatEvent --- initSDK--")
                }

                HFLog.e(logTag, "通过HFBus转发的消息，更新主播端麦位布局")
                cacheUidViews()

                // The iterator is kept so that entries can be removed while iterating without a
                // ConcurrentModificationException.
                val it = uidToViewMap.iterator()
                HFLog.e(logTag, "老的麦位数据：" + it)
                // 去除老的数据
                while (it.hasNext()) {

                    val entry = it.next()
                    // An entry is removed when no seat has its uid. Random keys never match a
                    // seat, so cells without a uid are always removed, and with no viewModel every
                    // entry is removed.
                    val isRemove = viewModel?.run {
                        viewLayoutParams.forEach {
                            if (it.userInfoParams.uid == entry.key) {
                               return@run false
                            }
                        }

                        return@run true
                    } ?: true

                    if (isRemove) {

                        val oldCell = entry.value
                        val oldCellState = oldCell.tag as ConnectSeatCellState?
                        if (oldCellState != null) {
                            HFLog.e(logTag, "移除旧的cell数据 uid = ${oldCellState.uid}")
                            stopRemoteVideo(oldCellState.uid)

                        }

                        // A child that is not a SingleSeatFrameLayout is only detached and is not
                        // destroyed.
                        val singleCell = oldCell as? SingleSeatFrameLayout
                        if (singleCell != null) {
                            singleCell.removeAllViews()
                            singleCell.onDestory()
                        }
                        removeView(oldCell)
                        it.remove()
                    }
                }

                HFLog.e(logTag, "根据当前新麦位数据处理过后，老的麦位数据：" + it)

                // 根据新的数据进行处理
                viewModel?.apply {
                    zOrders.forEach { oneOrder ->
                        HFLog.e(logTag, "当前层级：" + oneOrder)
                        viewLayoutParams.forEach { seat ->
                            if (oneOrder == seat.siteLayout.zorder) {
                                val singleLayout = uidToViewMap[seat.userInfoParams.uid]
                                if (singleLayout == null) {
                                    HFLog.e(logTag, "新添加到布局中的viewInfo = " + seat)
                                    addView(
                                        SingleSeatFrameLayout(
                                            mContext,
                                            viewModelStoreOwner,
                                            lifecycleOwner,
                                            callHandler,
                                            seat,
                                            topPadding
                                        )
                                    )
                                } else {
                                    val customCell = singleLayout as? SingleSeatFrameLayout
                                    if (customCell != null) {
                                        val customCellState = customCell.tag as ConnectSeatCellState?
                                        if (customCellState != null) {
                                            if (customCellState.uid == seat.userInfoParams.uid) {
                                                HFLog.e(logTag, "更新到布局中的viewInfo = " + seat)
                                                // Sizes and offsets are truncated to Int, and y is
                                                // shifted by topPadding. Example: y = 100.7 with
                                                // topPadding 40 gives topMargin 140.
                                                val lp = customCell.layoutParams as LayoutParams
                                                lp.height = seat.siteLayout.height.toInt()
                                                lp.width = seat.siteLayout.width.toInt()
                                                lp.leftMargin = seat.siteLayout.x.toInt()
                                                lp.topMargin = topPadding + seat.siteLayout.y.toInt()
                                                customCell.layoutParams = lp

                                                // Only a cell in the top order is brought to the
                                                // front, and its first child, if it is a
                                                // SurfaceView, becomes a media overlay so its video
                                                // surface draws above the others. Every other cell's
                                                // surface has the overlay cleared.
                                                val isTopZ = isTopZOrder(seat.siteLayout.zorder)
                                                val surfaceView = customCell.getChildAt(0)
                                                if (isTopZ) {
                                                    customCell.bringToFront()
                                                }
                                                if (surfaceView is SurfaceView) {
                                                    surfaceView.setZOrderMediaOverlay(isTopZ)
                                                }
                                            }
                                        }
                                        // Runs for every retained SingleSeatFrameLayout, even when
                                        // its tag is missing or its uid check failed.
                                        customCell.updateConnectCellState(seat.userInfoParams)
                                    }
                                }
                            }
                        }
                    }
                }

            }
    }

    /**
     * Set by stopPublishAndPlay so that onDestroy does not stop the streams twice.
     */
    private var released = false
    fun onDestroy() {
        uidToViewMap.clear()
        if (!released) {
            stopPublishAndPlay()
        }
        removeAllViews()
    }

    /**
     * For each tagged cell, and each nested cell listed in its state's tag, the logged-in user's
     * uid stops local publishing and any other non-null uid stops remote playback. Every
     * SingleSeatFrameLayout is then destroyed, but the children stay attached until onDestroy
     * removes them.
     */
    fun stopPublishAndPlay() {
        released = true
        children.forEach {
            val state = it.tag as? ConnectSeatCellState
            if (state != null) {
                if (!TextUtils.isEmpty(state.uid) && state.uid == UserInfoUtils.loginUid)
                    stopPublishByLocal()
                else
                    stopRemoteVideo(state.uid)

                state.tag?.forEach { secondCell ->
                    if (!TextUtils.isEmpty(secondCell.uid) && secondCell.uid == UserInfoUtils.loginUid)
                        stopPublishByLocal()
                    else
                        stopRemoteVideo(secondCell.uid)
                }
            }

            val customCell = it as? SingleSeatFrameLayout
            if (customCell != null) {
                customCell.onDestory()
            }
        }
    }

}
