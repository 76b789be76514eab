/*
 * A FrameLayout that stacks four hidden players (Lottie, an image view, PAG and SVGA) and shows
 * only the one matching the current url and type. loadAvatarFrame clears the previous frame,
 * records frameUrl and frameType, then hands off to a per-type loader. The asynchronous callbacks
 * check isCurrent before touching views, so results for an older request are dropped. Display size
 * comes from a per-type pixel size or a per-type ratio of the container, applied through
 * applyLayoutParams and reapplied when the container resizes. clearAvatarFrame resets every player
 * and the recorded state, and hides the container.
 */
package com.hf.baselib.widget.avatar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hf.baselib.utils.v6lottie.LottieUtlis
import com.hf.imageload.HFImageView
import com.hf.svga_player.SVGADrawable
import com.hf.svga_player.SVGAImageView
import com.hf.svga_player.SVGAParser
import com.hf.svga_player.SVGAVideoEntity
import org.libpag.PAGView
import java.io.File
import java.net.URL
import kotlin.math.roundToInt

/**
 * 头像框动效通用展示控件。
 *
 * 业务侧只传入 url 和 type：
 * - 1：Lottie 动态头像框
 * - 2/3/4：PNG/GIF/Webp 静图动图头像框
 * - 5：PAG 头像框
 * - 6：SVGA 头像框
 *
 * 控件内部负责容器、控件初始化、资源加载、暂停恢复和销毁释放。
 */
class AvatarFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Type codes: 1 to 6 form the valid range checked by loading, sizing and hasAvatarFrame, and
     * NONE marks that nothing is loaded.
     */
    companion object {
        const val AVATAR_HEAD_TYPE_NONE = 0
        const val AVATAR_HEAD_TYPE_LOTTIE = 1
        const val AVATAR_HEAD_TYPE_PNG = 2
        const val AVATAR_HEAD_TYPE_GIF = 3
        const val AVATAR_HEAD_TYPE_WEBP = 4
        const val AVATAR_HEAD_TYPE_PAG = 5
        const val AVATAR_HEAD_TYPE_SVGA = 6

        // 默认按父容器尺寸铺满。
        private val DEFAULT_RATIO = AvatarFrameSizeRatio(1f, 1f)
    }

    private val lottieView = LottieAnimationView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
        repeatCount = LottieDrawable.INFINITE
        visibility = View.GONE
    }
    private val imageView = HFImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
        visibility = View.GONE
    }
    private val svgaView = SVGAImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
        loops = 0
        visibility = View.GONE
    }
    private val pagView = PAGView(context).apply {
        setOpaque(false)
        setRepeatCount(0)
        visibility = View.GONE
    }

    /**
     * Glide download target for the PAG file, kept so clearAvatarFrame can cancel an unfinished
     * download.
     */
    private var pendingTarget: CustomTarget<File>? = null

    /**
     * Together with frameUrl this identifies the active request, and isCurrent compares async
     * results against the pair.
     */
    private var frameType = AVATAR_HEAD_TYPE_NONE
    private var frameUrl = ""

    /** 按 type 单独设置头像框展示尺寸，单位是像素。type 不同时互不影响。 */
    private val sizeByType = mutableMapOf<Int, AvatarFrameSize>()

    /** 按 type 单独设置头像框相对父容器的宽高比。type 不同时互不影响。 */
    private val ratioByType = mutableMapOf<Int, AvatarFrameSizeRatio>()

    /**
     * Turning off clipping keeps this container from clipping a child sized larger than itself,
     * for example with a ratio above 1.
     */
    init {
        clipChildren = false
        clipToPadding = false
        addToContainer(lottieView)
        addToContainer(imageView)
        addToContainer(pagView)
        addToContainer(svgaView)
        // The container stays hidden until a valid load or a reused frame makes it visible.
        visibility = View.GONE
    }

    /**
     * 加载头像框资源。
     *
     * @param url 头像框资源地址。
     * @param type 头像框类型，见 [AVATAR_HEAD_TYPE_LOTTIE] 等常量。
     */
    fun loadAvatarFrame(url: String?, type: Int) {
        val safeUrl = url.orEmpty()
        // A null, blank or whitespace url, or a type outside 1..6, leaves nothing shown.
        if (safeUrl.isBlank() || type !in AVATAR_HEAD_TYPE_LOTTIE..AVATAR_HEAD_TYPE_SVGA) {
            clearAvatarFrame()
            return
        }
        // hasAvatarFrame only checks the recorded url and type, so a request still loading also
        // counts. Repeating the same url and type shows and resumes it without reloading.
        if (isCurrent(safeUrl, type) && hasAvatarFrame) {
            visibility = View.VISIBLE
            resumeAvatarFrame()
            return
        }

        // Clearing first resets the previous type's player. Once the new pair is recorded,
        // callbacks from the earlier request fail isCurrent.
        clearAvatarFrame()
        frameUrl = safeUrl
        frameType = type
        visibility = View.VISIBLE

        when (type) {
            AVATAR_HEAD_TYPE_LOTTIE -> loadLottie(safeUrl)
            // PNG, GIF and WebP share imageView, and the url is passed straight to it with no
            // completion callback in this class.
            AVATAR_HEAD_TYPE_PNG,
            AVATAR_HEAD_TYPE_GIF,
            AVATAR_HEAD_TYPE_WEBP -> {
                applyLayoutParams(imageView, type)
                imageView.visibility = View.VISIBLE
                imageView.setImageURI(safeUrl)
            }
            AVATAR_HEAD_TYPE_PAG -> loadPag(safeUrl)
            AVATAR_HEAD_TYPE_SVGA -> loadSvga(safeUrl)
        }
    }

    /** 按 type 设置头像框展示尺寸，单位是 dp。 */
    fun setAvatarFrameSizeDp(type: Int, widthDp: Int, heightDp: Int) {
        // Invalid types and non-positive sizes are ignored, leaving the existing configuration
        // unchanged.
        if (type !in AVATAR_HEAD_TYPE_LOTTIE..AVATAR_HEAD_TYPE_SVGA || widthDp <= 0 || heightDp <= 0) {
            return
        }
        val density = resources.displayMetrics.density
        // A fixed size and a ratio are exclusive per type, so setting one drops the other. At
        // density 3, 40dp by 50dp becomes 120 by 150 pixels.
        ratioByType.remove(type)
        sizeByType[type] = AvatarFrameSize(
            width = (widthDp * density).roundToInt(),
            height = (heightDp * density).roundToInt()
        )
        // This takes effect right away only if the type is the one on display; otherwise it is
        // read at the next load.
        refreshLayout(type)
    }

    /** 按 type 设置头像框相对父容器的宽高比，wh 可以不同。 */
    fun setAvatarFrameSizeRatio(
        type: Int,
        widthRatio: Float,
        heightRatio: Float
    ) {
        if (!isValidSizeRatio(type, widthRatio, heightRatio)) {
            return
        }

        // A ratio replaces any fixed pixel size set earlier for this type.
        sizeByType.remove(type)
        ratioByType[type] = AvatarFrameSizeRatio(
            width = widthRatio,
            height = heightRatio
        )
        refreshLayout(type)
    }

    /** 清掉指定 type 的宽高比配置。 */
    fun clearAvatarFrameSizeRatio(type: Int) {
        // With no ratio and no fixed size, applyLayoutParams falls back to DEFAULT_RATIO, which
        // fills the container.
        ratioByType.remove(type)
        refreshLayout(type)
    }

    /**
     * 暂停头像框动效。
     */
    fun pauseAvatarFrame() {
        // Image types have no pause handling here, and NONE does nothing.
        when (frameType) {
            AVATAR_HEAD_TYPE_LOTTIE -> lottieView.pauseAnimation()
            AVATAR_HEAD_TYPE_PAG -> pagView.pause()
            AVATAR_HEAD_TYPE_SVGA -> svgaView.pauseAnimation()
        }
    }

    /**
     * 恢复页面进前台后的头像框动效。
     */
    fun resumeAvatarFrame() {
        when (frameType) {
            AVATAR_HEAD_TYPE_LOTTIE -> lottieView.resumeAnimation()
            AVATAR_HEAD_TYPE_PAG -> pagView.play()
            AVATAR_HEAD_TYPE_SVGA -> {
                // The check keeps a running SVGA animation from being restarted.
                if (!svgaView.isAnimating) svgaView.startAnimation()
            }
        }
    }

    /**
     * 清理头像框动效。
     */
    fun release() {
        clearAvatarFrame()
    }

    private fun addToContainer(view: View) {
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    /**
     * 加载 Lottie 类型头像框。
     */
    private fun loadLottie(url: String) {
        lottieView.apply {
            applyLayoutParams(this, AVATAR_HEAD_TYPE_LOTTIE)
            visibility = View.VISIBLE
            repeatCount = LottieDrawable.INFINITE
            // Listeners and animation state from an earlier load are removed, so a previous
            // composition listener cannot fire for this url.
            removeAllLottieOnCompositionLoadedListener()
            removeAllAnimatorListeners()
            cancelAnimation()
            clearAnimation()

            // A failure clears the frame only if this url is still the current Lottie request.
            LottieUtlis.setLottieFailListener(this) { throwable ->
                if (isCurrent(url, AVATAR_HEAD_TYPE_LOTTIE)) {
                    clearAvatarFrame()
                }
            }
            LottieUtlis.loadUrl(this, url)
            setAnimationFromUrl(url)
            // Playback starts only after the composition loads and only if the request is still
            // current.
            addLottieOnCompositionLoadedListener { composition ->
                if (isCurrent(url, AVATAR_HEAD_TYPE_LOTTIE)) {
                    visibility = View.VISIBLE
                    playAnimation()
                }
            }
        }
    }

    /**
     * 加载 PAG 类型头像框。
     */
    private fun loadPag(url: String) {
        pagView.apply {
            applyLayoutParams(this, AVATAR_HEAD_TYPE_PAG)
            visibility = View.VISIBLE
        }
        // Downloads the PAG file to disk through Glide, then hands its path to pagView.
        val target = object : CustomTarget<File>() {
            override fun onResourceReady(
                resource: File,
                transition: Transition<in File>?
            ) {
                if (!isCurrent(url, AVATAR_HEAD_TYPE_PAG)) {
                    return
                }
                // If setPath returns false, the file could not be opened, so the frame is cleared
                // instead of left blank.
                if (pagView.setPath(resource.absolutePath)) {
                    pagView.play()
                } else {
                    clearAvatarFrame()
                }
            }

            // No placeholder or resource is held, so clearing the target needs no cleanup.
            override fun onLoadCleared(placeholder: Drawable?) = Unit

            override fun onLoadFailed(errorDrawable: Drawable?) {
                if (isCurrent(url, AVATAR_HEAD_TYPE_PAG)) {
                    clearAvatarFrame()
                }
            }
        }
        Glide.with(this)
            .downloadOnly()
            .load(url)
            .into(target)
        // Stored after into(), so a later clearAvatarFrame cancels this download and its
        // onResourceReady never runs.
        pendingTarget = target
    }

    /**
     * 加载 SVGA 类型头像框。
     */
    private fun loadSvga(url: String) {
        svgaView.apply {
            applyLayoutParams(this, AVATAR_HEAD_TYPE_SVGA)
            visibility = View.VISIBLE
        }
        // URL(url) throws on a malformed string, and that path clears the frame like a parse error
        // does.
        try {
            val parser = SVGAParser(context)
            parser.decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    if (!isCurrent(url, AVATAR_HEAD_TYPE_SVGA)) {
                        // A result for a replaced request is cleared right away instead of being
                        // shown.
                        videoItem.clear()
                        return
                    }
                    svgaView.setImageDrawable(SVGADrawable(videoItem))
                    svgaView.startAnimation()
                }

                override fun onError() {
                    if (isCurrent(url, AVATAR_HEAD_TYPE_SVGA)) {
                        clearAvatarFrame()
                    }
                }
            })
        } catch (e: Exception) {
            if (isCurrent(url, AVATAR_HEAD_TYPE_SVGA)) {
                clearAvatarFrame()
            }
        }
    }

    /**
     * A result is current only when both the url and the type still match what loadAvatarFrame
     * recorded.
     */
    private fun isCurrent(url: String, type: Int): Boolean {
        return frameUrl == url && frameType == type
    }

    /** 重新应用当前 type 的宽高配置。 */
    private fun refreshLayout(type: Int) {
        // Settings for a type that is not on display are only stored, not applied.
        if (frameType != type) {
            return
        }
        val targetView = getViewForType(type) ?: return
        applyLayoutParams(targetView, type)
    }

    /** 根据 type 查找当前承载头像框资源的 view。 */
    private fun getViewForType(type: Int): View? {
        return when (type) {
            AVATAR_HEAD_TYPE_LOTTIE -> lottieView
            AVATAR_HEAD_TYPE_PNG,
            AVATAR_HEAD_TYPE_GIF,
            AVATAR_HEAD_TYPE_WEBP -> imageView
            AVATAR_HEAD_TYPE_PAG -> pagView
            AVATAR_HEAD_TYPE_SVGA -> svgaView
            else -> null
        }
    }

    /** 按 type 设置的固定尺寸或宽高比统一生成 LayoutParams。 */
    private fun applyLayoutParams(
        targetView: View,
        type: Int,
        containerWidth: Int = width,
        containerHeight: Int = height
    ) {
        // A fixed size wins, and otherwise the ratio scales the container. With a container 200
        // pixels wide and a width ratio of 1.2, the width is 240. If the height is still 0 before
        // layout, that axis falls back to MATCH_PARENT.
        val size = sizeByType[type]
        val ratio = ratioByType[type] ?: DEFAULT_RATIO
        val targetWidth = when {
            size != null -> size.width
            containerWidth > 0 -> (containerWidth * ratio.width).roundToInt()
            else -> LayoutParams.MATCH_PARENT
        }
        val targetHeight = when {
            size != null -> size.height
            containerHeight > 0 -> (containerHeight * ratio.height).roundToInt()
            else -> LayoutParams.MATCH_PARENT
        }

        val layoutParams = LayoutParams(
            targetWidth,
            targetHeight,
            Gravity.CENTER
        )
        targetView.layoutParams = layoutParams
    }

    /** type 合法且宽高比例都大于 0 才允许设置。 */
    private fun isValidSizeRatio(type: Int, widthRatio: Float, heightRatio: Float): Boolean {
        // Zero or negative ratios are rejected so a child cannot collapse to nothing.
        return type in AVATAR_HEAD_TYPE_LOTTIE..AVATAR_HEAD_TYPE_SVGA &&
            widthRatio > 0f &&
            heightRatio > 0f
    }

    /** 判断当前容器是否正在展示头像框资源。 */
    val hasAvatarFrame: Boolean
        get() = frameUrl.isNotEmpty() && frameType in AVATAR_HEAD_TYPE_LOTTIE..AVATAR_HEAD_TYPE_SVGA

    /**
     * 保存单个 type 的展示尺寸，单位是像素。
     */
    private data class AvatarFrameSize(
        val width: Int,
        val height: Int
    )

    /**
     * 按父容器比例保存单个 type 的展示尺寸。
     */
    private data class AvatarFrameSizeRatio(
        val width: Float,
        val height: Float
    )

    /**
     * 清理头像框相关动效和资源，避免再次显示时复用旧资源。
     */
    fun clearAvatarFrame() {
        /**
         * Every player is reset whatever the current type, so repeat calls are harmless and no
         * earlier type's content survives.
         */
        resetLottie()

        with(imageView) {
            Glide.with(context.applicationContext).clear(this)
            setImageDrawable(null)
            visibility = View.GONE
        }

        with(svgaView) {
            stopAnimation(true)
            clear()
            visibility = View.GONE
        }

        /**
         * Cancelling the pending PAG target stops a late download from calling setPath after the
         * frame has been cleared.
         */
        pendingTarget?.let {
            Glide.with(context.applicationContext).clear(it)
        }
        pendingTarget = null

        with(pagView) {
            stop()
            setComposition(null)
            visibility = View.GONE
        }

        /**
         * Resetting the pair makes isCurrent fail for every pending callback, and hasAvatarFrame
         * becomes false.
         */
        frameType = AVATAR_HEAD_TYPE_NONE
        frameUrl = ""
        visibility = View.GONE
    }

    private fun resetLottie() {
        with(lottieView) {
            cancelAnimation()
            removeAllLottieOnCompositionLoadedListener()
            removeAllAnimatorListeners()
            clearAnimation()
            visibility = View.GONE
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 尺寸变化后，重新套用父容器比例。
        if (w != oldw || h != oldh) {
            // The new w and h are passed in explicitly. With type NONE getViewForType returns
            // null, so nothing is applied.
            getViewForType(frameType)?.let { applyLayoutParams(it, frameType, w, h) }
        }
    }
}
