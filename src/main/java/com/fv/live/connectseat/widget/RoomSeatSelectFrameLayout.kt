/*
 * Draws one selectable background view per seat of a room video layout, placing and sizing each
 * from the screen width, and rebuilds them whenever the connect-seat view model publishes a new
 * layout. initData stores the owners, subscribes to the layout LiveData and an event bus, and sets
 * the frame height. It must run before anything reads the lazy view models, because they are built
 * from the stored store owner. Each layout goes through onVideoLayoutChanged, which applies it at
 * once while connecting or after a delay otherwise. The layout is applied through buildView, which
 * clears the seat views and re-adds them in zorder order.
 */
package com.fv.live.connectseat.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.fv.live.connectseat.bean.RoomVideoLayoutInfoBean
import com.fv.live.connectseat.bean.RoomVideoLayoutItemBean
import com.fv.live.connectseat.viewmodel.ConnectSeatViewModel
import com.hf.autosizelib.util.AutoSizeUtils
import com.hf.baselib.event.RoomSeatBgSelectedEvent
import com.hf.baselib.request.RoomBusinessViewModel
import com.hf.baselib.utils.ContextHolder
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.UUID
import java.util.concurrent.TimeUnit

@SuppressLint("ViewConstructor")
class RoomSeatSelectFrameLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    companion object {
        const val TAG = "RoomSeatSelectFrameLayout"

        /**
         * Each non-null emission first clears any pending delayed layout, so only the newest
         * emission can still be applied. The check on connection state decides between building at
         * once and waiting delayTime seconds. A null emission drops the stored layout and removes
         * every seat view.
         */
        private fun onVideoLayoutChanged(
            layout: RoomSeatSelectFrameLayout,
            owner: LifecycleOwner,
            d: RoomVideoLayoutInfoBean?
        ) {
            if (d != null) {
                layout.disposables?.clear()
                // Compared with ==, so the bean's equals decides what counts as the same layout.
                if (layout.layoutInfo != null && d == layout.layoutInfo) {
                    // same layout as the current one, nothing to rebuild
                } else {
                    if (layout.connectSeatViewModel?.isConnecting == true) {
                        layout.buildView(d)
                        layout.layoutInfo = d
                    } else {
                        // not connecting: apply the layout after a delay
                        if (layout.disposables == null) layout.disposables = CompositeDisposable()
                        // delay runs on RxJava's computation scheduler by default. observeOn moves
                        // delivery back to the main thread because buildView adds and removes
                        // views.
                        Observable.just(d).delay(layout.delayTime, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .to(owner.bindLifecycle())
                            .subscribe(object : Observer<RoomVideoLayoutInfoBean> {
                                private var disposable: Disposable? = null
                                override fun onSubscribe(d: Disposable) {
                                    this.disposable = d
                                    // Because the subscription is registered in disposables, a
                                    // later emission, a null layout or onDestroyView can cancel
                                    // this delay before it fires.
                                    layout.disposables?.add(d)
                                }

                                override fun onNext(t: RoomVideoLayoutInfoBean) {
                                    // Connection state is checked again on delivery, and views are
                                    // only built if the view model says it is not connecting.
                                    // layoutInfo is recorded only when views are built, so a later
                                    // equal emission can still build them.
                                    if (layout.connectSeatViewModel?.isConnecting == false) {
                                        layout.buildView(
                                            t
                                        )
                                        layout.layoutInfo = t
                                    }
                                }

                                override fun onError(e: Throwable) {
                                    disposable?.dispose()
                                }

                                override fun onComplete() {
                                    disposable?.dispose()
                                }
                            })
                    }

                }
            } else {
                layout.disposables?.clear()
                layout.layoutInfo = null
                layout.clearViews()
            }
        }

        /**
         * NewInstanceFactory needs a no-argument constructor. For the same store owner, get
         * returns the existing instance, so this view shares it with other users of that owner.
         */
        private fun createRoomBusinessViewModel(layout: RoomSeatSelectFrameLayout): RoomBusinessViewModel? {
            return layout.viewModelStoreOwner?.let {
                ViewModelProvider(it, ViewModelProvider.NewInstanceFactory()).get(
                    RoomBusinessViewModel::class.java
                )
            }
        }

        private fun createConnectSeatViewModel(layout: RoomSeatSelectFrameLayout): ConnectSeatViewModel? {
            return layout.viewModelStoreOwner?.let {
                ViewModelProvider(it, ViewModelProvider.NewInstanceFactory()).get(
                    ConnectSeatViewModel::class.java
                )
            }
        }
    }

    private var viewModelStoreOwner: ViewModelStoreOwner? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var activity: FragmentActivity? = null
    var layoutInfo: RoomVideoLayoutInfoBean? = null
    private var disposables: CompositeDisposable? = null
    /**
     * Seat unit width is the full screen width, or half of it on wide screens. For example, 1080
     * px gives 1080 or 540 (integer division, so 1081 gives 540).
     */
    private var seatWidth = if (AutoSizeUtils.isWideScreen()) {
        ContextHolder.context.resources.displayMetrics.widthPixels / 2
    } else {
        ContextHolder.context.resources.displayMetrics.widthPixels
    }

    private var seatHeight = 0f

    init {
        // Seat unit height is 0.8 of the screen width, or 0.4 of it on wide screens. For example,
        // 1080 px gives 864 or 432.
        seatHeight = if (AutoSizeUtils.isWideScreen()) {
            0.5f * ContextHolder.context.resources.displayMetrics.widthPixels * 0.8f
        } else {
            0.8f * ContextHolder.context.resources.displayMetrics.widthPixels
        }

    }

    /**
     * Delay in seconds before a layout is applied while not connecting.
     */
    private val delayTime = 5L

    /**
     * If this is first read while viewModelStoreOwner is still null, lazy caches null and the view
     * model stays null for this view.
     */
    private val connectSeatViewModel: ConnectSeatViewModel? by lazy {
        createConnectSeatViewModel(this)
    }

    private val roomBusinessViewModel: RoomBusinessViewModel? by lazy {
        createRoomBusinessViewModel(this)
    }

    private val selectedViews: MutableList<RoomSeatSelectedView> = mutableListOf()

    /**
     * Item coordinates are multiplied by the seat unit. For example, x=0.5, y=0, width=0.5,
     * height=1 with unit 1080×864 gives left 540, top 0 and a 540×864 box.
     */
    private fun addItemBg(
        bean: RoomVideoLayoutItemBean,
        itemList: List<RoomVideoLayoutItemBean>
    ) {
        bean.layoutInfo?.apply {
            val top = y * seatHeight
            val left = x * seatWidth
            val width = width * seatWidth
            val height = height * seatHeight
            addSelectedBg(top, left, width, height, bean, itemList)
        }
    }

    private fun addSelectedBg(
        top: Float,
        left: Float,
        width: Float,
        height: Float,
        bean: RoomVideoLayoutItemBean?,
        itemList: List<RoomVideoLayoutItemBean>
    ) {
        try {
            val selectedView = RoomSeatSelectedView(context, bean?.uid)
            var showWidth = 0
            var showHeight = 0
            val isThreeUser = isThreeUserLayout(bean)
            val isFiveUser = isFiveUserLayout(bean)

            // The show size comes from the item with zorder 1, and the last such item wins. It
            // uses half that item's width and its full height. For example, width 0.5 and height
            // 0.5 give 0.5*1080/2=270 by 0.5*864=432.
            if (isThreeUser || isFiveUser) {
                itemList.forEach {
                    if (it.layoutInfo?.zorder == 1) {
                        showWidth = ((it.layoutInfo?.width ?: 0f) * seatWidth / 2).toInt()
                        showHeight = ((it.layoutInfo?.height ?: 0f) * seatHeight).toInt()
                    }
                }
            }
            if (isThreeUser) {
                // In the three-user layout, a zorder-0 item at the left edge calls
                // onRightTopSizeChange and one further right calls onLeftTopSizeChange. Neither
                // call happens unless both show sizes are non-zero.
                if (showWidth != 0 && showHeight != 0 && bean?.layoutInfo?.zorder == 0 && left == 0f) {
                    selectedView.onRightTopSizeChange(width, height, showWidth, showHeight)
                }
                if (showWidth != 0 && showHeight != 0 && bean?.layoutInfo?.zorder == 0 && left > 0f) {
                    selectedView.onLeftTopSizeChange(width, height, showWidth, showHeight)
                }
            }

            if (isFiveUser) {

                // The five-user layout uses the same rule but also requires the item to start at
                // the top edge.
                if (showWidth != 0 && showHeight != 0 && bean?.layoutInfo?.zorder == 0 && left == 0f && top == 0f) {
                    selectedView.onRightTopSizeChange(width, height, showWidth, showHeight)
                }
                if (showWidth != 0 && showHeight != 0 && bean?.layoutInfo?.zorder == 0 && left > 0f && top == 0f) {
                    selectedView.onLeftTopSizeChange(width, height, showWidth, showHeight)
                }
            }

            // Float sizes and margins are truncated to whole pixels.
            val layoutParams = LayoutParams(
                width.toInt(),
                height.toInt()
            ).apply {
                topMargin = top.toInt()
                leftMargin = left.toInt()
            }
            // The uid becomes the view tag and may be null.
            selectedView.tag = bean?.uid
            selectedView.setStrokeShowHide(false)
            selectedViews.add(selectedView)
            addView(
                selectedView,
                layoutParams
            )
        } catch (e: Exception) {
            HFLog.eToFile(TAG, "addSelectedBg  error $e")
        }

    }


    /**
     * sortedBy puts null zorder first and then sorts ascending. Views added later draw on top, so
     * higher zorder items appear above lower ones.
     */
    private fun buildView(bean: RoomVideoLayoutInfoBean) {
        clearViews()
        val sortList = bean.itemList.sortedBy {
            it.layoutInfo?.zorder
        }
        sortList.forEach {
            HFLog.e("videoLayoutInfo", it.toString())
            addItemBg(it, sortList)
        }
    }

    /**
     * The tracking list and the child views are cleared together so they stay in step.
     */
    private fun clearViews() {
        selectedViews.clear()
        removeAllViews()
    }

    private fun bindObservers() {
        // This returns without subscribing when no lifecycle owner is set. initData sets it just
        // before the call.
        val owner = lifecycleOwner ?: return
        connectSeatViewModel?.apply {
            connectSelectBgInfoList?.observe(owner) { d -> onVideoLayoutChanged(this@RoomSeatSelectFrameLayout, owner, d) }
        }

        // A fresh random key is used on every call, so calling initData twice registers on the bus
        // twice and observes the LiveData twice.
        HFBus.getInstance().register(
            UUID.randomUUID().toString(),
            RoomSeatBgSelectedEvent::class.java
        ).observeOn(AndroidSchedulers.mainThread())
            .to(owner.bindLifecycle())
            .subscribe(Consumer {
                if (it.isInfoCardDismiss) {
                    selectedViews.forEach { _ ->
                    }
                } else {
                    selectedViews.forEach { i ->
                        i.tag
                    }
                }
            })

    }

    /**
     * The owners are assigned before bindObservers because it reads lifecycleOwner and the lazy
     * view models read viewModelStoreOwner. Setting layoutParams.height requires the view to
     * already have layout params from its parent.
     */
    fun initData(
        viewModelStoreOwner: ViewModelStoreOwner,
        activity: FragmentActivity,
        lifecycleOwner: LifecycleOwner
    ) {
        this.viewModelStoreOwner = viewModelStoreOwner
        this.lifecycleOwner = lifecycleOwner
        this.activity = activity
        bindObservers()
        layoutParams.height = seatHeight.toInt()
    }

    /**
     * Three-user mode needs both userCount 3 and layout "3". Five-user mode needs userCount 5 and
     * layout "1".
     */
    private fun isThreeUserLayout(bean: RoomVideoLayoutItemBean?): Boolean {
        return bean != null && bean.userCount == 3 && TextUtils.equals(
            "3",
            bean.layout
        )
    }

    private fun isFiveUserLayout(bean: RoomVideoLayoutItemBean?): Boolean {
        return bean != null && bean.userCount == 5 && TextUtils.equals(
            "1",
            bean.layout
        )
    }

    fun onDestroyView() {
        // clear cancels pending delayed layouts but keeps the container usable. Existing seat
        // views and observers are left in place.
        disposables?.clear()
    }

    private var canClick = true
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // When clicks are disabled, every touch is intercepted, so child seat views receive none
        // and this layout's onTouchEvent gets them instead.
        if (!canClick) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun setCanClick(isCanClick: Boolean) {
        canClick = isCanClick
    }
}
