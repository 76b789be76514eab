/*
 * Plays queued video effects inside a caller-supplied FrameLayout, driven by a view model. The
 * root view, lifecycle owner and view-model-store owner must be set before commit(), which gets
 * the view model, builds the player, observes vapEffectData and registers for lifecycle events.
 * Each emitted effect becomes currentEffect, which the player's fetch callbacks read to fill image
 * and text slots and to record per-tag click routes in routerMap. Playback completion tells the
 * view model the current effect is finished. ON_STOP clears and suspends the view model, and
 * ON_RESUME lifts the suspension.
 */
package com.fv.live.room.effect.giftanim

import android.content.res.Configuration
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bumptech.glide.Glide
import com.fv.live.room.bean.MountEffectWrapBean
import com.fv.live.room.event.GiftEffectCleanEvent
import com.fv.live.room.viewmodel.MountDynamicViewModel
import com.fv.live.room.widget.TouchThroughFrameLayout
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.DensityUtil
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
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.mh.routersys.RouterDispatcher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.math.min

class MountDynamicHandleImpl : GiftDynamicHandle, IHFAnimListener, LifecycleEventObserver {

    private val tag = MountDynamicHandleImpl::class.java.simpleName
    /**
     * lateinit, so setRootDynamicView must run before commit(), resetLayout() or any fetch or
     * click callback reads it.
     */
    private lateinit var mRootView: FrameLayout

    //VAP动画
    private var currentEffect: MountEffectWrapBean? = null
    /**
     * Stays null until commit(), so the calls made through it before then do nothing.
     */
    private var viewModel: MountDynamicViewModel? = null
    private var player: HFAnimVideoPlayer? = null
    private lateinit var mLifecycleOwner: LifecycleOwner
    private lateinit var mViewModelStoreOwner: ViewModelStoreOwner
    /**
     * Maps a resource tag to its route URL. The fetch callbacks fill it during playback and the
     * click listener reads it.
     */
    private val routerMap by lazy {
        HashMap<String, String>()
    }
    private var uid: String = ""

    override fun cleanAllDynamicAnim(): GiftDynamicHandle {
        // Pending effects are dropped first and the playing one is stopped after.
        cleanQueue()
        stopAnim()
        return this
    }

    override fun commit(): GiftDynamicHandle {
        // The same store owner yields the same view model instance, so repeated commits share one
        // queue.
        viewModel = ViewModelProvider(mViewModelStoreOwner)[MountDynamicViewModel::class.java]
        viewModel?.setRuid(uid)
        initPlayer()
        // Reads mLifecycleOwner, so setLifeCycleOwner must have been called before commit().
        observeEffectData()
        registerLifecycle()
        return this
    }

    private fun stopAnim() {
        player?.stopPlay()
    }

    private fun cleanQueue() {
        viewModel?.cleanQueue()
    }

    override fun setRootDynamicView(rootView: FrameLayout): GiftDynamicHandle {
        this.mRootView = rootView
        return this
    }

    override fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner): GiftDynamicHandle {
        this.mLifecycleOwner = lifecycleOwner
        // The clean-event subscription is bound to this owner's lifecycle, so it starts here
        // rather than in commit().
        subscribeCleanEvent()
        return this
    }

    override fun resetLayout(): GiftDynamicHandle {
        updateLayout()
        return this
    }

    override fun setUid(ruid: String): GiftDynamicHandle {
        this.uid = ruid
        // Before commit() the uid is stored and forwarded when commit() creates the view model.
        viewModel?.setRuid(uid)
        return this
    }

    override fun setViewModelStoreOwner(owner: ViewModelStoreOwner): GiftDynamicHandle {
        this.mViewModelStoreOwner = owner
        return this
    }

    override fun onVideoStart() {
        HFLog.dToFile(tag, "-----onVideoStart----")
    }

    override fun onVideoDestroy() {
        HFLog.dToFile(tag, "-----onVideoDestroy----")
    }

    override fun onFailed(errorType: Int, errorMsg: String?) {
        HFLog.dToFile(tag, "-----onFailed-----errorType: $errorType----errorMsg:$errorMsg")
    }

    override fun onVideoComplete() {
        HFLog.dToFile(tag, "-----onVideoComplete----")
        // Only completion tells the view model the current effect is done; the other callbacks
        // just log.
        viewModel?.notifyCurrentAnimFinish()
    }

    override fun onVideoCreate() {
        HFLog.dToFile(tag, "-----onVideoCreate----")
    }

    /**
     * Landscape shrinks the root to a right-anchored strip and portrait fills the parent. Both
     * screen sides go through min, so on a 1080x2340 screen each is 1080 and the width becomes
     * 1080*9/16 = 607 after integer division.
     */
    private fun updateLayout() {
        val configuration = ContextHolder.getContext()?.resources?.configuration
        if (configuration != null) {
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                val screenShort =
                    min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight())
                val screenLong =
                    min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight())

                // Multiplying before dividing keeps integer precision.
                mRootView.layoutParams.width = (screenLong * 9 / 16)
                mRootView.layoutParams.height = screenShort

                if (mRootView.layoutParams is FrameLayout.LayoutParams) {
                    (mRootView.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.RIGHT
                } else if (mRootView.layoutParams is RelativeLayout.LayoutParams) {
                    (mRootView.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                }
            } else {
                mRootView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                mRootView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

                if (mRootView.layoutParams is FrameLayout.LayoutParams) {
                    (mRootView.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.RIGHT
                }
            }
        }
    }

    /**
     * Builds a single player whose resource callbacks all look up data in whatever currentEffect
     * holds when they run.
     */
    private fun initPlayer() {
        player = HFAnimVideoPlayer().also {
            it.setAnimListener(this)
            it.setFetchResource(object : IHFFetchResource {
                override fun fetchImage(hfResource: HFResource, result: (Bitmap?) -> Unit) {
                    // The resource's type and tag select the matching entry of the current effect;
                    // no effect or no entry gives null.
                    val resUrl =
                        currentEffect?.getVapContent(hfResource.type.type, hfResource.tag)
                    HFLog.i(tag, "fetchImage: ${hfResource.tag}----resUrl---${resUrl}")
                    if (!resUrl.isNullOrEmpty()) {
                        // This blocks the calling thread for up to one second. A timeout or load
                        // failure gives a null bitmap.
                        val bitmap = try {
                            Glide.with(mRootView.context)
                                .asBitmap()
                                .load(resUrl)
                                .submit()
                                .get(1, TimeUnit.SECONDS)
                        } catch (e: Exception) {
                            HFLog.i(tag, "fetchImage failed: ${hfResource.tag}----${e.message}")
                            null
                        }
                        // The fit type is set on the resource before the bitmap is handed back.
                        if (currentEffect?.isVapImageCenterCrop(hfResource.type.type, hfResource.tag) == true) {
                            hfResource.fitType = HFSrc.FitType.CENTER_FULL
                        }
                        result(
                            bitmap
                        )
                    } else {
                        result(null)
                    }
                    // Runs on both the hit and miss paths, so every fetched tag refreshes its
                    // route.
                    saveRouter(hfResource)
                }

                override fun fetchText(hfResource: HFResource, result: (HFTextResource) -> Unit) {
                    // A missing entry renders as empty text, not as an absent slot.
                    val text = currentEffect?.getVapContent(hfResource.type.type, hfResource.tag)
                        ?: ""
                    Log.i(tag, "fetchText: ${hfResource.tag}---text:--$text")
                    val align = if (currentEffect?.isVapTextAlignRight(
                            hfResource.type.type,
                            hfResource.tag
                        ) == true
                    ) {
                        HFSrc.TextAlign.RIGHT
                    } else {
                        HFSrc.TextAlign.CENTER
                    }
                    val hfTextRes = HFTextResource(text, align)
                    result(hfTextRes)
                    saveRouter(hfResource)
                }

                override fun releaseResource(hfResources: List<HFResource>) {
                    // Nothing to release
                }


                // Entries are keyed by tag. A tag with no route in the current effect has its
                // entry removed.
                private fun saveRouter(hfResource: HFResource) {
                    val routerUrl = currentEffect?.getVapRouter(hfResource.type.type, hfResource.tag)
                    if (!TextUtils.isEmpty(routerUrl)) {
                        routerMap[hfResource.tag] =
                            routerUrl!!
                    } else {
                        routerMap.remove(hfResource.tag)
                    }
                }
            })
            it.setResourceClickListener(object : OnHFResourceClickListener {
                override fun onClick(hfResource: HFResource) {
                    HFLog.dToFile(tag, "--setResourceClickListener----$hfResource")
                    // A click routes only if the tag got a non-empty route while its resource was
                    // fetched.
                    if (routerMap.containsKey(hfResource.tag)) {
                        val routerUrl = routerMap[hfResource.tag]
                        if (!TextUtils.isEmpty(routerUrl) && routerUrl != null) {
                            RouterDispatcher.getInstance()
                                .executeRouter(mRootView.context, routerUrl)
                        }
                    }
                }
            })
        }
    }

    private fun registerLifecycle() {
        mLifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * ON_PAUSE is ignored, and effects cleared at ON_STOP are not restored on resume.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                viewModel?.suspend(false)
            }

            Lifecycle.Event.ON_STOP -> {
                // The running effect and queue are cleared before the view model is suspended, so
                // nothing left over plays while stopped.
                cleanAllDynamicAnim()
                viewModel?.suspend(true)
            }

            Lifecycle.Event.ON_DESTROY -> {
                cleanAllDynamicAnim()
            }
            else -> {}
        }
    }

    private fun observeEffectData() {
        viewModel?.run {
            // Registration happens before observing, and the observer is bound to mLifecycleOwner.
            registerMountDynamic()
            vapEffectData.observe(mLifecycleOwner) { showMountEffect(it) }
        }
    }

    private fun showMountEffect(mountEffect: MountEffectWrapBean?) {
        HFLog.dToFile(tag, "---showMountEffect----${mountEffect}")
        // Assigned before the UI-thread hop, so fetch callbacks during the next playback read this
        // effect. A null value also replaces the previous one.
        currentEffect = mountEffect
        RxSchedulersUtil.doOnUiThreadBySubscriber {
            // A null effect starts nothing and leaves any current playback untouched.
            if (mountEffect == null) return@doOnUiThreadBySubscriber

            // Let touches pass through when no part of the effect has a router
            (mRootView as? TouchThroughFrameLayout)?.touchThrough =
                mountEffect.vapInfo.orEmpty()
                    .all { it.router.isNullOrBlank() }

            // The player renders into mRootView and is tied to the lifecycle owner for this run.
            player?.startPlay(
                mountEffect.mp4,
                mountEffect.loopTime,
                mRootView,
                mLifecycleOwner
            )
        }
    }

    private fun subscribeCleanEvent() {
        HFBus.getInstance().register(tag, GiftEffectCleanEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(mLifecycleOwner.bindLifecycle())
            .subscribe {
                // Stops only the running effect; queued effects remain in the view model.
                stopAnim()
            }
    }
}
