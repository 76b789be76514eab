/*
 * Plays queued special gift effects on a root FrameLayout, choosing a Lottie player or a video
 * player for each effect, and shows a clear button while one plays. The chained setters only store
 * the owners, root view and uid; commit() must run after them, because it reads those lateinit
 * fields to get the view model, build both players, observe its LiveData and attach listeners.
 * Each effect arrives through vapEffectData, and the end or failure of playback is reported back
 * with notifyCurrentAnimFinish. For video, the player asks for the images and text of named slots,
 * which are read from the last video effect, and a router cached per slot tag runs when that slot
 * is clicked.
 */
package com.fv.live.room.effect.giftanim

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bumptech.glide.Glide
import com.fv.live.room.bean.GiftEffectWrapBean
import com.fv.live.room.event.GiftEffectCleanEvent
import com.fv.live.room.viewmodel.SpecialDynamicHandleViewModel
import com.hf.baselib.R
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.RoomBlockConfigHelp
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.RxSchedulersUtil
import com.hf.hf_anim_player.video_special.inter.IHFAnimListener
import com.hf.hf_anim_player.video_special.inter.IHFFetchResource
import com.hf.hf_anim_player.video_special.inter.OnHFResourceClickListener
import com.hf.hf_anim_player.video_special.mix.HFResource
import com.hf.hf_anim_player.video_special.mix.HFSrc
import com.hf.hf_anim_player.video_special.mix.HFTextResource
import com.hf.hf_anim_player.video_special.play.HFAnimVideoPlayer
import com.hf.sdk.func.communication.bus.HFBus
import com.mh.routersys.RouterDispatcher
import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 * @desc: 特质动效
 *
 */


class SpecialGiftDynamicHandleImpl : GiftDynamicHandle, IHFAnimListener, LifecycleEventObserver {

    private val logTag = "SpecialGiftDynamicHandleImpl"
    private lateinit var mRootView: FrameLayout

    private lateinit var mLifecycleOwner: LifecycleOwner
    private lateinit var mViewModelStoreOwner: ViewModelStoreOwner
    private var viewModel: SpecialDynamicHandleViewModel? = null

    private var cleanView: ImageView? = null
    private var videoPlayer: HFAnimVideoPlayer? = null
    private var lottiePlayer: GiftLottiePlayer? = null
    /**
     * Kept so that commit() can pass it to a view model that does not exist yet when setUid is
     * called.
     */
    private var uid = ""
    /**
     * Set only by showGiftEffect, so Lottie effects leave it unchanged; the fetch callbacks read
     * slot content and routers from it.
     */
    private var lastGiftEffect: GiftEffectWrapBean? = null

    override fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner): GiftDynamicHandle {
        mLifecycleOwner = lifecycleOwner
        return this
    }

    override fun setRootDynamicView(rootView: FrameLayout): GiftDynamicHandle {
        mRootView = rootView
        return this
    }

    override fun setUid(ruid: String): GiftDynamicHandle {
        this.uid = ruid
        // Before commit() the uid is stored and forwarded when commit() creates the view model.
        viewModel?.ruid = ruid
        return this
    }


    override fun setViewModelStoreOwner(owner: ViewModelStoreOwner): GiftDynamicHandle {
        mViewModelStoreOwner = owner
        return this
    }

    /**
     * If any of setViewModelStoreOwner, setLifeCycleOwner or setRootDynamicView has not been
     * called, this throws on the uninitialized lateinit field. initPlayers must run before
     * bindListeners, because the click listener is attached to the cleanView that initPlayers
     * looks up.
     */
    override fun commit(): GiftDynamicHandle {
        viewModel = ViewModelProvider(mViewModelStoreOwner).get(SpecialDynamicHandleViewModel::class.java)
        viewModel?.ruid = uid
        initPlayers()
        observeViewModel()
        bindListeners()
        return this
    }

    /**
     * 适配横竖屏布局
     */
    override fun resetLayout(): GiftDynamicHandle {
        // Resets the clear button margins first, then the size and alignment of the root view.
        updateCleanMargins()
        adjustLayoutForOrientation()
        return this
    }

    private fun bindListeners() {
        mLifecycleOwner.lifecycle.addObserver(this)
        cleanView?.setOnClickListener {
            cleanAllDynamicAnim()
            HFBus.getInstance().postEvent(GiftEffectCleanEvent())
        }
        // Only a change of the right edge triggers this, for example when rotation widens the root
        // from 1080 to 2340 pixels; the margins are then recomputed for the new orientation.
        mRootView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            //屏幕宽度改变重新设置位置
            if (right != oldRight) {
                updateCleanMargins()
            }
        }
    }

    private fun initPlayers() {
        // If the root has no such child, cleanView stays null and every later cleanView?. call
        // does nothing.
        cleanView = mRootView.findViewById(com.fv.live.room.R.id.iv_special_gift_clean)

        lottiePlayer = GiftLottiePlayer(mRootView)

        videoPlayer = HFAnimVideoPlayer().also {
            it.setAnimListener(this)
        }

        videoPlayer?.setFetchResource(object : IHFFetchResource {

            override fun fetchImage(hfResource: HFResource, result: (Bitmap?) -> Unit) {
                // The slot type and tag pick the URL from the most recent video effect; with no
                // effect yet the URL is null and the slot gets a null bitmap.
                val resUrl = lastGiftEffect?.getVapContent(hfResource.type.type, hfResource.tag)
                Log.i(logTag, "fetchImage: " + hfResource.tag + "----resUrl---" + resUrl)
                if (resUrl.isNullOrEmpty()) {
                    result.invoke(null)
                } else {
                    // Waits at most one second for Glide; a timeout or load error is caught, and
                    // the slot is then given null instead of a bitmap.
                    val future = Glide.with(mRootView.context).asBitmap().load(resUrl).submit()
                    val bitmap = try {
                        future.get(1, TimeUnit.SECONDS)
                    } catch (e: Exception) {
                        Log.i(logTag, "fetchImage failed: " + hfResource.tag + "----" + e)
                        null
                    }
                    result.invoke(bitmap)
                }
                // The router is stored only after the slot is filled, keyed by its tag; a later
                // effect with the same tag overwrites it, or removes it when it has no router.
                cacheRouter(hfResource)
            }

            override fun fetchText(hfResource: HFResource, result: (HFTextResource?) -> Unit) {
                // Missing text becomes an empty string, so the slot always receives a centred text
                // resource.
                val text = lastGiftEffect?.getVapContent(hfResource.type.type, hfResource.tag) ?: ""
                Log.i(logTag, "fetchText: " + hfResource.tag + "---text:--" + text)
                result.invoke(HFTextResource(text, HFSrc.TextAlign.CENTER))
                cacheRouter(hfResource)
            }


            override fun releaseResource(hfResources: List<HFResource>) {

            }


            // The tag is the only key, so two slots with the same tag share one router entry.
            private fun cacheRouter(hfResource: HFResource) {
                val router = lastGiftEffect?.getVapRouter(hfResource.type.type, hfResource.tag)
                if (!TextUtils.isEmpty(router)) {
                    routerMap.put(hfResource.tag, router!!)
                } else {
                    routerMap.remove(hfResource.tag)
                }
            }
        })

        videoPlayer?.setResourceClickListener(object : OnHFResourceClickListener {

            override fun onClick(hfResource: HFResource) {
                HFLog.dToFile(logTag, "--setResourceClickListener----" + hfResource)
                // A tag whose router was removed or was empty is ignored, so clicks on it do
                // nothing.
                if (routerMap.containsKey(hfResource.tag) && !TextUtils.isEmpty(routerMap[hfResource.tag])) {
                    routerMap[hfResource.tag]?.let { router ->
                        RouterDispatcher.getInstance().executeRouter(mRootView.context, router)
                    }
                }
            }
        })
        // Places the clear button once at start, before any layout change has fired the listener.
        updateCleanMargins()
    }

    private fun observeViewModel() {
        viewModel?.let { model ->
            model.registerGiftDynamic()
            model.vapEffectData.observe(mLifecycleOwner, {
                // A non-zero block state drops the whole queue instead of playing. gtype "7" goes
                // to Lottie; every other value, and a null item, goes to the video path.
                if (RoomBlockConfigHelp.getBlockAllGiftAnimState() == 0) {
                    if (it?.gtype == "7") {//lottie动画
                        showLottieEffect(it)
                    } else {//用视频播放
                        showGiftEffect(it)
                    }
                } else {
                    model.cleanQueue()
                }
            })
            // Only false hides the button; true leaves its visibility to the play paths.
            model.durationData.observe(mLifecycleOwner,
                {
                    if (!it) {
                        hideCleanView();
                    }
                }
            )
        }
    }


    private fun updateCleanMargins() {
        // Orientation comes from the ContextHolder context rather than the root view; if that
        // context is null, the margins stay as they are.
        ContextHolder.getContext()?.resources?.let { resource ->
            if (resource.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setCleanMargins(resource, R.dimen.dp_70)
            } else {
                setCleanMargins(resource, com.fv.live.room.R.dimen.dp_90)
            }
        }
    }

    /**
     * 适配横竖屏布局
     */
    private fun adjustLayoutForOrientation() {
        val resources = ContextHolder.getContext()?.resources
        if (resources != null) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Example: on a 1080 x 2340 screen the short side is 1080, so the root becomes
                // 1080 * 9 / 16 = 607 pixels wide (integer division) and 1080 high, aligned to the
                // right.
                var screenHeight = min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight())
                var width = screenHeight * 9 / 16;
                mRootView.layoutParams.width = width;
                mRootView.layoutParams.height = screenHeight;
                if (mRootView.getLayoutParams() is FrameLayout.LayoutParams) {
                    (mRootView.getLayoutParams() as FrameLayout.LayoutParams).gravity = Gravity.RIGHT;
                } else if (mRootView.getLayoutParams() is RelativeLayout.LayoutParams) {
                    (mRootView.getLayoutParams() as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                }
            } else {
                // In portrait the root fills its parent; a RelativeLayout ALIGN_PARENT_RIGHT rule
                // added earlier in landscape is left in place.
                mRootView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                mRootView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                if (mRootView.getLayoutParams() is FrameLayout.LayoutParams) {
                    (mRootView.getLayoutParams() as FrameLayout.LayoutParams).gravity = Gravity.RIGHT;
                }
            }
        }
    }

    private fun setCleanMargins(resource: Resources, topMarginResId: Int) {
        // Fresh FrameLayout params replace whatever the clear button had, pinning it to the top
        // right with a 15dp right margin.
        val layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        layoutParams.gravity = Gravity.RIGHT
        layoutParams.rightMargin = resource.getDimensionPixelSize(R.dimen.dp_size_15)
        layoutParams.topMargin = resource.getDimensionPixelSize(topMarginResId)
        cleanView?.layoutParams = layoutParams
    }

    /**
     * 取消动效
     */
    override fun cleanAllDynamicAnim(): GiftDynamicHandle {
        // Called by the clear button, ON_STOP and ON_DESTROY; routerMap and lastGiftEffect are
        // left unchanged.
        cleanViewModelQueue()
        stopPlayers()
        hideCleanView();
        return this
    }

    private fun stopPlayers() {
        videoPlayer?.stopPlay()
        lottiePlayer?.stop()
    }

    private fun cleanViewModelQueue() {
        viewModel?.cleanQueue()
    }

    /**
     * 播放lottie动画
     */
    private fun showLottieEffect(giftEffect: GiftEffectWrapBean) {
        HFLog.dToFile(logTag, "---showLottieEffect----" + giftEffect)
        // For Lottie the clear button is shown as soon as playback is posted, whereas for video it
        // waits for onVideoStart.
        RxSchedulersUtil.doOnUiThreadBySubscriber {
            cleanView?.setImageResource(com.fv.live.room.R.drawable.room_special_gift_text_clear)
            cleanView?.visibility = View.VISIBLE
            lottiePlayer?.play(giftEffect.lottieUrl, giftEffect.loopTime) {
                HFLog.dToFile(logTag, "lottiePlayer onAnimEnd")
                // Lottie completion is reported the same way as video completion, through
                // notifyCurrentAnimFinish.
                viewModel?.notifyCurrentAnimFinish()
            }
        }
    }

    /**
     * 播放mp4动效
     */
    private fun showGiftEffect(giftEffect: GiftEffectWrapBean?) {

        HFLog.dToFile(logTag, "---showGiftEffect----" + giftEffect)

        // Assigned before the UI-thread post, so the fetch callbacks of this playback read this
        // effect. A null effect still replaces the previous one but starts nothing.
        lastGiftEffect = giftEffect
        RxSchedulersUtil.doOnUiThreadBySubscriber {
            if (giftEffect != null) {
                videoPlayer?.startPlay(giftEffect.mp4, giftEffect.loopTime, mRootView, mLifecycleOwner)
            }
        }
    }

    private fun hideCleanView() {
        cleanView?.visibility = View.GONE
    }

    private fun createRouterMap(): HashMap<String, String> {
        return HashMap()
    }

    /**
     * Maps slot tag to router string; filled by cacheRouter during resource fetches and read by
     * the slot click listener.
     */
    private val routerMap by lazy {
        createRouterMap()
    }


    override fun onFailed(errorType: Int, errorMsg: String?) {
        HFLog.dToFile(logTag, "-----onFailed-----errorType: " + errorType + "----errorMsg:" + errorMsg)
        // A failure is treated like completion, so the view model is told the current effect has
        // finished; the clear button stays as it was.
        viewModel?.notifyCurrentAnimFinish()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Stop clears the queue and players, then suspends the view model; ON_RESUME lifts the
            // suspension, and all other events are ignored.
            Lifecycle.Event.ON_STOP -> {
                cleanAllDynamicAnim()
                viewModel?.suspend(true)
            }
            Lifecycle.Event.ON_RESUME -> {
                viewModel?.suspend(false)
            }
            Lifecycle.Event.ON_DESTROY -> {
                // Destroy clears everything but does not suspend the view model.
                cleanAllDynamicAnim()
            }
            else -> {
            }
        }
    }

    override fun onVideoComplete() {
        HFLog.dToFile(logTag, "-----onVideoComplete----")
        // Video completion does not hide the clear button here; that happens through durationData
        // or a clean.
        viewModel?.notifyCurrentAnimFinish()
    }

    override fun onVideoCreate() {
        HFLog.dToFile(logTag, "-----onVideoCreate----")
    }

    override fun onVideoDestroy() {
        HFLog.dToFile(logTag, "-----onVideoDestroy----")
    }

    override fun onVideoStart() {
        HFLog.dToFile(logTag, "-----onVideoStart----")
        // Shows the clear button once video frames start, using the same image as the Lottie path.
        cleanView?.setImageResource(com.fv.live.room.R.drawable.room_special_gift_text_clear)
        cleanView?.visibility = View.VISIBLE
    }

}
