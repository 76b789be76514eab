/*
 * Plays queued gift effects over a root FrameLayout, one at a time. The setters store the root
 * view, the lifecycle owner and the ViewModelStoreOwner. commit then builds the
 * GiftDynamicViewModel, both players, the LiveData observers, the clean-event subscription and the
 * lifecycle observer. Each effect from the view model goes to the VAP video player or the Lottie
 * player. A finish, a failure or a block setting calls notifyCurrentAnimFinish so the next one can
 * follow. During a VAP video, image and text slots are filled from currentEffect, and their router
 * links go into routerMap for taps.
 */
package com.fv.live.room.effect.giftanim

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.fv.live.room.bean.GiftEffectWrapBean
import com.fv.live.room.event.GiftEffectCleanEvent
import com.fv.live.room.viewmodel.GiftDynamicViewModel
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
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.mh.routersys.RouterDispatcher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * @desc: 普通礼物动效
 *
 * 收到送礼事件后由 [GiftDynamicViewModel] 排队，逐个播放：gtype 为 7 的走 Lottie，其余按 MP4(VAP) 播放。
 * commit() 之前须设置根布局、生命周期与 ViewModelStoreOwner。
 */
class NormalGiftDynamicHandleImpl : GiftDynamicHandle, IHFAnimListener, LifecycleEventObserver {

    private val tag = NormalGiftDynamicHandleImpl::class.java.simpleName
    /**
     * These lateinit fields are read in commit, which throws UninitializedPropertyAccessException
     * if any of the three setters was not called first.
     */
    private lateinit var mRootView: FrameLayout
    private lateinit var mLifecycleOwner: LifecycleOwner
    private lateinit var mViewModelStoreOwner: ViewModelStoreOwner

    private var viewModel: GiftDynamicViewModel? = null
    private var videoPlayer: HFAnimVideoPlayer? = null
    private var lottiePlayer: GiftLottiePlayer? = null
    /**
     * The effect last handed to the video player; the resource callbacks look up slot content and
     * routers in it.
     */
    private var currentEffect: GiftEffectWrapBean? = null
    /**
     * Held so that a uid set before commit still reaches the view model, which only exists after
     * commit.
     */
    private var uid: String = ""
    /**
     * Maps a slot tag to its router URL for the current VAP effect. It is filled while resources
     * are fetched and read when a slot is tapped.
     */
    private val routerMap by lazy { HashMap<String, String>() }

    override fun setUid(ruid: String): GiftDynamicHandle {
        this.uid = ruid
        // viewModel is null before commit; in that case commit copies the stored uid in later.
        viewModel?.ruid = ruid
        return this
    }

    override fun setRootDynamicView(rootView: FrameLayout): GiftDynamicHandle {
        mRootView = rootView
        return this
    }

    override fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner): GiftDynamicHandle {
        mLifecycleOwner = lifecycleOwner
        return this
    }

    override fun setViewModelStoreOwner(owner: ViewModelStoreOwner): GiftDynamicHandle {
        mViewModelStoreOwner = owner
        return this
    }

    override fun resetLayout(): GiftDynamicHandle {
        return this
    }

    override fun cleanAllDynamicAnim(): GiftDynamicHandle {
        viewModel?.cleanQueue()
        stopAnim()
        return this
    }

    override fun commit(): GiftDynamicHandle {
        // Scoped to the given owner, so that owner always gets back the same view model and queue.
        viewModel = ViewModelProvider(mViewModelStoreOwner)[GiftDynamicViewModel::class.java]
        viewModel?.ruid = uid
        initPlayers()
        observeEffectData()
        subscribeCleanEvent()
        mLifecycleOwner.lifecycle.addObserver(this)
        return this
    }

    private fun stopAnim() {
        videoPlayer?.stopPlay()
        lottiePlayer?.stop()
    }

    private fun initPlayers() {
        lottiePlayer = GiftLottiePlayer(mRootView)
        videoPlayer = HFAnimVideoPlayer().also {
            it.setAnimListener(this)
            it.setFetchResource(object : IHFFetchResource {
                override fun fetchImage(hfResource: HFResource, result: (Bitmap?) -> Unit) {
                    // The slot's content is looked up by hfResource.type.type and tag; a null or
                    // empty URL gives a null bitmap.
                    val resUrl = currentEffect?.getVapContent(hfResource.type.type, hfResource.tag)
                    if (!resUrl.isNullOrEmpty()) {
                        // A blocking Glide load on the calling thread with a one second limit;
                        // runCatching turns a timeout or any load error into null.
                        val bitmap = runCatching { Glide.with(mRootView.context)
                            .asBitmap()
                            .load(resUrl)
                            .submit()
                            .get(1, TimeUnit.SECONDS) }.getOrNull()
                        result(bitmap)
                    } else {
                        result(null)
                    }
                    // The router is saved after the result is handed back, whether or not the slot
                    // had content.
                    saveRouter(hfResource)
                }

                override fun fetchText(hfResource: HFResource, result: (HFTextResource) -> Unit) {
                    val text = currentEffect?.getVapContent(hfResource.type.type, hfResource.tag) ?: ""
                    // Missing text becomes an empty, centered string rather than leaving the slot
                    // unanswered.
                    result(HFTextResource(text, HFSrc.TextAlign.CENTER))
                    saveRouter(hfResource)
                }

                override fun releaseResource(hfResources: List<HFResource>) {
                }

                private fun saveRouter(hfResource: HFResource) {
                    val routerUrl = currentEffect?.getVapRouter(hfResource.type.type, hfResource.tag)
                    // A slot with no router URL has any earlier entry for its tag removed, so a
                    // tag reused from an earlier effect loses its old link.
                    if (!TextUtils.isEmpty(routerUrl)) {
                        routerMap[hfResource.tag] = routerUrl!!
                    } else {
                        routerMap.remove(hfResource.tag)
                    }
                }
            })
            it.setResourceClickListener(object : OnHFResourceClickListener {
                override fun onClick(hfResource: HFResource) {
                    val routerUrl = routerMap[hfResource.tag]
                    // Taps on slots with no stored URL do nothing.
                    if (!routerUrl.isNullOrEmpty()) {
                        RouterDispatcher.getInstance().executeRouter(mRootView.context, routerUrl)
                    }
                }
            })
        }
    }

    private fun observeEffectData() {
        viewModel?.run {
            registerGiftDynamic()
            // A blocked effect is skipped and the queue goes on to the next one.
            vapEffectData.observe(mLifecycleOwner) { if (effectBlocked()) notifyCurrentAnimFinish() else showVapEffect(it) }
            lottieEffectData.observe(mLifecycleOwner) { if (effectBlocked()) notifyCurrentAnimFinish() else showLottieEffect(it) }
        }
    }

    /**
     * Any nonzero value from either block setting counts as blocked; effects play only when both
     * are 0.
     */
    private fun effectBlocked(): Boolean =
        RoomBlockConfigHelp.getBlockSmallGiftAnimState() != 0 || RoomBlockConfigHelp.getBlockAllGiftAnimState() != 0

    private fun showVapEffect(giftEffect: GiftEffectWrapBean?) {
        HFLog.dToFile(tag, "---showVapEffect----$giftEffect")
        // currentEffect is replaced before playback is posted to the UI thread, so resource
        // callbacks for the new video read the new effect. A null effect clears it and starts
        // nothing.
        currentEffect = giftEffect
        RxSchedulersUtil.doOnUiThreadBySubscriber {
            if (giftEffect == null) return@doOnUiThreadBySubscriber
            videoPlayer?.startPlay(giftEffect.mp4, giftEffect.loopTime, mRootView, mLifecycleOwner)
        }
    }

    private fun showLottieEffect(giftEffect: GiftEffectWrapBean?) {
        HFLog.dToFile(tag, "---showLottieEffect----$giftEffect")
        // A null effect returns without playing and without notifying the queue.
        if (giftEffect == null) return
        lottiePlayer?.play(giftEffect.lottieUrl, giftEffect.loopTime) {
            // 播完后通知队列播放下一个
            viewModel?.notifyCurrentAnimFinish()
        }
    }

    private fun subscribeCleanEvent() {
        // Every GiftEffectCleanEvent clears the queue and stops both players on the main thread;
        // bindLifecycle ties the subscription to mLifecycleOwner.
        HFBus.getInstance().register(tag, GiftEffectCleanEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(mLifecycleOwner.bindLifecycle())
            .subscribe {
                cleanAllDynamicAnim()
            }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Resume lets the queue run again. Stop clears it and then suspends it, so effects
            // queued before the stop are not played on return.
            Lifecycle.Event.ON_RESUME -> viewModel?.suspend(false)
            Lifecycle.Event.ON_STOP -> {
                cleanAllDynamicAnim()
                viewModel?.suspend(true)
            }
            // Destroy clears the queue and stops playback.
            Lifecycle.Event.ON_DESTROY -> cleanAllDynamicAnim()
            else -> {}
        }
    }

    override fun onVideoStart() {
        HFLog.dToFile(tag, "-----onVideoStart----")
    }

    override fun onVideoDestroy() {
        HFLog.dToFile(tag, "-----onVideoDestroy----")
    }

    override fun onFailed(errorType: Int, errorMsg: String?) {
        HFLog.dToFile(tag, "-----onFailed-----errorType: $errorType----errorMsg:$errorMsg")
        // 失败按结束处理，避免队列卡住
        viewModel?.notifyCurrentAnimFinish()
    }

    override fun onVideoComplete() {
        HFLog.dToFile(tag, "-----onVideoComplete----")
        // A finished video lets the queue move on, the same as a failure does.
        viewModel?.notifyCurrentAnimFinish()
    }

    override fun onVideoCreate() {
        HFLog.dToFile(tag, "-----onVideoCreate----")
    }
}
