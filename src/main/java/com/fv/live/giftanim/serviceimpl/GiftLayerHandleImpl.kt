/*
 * Configures and drives the gift animation layers of a room through chained setters that only
 * store values, and commit() then builds everything once from them. commit() takes the static
 * view's parent as the container. It creates the static gift manager and its bus subscription only
 * for radio rooms with static animation on, then builds the layer view and its ViewModel. It also
 * starts observing gift progress, which shows a progress bar above the open-gift-box icon. The
 * setters must run before commit(), because values set later do not reach objects already built,
 * except through setRadioData.
 */
package com.fv.live.giftanim.serviceimpl

import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.fv.live.giftanim.GiftLayerHandle
import com.fv.live.giftanim.R
import com.fv.live.giftanim.bean.GameGiftProgressInfoBean
import com.fv.live.giftanim.giftutils.GiftStaticManager
import com.fv.live.giftanim.giftutils.RadioSeatViewProvider
import com.fv.live.giftanim.view.GiftLayerView
import com.fv.live.giftanim.view.GiftStaticView
import com.fv.live.giftanim.view.GradientProgressView
import com.fv.live.giftanim.viewmodel.GameGiftProcessViewModel
import com.fv.live.giftanim.viewmodel.GiftLayerViewModel
import com.hf.baselib.bean.SendGiftBean
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.RoomBlockConfigHelp
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

import kotlin.math.abs

/**
 * @description:礼物图层控制类的具体实现
 */
class GiftLayerHandleImpl : GiftLayerHandle() {
    //绘制区域高度
    var drawHeight = 0

    //静态礼物的监听事件主题
    private val busKey = "GiftStaticFly"

    /**
     * The absolute value is stored, so -600 becomes 600; it is read only when commit() builds the
     * layer view and static manager.
     */
    override fun setDrawHeight(drawHeight: Int): GiftLayerHandle {
        this.drawHeight = abs(drawHeight)
        return this
    }

    var giftBoxView: View? = null

    /**
     * This view is handed to the static manager at init, and its parent later hosts the progress
     * bar.
     */
    override fun setGiftBoxView(giftBoxClickView: View): GiftLayerHandle {
        giftBoxView = giftBoxClickView
        return this
    }

    /**
     * 动画View的父容器
     */
    var parent: FrameLayout? = null

    var lifecycleOwner: LifecycleOwner? = null
    private var layerView: GiftLayerView? = null

    //接收礼物动画需要使用到的控件
    private var staticManager: GiftStaticManager? = null
    /**
     * Progress observation starts in commit() only if this icon was set beforehand; its window
     * position anchors the progress bar.
     */
    override fun setOpenGiftBoxIconView(openGiftBoxIcon: View): GiftLayerHandle {
        this.openGiftBoxIcon = openGiftBoxIcon
        return this
    }

    var openGiftBoxIcon: View? = null

    var giftStaticView: GiftStaticView? = null

    /**
     * A SurfaceView that is not a GiftStaticView makes this cast throw ClassCastException.
     */
    override fun setContentView(view: SurfaceView): GiftLayerHandle {
        giftStaticView = view as GiftStaticView

        return this
    }

    //是否已经初始化
    var hasInited = false

    /**
     * The hasInited guard makes every call after the first do nothing.
     */
    override fun commit() {

        HFLog.e("giftLayer", "----------------commit")
        if (!hasInited) {
            giftStaticView?.let {
                // The static view's parent must be a FrameLayout or null, or this cast throws.
                this.parent = it.parent as FrameLayout?
            }
            if (isShowStatic == true && isRadio) {
                // This requires giftStaticView to be set with a non-null FrameLayout parent, or
                // the non-null cast fails.
                initStaticManager(giftStaticView?.parent as FrameLayout)
                registerGiftSubscription()
            }

            initGiftLayerView()
            initViewModels()
            openGiftBoxIcon?.apply {
                observeGiftProgress(this)
            }
            // The flag is set only after all steps have run, so later commits are ignored.
            hasInited = true
        }
    }

    override fun hasInit(): Boolean {
        return hasInited
    }



    private var viewModelStoreOwner: ViewModelStoreOwner? = null
    private var layerViewModel: GiftLayerViewModel? = null

    var roomType = 0

    /**
     * Before commit() this does nothing; afterwards the absolute height goes to both the layer
     * view and the static manager, while the drawHeight field keeps its old value.
     */
    override fun reset(drawHeight: Int) {
        if (hasInit()) {
            HFLog.e("giftLayer", "reset---$drawHeight")
            this.layerView?.reSetParams(abs(drawHeight))
            this.staticManager?.resetCoorDintates(abs(drawHeight))
        }

    }

    /**
     * 是否开启静态礼物动画
     */
    var isShowStatic: Boolean? = true
    /**
     * Together with isShowStatic, this decides whether commit() creates the static manager.
     */
    var isRadio = false
    private var seatViewProvider: RadioSeatViewProvider? = null

    private var boxLocation: IntArray? = null

    override fun setShowStaticAnim(isShowStatic: Boolean): GiftLayerHandle {
        this.isShowStatic = isShowStatic
        return this
    }

    /**
     * The value is stored in count, which becomes the first argument of the layer ViewModel's
     * init.
     */
    override fun setLayerCount(roomType: Int): GiftLayerHandle {
        return apply {
            count = roomType
        }
    }

    override fun setRuid(ruid: String?, rid: String?): GiftLayerHandle {
        this.ruid = ruid
        this.rid = rid
        return this
    }

    var ruid: String? = ""
    var rid: String? = ""
    override fun setIsRadio(isRadio: Boolean): GiftLayerHandle {
        this.isRadio = isRadio
        return this
    }

    /**
     * The values are stored for initStaticManager and also forwarded at once to an existing
     * manager, so this works before or after commit().
     */
    override fun setRadioData(
        seatViewProvider: RadioSeatViewProvider?,
        boxLocation: IntArray
    ): GiftLayerHandle {
        this.seatViewProvider = seatViewProvider
        this.boxLocation = boxLocation
        staticManager?.setSeatViewProvider(seatViewProvider)
        staticManager?.setBoxLocation(boxLocation)
        return this

    }

    override fun setViewModelStoreOwner(owner: ViewModelStoreOwner): GiftLayerHandle {
        this.viewModelStoreOwner = owner
        return this
    }

    override fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner): GiftLayerHandle {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    var count: Int? = 2

    /**
     * The ViewModel is scoped to viewModelStoreOwner, and init runs only if count is non-null. If
     * a lifecycle owner is set without a store owner, the non-null assertion below throws.
     */
    fun initViewModels() {
        layerViewModel = viewModelStoreOwner?.let {
            ViewModelProvider(it)[GiftLayerViewModel::class.java]
        }
        count?.apply {
            layerViewModel?.init(this, ruid)
        }
        lifecycleOwner?.apply {
            layerViewModel!!.mLiveData.observe(this) { data ->
                updateLayerData(this, data)
            }
        }
    }

    private fun updateLayerData(
        owner: LifecycleOwner,
        data: GiftLayerViewModel.GiftBar,
    ) {
        HFLog.e(
            "giftLayer",
            "------------setDatas" + data
        )
        // Only data.data reaches the layer view, bound to the same lifecycle owner.
        layerView?.setDataValue(data.data, owner)
    }

    /**
     * The layer view is built only if commit() found a parent, using drawHeight, ruid and rid as
     * they are at that moment.
     */
    fun initGiftLayerView() {
        parent?.let {
            layerView = GiftLayerView(
                it,
                drawHeight,
                ruid,
                rid
            )
        }
    }

    /**
     * 注册静态礼物的事件订阅，随生命周期解除
     */
    fun registerGiftSubscription() {
        // Without a lifecycle owner nothing subscribes, so static gifts are never queued.
        val owner = lifecycleOwner ?: return
        HFBus.getInstance().register(busKey, SendGiftBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(owner.bindLifecycle())
            .subscribe(Consumer<SendGiftBean?> { t: SendGiftBean? ->
                if (isShowStatic == true && RoomBlockConfigHelp.getBlockAllGiftAnimState() == 0) {
                    // Events arrive on the main thread and the subscription ends with the owner's
                    // lifecycle. A gift is queued only while static animation is on and the block
                    // state is 0.
                    staticManager?.add(t)
                }
            }, Consumer<Throwable> { it.printStackTrace() })
    }

    /**
     * 初始化静态礼物工具类
     **/
    fun initStaticManager(parentLayout: FrameLayout) {
        // The seat provider and box location stored by setRadioData are applied here, so that call
        // can come before commit().
        staticManager = GiftStaticManager()
        staticManager?.initView(parentLayout, giftStaticView, giftBoxView, drawHeight)
        staticManager?.setSeatViewProvider(seatViewProvider)
        boxLocation?.apply {
            staticManager?.setBoxLocation(this)
        }
    }

    /**
     * Only the parent reference is cleared; the layer view, manager and ViewModels are kept.
     */
    override fun destory() {
        parent = null
    }

    companion object {
        /**
         * The progress bar is removed when there is no info or it should be hidden. Otherwise the
         * layout is inflated lazily, attached once to the gift box's parent, and updated.
         */
        private fun updateProgress(
            impl: GiftLayerHandleImpl,
            view: View,
            infoBean: GameGiftProgressInfoBean?,
        ) {
            HFLog.d("GameGiftProgress", "observer infoBean : $infoBean")
            //设置是否显示进度条
            if (infoBean == null || !infoBean.isShowProgress) {
                impl.progressLayout?.apply {
                    // A layout that is inflated but not attached is not removed and stays
                    // available for reuse.
                    if (parent is ViewGroup) {
                        (parent as ViewGroup).removeView(impl.progressLayout)
                        impl.progressLayout = null
                    }
                }

                return
            }
            // It is inflated with no root, so its size comes from the width and height passed to
            // addView.
            if (impl.progressLayout == null) {
                //如果当前没有进度条View,则创建
                impl.progressLayout =
                    LayoutInflater.from(view.context).inflate(
                        R.layout.gift_mythical_animals_not_in_progress,
                        null
                    )
            }

            val location = IntArray(2)
            // Window coordinates are assigned directly as x and y inside the gift box's parent.
            view.getLocationInWindow(location)
            var pareView = impl.progressLayout!!.parent
            if (pareView == null) {
                impl.giftBoxView?.apply {
                    //往上面礼物按钮的父容器添加
                    pareView = this.parent
                    if (pareView is ViewGroup) {
                        // At density 3 the bar is 255×84 px. For a view 120 px wide at window
                        // (900, 1800), x = 900 − (255−120)/2 = 832.5 and y = 1800 − 84 − 15 =
                        // 1701.
                        val width = DensityUtil.dip2px(85f)
                        val height = DensityUtil.dip2px(28f)
                        (pareView as ViewGroup).addView(
                            impl.progressLayout,
                            width,
                            height
                        )
                        //水平方向与view居中对齐
                        impl.progressLayout!!.x =
                            location[0] - (width - view.width).toFloat() / 2
                        //放在view的上方
                        val bottom = location[1]
                        impl.progressLayout!!.y =
                            bottom - height - DensityUtil.dip2px(5f).toFloat()
                        // gradientProgress is looked up only when the bar is first attached. If
                        // giftBoxView is null or its parent is not a ViewGroup, the layout stays
                        // detached.
                        impl.gradientProgress =
                            impl.progressLayout!!.findViewById(R.id.gradient_progress_view)
                    }
                }
            }

            try {
                // Any exception from these conversions is caught below, and the bar is then
                // removed.
                val progress = infoBean.num.toInt()
                val max = infoBean.max.toInt()
                // A max of zero or less removes the bar instead of dividing; num 3 with max 10
                // gives 0.3 and the label "3/10".
                if (max <= 0) {
                    if (pareView is ViewGroup) {
                        (pareView as ViewGroup).removeView(impl.progressLayout)
                        impl.progressLayout = null
                    }
                } else {
                    impl.gradientProgress?.setProgress(
                        progress.toFloat() / max,
                        "$progress/$max"
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                if (pareView is ViewGroup) {
                    (pareView as ViewGroup).removeView(impl.progressLayout)
                    impl.progressLayout = null
                }
            }
        }
    }

    private var progressLayout: View? = null
    private var gradientProgress: GradientProgressView? = null

    /**
     * 观察礼物进度信息的liveData
     */
    private var processViewModel: GameGiftProcessViewModel? = null
    /**
     * Both owners are needed: the ViewModel comes from the store owner, and its isShowProgress
     * LiveData is observed with the lifecycle owner, capturing the anchor view.
     */
    fun observeGiftProgress(openGiftBoxView: View) {
        viewModelStoreOwner?.apply {
            processViewModel = ViewModelProvider(this)[GameGiftProcessViewModel::class.java]
        }
        lifecycleOwner?.apply {
            processViewModel?.apply {
                isShowProgress?.apply {
                    this.observe(lifecycleOwner!!) { infoBean: GameGiftProgressInfoBean? ->
                        updateProgress(this@GiftLayerHandleImpl, openGiftBoxView, infoBean)
                    }
                }
            }

        }
    }

    /**
     * The static view's pending draw tasks are cleared, and the layer ViewModel is reset for the
     * given ruid.
     */
    override fun clearAnim(ruid: String) {
        giftStaticView?.clearDrawTask()
        layerViewModel?.reset(ruid)
    }
}
