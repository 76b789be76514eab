/*
 * Draws a PK game overlay on top of the room's video seats, using four child containers inflated
 * from one layout: group score labels, an MVP area, a countdown area and win/lose icons. initData
 * must run first. It stores the owners, adds a lifecycle observer whose ON_DESTROY callback tears
 * the overlay down, and subscribes to the LiveData streams of a ConnectSeatViewModel and to a bus
 * event. Each emitted value goes to a companion helper, which calls the layout's private builders.
 * The builders place children from fractional seat geometry, scaled by screen width and by a
 * height of 80% of it.
 */
package com.fv.live.pk.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.fv.live.connectseat.bean.PkShutDownBean
import com.fv.live.connectseat.bean.RoomVideoLayoutInfoBean
import com.fv.live.connectseat.bean.RoomVideoLayoutItemBean
import com.fv.live.connectseat.viewmodel.ConnectSeatViewModel
import com.fv.live.pk.R
import com.fv.live.pk.event.PkLayerEvent
import com.fv.live.pk.viewmodel.PkViewModel
import com.hf.baselib.request.RoomBusinessViewModel
import com.hf.baselib.utils.CharacterUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Pk Game Layer
 */
@SuppressLint("ViewConstructor", "ResourceAsColor")
class RoomSeatPkFrameLayout : FrameLayout {

    /**
     * The helpers receive the layout as a parameter instead of capturing it, and the observers in
     * observeViewModels forward each emission to them.
     */
    companion object {
        const val TAG = "RoomSeatPkFrameLayout"

        /**
         * Returns null when viewModelStoreOwner is not set yet. Because the result is cached by a
         * lazy delegate, the first access must come after initData.
         */
        private fun createConnectViewModel(owner: RoomSeatPkFrameLayout):
                ConnectSeatViewModel? {

            return owner.viewModelStoreOwner?.let {
                ViewModelProvider(it, ViewModelProvider.NewInstanceFactory())
                    .get(ConnectSeatViewModel::class.java)
            }
        }

        /**
         * Uses fragmentViewModelStoreOwner, so this model's scope can differ from the one used for
         * the connect and business models.
         */
        private fun createPkViewModel(owner: RoomSeatPkFrameLayout): PkViewModel? {
            return owner.fragmentViewModelStoreOwner?.let {
                ViewModelProvider(it, ViewModelProvider.NewInstanceFactory()).get(PkViewModel::class.java)
            }
        }

        private fun createBusinessViewModel(owner: RoomSeatPkFrameLayout): RoomBusinessViewModel? {
            return owner.viewModelStoreOwner?.let {
                ViewModelProvider(it, ViewModelProvider.NewInstanceFactory())
                    .get(RoomBusinessViewModel::class.java)
            }
        }


        /**
         * Only records the latest seat layout. A value equal to the stored one is ignored.
         */
        private fun onPkSeatUpdated(dataBean: RoomVideoLayoutInfoBean?, owner: RoomSeatPkFrameLayout) {
            if (dataBean == owner.currentLayout) return
            owner.currentLayout = dataBean
        }


        /**
         * With no pk1570Bean, both the label and MVP containers are hidden. With isGroup == 1, a
         * non-empty item list builds group labels and hides the MVP area. Otherwise a non-empty
         * list builds the MVP area and hides the labels. A null or empty list always hides both.
         */
        private fun onExtraPkViewInfo(bean: RoomVideoLayoutInfoBean?, owner: RoomSeatPkFrameLayout) {
            if (owner.connectViewModel?.pk1570Bean != null) {
                if (owner.connectViewModel?.pk1570Bean?.isGroup == 1) {
                    if (bean != null && bean.itemList.isNotEmpty()) {
                        owner.buildPkView(bean)

                        owner.hideMvpView()
                    } else {
                        owner.hideLayouts()
                    }
                } else {
                    if (bean != null && bean.itemList.isNotEmpty()) {
                        owner.buildMvpView(bean)

                        owner.hideIntegralView()
                    } else {
                        owner.hideLayouts()
                    }
                }
            } else {
                owner.hideLayouts()
            }
        }

        /**
         * A null bean is ignored. Each non-null bean replaces any countdown view already shown.
         */
        private fun onPkCountDown(bean: PkShutDownBean?, owner: RoomSeatPkFrameLayout) {
            if (bean != null) {
                HFLog.e(TAG, "$TAG -- ${bean.time}倒计时开始")
                owner.showShutDownView(bean.time)
            }
        }

        private fun onPkBegin(isBegin: Boolean?) {
        }

        private fun onPkStop(isStop: Boolean?) {
            if (isStop == true) {
                HFLog.e(TAG, "${TAG} -- pk 游戏结束，显示胜利、失败动画")
            }
        }

        /**
         * Results of 2 and 3 are rewritten to 0 in place before drawing. In buildWinLoseView, 1
         * then gets the win icon and those items get a transparent image.
         */
        private fun onPkResult(bean: RoomVideoLayoutInfoBean?, owner: RoomSeatPkFrameLayout) {
            HFLog.e(TAG, "$TAG -- pk 游戏结束，显示PK结果 ${bean?.itemList?.size}")
            if (bean != null && bean.itemList.isNotEmpty()) {
                bean.itemList.forEach {
                    when (it.isWin) {
                        2, 3 -> it.isWin = 0
                        else -> {}
                    }
                }

                // Disposes a previous hide timer first, so a second result restarts the
                // five-second window instead of letting the old timer hide the new icons.
                owner.cancelCountDown()
                owner.buildWinLoseView(bean)

                // interval(0, 1s) emits 0 immediately, then 1, 2, and so on. take(6) stops after
                // 5, which arrives about five seconds later, and the consumer hides the icons on
                // that tick.
                owner.countDownDisposable = Observable
                    .interval(0, 1, TimeUnit.SECONDS)
                    .take(6)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PkResultTimerConsumer(owner))
            }
        }

    }

    /**
     * The four owner properties are assigned by initData and read by the lazy view-model getters,
     * the observers and the views created in code.
     */
    var viewModelStoreOwner: ViewModelStoreOwner? = null
    var fragmentViewModelStoreOwner: ViewModelStoreOwner? = null
    var lifecycleOwner: LifecycleOwner? = null
    var activity: FragmentActivity? = null


    /**
     * Latest value from updatePKSeat. Nothing in this layout reads it for drawing.
     */
    var currentLayout: RoomVideoLayoutInfoBean? = null

    private var countDownDisposable: Disposable? = null
    /**
     * Read once at construction. With a 1080 px screen, layoutHeight is 864. Fractional x and
     * width scale by screenWidth; y and height scale by layoutHeight.
     */
    private var screenWidth: Int = DensityUtil.getScreenWidth()
    private var layoutHeight: Int = (screenWidth * 0.8).toInt()

    private val smallMargin: Int = DensityUtil.dip2px(3f)
    private val textPadding: Int = DensityUtil.dip2px(5f)
    private val itemHeight: Int = DensityUtil.dip2px(18f)
    /**
     * Random per-instance key passed to the HFBus registration in observeViewModels.
     */
    private val busKey: String = UUID.randomUUID().toString()


    /**
     * Resolved on first access. Each delegate caches its result, including a null one.
     */
    private val connectViewModel: ConnectSeatViewModel? by lazy { createConnectViewModel(this) }
    private val pkViewModel: PkViewModel? by lazy { createPkViewModel(this) }
    private val roomBusinessViewModel: RoomBusinessViewModel? by lazy { createBusinessViewModel(this) }

    private lateinit var integralLayout: FrameLayout
    private lateinit var mvpLayout: FrameLayout
    private lateinit var shutDownLayout: FrameLayout
    private lateinit var winLoseLayout: FrameLayout

    private var beginView: PkBeginView? = null


    /**
     * The container fields require these ids in layout_connect_pk_layer, which is inflated
     * directly into this FrameLayout.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.layout_connect_pk_layer, this, true)

        integralLayout = findViewById(R.id.pk_layer_layout_integral)
        mvpLayout = findViewById(R.id.pk_layer_layout_mvp)
        shutDownLayout = findViewById(R.id.pk_layer_layout_shutdown)
        winLoseLayout = findViewById(R.id.pk_layer_layout_win_lose)
        beginView = findViewById(R.id.pk_begin_view)
    }

    /**
     * Adds one count label for a grouped seat. Example with a 1080×864 area, x=0.5, width=0.5, y=0
     * on the default path: gravity END, rightMargin = 1080-540-540+smallMargin = smallMargin,
     * topMargin = smallMargin, so the label sits in the cell's top-right corner.
     */
    private fun addGroupLabel(
        bean: RoomVideoLayoutItemBean,
        userCount: Int,
        isSmallType: Boolean,
        layout: FrameLayout
    ) {
        bean.layoutInfo?.let {
            val layoutTop = it.y * layoutHeight
            val layoutLeft = it.x * screenWidth
            val layoutWidth = it.width * screenWidth
            // Returns before creating any view, so seats without a group get no label.
            if (bean.group.isNullOrEmpty()) return

            // Built with the activity set by initData.
            val label = TextView(activity)
            label.text = formatCount(bean.nums)
            label.gravity = Gravity.CENTER
            label.minWidth = itemHeight
            label.setPadding(textPadding, 0, textPadding, 0)
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)

            // Only "red" and "blue" get a coloured background. Any other group value is drawn on a
            // transparent one.
            when (bean.group) {
                "red" -> label.setBackgroundResource(R.drawable.shape_dd4b52_9dp)
                "blue" -> label.setBackgroundResource(R.drawable.shape_4b73dd_9dp)
                else -> label.setBackgroundResource(R.color.transparent)
            }
            label.setTextColor(Color.parseColor("#ffffff"))

            val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                itemHeight
            )
            // Exact float comparisons. The alternate placement applies only to half-width,
            // full-height cells with 3 users, or quarter cells with 5 users, and only when the
            // list has a narrow window.
            val hasSmallView = isSmallType && (
                    it.width == 0.5f && it.height == 1.0f && userCount == 3
                            || it.width == 0.5f && it.height == 0.5f && userCount == 5
                    )

            // In that case the label drops below the usual label row by one label height plus two
            // margins. A left-aligned cell keeps its own left edge; any other align pins the label
            // to the screen's right edge.
            if (hasSmallView) {
                if (it.align == "left") {
                    params.gravity = Gravity.START
                    params.leftMargin = (layoutLeft + smallMargin).toInt()
                    params.topMargin = (layoutTop + itemHeight + smallMargin * 2).toInt()
                } else {
                    params.gravity = Gravity.END
                    params.rightMargin = smallMargin
                    params.topMargin = (layoutTop + itemHeight + smallMargin * 2).toInt()
                }
            } else {
                params.gravity = Gravity.END
                params.rightMargin = (screenWidth - layoutLeft - layoutWidth + smallMargin).toInt()
                params.topMargin = (layoutTop + smallMargin).toInt()
            }

            layout.addView(label, params)
        }
    }

    /**
     * Rebuilds the label container from scratch on every emission, so labels never accumulate.
     */
    private fun buildPkView(roomVideoLayoutInfoBean: RoomVideoLayoutInfoBean) {
        HFLog.e(TAG, "${TAG} -- buildView -- ")

        integralLayout.visibility = View.VISIBLE
        integralLayout.removeAllViews()


        //判断是否有小窗口，如有 label 对齐到小窗口左侧
        val hasSmallWindow =
            roomVideoLayoutInfoBean.itemList.any {
                val info = it.layoutInfo
                info != null && info.width < 0.4f
            }

        roomVideoLayoutInfoBean.itemList.forEach {
            addGroupLabel(
                it, roomVideoLayoutInfoBean.curUserCount,
                hasSmallWindow, integralLayout
            )
        }

    }

    private fun buildMvpView(roomVideoLayoutInfoBean: RoomVideoLayoutInfoBean) {
        HFLog.e(TAG, "${TAG} -- buildMvpView -- ${roomVideoLayoutInfoBean.itemList}")

        // Makes the MVP container visible and empty before walking the items.
        mvpLayout.visibility = View.VISIBLE
        mvpLayout.removeAllViews()

        roomVideoLayoutInfoBean.itemList.forEach { item ->

            item.layoutInfo?.let {

                when {
                    it.width < 0.4f -> false
                    it.width == 0.4f -> false
                    else -> false
                }
            }
        }
    }

    /**
     * Example: x=0, width=0.5, height=1.0 on 1080×864. The cell is 540 wide and 864 tall, so
     * imageSize = 540×0.6 = 324, and leftMargin = 0 + (540-324)/2 = 108.
     */
    private fun buildWinLoseView(roomVideoLayoutInfoBean: RoomVideoLayoutInfoBean) {
        winLoseLayout.removeAllViews()
        winLoseLayout.visibility = View.VISIBLE

        roomVideoLayoutInfoBean.itemList.forEach {
            it.layoutInfo?.let { layout ->
                val imageView = ImageView(context)

                val viewHeight = layout.height * layoutHeight
                val layoutWidth = layout.width * screenWidth
                val layoutLeft = layout.x * screenWidth
                val layoutTop = layout.y * layoutHeight

                // Cells narrower than 0.4 use two-thirds of the larger of cell height and width.
                // Wider cells use 60% of the cell width.
                val imageSize =
                    (
                            if (layout.width < 0.4f)
                                viewHeight.coerceAtLeast(layoutWidth) / 3 * 2
                            else
                                layoutWidth * 0.6f
                            ).toInt()

                val params = LayoutParams(imageSize, imageSize)
                HFLog.d(
                    "MyTest",
                    "--------${it.isWin}---$imageSize---$imageSize"
                )

                // 0 gives a transparent image, 1 win, 2 draw, 3 lose. Any other value leaves the
                // ImageView empty.
                when (it.isWin) {
                    0 -> imageView.setImageResource(R.color.transparent)
                    1 -> imageView.setImageResource(R.drawable.icon_pk_win)
                    2 -> imageView.setImageResource(R.drawable.icon_pk_draw)
                    3 -> imageView.setImageResource(R.drawable.icon_pk_lose)
                    else -> {}
                }

                // Full-height cells lift the icon 40 dp above the cell bottom. Shorter cells
                // bottom-align it, or pin it to the cell top when the icon is taller than the
                // cell.
                if (layout.height >= 1) {
                    params.topMargin =
                        (viewHeight - imageSize - DensityUtil.dip2px(40f) + layoutTop).toInt()
                } else {
                    params.topMargin =
                        (if (viewHeight < imageSize) 0
                        else (viewHeight - imageSize)
                                ).toInt() + layoutTop.toInt()
                }
                params.leftMargin = (layoutLeft + (layoutWidth - imageSize) / 2).toInt()

                winLoseLayout.addView(imageView, params)
            }
        }
    }


    /**
     * Stops only the result hide timer. The countdown view is handled separately by clear().
     */
    private fun cancelCountDown() {
        if (countDownDisposable != null && countDownDisposable?.isDisposed == false) {
            countDownDisposable?.dispose()
        }
        countDownDisposable = null
    }


    /**
     * clear() runs first, so the countdown view is notified and the timer disposed while the
     * children are still attached. beginView is still referenced after removal, so its onDestroy
     * is still reached.
     */
    private fun onOwnDestroy() {
        clear()
        removeAllViews()

        beginView?.onDestroy()

        removeAllViews()
    }

    /**
     * Called by initData. Each call adds another observer to the same lifecycle.
     */
    fun observeLifecycle() {
        lifecycleOwner?.lifecycle?.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                HFLog.e(TAG, "onDestRoy")
                onOwnDestroy()

                countDownDisposable?.dispose()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                HFLog.e(TAG, "onStop")
            }
        })
    }


    /**
     * 显示倒计时
     */

    private fun showShutDownView(time: Long) {
        // Without an activity nothing is shown. Otherwise the countdown container is emptied and a
        // new PkShutDownView with the given time is added.
        if (activity != null) {
            shutDownLayout.visibility = View.VISIBLE
            shutDownLayout.removeAllViews()

            val shutDownView = PkShutDownView(activity!!, time)

            shutDownLayout.addView(shutDownView)
        }
    }

    /**
     * Notifies the countdown view at index 0 before removing it, then empties and hides all four
     * containers. beginView is left untouched.
     */
    public fun clear() {
        cancelCountDown()
        val countDownView = shutDownLayout.getChildAt(0)
        if (countDownView is PkShutDownView) {
            countDownView.onDestory()
        }
        integralLayout.removeAllViews()
        integralLayout.visibility = View.GONE
        mvpLayout.removeAllViews()
        mvpLayout.visibility = View.GONE
        shutDownLayout.removeAllViews()
        shutDownLayout.visibility = View.GONE
        winLoseLayout.removeAllViews()
        winLoseLayout.visibility = View.GONE
    }

    /**
     * The owners must be assigned before observeViewModels, because the lazy view models and the
     * observers read them on first use.
     */
    public fun initData(
        viewModelStoreOwner: ViewModelStoreOwner,
        activity: FragmentActivity,
        lifecycleOwner: LifecycleOwner,
        fragmentViewModelStoreOwner: ViewModelStoreOwner,
    ) {
        this.viewModelStoreOwner = viewModelStoreOwner
        this.lifecycleOwner = lifecycleOwner
        this.activity = activity
        this.fragmentViewModelStoreOwner = fragmentViewModelStoreOwner
        observeLifecycle()

        observeViewModels()
    }

    /**
     * Returns true when any of the four containers is visible, and false only when all are hidden
     * or gone.
     */
    fun isViewHide(): Boolean =
        integralLayout.visibility == View.VISIBLE
                || mvpLayout.visibility == View.VISIBLE
                || shutDownLayout.visibility == View.VISIBLE
                || winLoseLayout.visibility == View.VISIBLE

    /**
     * Divides without rounding. 12345 gives "1.2W", 19999 gives "1.9W", 1000000 gives "100W", and
     * 1234000 gives "123W" because the decimal is dropped above 99. 250000000 gives "2.5" with the
     * 亿 suffix.
     */
    fun formatCount(num: Long): String {
        if (10000 <= num && num < 100000000) {
            val wan = (num / 10000).toInt()
            val thousand = (num % 10000 / 1000).toInt()
            return if (wan <= 99 && 0 != thousand) {
                String.format("%s.%sW", wan, thousand)
            } else {
                String.format("%sW", wan)
            }
        } else if (num >= 100000000) {
            val yi: Int = (num / 100000000).toInt()
            val wan: Int = ((num % 100000000) / 10000000).toInt()

            return String.format("%s.%s亿", yi, wan)
        } else {
            // Values below 10000, negatives included, go to CharacterUtils.formatStringWithComma.
            // A null result becomes "" and an exception becomes "0".
            var fansStr: String? = num.toString()

            return try {
                fansStr = CharacterUtils.formatStringWithComma(fansStr!!)
                if (fansStr == null) {
                    ""
                } else {
                    fansStr
                }
            } catch (e: Exception) {
                System.out.print("")
                "0"
            }
        }
    }

    /**
     * Acts only when the container is not already GONE, so repeated hides do nothing.
     */
    private fun hideIntegralView() {
        if (integralLayout.visibility != View.GONE) {
            integralLayout.removeAllViews()
            integralLayout.visibility = View.GONE
        }
    }

    private fun hideLayouts() {
        hideIntegralView()
        hideMvpView()
    }

    private fun hideMvpView() {
        if (mvpLayout.visibility != View.GONE) {
            mvpLayout.removeAllViews()
            mvpLayout.visibility = View.GONE
        }
    }

    /**
     * Nothing is observed when lifecycleOwner is null. Each observer is bound to that owner's
     * lifecycle.
     */
    private fun observeViewModels() {
        lifecycleOwner?.let {
            connectViewModel?.updatePKSeat?.observe(it, Observer { bean ->
                onPkSeatUpdated(
                    bean,
                    this
                )
            })

            connectViewModel?.extraPkViewInfoList?.observe(it, Observer { bean ->
                onExtraPkViewInfo(
                    bean,
                    this
                )
            })

            connectViewModel?.pkGameCountDown?.observe(it, Observer { bean ->
                onPkCountDown(
                    bean,
                    this
                )
            })

            connectViewModel?.pkBeginValue?.observe(it, Observer { isBegin ->
                onPkBegin(isBegin)
            })

            connectViewModel?.stopPkGame?.observe(it, Observer { isStop ->
                onPkStop(isStop)
            })

            connectViewModel?.pkResultValue?.observe(it, Observer { bean ->
                onPkResult(
                    bean,
                    this
                )
            })



            // Any PkLayerEvent on this layout's key empties and hides the countdown container on
            // the main thread. The subscription ends with the lifecycle through bindLifecycle.
            HFBus.getInstance().register(busKey, PkLayerEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .to(it.bindLifecycle())
                .subscribe(object : Consumer<PkLayerEvent> {
                    override fun accept(event: PkLayerEvent) {
                        HFLog.e(TAG, "$TAG -- 倒计时结束，倒计时容器清空")
                        shutDownLayout.removeAllViews()
                        shutDownLayout.visibility = View.GONE
                    }
                })


        }

    }

    /**
     * Ticks 0 to 4 do nothing. Tick 5, the last one allowed by take(6), removes and hides the
     * win/lose icons.
     */
    private class PkResultTimerConsumer(val root: RoomSeatPkFrameLayout) : Consumer<Long> {
        override fun accept(t: Long) {
            when (t) {
                5L -> {
                    root.winLoseLayout.removeAllViews()
                    root.winLoseLayout.visibility = View.GONE
                }
                else -> {}
            }
        }
    }

}
