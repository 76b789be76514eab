/*
 * Plays a one-shot noble opening video inside a touch-through container, driven by effect beans
 * that the view model emits through effectData. Call attach first: it creates the view model,
 * wires the player's listener and resource provider, and registers for lifecycle events. Each
 * emitted bean becomes currentEffect, and the resource provider reads its image and text slots
 * from it. Completion or failure is reported back to the view model, while stop and destroy events
 * clear the view model and stop or release the player.
 */
package com.fv.live.room.effect.noble

import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.fv.live.room.bean.NobleOpeningEffectBean
import com.fv.live.room.viewmodel.NobleOpeningEffectViewModel
import com.fv.live.room.widget.TouchThroughFrameLayout
import com.hf.baselibcore.hflog.HFLog
import com.hf.hf_anim_player.video_special.inter.IHFAnimListener
import com.hf.hf_anim_player.video_special.inter.IHFFetchResource
import com.hf.hf_anim_player.video_special.mix.HFResource
import com.hf.hf_anim_player.video_special.mix.HFSrc
import com.hf.hf_anim_player.video_special.mix.HFTextResource
import com.hf.hf_anim_player.video_special.play.HFAnimVideoPlayer
import java.util.concurrent.TimeUnit

/**
 * 贵族开场特效 handle：
 * 视频（VAP）播放 + fetchResource 资源提供（图片、文案）。
 *
 * - ViewModel 在 attach 时初始化，作用域由传入的 ViewModelStoreOwner 决定
 */
class NobleOpeningEffectHandle(
    private val rootView: TouchThroughFrameLayout,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModelStoreOwner: ViewModelStoreOwner
) : IHFAnimListener, LifecycleEventObserver {

    @Suppress("unused")
    companion object {
        private const val TAG = "NobleOpeningEffect"

        private const val LOOP_ONCE = 1

        /**
         * Upper bound on how long fetchImage blocks its calling thread for each image; a slower
         * load counts as a failure and yields a null bitmap.
         */
        private const val IMAGE_LOAD_TIMEOUT_SECONDS = 1L
    }

    /**
     * Assigned in attach before the player listener and lifecycle observer are registered, so the
     * callbacks that use it run only after it is set.
     */
    private lateinit var viewModel: NobleOpeningEffectViewModel
    private val player = HFAnimVideoPlayer()
    private var currentEffect: NobleOpeningEffectBean? = null
    /**
     * Bitmap requests that finished loading, kept so releaseResource can clear them; every access
     * locks on the list itself.
     */
    private val imageTargets = mutableListOf<FutureTarget<Bitmap>>()

    // 贵族开场特效入口：先让点击事件穿透外层容器，再初始化监听和生命周期绑定。
    fun attach() {
        rootView.touchThrough = true

        viewModel = ViewModelProvider(viewModelStoreOwner)[NobleOpeningEffectViewModel::class.java]
        viewModel.registerEvent(lifecycleOwner)

        // LiveData delivers only while lifecycleOwner is at least started, and each delivered bean
        // replaces currentEffect and starts a new playback.
        viewModel.effectData.observe(lifecycleOwner) { playEffect(it!!) }

        player.apply {
            setAnimListener(this@NobleOpeningEffectHandle)
            setFetchResource(createFetchResource())
        }

        lifecycleOwner.lifecycle.addObserver(this)
    }

    // 根据槽位从贵族开场特效配置中取值：图片用 Glide 同步加载（带超时），文本直接返回。
    fun createFetchResource(): IHFFetchResource = object : IHFFetchResource {
        override fun fetchImage(hfResource: HFResource, result: (Bitmap?) -> Unit) {
            val imageUrl = currentEffect?.getVapContent(hfResource.type.type, hfResource.tag).orEmpty()
            // A slot with no configured content yields a null bitmap without starting any load.
            if (imageUrl.isEmpty()) {
                result(null)
                return
            }
            val target = Glide.with(rootView.context).asBitmap().load(imageUrl).submit()
            val bitmapResult = runCatching {
                // Blocks this thread until the bitmap arrives or the timeout passes; runCatching
                // turns a timeout or load error into a failed result.
                target.get(IMAGE_LOAD_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            }
            // Failed requests are cleared at once and never tracked, successful ones are kept for
            // releaseResource, and the callback gets null on failure.
            bitmapResult.exceptionOrNull()?.let {
                HFLog.eToFile(TAG, "4381 image load failed, tag=${hfResource.tag}: ${it.message}")
                Glide.with(rootView.context).clear(target)
            } ?: synchronized(imageTargets) { imageTargets.add(target) }
            result(bitmapResult.getOrNull())
        }

        override fun fetchText(hfResource: HFResource, result: (HFTextResource?) -> Unit) {
            // A slot with no content yields an empty centered string rather than null.
            result(HFTextResource(currentEffect?.getVapContent(hfResource.type.type, hfResource.tag).orEmpty(), HFSrc.TextAlign.CENTER))
        }

        override fun releaseResource(hfResources: MutableList<HFResource>) {
            // Copies and empties the list under the lock, then clears the requests outside it so
            // the Glide calls run without holding the monitor.
            val targets = synchronized(imageTargets) { imageTargets.toList().also { imageTargets.clear() } }
            targets.forEach { Glide.with(rootView.context).clear(it) }
        }
    }

    // 贵族开场特效播放：记录当前特效并开始播放视频。
    fun playEffect(effect: NobleOpeningEffectBean) {
        currentEffect = effect
        startVideo(effect.mp4.orEmpty())
    }

    // 以 TouchThroughFrameLayout 作为父容器，视频只播放一次。
    fun startVideo(source: String) {
        player.startPlay(source, LOOP_ONCE, rootView, lifecycleOwner)
    }

    override fun onVideoStart() = Unit

    override fun onVideoCreate() = Unit

    override fun onVideoDestroy() = Unit

    /**
     * Completion and failure both report finished to the view model, so a failed video ends the
     * same way as one that played through.
     */
    override fun onVideoComplete() {
        HFLog.dToFile(TAG, "4381 video complete")
        viewModel.notifyAnimationFinished()
    }

    override fun onFailed(errorType: Int, errorMsg: String?) {
        HFLog.eToFile(TAG, "4381 video failed, type=$errorType, message=$errorMsg")
        viewModel.notifyAnimationFinished()
    }

    // 跟随生命周期：恢复时继续，停止时暂停并清空、停止播放，销毁时清空并释放播放器。
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> viewModel.suspend(false)
            Lifecycle.Event.ON_STOP -> {
                viewModel.suspend(true)
                viewModel.clear()
                player.stopPlay()
            }

            Lifecycle.Event.ON_DESTROY -> {
                viewModel.clear()
                player.release()
            }

            else -> Unit
        }
    }
}
