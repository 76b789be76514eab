package com.hf.hf_anim_player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.hf.hf_anim_player.inter.IAnimListener
import com.hf.hf_anim_player.inter.IFetchResource
import com.hf.hf_anim_player.inter.OnResourceClickListener
import com.hf.hf_anim_player.textureview.InnerTextureView
import com.hf.hf_anim_player.util.ALog
import com.hf.hf_anim_player.util.HFAlphaScaleType
import com.hf.hf_anim_player.util.ScaleType
import java.io.File

/**
 * View that plays an alpha animation video (colour and alpha halves side by side in an MP4).
 * Plain stand-in: this build has no hardware video decoder and GL renderer for these videos, so
 * each play request draws nothing for [PLAY_MILLIS] and reports it to the listener as the real
 * player reports a played video (onVideoStart, then onVideoComplete and onVideoDestroy), after
 * which the view is idle again.
 */
class AnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val uiHandler = Handler(Looper.getMainLooper())
    private val player = AnimPlayer(this)
    private val textureView = InnerTextureView(context).also { it.player = player }
    private var animListener: IAnimListener? = null
    private var fetchResource: IFetchResource? = null
    private var resourceClickListener: OnResourceClickListener? = null
    private var scaleType = ScaleType.FIT_XY
    private var alphaScaleType = HFAlphaScaleType.ScaleToFill
    private var loop = 1

    init {
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setAnimListener(animListener: IAnimListener?) {
        this.animListener = animListener
    }

    fun setFetchResource(fetchResource: IFetchResource?) {
        this.fetchResource = fetchResource
    }

    fun setOnResourceClickListener(resourceClickListener: OnResourceClickListener?) {
        this.resourceClickListener = resourceClickListener
    }

    fun setScaleType(type: ScaleType) {
        scaleType = type
    }

    fun setAlphaScaleType(type: HFAlphaScaleType) {
        alphaScaleType = type
    }

    fun setLoop(playLoop: Int) {
        loop = playLoop
    }

    fun isRunning(): Boolean = player.isRunning

    fun startPlay(file: File) {
        play("file ${file.path}")
    }

    fun startPlay(url: String) {
        play("url $url")
    }

    private val ended = Runnable {
        player.isRunning = false
        animListener?.onVideoComplete()
        animListener?.onVideoDestroy()
    }

    private val started = Runnable {
        animListener?.onVideoStart()
        uiHandler.postDelayed(ended, PLAY_MILLIS)
    }

    private fun play(source: String) {
        ALog.i(TAG, "no alpha video decoder in this build, $source plays as nothing")
        uiHandler.removeCallbacks(ended)
        player.isRunning = true
        uiHandler.post(started)
    }

    fun stopPlay() {
        uiHandler.removeCallbacks(started)
        uiHandler.removeCallbacks(ended)
        player.isRunning = false
    }

    companion object {
        private const val TAG = "AnimPlayer.AnimView"

        /** How long a play request lasts. */
        const val PLAY_MILLIS = 2000L
    }
}
