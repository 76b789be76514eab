/*
 * Puts a follow-list header at the top of a room screen and fills it from a RoomFollowBean. The
 * init block inflates the layout and binds it. setHeadData then fills, in order, the horizontal
 * list of followed entries, the banner and the quick-check button. Tapping a followed entry posts
 * a ResetRoomInfoData on HFBus and finishes the host Activity. Tapping a banner page opens that
 * page's url. The quick-check button reads the count stored by setVideoList when it is clicked, so
 * setVideoList may be called before or after setHeadData.
 */
package com.fv.live.room.widget

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bytedance.applog.tracker.Tracker
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.fv.live.room.R
import com.fv.live.room.adapter.RoomMyFollowAdapter
import com.fv.live.room.bean.FavFollowBean
import com.fv.live.room.bean.FollowBannerBean
import com.fv.live.room.bean.RoomFollowBean
import com.fv.live.room.databinding.ItemRoomFollowHeaderBinding
import com.hf.baselib.bean.ResetRoomInfoData
import com.hf.baselib.bean.SimpleRoomBean
import com.hf.baselib.bean.VideoWallLiveBean
import com.hf.baselib.event.DirectFinishRoomEvent
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.IntentUtils
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

class RoomFollowHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Set by the init block, so it is non-null once construction finishes.
     */
    var headViewBinding: ItemRoomFollowHeaderBinding? = null
    /**
     * Replaced on every setFavData call, and null whenever followBean.fav is null.
     */
    var favFollowAdapter: RoomMyFollowAdapter<FavFollowBean>? = null
    /**
     * Last count passed to setVideoList. It starts at 0, so the quick-check button only shows a
     * toast until a count of 3 or more is stored.
     */
    private var videoCount = 0
    private fun finishActivity() {
        // Only a context that is itself an Activity is finished; any other context leaves the
        // screen open.
        if (context is Activity) {
            (context as Activity).finish()
        }
    }

    private fun setFavData(followBean: RoomFollowBean) {
        val linearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // A zero change duration makes item changes apply at once, with no cross-fade.
        headViewBinding?.hrvMyFollow?.itemAnimator?.changeDuration = 0
        headViewBinding?.hrvMyFollow?.layoutManager = linearLayoutManager
        // With a null fav list the RecyclerView gets no adapter, and the click listener below is
        // never registered.
        favFollowAdapter =
            followBean.fav?.let { RoomMyFollowAdapter<FavFollowBean>(it) }
        headViewBinding?.hrvMyFollow?.adapter = favFollowAdapter

        // INVISIBLE hides the list and its title but keeps their space; the recommend title below
        // uses GONE instead.
        if (followBean.fav.isNullOrEmpty()) {
            headViewBinding?.apply {
                hrvMyFollow.visibility = View.INVISIBLE
                tvMyFollow.visibility = View.INVISIBLE
            }
        } else {
            headViewBinding?.apply {
                hrvMyFollow.visibility = View.VISIBLE
                tvMyFollow.visibility = View.VISIBLE
            }
        }
        headViewBinding?.tvFollowRecommendTitle?.visibility =
            if (followBean.recommend.isNullOrEmpty()) View.GONE else View.VISIBLE
        favFollowAdapter?.setOnItemClickListener { _, _, position ->
            val uid = favFollowAdapter!!.data[position].uid
            val rid = favFollowAdapter!!.data[position].rid
            val simpleRoomBean = SimpleRoomBean(uid, rid)
            val resetFollowRoomInfoData =
                ResetRoomInfoData(uid, rid, simpleRoomBean, true)
            // The reset event is posted before the host Activity is finished.
            HFBus.getInstance().postEvent(resetFollowRoomInfoData)
            finishActivity()
        }
    }

    fun setupBanner(followBean: RoomFollowBean, lifecycleOwner: LifecycleOwner) {
        if (!followBean.banner.isNullOrEmpty()) {
            headViewBinding?.bannerRoomFollow?.visibility = View.VISIBLE
            // setAdapter returns the banner, which lets the lifecycle observer and the circle
            // indicator be chained onto the same call.
            headViewBinding?.bannerRoomFollow?.setAdapter(object :
                BannerImageAdapter<FollowBannerBean?>(
                    followBean.banner
                ) {
                override fun onBindView(
                    holder: BannerImageHolder?,
                    data: FollowBannerBean?,
                    position: Int,
                    size: Int
                ) {
                    // Each page is center-cropped and then given corners of 8dp, converted to
                    // pixels with dip2px.
                    Glide.with(context).load(data?.pic)
                        .apply(
                            RequestOptions.bitmapTransform(
                                MultiTransformation(
                                    CenterCrop(),
                                    RoundedCorners(DensityUtil.dip2px(8f))
                                )
                            )
                        ).into(holder?.imageView!!)
                }
            })
                ?.addBannerLifecycleObserver(lifecycleOwner)?.setIndicator(CircleIndicator(context))
            // The banner container is rounded with the same 8dp radius as the images.
            headViewBinding?.bannerRoomFollow?.setBannerRound2(DensityUtil.dip2px(8f))
            headViewBinding?.bannerRoomFollow?.setOnBannerListener { data: Any?, _: Int ->
                val bannerBean = data as FollowBannerBean
                if (context != null) {
                    IntentUtils.startEventActivity(bannerBean.url, "活动页")
                }
            }
        } else {
            // GONE removes the banner from the layout, so it takes up no space.
            headViewBinding?.bannerRoomFollow?.visibility = View.GONE
        }
    }

    /**
     * Each call replaces the list adapter, the banner adapter and all three click listeners.
     * videoWallLiveBean, which may be null, is captured by the button listener.
     */
    fun setHeadData(
        roomFollowBean: RoomFollowBean,
        owner: LifecycleOwner,
        videoWallLiveBean: VideoWallLiveBean?
    ) {
        setFavData(roomFollowBean)
        setupBanner(roomFollowBean, owner)
        headViewBinding?.ivQuickCheckRoom?.setOnClickListener { v ->
            Tracker.onClick(v)
            // For example, a count of 2 shows the toast and stops, while a count of 3 goes on to
            // navigate.
            if (videoCount < 3) {
                Toaster.showShort("当前主播数量过少，请稍后再试")
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putSerializable("VideoWallLiveBean", videoWallLiveBean)
            // The bean travels as a serializable extra under the key "VideoWallLiveBean".
            HFRouterManager.getInstance().build("/room/VideoWallActivity").with(bundle)
                .navigation(context, object : NavigationCallback {
                    override fun onFound(postcard: Postcard) {}
                    override fun onLost(postcard: Postcard) {}
                    // The host is finished and DirectFinishRoomEvent is posted only once the route
                    // arrives; the other callbacks are empty, so a lost or interrupted route
                    // leaves the current screen in place.
                    override fun onArrival(postcard: Postcard) {
                        if (context is Activity) {
                            (context as Activity).finish()
                        }
                        HFBus.getInstance().postEvent(DirectFinishRoomEvent())
                    }

                    override fun onInterrupt(postcard: Postcard) {}
                })
        }
    }

    /**
     * Only stores the count, which is read at click time.
     */
    fun setVideoList(videoCount: Int) {
        this.videoCount = videoCount
    }

    /**
     * This block sits after the property declarations, so it runs after headViewBinding is set to
     * null. Placed earlier, that null initializer would overwrite the binding.
     */
    init {
        // Passing this as the root attaches the layout as children and returns this view, which
        // bind then searches.
        val view = LayoutInflater.from(context).inflate(R.layout.item_room_follow_header, this)
        headViewBinding = ItemRoomFollowHeaderBinding.bind(view)
    }
}
