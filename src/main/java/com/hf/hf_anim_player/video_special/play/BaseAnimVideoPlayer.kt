package com.hf.hf_anim_player.video_special.play

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.hf.hf_anim_player.video_special.inter.IHFAnimListener
import com.hf.hf_anim_player.video_special.inter.IHFFetchResource
import com.hf.hf_anim_player.video_special.inter.OnHFResourceClickListener

/**
 * A special-effect video player: plays a file or URL `loopNum` times inside a container, tells
 * the listener how it goes, and asks the fetch resource for the content of the video's slots.
 */
abstract class BaseAnimVideoPlayer {

    @JvmField
    protected var filePath: String? = null
    @JvmField
    protected var loopNum: Int = 1
    @JvmField
    protected var viewContainer: ViewGroup? = null
    @JvmField
    protected var animListener: IHFAnimListener? = null
    @JvmField
    protected var resourceClickListener: OnHFResourceClickListener? = null
    @JvmField
    protected var fetchResource: IHFFetchResource? = null

    fun setAnimListener(animListener: IHFAnimListener?) {
        this.animListener = animListener
    }

    fun setFetchResource(fetchResource: IHFFetchResource?) {
        this.fetchResource = fetchResource
    }

    open fun setResourceClickListener(resourceClickListener: OnHFResourceClickListener) {
        this.resourceClickListener = resourceClickListener
    }

    abstract fun startPlay(filePath: String, loopNum: Int, viewContainer: ViewGroup, owner: LifecycleOwner)

    abstract fun stopPlay()

    abstract fun reset()

    abstract fun release()
}
