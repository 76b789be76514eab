/*
 * Adapts an AnimView-based player to the HF-typed listener and resource interfaces of
 * BaseAnimVideoPlayer. startPlay records the request and bumps a generation counter. It then
 * attaches one reused AnimView to the given container, wires the proxies, and plays either a URL
 * on an IO thread or an existing local file. Player callbacks pass through lazily created proxies
 * that convert Resource and Src values to their HF counterparts and move lifecycle events to the
 * UI thread. reset stops the view, defers its removal to the view's queue unless a newer startPlay
 * intervenes, and clears the three caller-supplied callbacks.
 */
package com.hf.hf_anim_player.video_special.play

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.hf.baselibcore.tools.RxSchedulersUtil
import com.hf.hf_anim_player.AnimConfig
import com.hf.hf_anim_player.AnimView
import com.hf.hf_anim_player.inter.IAnimListener
import com.hf.hf_anim_player.inter.IFetchResource
import com.hf.hf_anim_player.inter.OnResourceClickListener
import com.hf.hf_anim_player.mix.Resource
import com.hf.hf_anim_player.mix.Src
import com.hf.hf_anim_player.mix.TextResource
import com.hf.hf_anim_player.util.ALog
import com.hf.hf_anim_player.util.HFAlphaScaleType
import com.hf.hf_anim_player.util.ScaleType
import com.hf.hf_anim_player.video_special.inter.OnHFResourceClickListener
import com.hf.hf_anim_player.video_special.mix.HFResource
import com.hf.hf_anim_player.video_special.mix.HFSrc
import com.hf.hf_anim_player.video_special.mix.HFTextResource
import java.io.File
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

class HFAnimVideoPlayer : BaseAnimVideoPlayer() {

    private val tag = "VideoSpecial_HFAnimVideoPlayer"
    private var animView: AnimView? = null
    /**
     * Incremented by every startPlay; reset captures it so its posted removal can tell whether a
     * newer play has begun in the meantime.
     */
    private var playGeneration = 0

    /**
     * resourceClickListener is read at click time, so a listener set later or cleared by reset
     * takes effect without rebinding; with none set the click is dropped.
     */
    private val resourceClickProxy by lazy {
        object : OnResourceClickListener {
            override fun onClick(resource: Resource) {
                resourceClickListener?.onClick(resource.toHFResource())
            }
        }
    }

    /**
     * When fetchResource is null, none of these methods invokes its result callback, so the player
     * never receives the requested bitmap or text.
     */
    private val fetchResourceProxy by lazy {
        object : IFetchResource {
            @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
            override fun fetchImage(resource: Resource, result: (Bitmap) -> Unit) {
                val hfResource = resource.toHFResource()
                // hfResource is a new object, so the caller's fitType choice lands on it; the
                // callback copies that choice back onto the original Resource before handing over
                // the bitmap.
                fetchResource?.fetchImage(hfResource) {
                    // carry the fit type chosen by the caller back to the player's resource
                    resource.fitType = hfResource.fitType.toSrcFitType()
                    result(it)
                }
            }

            override fun fetchText(resource: Resource, result: (TextResource?) -> Unit) {
                fetchResource?.fetchText(resource.toHFResource()) {
                    // A null HFTextResource is passed on as a null TextResource.
                    result(it.toTextResource())
                }
            }

            override fun releaseResource(resources: MutableList<Resource>) {
                // The caller receives new HFResource objects built from the originals; their
                // bitmap fields point at the same Bitmap instances.
                fetchResource?.releaseResource(resources.toHFResources())
            }

            private fun MutableList<Resource>.toHFResources(): MutableList<HFResource> {
                return this.map { it.toHFResource() }.toMutableList()
            }
        }
    }

    private val animListenerProxy by lazy {
        object : IAnimListener {
            /**
             * Per-frame render events are not forwarded to animListener.
             */
            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {

            }

            override fun onVideoStart() {
                // The notify methods read animListener only when the posted block runs, so a reset
                // that happens before then means the event is dropped.
                RxSchedulersUtil.doOnUiThreadBySubscriber {
                    notifyVideoStart()
                }
            }

            override fun onVideoComplete() {
                RxSchedulersUtil.doOnUiThreadBySubscriber {
                    notifyVideoComplete()
                }
            }

            override fun onVideoDestroy() {
                RxSchedulersUtil.doOnUiThreadBySubscriber {
                    notifyVideoDestroy()
                }
            }

            override fun onFailed(errorType: Int, errorMsg: String?) {
                RxSchedulersUtil.doOnUiThreadBySubscriber {
                    notifyFailed(errorType, errorMsg)
                }
            }
        }
    }

    private fun notifyVideoStart() {
        animListener?.onVideoStart()
    }

    private fun notifyVideoComplete() {
        ALog.i(tag, "onVideoComplete")
        animListener?.onVideoComplete()
    }

    private fun notifyVideoDestroy() {
        ALog.i(tag, "onVideoDestroy")
        animListener?.onVideoDestroy()
    }

    private fun notifyFailed(errorType: Int, errorMsg: String?) {
        ALog.i(tag, "onFailed errorType : $errorType , errorMsg : $errorMsg")
        animListener?.onFailed(errorType, errorMsg)
    }

    /**
     * The when has no else branch, so adding a constant to either FitType enum stops compilation
     * until it is mapped here.
     */
    private fun Src.FitType.toHFFitType(): HFSrc.FitType {
        return when (this) {
            Src.FitType.FIT_XY -> HFSrc.FitType.FIT_XY
            Src.FitType.CENTER_FULL -> HFSrc.FitType.CENTER_FULL
        }
    }

    private fun HFSrc.FitType.toSrcFitType(): Src.FitType {
        return when (this) {
            HFSrc.FitType.FIT_XY -> Src.FitType.FIT_XY
            HFSrc.FitType.CENTER_FULL -> Src.FitType.CENTER_FULL
        }
    }

    private fun Src.LoadType.toHFLoadType(): HFSrc.LoadType {
        return when (this) {
            Src.LoadType.UNKNOWN -> HFSrc.LoadType.UNKNOWN
            Src.LoadType.LOCAL -> HFSrc.LoadType.LOCAL
            Src.LoadType.NET -> HFSrc.LoadType.NET
        }
    }

    private fun Src.SrcType.toHFSrcType(): HFSrc.SrcType {
        return when (this) {
            Src.SrcType.UNKNOWN -> HFSrc.SrcType.UNKNOWN
            Src.SrcType.IMG -> HFSrc.SrcType.IMG
            Src.SrcType.TXT -> HFSrc.SrcType.TXT
        }
    }

    /**
     * Field-by-field copy into a fresh HFResource, with each enum mapped by the helpers above.
     */
    private fun Resource.toHFResource(): HFResource {
        val hfResource = HFResource()
        hfResource.bitmap = bitmap
        hfResource.id = id
        hfResource.width = width
        hfResource.height = height
        hfResource.loadType = loadType.toHFLoadType()
        hfResource.fitType = fitType.toHFFitType()
        hfResource.tag = tag
        hfResource.type = type.toHFSrcType()
        return hfResource
    }

    /**
     * Only text and alignment are carried over; each HFSrc alignment maps to the Src value of the
     * same name.
     */
    private fun HFTextResource?.toTextResource(): TextResource? {
        if (this == null) return null
        val text = this.text
        val textAlign = when (this.textAlign) {
            HFSrc.TextAlign.CENTER -> Src.TextAlign.CENTER
            HFSrc.TextAlign.LEFT -> Src.TextAlign.LEFT
            HFSrc.TextAlign.RIGHT -> Src.TextAlign.RIGHT
        }
        return TextResource(text, textAlign)
    }

    override fun startPlay(
        filePath: String,
        loopNum: Int,
        viewContainer: ViewGroup,
        owner: LifecycleOwner,
    ) {
        this.filePath = filePath
        this.loopNum = loopNum
        this.viewContainer = viewContainer
        // Bumped before the view is re-attached, so a removal still pending from an earlier reset
        // sees a stale generation and leaves the newly added view in place.
        playGeneration++
        initAnimPlayer(viewContainer)
        // Listeners are bound before realPlay so that start or failure events raised by
        // AnimView.startPlay reach the proxies.
        bindAnimViewListeners()
        realPlay(filePath, loopNum)
    }

    /**
     * One AnimView is created on first use and reused afterwards. It is detached from any previous
     * parent because an Android View can have only one parent, and addView would otherwise throw.
     */
    private fun initAnimPlayer(viewContainer: ViewGroup) {
        if (animView == null) {
            ALog.i(tag, "initAnimPlayer new one")
            val context = viewContainer.context
            animView = AnimView(context).apply {
                setScaleType(ScaleType.CENTER_CROP)
            }
            animView?.setAlphaScaleType(HFAlphaScaleType.BottomFill)
        }
        if (animView?.parent != null && animView?.parent is ViewGroup) {
            ALog.i(tag, "initAnimPlayer remove from parent")
            (animView?.parent as ViewGroup).removeView(animView)
        }
        ALog.i(tag, "initAnimPlayer addView")
        viewContainer.addView(
            animView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private fun realPlay(filePath: String, loopNum: Int) {
        // An empty path is reported as completion, directly on the calling thread and not through
        // the UI-thread proxy.
        if (TextUtils.isEmpty(filePath)) {
            ALog.i(tag, "realPay filePath is null or empty")
            animListener?.onVideoComplete()
            return
        }
        if (filePath.startsWith("http", true)) {
            RxSchedulersUtil.doOnIOThread {
                playRemoteUrl(loopNum, filePath)
            }
        } else {
            val file = File(filePath)
            // A missing file is reported as completion rather than failure.
            if (file.exists()) {
                ALog.i(tag, "realPlay got to play file")
                animView?.setLoop(loopNum)
                animView?.setOnResourceClickListener(resourceClickProxy)
                animView?.startPlay(file)
            } else {
                ALog.i(tag, "realPlay file is not exist")
                animListener?.onVideoComplete()
            }
        }
    }

    private fun playRemoteUrl(loopNum: Int, filePath: String) {
        ALog.i(tag, "realPlay got to play url")
        animView?.setLoop(loopNum)
        animView?.setOnResourceClickListener(resourceClickProxy)
        animView?.startPlay(filePath)
    }

    private fun bindAnimViewListeners() {
        animView?.setAnimListener(animListenerProxy)
        animView?.setFetchResource(fetchResourceProxy)
    }

    /**
     * Release does exactly what reset does; the AnimView instance is kept for reuse.
     */
    override fun release() {
        reset()
    }

    override fun reset() {
        ALog.i(tag, "reset")
        animView?.let { v ->
            v.stopPlay()
            ALog.i(tag, "Player-Release")
            // The view is removed on its own message queue after stopPlay, unless startPlay has
            // run again by then. Until that runs, viewContainer still points at the old container.
            val generation = playGeneration
            // Example: reset captures generation 3; if startPlay runs before this block, the
            // counter becomes 4, the removal is skipped and viewContainer keeps the new container.
            v.post {
                if (generation == playGeneration) {
                    ALog.i(tag, "reset AnimView remove")
                    viewContainer?.removeView(v)
                    viewContainer = null
                }
            }
        }
        // Cleared immediately, so UI-thread events posted after this point are dropped, while the
        // posted removal can still run later.
        animListener = null
        resourceClickListener = null
        fetchResource = null
    }

    override fun setResourceClickListener(resourceClickListener: OnHFResourceClickListener) {
        super.setResourceClickListener(resourceClickListener)
        // If the view does not exist yet, realPlay binds the proxy when playback starts.
        animView?.setOnResourceClickListener(resourceClickProxy)
    }

    override fun stopPlay() {
        // Unlike reset, this keeps the view attached and all listeners in place; setLoop(0) is
        // overwritten by the loop count of the next startPlay.
        animView?.let { aw ->
            aw.stopPlay()
            aw.setLoop(0)
        }
    }

}
