/*
 * Plays queued live-room scene messages in four independent lanes (top, center, top danmu, hold
 * fist), each a FrameLayout from the inflated layout with its own queue and running flag. An add
 * call enqueues the message and starts the lane only when it is idle. Starting polls the queue,
 * builds an element through FloatScreenFactory, adds its view and runs its animation. The end
 * listener clears the view and calls the lane's show-next again, so each lane drains one message
 * at a time until an empty poll resets its flag. Danmu differs: the next one starts while the
 * previous is still crossing the screen.
 */
package com.fv.live.room.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.lifecycle.LifecycleOwner
import com.fv.live.room.R
import com.fv.live.room.bean.HoldFistSceneBean
import com.fv.live.room.bean.SceneBaseMsg
import com.fv.live.room.element.BaseSceneElement
import com.fv.live.room.flyscreen.AdvancedBean
import com.fv.live.room.flyscreen.FloatScreenFactory
import com.hf.baselib.utils.DensityUtil
import com.hf.baselibcore.hflog.HFLog
import java.util.LinkedList
import java.util.PriorityQueue

/**
 * @description:浮屏
 */
class FloatScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    /**
     * Running flags are true from the moment a lane shows an element until its show-next polls an
     * empty queue; add calls test them so a second element is never started over a playing one.
     */
    private var topRunning = false
    private var holdFistRunning = false
    private var centerRunning = false
    private var liveMode = false
    /**
     * Current element per lane, kept so release can cancel its animation; the top lane keeps gift
     * and non-gift elements in separate fields.
     */
    private var topElement: BaseSceneElement? = null
    private var topGiftElement: BaseSceneElement? = null
    private var centerElement: BaseSceneElement? = null
    private var topDanmuElement: BaseSceneElement? = null
    private var holdFistElement: BaseSceneElement? = null
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Read when a non-gift top element is created, so it must be set before the messages it should
     * reach are shown.
     */
    private var animCallback: AnimCallback? = null
    /**
     * Alternates danmu rows: true places the next danmu at the lane's top, false 28dp lower.
     */
    private var danmuFlip = true
    private var topDanmuRunning = false
    /**
     * Danmu animators still running; several can overlap, and release cancels them all.
     */
    private val danmuAnimators = mutableListOf<ObjectAnimator>()
    private var topLayer: FrameLayout
    private var topDanmuLayer: FrameLayout
    private var centerLayer: FrameLayout
    private var holdFistLayer: FrameLayout
    /**
     * Ordered by compareByPriority so the highest priority pops first regardless of arrival order;
     * the other three lanes are first-in, first-out.
     */
    private val topQueue: PriorityQueue<SceneBaseMsg> by lazy {
        createTopQueue()
    }

    private val centerQueue: LinkedList<SceneBaseMsg> by lazy {
        createCenterQueue()
    }

    private val topDanmuQueue: LinkedList<SceneBaseMsg> by lazy {
        createTopDanmuQueue()
    }

    private val holdFistQueue: LinkedList<SceneBaseMsg> by lazy {
        createHoldFistQueue()
    }
    
    init {
       val  layout =LayoutInflater.from(context).inflate(R.layout.layout_scene_layer, this, true)
       topLayer= layout.findViewById(R.id.top_scene_layer)
       centerLayer= layout.findViewById(R.id.center_scene_layer)
       topDanmuLayer= layout.findViewById(R.id.top_danmu_layer)
       holdFistLayer= layout.findViewById(R.id.fl_fist_layer)
    }
    
    /**
     * Null messages are ignored; a message added while the lane is playing waits until the current
     * animation ends.
     */
    fun addHoldFistLayer(sceneBaseMsg: HoldFistSceneBean?, isLiveMode: Boolean = false) {
        sceneBaseMsg?.let {
            holdFistQueue.add(it)
            if (!holdFistRunning) {
                showNextHoldFistScene()
            }
        }
    }
    
    /**
     * 添加中间层场景
     */
    fun addToCenterLayer(sceneBaseMsg: SceneBaseMsg?, isLiveMode: Boolean = false) {
        HFLog.e(TAG, "center -> add -> sceneBaseMsg")
        sceneBaseMsg?.let {
            centerQueue.add(it)
            if (!centerRunning) {
                showNextCenterScene()
            }
        }
    }

    /**
     * Top padding is applied on every call, even for a null message: 56dp in live mode, 94dp
     * otherwise.
     */
    fun addToTopLayer(sceneBaseMsg: SceneBaseMsg?, isLiveMode: Boolean = false) {
        if (isLiveMode) {
            topLayer.setPadding(0, DensityUtil.dip2px(56f),0,0)
        }else{
            topLayer.setPadding(0, DensityUtil.dip2px(94f),0,0)
        }
        HFLog.e("FloatScreenView", "top -> add -> sceneBaseMsg---$sceneBaseMsg")
        this.liveMode = isLiveMode
        sceneBaseMsg?.let {
            topQueue.add(it)
            if (!topRunning) {
                showNextTopScene()
            }
        }
    }

    /**
     * An add polls and starts a danmu only when the lane is idle; otherwise the update listener
     * starts the next one.
     */
    fun addTotopDanmuLayer(sceneBaseMsg: SceneBaseMsg?) {
        HFLog.e(TAG, "topdanmu -> add -> sceneBaseMsg----")
        sceneBaseMsg?.let {
            topDanmuQueue.add(it)
            if (!topDanmuRunning) {
                showNextTopDanmuScene()
            }
        }
    }

    /**
     * An empty poll clears the center layer and marks the lane idle, which ends the chain that
     * CenterAnimator drives.
     */
    fun showNextCenterScene() {
        val sceneBaseMsg = centerQueue.poll()
        if (sceneBaseMsg == null) {
            centerLayer.removeAllViews()
            centerRunning = false
            return
        }
        HFLog.e(TAG, "center -> start scene")
        centerElement = FloatScreenFactory.generateSceneElement(context, sceneBaseMsg)
        centerElement?.let {
            centerRunning = true
            val view = it.getView()
            centerLayer.addView(view)
            // CenterAnimator calls back into showNextCenterScene when this animation ends.
            it.startAnimator(view, CenterAnimator(centerLayer, this))
        }
    }

    /**
     * Same chain as the center lane, but an empty poll removes no views, since
     * HoldFistAnimatorListener has already cleared them.
     */
    fun showNextHoldFistScene() {
        val sceneBaseMsg = holdFistQueue.poll()
        if (sceneBaseMsg == null) {
            holdFistRunning = false
            return
        }
        holdFistElement = FloatScreenFactory.generateSceneElement(
            context,
            sceneBaseMsg as HoldFistSceneBean
        )
        holdFistElement?.let {
            holdFistRunning = true
            val view = it.getView()
            holdFistLayer.addView(view)
            // addView has given the view FrameLayout params, so the cast holds; the size is then
            // fixed at 165 x 50 dp.
            val layoutParams = view.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = DensityUtil.dip2px(165f)
            layoutParams.height = DensityUtil.dip2px(50f)
            view.layoutParams = layoutParams
            it.startAnimator(view, HoldFistAnimatorListener(holdFistLayer, view, this))
        }
    }

    /**
     * An empty poll does not return early here; the null check below simply skips starting
     * anything.
     */
    fun showNextTopDanmuScene() {
        val sceneBaseMsg = topDanmuQueue.poll()
        if (sceneBaseMsg == null) {
            topDanmuRunning = false
        }
        sceneBaseMsg?.let {
            HFLog.e(TAG, "topDanmu -> start scene-----" + danmuFlip)
            topDanmuElement = FloatScreenFactory.generateSceneElement(context, it)
            topDanmuElement?.let {
                topDanmuRunning = true
                val view = it.getView()
                // Rows alternate, e.g. first danmu at margin 0, second at 28dp, third back at 0,
                // so two danmu overlapping in time sit in different rows.
                if (danmuFlip) {
                    topDanmuLayer.addView(view)
                    val layoutParams = view.layoutParams as FrameLayout.LayoutParams
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.topMargin = 0
                    view.layoutParams = layoutParams
                } else {
                    topDanmuLayer.addView(view)
                    val layoutParams1 = view.layoutParams as FrameLayout.LayoutParams
                    layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams1.topMargin = DensityUtil.dip2px(28f)
                    view.layoutParams= layoutParams1
                }
                danmuFlip = !danmuFlip
                // TopDanmuAnimator only removes this view; the next danmu is started by the update
                // listener inside startDanmuAnimator.
                startDanmuAnimator(view, TopDanmuAnimator(topDanmuLayer, view), this)
            }
        }
    }

    fun showNextTopScene() {
        val sceneBaseMsg = topQueue.poll()
        if (sceneBaseMsg == null) {
            topRunning = false
            return
        }
        // Every message added to the top lane must be an AdvancedBean, or this cast throws.
        val resMsg = sceneBaseMsg as AdvancedBean
        // Gift messages with backStyle "1" fade in aligned to the end side, 28dp down, via
        // alphaInAnimator; all others use the element's own animation and receive animCallback.
        if (resMsg.isSendGift == true && TextUtils.equals(resMsg.backStyle, "1")) {
            topGiftElement = FloatScreenFactory.generateSceneElement(context, sceneBaseMsg)
            topGiftElement?.let {
                topRunning = true
                val view = it.getView()
                val params= FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
                params.gravity = GravityCompat.END
                params.topMargin = DensityUtil.dip2px(28f)

                topLayer.addView(view,params)
                // Both branches end in TopAnimator, which clears the layer and shows the next top
                // scene 800 ms later.
                it.alphaInAnimator(view, TopAnimator(topLayer, view, this))
            }
        } else {
            topElement = FloatScreenFactory.generateSceneElement(context, sceneBaseMsg)
            topElement?.let {
                topRunning = true
                val view = it.getView()
                topLayer.addView(view)
                it.setOnAnimCallback(animCallback)
                it.startAnimator(view, TopAnimator(topLayer, view, this))
            }
        }
    }

    /**
     * Queues are cleared before animations are cancelled, so if a cancel fires an end listener,
     * its show-next call finds an empty queue and the lane just goes idle.
     */
    fun release() {
        if (topRunning) {
            topQueue.clear()
            topLayer.removeAllViews()
            topRunning = false
        }
        if (centerRunning) {
            centerQueue.clear()
            centerLayer.removeAllViews()
            centerRunning = false
        }
        topElement?.cancelAnimator()
        topElement = null
        centerElement?.cancelAnimator()
        centerElement = null
        animCallback = null
        topGiftElement?.cancelAnimator()
        topGiftElement = null
        holdFistQueue.clear()
        holdFistElement?.cancelAnimator()
        holdFistElement = null
        holdFistLayer.removeAllViews()
        holdFistRunning = false
        topDanmuQueue.clear()
        // Cancelling an animator fires its end listener, which removes it from danmuAnimators;
        // looping over a copy keeps the list from changing mid-iteration.
        danmuAnimators.toList().forEach { it.cancel() }
        danmuAnimators.clear()
        topDanmuElement = null
        topDanmuLayer.removeAllViews()
        topDanmuRunning = false
    }

    /**
     * Ends a top scene: removes every view in the top layer, then waits 800 ms before polling the
     * next top message.
     */
    class TopAnimator : Animator.AnimatorListener {
        val sceneLayer: FrameLayout
        val removeView: View?
        val fragment: FloatScreenView

        constructor(sceneLayer: FrameLayout, removeView: View?, fragment: FloatScreenView) {
            this.sceneLayer = sceneLayer
            this.removeView = removeView
            this.fragment = fragment
        }

        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            HFLog.e(TAG,"top -> onAnimationEnd -> stop scene -> start next scene")
            sceneLayer.removeAllViews()
            // Posted on the view, so it runs on the UI thread; if release ran in the meantime, the
            // call finds an empty queue and only resets topRunning.
            fragment.postDelayed({ runNextTopScene(this) }, 800)
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}

        companion object {
            private fun runNextTopScene(animator: TopAnimator) {
                animator.fragment.showNextTopScene()
            }
        }
    }

    /**
     * Ends a hold-fist scene and starts the next one at once, with no gap.
     */
    class HoldFistAnimatorListener : Animator.AnimatorListener {
        val sceneLayer: FrameLayout
        val removeView: View?
        val fragment: FloatScreenView

        constructor(sceneLayer: FrameLayout, removeView: View?, fragment: FloatScreenView) {
            this.sceneLayer = sceneLayer
            this.removeView = removeView
            this.fragment = fragment
        }

        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            HFLog.e(
                TAG,
                "HoldFistAnimatorListener -> onAnimationEnd -> stop scene -> start next scene"
            )
            sceneLayer.removeAllViews()
            fragment.showNextHoldFistScene()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    fun setOnAnimCallback(animCallback: AnimCallback) {
        this.animCallback = animCallback
    }

    /**
     * Navigation hooks set by the host and handed to non-gift top elements.
     */
    interface AnimCallback {
        fun goWeb(url: String?, rtype: String?, module: String? = null)
        fun goRoom(rid: String?, uid: String?, rtype: String?, isReplay: Boolean = false, module: String? = null)
        fun executeRouter(routerUrl: String?)
    }

    /**
     * Ends a center scene: clears the center layer and immediately shows the next.
     */
    class CenterAnimator(val sceneLayer: FrameLayout, val fragment: FloatScreenView) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            HFLog.e(TAG, "center -> stop scene -> start next scene")
            sceneLayer.removeAllViews()
            fragment.showNextCenterScene()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Slides the view linearly from one screen width right of its place to one screen width left
     * over 7 s, and starts the next danmu once it crosses 600 px.
     */
    fun startDanmuAnimator(view: View,animator: Animator.AnimatorListener?,fragment: FloatScreenView){
        val objectAnimator = ObjectAnimator.ofFloat(
            view, "translationX",
            DensityUtil.getScreenWidth().toFloat(),
            -DensityUtil.getScreenWidth().toFloat()
        )
        objectAnimator.duration = 7000
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.start()
        // Tracked so release can cancel it; the extra end listener removes it again whether it
        // finishes or is cancelled.
        danmuAnimators.add(objectAnimator)
        objectAnimator.addListener(animator)
        objectAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                danmuAnimators.remove(objectAnimator)
            }
        })
        // With a 1080 px screen the value travels 2160 px in 7000 ms, so it drops below 600 after
        // (1080 - 600) / 2160 x 7000 ≈ 1556 ms and the next danmu starts while this one is still
        // visible. On a screen 600 px wide or less, the first update already triggers it.
        objectAnimator.addUpdateListener { animation ->
            // 获取当前动画的位置
            val value = animation.animatedValue as Float
            if (value<600){
                // Removing the update listener makes the trigger fire only once per animator.
                objectAnimator.removeAllUpdateListeners()
                fragment.showNextTopDanmuScene()
                HFLog.e(TAG, "update:")
            }
        }
    }
    /**
     * Removes only its own view, because several danmu views can share the layer at once.
     */
    class TopDanmuAnimator(val sceneLayer: FrameLayout, val removeView: View) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            HFLog.e(TAG, "topdanmu-> stop scene -> start next scene")
            sceneLayer.removeView(removeView)
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    companion object {
        private const val TAG = "FloatScreen"
        fun createCenterQueue(): LinkedList<SceneBaseMsg> {
            return LinkedList()
        }

        fun createHoldFistQueue(): LinkedList<SceneBaseMsg> {
            return LinkedList()
        }

        fun createTopDanmuQueue(): LinkedList<SceneBaseMsg> {
            return LinkedList()
        }

        fun createTopQueue(): PriorityQueue<SceneBaseMsg> {
            // Higher priority comes out first, e.g. priorities 1 and 5 poll as 5 then 1; equal
            // priorities have no guaranteed order.
            return PriorityQueue { o1: SceneBaseMsg, o2: SceneBaseMsg -> compareByPriority(o1, o2) }
        }

        private fun compareByPriority(o1: SceneBaseMsg, o2: SceneBaseMsg): Int {
            return o2.priority - o1.priority
        }
    }
}
