/*
 * Plays video animations requested through PlayVideoAnimationEvent on HFBus. init stores the
 * activity, lifecycle owner, root FrameLayout and web container, then subscribes to the event, so
 * it must run first. Each accepted event adds a full-size FrameLayout to the root, placed relative
 * to the web container, and starts a new HFAnimVideoPlayer in it. That layer is removed again when
 * playback completes or fails. buildFetchResource supplies the player with images and text matched
 * by vapInfo tags.
 */
package com.fv.live.room.manager

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.hf.baselib.bean.VapBeanInfo
import com.hf.baselib.event.PlayVideoAnimationEvent
import com.hf.baselibcore.hflog.HFLog
import com.hf.hf_anim_player.video_special.inter.IHFAnimListener
import com.hf.hf_anim_player.video_special.inter.IHFFetchResource
import com.hf.hf_anim_player.video_special.mix.HFResource
import com.hf.hf_anim_player.video_special.mix.HFSrc
import com.hf.hf_anim_player.video_special.mix.HFTextResource
import com.hf.hf_anim_player.video_special.play.HFAnimVideoPlayer
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * 处理从H5页面播放视频动画
 */
class PlayVideoAnimFromH5Manager{

    companion object

    var activity: FragmentActivity? = null

    var rootLayout: FrameLayout? = null

    var webContainer: View? = null

    var lifecycleOwner: LifecycleOwner? = null

    fun init(
        activity: FragmentActivity,
        lifecycleOwner:LifecycleOwner,
        rootView: FrameLayout,
        webContainerView: View
    ) {
        this.activity = activity
        this.lifecycleOwner = lifecycleOwner
        this.rootLayout = rootView
        this.webContainer = webContainerView
        // Events are observed on the main thread because the handler adds and removes views.
        // bindLifecycle ties the subscription to lifecycleOwner.
        HFBus.getInstance().register("PlayVideoAnimFromH5Manager", PlayVideoAnimationEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(lifecycleOwner.bindLifecycle())
            .subscribe { dealPlayVideoAnimationEvent(it) }
    }

    fun dealPlayVideoAnimationEvent(event: PlayVideoAnimationEvent) {
        try {
            HFLog.d("PlayVideoAnimFromH5Manager", "dealPlayVideoAnimationEvent $event")
            val params = event.params
            // activity?.isFinishing != false is true both when the activity is finishing and when
            // it is null after onDestroy, so either case drops the event.
            if (params == null || activity?.isFinishing != false || rootLayout == null || webContainer == null) return
            // A null or empty url also drops the event before any view is added.
            val url = params.url?.takeIf { it.isNotEmpty() } ?: return

            val mContainer = FrameLayout(activity!!)
            mContainer.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            //添加到父布局上
            val indexInParent = rootLayout!!.indexOfChild(webContainer)
            // zIndex "1" inserts the layer at the web container's index, so it draws beneath it.
            // "2" places it right after, so it draws above. Any other value appends it on top of
            // all children. Example: web container at index 3 gives index 3 for "1" and index 4
            // for "2".
            when (params.zIndex) {
                "1" -> rootLayout!!.addView(mContainer, indexInParent)
                "2" -> rootLayout!!.addView(mContainer, indexInParent + 1)
                else -> rootLayout!!.addView(mContainer)
            }

            // "-1" loops Int.MAX_VALUE times. Other text is parsed as an Int, and null or
            // non-numeric text falls back to 1. Example: "3" gives 3, "abc" gives 1.
            val loop = if(params.loop == "-1") Int.MAX_VALUE else params.loop?.toIntOrNull() ?: 1

            val hfAnimPlayer = HFAnimVideoPlayer()

            val vapInfoList = params.vapInfo
            if (!vapInfoList.isNullOrEmpty()) {
                hfAnimPlayer.setFetchResource(
                    buildFetchResource(
                        activity!!,
                        vapInfoList
                    )
                )
            }
            // A local copy, so the listener removes the layer from the same layout it was added
            // to.
            val parentLayout = rootLayout!!
            hfAnimPlayer.setAnimListener(object : IHFAnimListener {
                override fun onVideoStart() {}

                // Completion and failure both detach the layer, so ended playbacks leave no empty
                // container over the root.
                override fun onVideoComplete() {
                    parentLayout.removeView(mContainer)
                }

                override fun onVideoCreate() {}

                override fun onVideoDestroy() {}

                override fun onFailed(errorType: Int, errorMsg: String?) {
                    parentLayout.removeView(mContainer)
                }
            })

            // Each event gets its own player and container, so overlapping events play in separate
            // layers.
            hfAnimPlayer.startPlay(url, loop, mContainer, lifecycleOwner!!)
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * For each request, the first vapInfo entry whose srcType matches ("img" or "txt") and whose
     * srcTag equals the resource tag supplies the content. A missing entry or empty content yields
     * null.
     */
    fun buildFetchResource(
        activity: FragmentActivity,
        vapInfoList: List<VapBeanInfo>
    ): IHFFetchResource {
        return object : IHFFetchResource {
            override fun fetchImage(hfResource: HFResource, result: (Bitmap?) -> Unit) {
                // todo 要保证回调回来的 bitmap 正确的对应上 resource
                val tag = hfResource.tag
                // 在 vapInfo 中找到对应的图片地址
                val vapInfo = vapInfoList.firstOrNull {
                    it.srcType == "img" && TextUtils.equals(tag, it.srcTag)
                }
                val content = vapInfo?.content
                if (content.isNullOrEmpty()) {
                    result.invoke(null)
                    return
                }
                // Glide loads synchronously and waits at most one second. A timeout or load error
                // is caught and reported as null.
                try {
                    // 转换为bitmap.
                    val bitmap = Glide.with(activity).asBitmap().load(content)
                        .submit()
                        .get(1, TimeUnit.SECONDS)
                    // Passes on an immutable copy, using ARGB_8888 when the loaded bitmap reports
                    // no config.
                    result.invoke(bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false))
                } catch (e: Exception) {
                    result.invoke(null)
                }
            }

            override fun fetchText(hfResource: HFResource, result: (HFTextResource?) -> Unit) {
                val tag = hfResource.tag
                val vapInfo = vapInfoList.firstOrNull {
                    it.srcType == "txt" && TextUtils.equals(tag, it.srcTag)
                }
                val content = vapInfo?.content
                if (content.isNullOrEmpty()) {
                    result.invoke(null)
                } else {
                    // 回调
                    result.invoke(HFTextResource(content, HFSrc.TextAlign.LEFT))
                }
            }

            /**
             * Recycles the bitmap of each released resource and skips resources whose bitmap is
             * null.
             */
            override fun releaseResource(hfResources: List<HFResource>) {
                hfResources.forEach {
                    it.bitmap?.recycle()
                }
            }

        }
    }

    /**
     * Clearing activity makes dealPlayVideoAnimationEvent drop any later event.
     */
    fun onDestroy(){
        activity = null
    }

}
