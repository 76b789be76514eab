/*
 * Fills an action column from a WatchRoomInfo: counts for comments, likes and shares, an avatar
 * shown either as a live circular image or a plain one, a follow button and a wallpaper label, and
 * forwards each tap to the listener. setData must run before taps do anything, because it attaches
 * the click handlers; the smaller setters then update single parts without rebinding. The follow
 * button is driven through ImageFollowCom's state methods, which also move and show the view that
 * follows it.
 */
package com.fv.live.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.bean.WatchRoomInfo
import com.fv.live.room.databinding.LayoutActionLikeShareAvatarBinding

class LikeShareAvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutActionLikeShareAvatarBinding =
        LayoutActionLikeShareAvatarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read when a tap happens, so it may be set before or after setData.
     */
    var listener: LikeShareListener? = null

    // 封装 Glide 加载圆形图片的方法
    private fun loadCircleImage(imageView: ImageView, imageUrl: String) {
        Glide.with(imageView.context).load(imageUrl).transform(CircleCrop()).into(imageView)
    }

    // 设置评论
    fun setComments(num: String?) {
        // Null, empty or "0" shows the label 评论 instead of a number; any other string, such as
        // "12", is shown as it is.
        val text = if (num.isNullOrEmpty() || num == "0") "评论" else num
        binding.textViewComments.text = text
    }

    // 设置数据
    fun setData(data: WatchRoomInfo) {
        setComments(data.commonNum)

        // 设置头像
        data.picuser?.let {
            if (data.isLive == "1") {

                // 如果正在直播，加载圆形头像
                loadCircleImage(binding.imageViewAvatars.getImageView(), it)
                binding.imageViewAvatars.visibility = VISIBLE
                binding.imageLive.visibility = VISIBLE

                binding.imageViewAvatar.visibility = GONE
                binding.imageViewAvatars.setEnablePlay(true)
            } else {
                binding.imageViewAvatars.visibility = GONE
                binding.imageLive.visibility = GONE

                binding.imageViewAvatar.visibility = VISIBLE
                binding.imageViewAvatar.setImageURI(it)
            }
        }

        // INVISIBLE keeps the label's space in the layout.
        binding.tvStyle.visibility = if (data.type == 3) VISIBLE else INVISIBLE

        setLikeFllowr(data.isFollow, data.isLive)

        // 设置点赞
        binding.textViewLikes.text = if (data.likeNum.isNullOrEmpty() || data.likeNum == "0") "点赞" else data.likeNum

        // 设置转发
        binding.textViewShares.text = if (data.shareNum.isNullOrEmpty() || data.shareNum == "0") "转发" else data.shareNum

        // 设置点赞图标
        binding.imageViewLikes.setImageResource(if (data.likeStatus == 1) R.drawable.ic_likesed else R.drawable.ic_likes)

        // 监听点赞点击
        binding.imageViewLikes.setOnClickListener {
            // Handlers are set again on each setData call, replacing the earlier ones rather than
            // adding to them.
            Tracker.onClick(it)
            listener?.onCLickLike()
        }
        // 监听头像点击
        binding.imageViewAvatar.setOnClickListener {
            Tracker.onClick(it)
            listener?.onCLickAvatar()
        }
        // 监听评论点击
        binding.layoutComments.setOnClickListener {
            Tracker.onClick(it)
            listener?.onCLickComments()
        }
        // 监听转发点击
        binding.layoutShares.setOnClickListener {
            Tracker.onClick(it)
            listener?.onCLickShare()
        }
        // 监听关注点击
        binding.imageViewFollow.setOnClickListener {
            Tracker.onClick(it)
            listener?.onCLickFollow()
        }
        // 监听直播点击
        binding.imageViewAvatars.setOnClickListener {
            Tracker.onClick(it)
            listener?.onCLickAvatarLive()
        }
        // 监听壁纸点击
        binding.tvStyle.setOnClickListener {
            Tracker.onClick(it)
            listener?.onCLickWallpaper()
        }
    }

    /**
     * Plays the follow result: the followed icon now, then hidden after a second.
     */
    fun setExtLikeFllowr(){
        binding.imageViewFollow.switchToFollowedAndHide()
    }

    /**
     * Unfollowed: the button is reset, which cancels any pending hide, then raised 50px for a live
     * avatar or 35px otherwise, and its word moves with it. Followed: the button is hidden at
     * once.
     */
    fun setLikeFllowr(isFollow: Int, islive: String) {
        // 设置关注状态
        if (isFollow == 0) {
            binding.imageViewFollow.resetToInitialState()
            if (islive=="1") {
                binding.imageViewFollow.translationY = -50f
            } else {
                binding.imageViewFollow.translationY = -35f
            }
        } else {
            binding.imageViewFollow.resetToIsFollowedState()
        }
    }

    // 设置点赞
    fun setLikes(likeStatus:Int,num: String?) {
        val text = if (num.isNullOrEmpty() || num == "0") "点赞" else num
        binding.textViewLikes.text = text
        binding.imageViewLikes.setImageResource(if (likeStatus == 1) R.drawable.ic_likesed else R.drawable.ic_likes)

    }

    interface LikeShareListener {
        fun onCLickLike()
        fun onCLickAvatar()
        fun onCLickComments()
        fun onCLickShare()
        fun onCLickFollow()
        fun onCLickAvatarLive()
        fun onCLickWallpaper()
    }
}
