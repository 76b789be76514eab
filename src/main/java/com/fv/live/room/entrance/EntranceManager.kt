/*
 * Plays user entrance effects for a live room one at a time. showAnimation either plays a welcome
 * bean at once or queues it while another entrance is playing. onPlayNext, called back by the
 * entrance view, clears the flags and starts the oldest queued bean. Beans marked as mp4 are
 * posted on the bus as a mount event. All other beans get an entrance message built from their
 * privilege codes, and a UserEntranceView attached at the bottom of the container draws them.
 * Lifecycle events stop the drawn animation on pause and drop the queue on destroy.
 */
package com.fv.live.room.entrance

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.fv.live.room.R
import com.fv.live.room.bean.WelcomeBean
import com.fv.live.room.effect.VapInfo
import com.fv.live.room.event.PlayMountEvent
import com.hf.baselib.bean.PetShowInfo
import com.hf.baselib.utils.CharacterUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus

/**
 * 入场动画管理类
 */
class EntranceManager(var container: FrameLayout, var lifecycleOwner: LifecycleOwner) :
    LifecycleEventObserver, VideoListener {
    private val logTag = "EntranceManager"
    private var destroyed = false
    /**
     * True from the start of any entrance, mp4 or drawn, until onPlayNext or destroy; while it is
     * set, new beans are queued.
     */
    private var playing = false
    private var resumed = true
    /**
     * Set only for drawn entrances, so stopAnimation and the pause handling never touch the mp4
     * path.
     */
    private var animating = false
    private var bottomMargin = 0
    private var entranceView: UserEntranceView? = null
    /**
     * Works first in, first out, because onPlayNext always takes index 0.
     */
    private val pendingQueue = ArrayList<WelcomeBean>()

    init {
        entranceView = UserEntranceView(container.context).also {
            it.setVideoListener(this)
        }
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private fun releaseResources() {
    }

    @MainThread
    @Synchronized
    fun showAnimation(bottom: Int, welcomeBean: WelcomeBean) {
        // Stored before the destroyed check, so the next attach uses the latest margin.
        bottomMargin = bottom
        if (destroyed) {
            return
        }
        if (playing) {
            pendingQueue.add(welcomeBean)
        } else {
            playEntrance(welcomeBean)
        }
    }

    fun playEntrance(bean: WelcomeBean) {
        if (bean.isMp4) {
            val mountInfo = PetShowInfo(null, null, null, null, bean.resUrl, bean.userMountVap, null, null, null)
            HFBus.getInstance().postEvent(PlayMountEvent(mountInfo))
        } else {
            buildEnterMessage(bean)
            attachEntranceView()
            entranceView?.drawAnimation(bean)
            animating = true
        }
        playing = true
    }

    /**
     * 手动停止
     */
    fun stopAnimation() {
        if (animating) {
            animating = false
            entranceView?.setEndAnimator(true)
        }
    }

    fun attachEntranceView() {
        for (i in 0 until container.childCount) {
            container.removeViewAt(i)
        }
        // The view has a fixed dp_150 height, sits at the bottom of the container, and is lifted
        // by the bottomMargin from the last showAnimation call.
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getResourcesDimension(R.dimen.dp_150)
        )
        lp.gravity = Gravity.BOTTOM
        lp.bottomMargin = bottomMargin
        lp.leftMargin = DensityUtil.getResourcesDimension(com.hf.baselib.R.dimen.dp_5)
        val attachView: View? = entranceView?.attachView
        attachView?.layoutParams = lp
        container.addView(attachView)
    }

    fun applyPrivileges(bean: WelcomeBean?) {
        if (bean != null && !TextUtils.isEmpty(bean.priv)) {
            // Codes come only from the seventh pipe-separated field (index 6). A field "X-Y"
            // applies X, then Y; a field with no dash is applied whole.
            val strings = CharacterUtils.splitStringToList(bean.priv ?: "", "\\|")
            if (strings.size > 6) {
                if (!TextUtils.isEmpty(strings[6])) {
                    val group = strings[6]
                    if (group.contains("-")) {
                        val props = group.split("\\-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        for (prop in props) {
                            applyProp(bean, prop)
                        }
                    } else {
                        applyProp(bean, group)
                    }
                }
            }
        }
    }

    fun applyProp(bean: WelcomeBean, prop: String) {
        // Unknown codes are ignored. A later card or guard code overwrites an earlier one, while
        // enter type codes can only raise the value.
        if ("8648" == prop) {
            bean.cardType = 1
        } else if ("8649" == prop) {
            bean.cardType = 2
        } else if ("7569" == prop) {
            bean.guardType = 1
        } else if ("7570" == prop) {
            bean.guardType = 2
        } else if ("8667" == prop) {
            bean.guardType = 3
        } else if ("8851" == prop) {
            upgradeEnterType(2, bean)
        } else if ("8852" == prop) {
            upgradeEnterType(3, bean)
        } else if ("9534" == prop) {
            upgradeEnterType(1, bean)
        }
    }

    fun buildEnterMessage(bean: WelcomeBean?) {
        // Privileges are applied first, so cardType and guardType below reflect the codes.
        applyPrivileges(bean)
        // With cardType 0 and guardType 0 the tip is " 来了", and a nonzero guardType gives " 进入房间".
        // A nonzero cardType or a null bean gives " 驾到".
        val tip = if (bean != null && bean.cardType == 0) {
            if (bean.guardType != 0) " 进入房间" else " 来了"
        } else {
            " 驾到"
        }
        bean?.enterMsg = bean?.alias + tip
    }

    fun upgradeEnterType(type: Int, bean: WelcomeBean) {
        // Keeps the maximum: if enterType is 2, a type-1 code leaves it at 2, whatever order the
        // codes come in.
        if (type > bean.enterType) {
            bean.enterType = type
        }
    }

    fun clearEffects() {
    }

    fun removeEffects() {
        stopAnimation()
        clearEffects()
    }

    override fun onAnimStart() {
        HFLog.d(logTag, "--onAnimStart----")
    }

    override fun onStartPlay(filePath: String?) {
        HFLog.d(logTag, "--onStartPlay----$filePath")
    }

    override fun onStopPlay() {
        HFLog.d(logTag, "--onStopPlay----")
    }

    override fun setFetchResource(vapInfoList: List<VapInfo>?) {
        HFLog.d(logTag, "--setFetchResource----$vapInfoList")
    }

    override fun onPlayNext() {
        HFLog.d(logTag, "--onPlayNext----")
        if (!destroyed) {
            // Both flags are cleared before dequeuing, so playEntrance can set them again for the
            // next bean.
            playing = false
            animating = false
            if (pendingQueue.isNotEmpty()) {
                playEntrance(pendingQueue.removeAt(0))
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                resumed = false
                // Only a drawn animation is stopped; queued beans stay in the queue.
                if (animating) {
                    removeEffects()
                }
            }
            Lifecycle.Event.ON_RESUME -> {
                resumed = true
            }
            Lifecycle.Event.ON_DESTROY -> {
                // After this, showAnimation and onPlayNext return early, so no further bean plays.
                destroyed = true
                playing = false
                entranceView?.destroy()
                releaseResources()
                pendingQueue.clear()
            }
            else -> {}
        }
    }
}
