/*
 * Shows a user's room-entrance banner: it inflates a banner layout, fills it from a WelcomeBean,
 * slides it in from the right, lets it drift, then slides it out to the left. drawAnimation picks
 * one of two styles. The noble style is used when setupNobleEntrance accepts the bean; otherwise a
 * rank icon is shown with an optional gradient background. Either way, scheduleEndAnimator starts
 * the in-animation and a 2900 ms timer that triggers setEndAnimator. The in-animation's end starts
 * the slow drift and, for dynamic cars, an SVGA overlay. When the exit animation ends or is
 * cancelled, the VideoListener is asked to play the next entry. The three animators, the timer
 * disposable and the SVGA view are shared state, and destroy tears them down.
 */
package com.fv.live.room.entrance

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.fv.live.room.R
import com.fv.live.room.bean.WelcomeBean
import com.hf.baselib.bean.UserLevelWrapBean
import com.hf.baselib.provider.AutoDisposeViewProvider
import com.hf.baselib.router.UserLevelService
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.DensityUtil
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hf.svga_player.SVGADrawable
import com.hf.svga_player.SVGAImageView
import com.hf.svga_player.SVGAParser
import com.hf.svga_player.SVGAVideoEntity

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

import java.net.URL
import java.util.concurrent.TimeUnit

class UserEntranceView (context: Context?) :
    ViewGroup(context) {
    /**
     * Read from the application context's display metrics; if unavailable it is 0, which makes
     * both the start position and the exit target 0.
     */
    private val screenWidth: Float
    /**
     * Pixel end point of the slow drift; BG_INT_MID_MARGIN_LEFT below is its start point.
     */
    val BG_INT_FINISH_MARGIN_LEFT: Float =  DensityUtil.dip2px(6f).toFloat()
    val BG_INT_MID_MARGIN_LEFT: Float = DensityUtil.dip2px(40f).toFloat()
    private var slowInAnimator: ObjectAnimator? = null
    private var inAnimator: ObjectAnimator? = null
    private var endAnimator: ObjectAnimator? = null
    var attachView: View? = null
        private set
    private var contentText: TextView? = null
    private var rankIcon: HFImageView? = null
    private var enterLayout: LinearLayout? = null
    private var nobleLayout: FrameLayout? = null
    private var nobleBadge: ImageView? = null
    private var nobleContent: TextView? = null
    private var svgaView: SVGAImageView? = null
    /**
     * Ties the end timer subscription to this view's lifecycle through bindLifecycle.
     */
    private val viewProvider = AutoDisposeViewProvider(this)
    /**
     * Holds the pending 2900 ms end timer so a new entry can dispose the previous one.
     */
    private var disposable: Disposable? = null
    private val svgaParser = SVGAParser(context)
    private var videoListener: VideoListener? = null

    init {
        // Inflated without being attached to this group and exposed through attachView. The
        // hardware layer suits the repeated translation animations, and x = screenWidth parks the
        // banner just off the right edge.
        attachView = LayoutInflater.from(context).inflate(R.layout.fragment_room_enter_animation,this,false)
        attachView?.setLayerType(View.LAYER_TYPE_HARDWARE,null)
        screenWidth = ContextHolder.getContext().resources?.displayMetrics?.widthPixels?.toFloat() ?: 0f
        attachView?.x = screenWidth
        contentText = attachView?.findViewById(R.id.tv_enter_content)
        rankIcon = attachView?.findViewById(R.id.iv_enter_rank)
        enterLayout = attachView?.findViewById(R.id.cl_enter)
        nobleLayout = attachView?.findViewById(R.id.fl_noble_enter)
        nobleBadge = attachView?.findViewById(R.id.iv_noble_enter_badge)
        nobleContent = attachView?.findViewById(R.id.tv_noble_enter_content)
        svgaView = attachView?.findViewById(R.id.svgaPlayer)
    }
    /**
     * Left empty, so this group never positions children itself.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

    }

    fun setVideoListener(videoListener: VideoListener) {
        this.videoListener = videoListener
    }

    /**
     * Second phase after the in-animation: linear drift from 40 dp to 6 dp over 1000 ms, starting
     * where the in-animation stopped.
     */
    fun setInAnimatorSlow(isVideo: Boolean) {
        slowInAnimator = createTranslationAnimator(
            attachView,
            BG_INT_MID_MARGIN_LEFT,
            BG_INT_FINISH_MARGIN_LEFT,
            1000,
            LinearInterpolator()
        )
        slowInAnimator?.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {

            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        slowInAnimator?.start()
    }

    /**
     * Listeners are removed before cancel, so cancelling the exit animator here does not reach its
     * onAnimationCancel and does not call onPlayNext.
     */
    private fun releaseAnimator(animator: Animator?) {
        animator?.let {
            it.removeAllListeners()
            if (it is ValueAnimator) {
                it.removeAllUpdateListeners()
            }
            it.pause()
            it.cancel()
        }
    }


    /**
     * Animates the "translationX" property by name; a null interpolator leaves the animator's
     * default in place.
     */
    private fun createTranslationAnimator(
        target: View?, star: Float, end: Float,
        duration: Int, interpolator: TimeInterpolator?
    ): ObjectAnimator {
        val valueAnimator = ObjectAnimator.ofFloat(target, "translationX", star,end)
        interpolator?.let { valueAnimator.interpolator = it }
        valueAnimator.duration = duration.toLong()
        return valueAnimator
    }

    /**
     * Needs exactly two colours, e.g. "#FF112233|#FF445566" split on "|", which gives a
     * left-to-right gradient with 10 dp corners. Any other count, or any entry Color.parseColor
     * rejects, returns null so callers keep their existing background.
     */
    private fun createGradientDrawable(colors: List<String?>?): Drawable? {
        val colorList = colors as? List<String>
        if (colorList.isNullOrEmpty() || colorList.size != 2) return null

        val colorInts = IntArray(2)
        try {
            colorList.forEachIndexed { index, color ->
                colorInts[index] = Color.parseColor(color.trim())
            }
        } catch (e: IllegalArgumentException) {
            return null
        }

        return GradientDrawable().apply {
            this.colors = colorInts
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            cornerRadius = DensityUtil.dip2px(10f).toFloat()
        }
    }

    /**
     * Reuses the two-colour gradient, then adds 13 dp corners and a 1 dp stroke, and insets it 12
     * dp on the left and 4 dp top and bottom; null whenever the colours are invalid.
     */
    private fun createNobleDrawable(colors: List<String?>?): Drawable? {
        val drawable = createGradientDrawable(colors) as? GradientDrawable ?: return null
        drawable.cornerRadius = DensityUtil.dip2px(13f).toFloat()
        drawable.setStroke(DensityUtil.dip2px(1f), Color.parseColor("#F2FFFFFF"))
        return InsetDrawable(
            drawable,
            DensityUtil.dip2px(12f),
            DensityUtil.dip2px(4f),
            0,
            DensityUtil.dip2px(4f)
        )
    }

    /**
     * A null bean yields Unit and nothing runs. If getUserLevelImage returns null on the rank
     * path, no animation is scheduled, so no slide-in and no onPlayNext follow from this call.
     */
    fun drawAnimation(welcomeBean: WelcomeBean?) = welcomeBean?.let{ welcomeBean ->

        if (setupNobleEntrance(welcomeBean)) {
            // Hides any SVGA left over from the previous entry before the new slide-in.
            stopSvgaAnimation()
            scheduleEndAnimator(welcomeBean)
            return@let
        }

        nobleLayout?.visibility = View.GONE
        enterLayout?.visibility = View.VISIBLE
        contentText?.text = welcomeBean.enterMsg

        val rankWrap = UserLevelWrapBean(
            welcomeBean.uid,
            welcomeBean.newCoin6rank,
            welcomeBean.newCoin6pic,
            welcomeBean.supremeMystery == "1"
        )
        val rankImage =
            HFRouterManager.getInstance().navigation(UserLevelService::class.java)
                .getUserLevelImage(rankWrap, 1)

        rankImage?.let {
            // Sizes the icon to the width and height reported with the level image.
            rankIcon?.layoutParams = rankIcon?.layoutParams?.apply {
                width = it.width
                height = it.height
            }
            rankIcon?.setImageURI(it.imgUrl)

            // An unparseable or non-two-colour value leaves the layout's previous background in
            // place.
            if (!TextUtils.isEmpty(welcomeBean.richColor)) {
                val drawable = createGradientDrawable(welcomeBean.richColor?.split("|"))
                drawable?.let {
                    enterLayout?.background = it
                }
            }

            stopSvgaAnimation()
            scheduleEndAnimator(welcomeBean)
        }

    }?: Unit


    /**
     * Timeline from the call: slide-in runs from 0 to 500 ms, drift from 500 to 1500 ms, and the
     * exit starts at 2900 ms. Disposing the old timer first means only one exit can be pending at
     * a time.
     */
    private fun scheduleEndAnimator(welcomeBean:WelcomeBean){
        attachView ?: return
        startInAnimator(false,isDynamicCar(welcomeBean),welcomeBean.localPath,welcomeBean.resUrl)
        HFLog.d("endAnimator","----start---")
        disposable?.dispose()
        disposable = Flowable.just(1)
            .delay(2900,TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .onBackpressureLatest()
            .to(bindLifecycle(viewProvider))
            .subscribe {
                HFLog.d("endAnimator","----inner---")
                setEndAnimator(false)
            }
    }
    /**
     * Moves from screenWidth to 40 dp in 500 ms. scheduleEndAnimator passes isVideo = false, so
     * onAnimStart is not sent on that path.
     */
    private fun startInAnimator(isVideo: Boolean,isDynamicCar:Boolean,path:String?,resUrl:String?) {
        inAnimator = createTranslationAnimator(
            attachView,
            screenWidth,
            DensityUtil.dip2px(40f).toFloat(), 500,
            LinearInterpolator()
        )
        inAnimator?.addListener(object :Animator.AnimatorListener{

            override fun onAnimationStart(animation: Animator) {
                if (isVideo){
                    videoListener?.onAnimStart()
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                // SVGA playback runs only for non-video entries whose prop marks a dynamic car,
                // and only after the banner has arrived.
                if (!isVideo && isDynamicCar){
                    playSvga(path,resUrl)
                }
                setInAnimatorSlow(isVideo)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        inAnimator?.start()
    }

    /**
     * prop "0", null or "" gives false; any other value, e.g. "12", gives true.
     */
    fun isDynamicCar(bean: WelcomeBean): Boolean {
        return ("0" != bean.prop) && !TextUtils.isEmpty(bean.prop)
    }

    /**
     * Only resPath is decoded, and it is fetched as a remote URL. A null or malformed URL throws
     * in the URL constructor, and that exception is caught and printed here.
     */
    private fun playSvga(path:String?,resPath:String?) {
        svgaView?:return
        svgaView?.visibility = View.VISIBLE
        val callback = object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // Checked again because parsing completes asynchronously, after the call that
                // started it.
                svgaView?:return
                svgaView?.setImageDrawable(SVGADrawable(videoItem))
                svgaView?.startAnimation()
            }

            override fun onError() {
                stopSvgaAnimation()
            }
        }

        try {
            HFLog.d("setSVGA","----remote--- $resPath")
            svgaParser.decodeFromURL(URL(resPath),callback)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun stopSvgaAnimation(){
        svgaView?.apply {
            stopAnimation()
            visibility = View.GONE
        }
    }

    /**
     * Slides from translationX 20 to -screenWidth over 250 ms with deceleration. onPlayNext fires
     * on both end and cancel, so the queue advances either way unless releaseAnimator has removed
     * the listener first.
     */
    fun setEndAnimator(vip: Boolean) {
        HFLog.d("endAnimator","----setEndAnimator---"+ -screenWidth)
        stopSvgaAnimation()
        endAnimator = createTranslationAnimator(
            this.attachView,
            20f,
            -screenWidth,
            250,DecelerateInterpolator()
        )

        endAnimator?.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                onPlayNext()
            }

            override fun onAnimationCancel(animation: Animator) {
                onPlayNext()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        endAnimator?.start()
    }

    fun onPlayNext() {
        videoListener?.onPlayNext()
    }


    /**
     * Accepts only nobleStyle 2 with one of two exact noble names; any other name returns false,
     * and the caller then uses the rank layout. The second name selects the viscount background,
     * badge and sizes; the first selects the knight ones.
     */
    private fun setupNobleEntrance(welcomeBean: WelcomeBean): Boolean {
        if (welcomeBean.nobleStyle != 2) return false
        val nobleName = welcomeBean.nobleName.orEmpty()
        val isViscount = when (nobleName) {
            "骑士" -> false
            "子爵" -> true
            else -> return false
        }

        val defaultBackground = if (isViscount) {
            R.drawable.shape_room_noble_viscount_entrance
        } else {
            R.drawable.shape_room_noble_knight_entrance
        }
        val defaultBadge = if (isViscount) {
            R.drawable.ic_room_noble_viscount_entrance
        } else {
            R.drawable.ic_room_noble_knight_entrance
        }

        enterLayout?.visibility = View.GONE
        nobleLayout?.visibility = View.VISIBLE
        // Server colours win; when they fail createNobleDrawable's two-colour check, the bundled
        // background for the noble type is used.
        val drawable = createNobleDrawable(welcomeBean.nobleColor?.split("|"))
        if (drawable == null) {
            nobleLayout?.setBackgroundResource(defaultBackground)
        } else {
            nobleLayout?.background = drawable
        }
        loadBadgeIcon(welcomeBean.nobleBadgeIcon, defaultBadge)
        // Viscount badge is 37×34 dp with no start margin; the other badge is 36×32 dp with a 1 dp
        // start margin. The margin is applied only when the params are FrameLayout params.
        nobleBadge?.layoutParams = nobleBadge?.layoutParams?.apply {
            width = DensityUtil.dip2px(if (isViscount) 37f else 36f)
            height = DensityUtil.dip2px(if (isViscount) 34f else 32f)
            if (this is FrameLayout.LayoutParams) {
                marginStart = DensityUtil.dip2px(if (isViscount) 0f else 1f)
            }
        }

        val content = context.getString(
            com.hf.baselib.R.string.room_noble_entrance_content,
            nobleName,
            welcomeBean.alias.orEmpty(),
        )
        // The span covers the bracketed name, brackets included. For a two-character name found at
        // index 3, it runs from 3 to 3 + 2 + 2 = 7. If the brackets are not found, no colour is
        // applied.
        val nobleIndex = content.indexOf("[$nobleName]")
        nobleContent?.text = SpannableString(content).apply {
            if (nobleIndex >= 0) {
                setSpan(
                    ForegroundColorSpan(context.getColor(com.hf.baselib.R.color.color_fed973)),
                    nobleIndex,
                    nobleIndex + nobleName.length + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }

        return true
    }

    /**
     * A blank URL clears any in-flight Glide request first, so a late load cannot overwrite the
     * fallback badge. Otherwise the fallback also serves as placeholder and error image.
     */
    private fun loadBadgeIcon(badgeIcon: String?, fallbackBadge: Int) {
        val imageView = nobleBadge ?: return
        if (badgeIcon.isNullOrBlank()) {
            Glide.with(imageView).clear(imageView)
            imageView.setImageResource(fallbackBadge)
            return
        }

        Glide.with(imageView)
            .load(badgeIcon)
            .placeholder(fallbackBadge)
            .error(fallbackBadge)
            .into(imageView)
    }

    /**
     * Stops the view animation and the SVGA, then releases all three animators; listeners are
     * removed first, so no onPlayNext is triggered.
     */
    fun destroy(){
        clearAnimation()
        stopSvgaAnimation()
        releaseAnimator(inAnimator)
        releaseAnimator(slowInAnimator)
        releaseAnimator(endAnimator)
    }

    companion object

}
