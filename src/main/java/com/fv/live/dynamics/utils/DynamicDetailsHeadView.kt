/*
 * Header view of a dynamic-post detail screen that inflates its own layout and keeps the binding.
 * setData fills the text, like state, comment count and media area from a UserDynamicsInfo and
 * picks the media layout by the item's type string. setCommentNum can also be called alone to
 * refresh the count. Like and comment taps go to the UserDynamicsInterface set through
 * setUserDynamicsListener, while picture taps open the "/user/PictureViewActivity" route directly.
 * The like toggle changes the passed item in place, so the caller's object shows the new state.
 */
package com.fv.live.dynamics.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fv.live.dynamics.R
import com.fv.live.dynamics.adapter.DynamicsPictureItemAdapter
import com.fv.live.dynamics.databinding.ViewDynamicDetailsHeaderBinding
import com.hf.baselib.bean.PicList
import com.hf.baselib.bean.UserDynamicsInfo
import com.hf.baselib.utils.Html2TextUtil
import com.hf.baselib.utils.StyleUtil
import com.hf.routerlib.facade.HFRouterManager

class DynamicDetailsHeadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var binding: ViewDynamicDetailsHeaderBinding
    private var listener: UserDynamicsInterface? = null
    /**
     * Created on the first multi-picture item and reused by later setData calls.
     */
    private var pictureAdapter: DynamicsPictureItemAdapter? = null

    init {
        // The layout is attached to this view, and the binding is bound to the returned root.
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.view_dynamic_details_header, this)
        binding = ViewDynamicDetailsHeaderBinding.bind(contentView)
    }

    /**
     * likeOnClick receives the state after the tap: 1 for liked, 0 for not liked.
     */
    interface UserDynamicsInterface {
        /**
         * 点击后的点赞状态  1.已赞  0.未赞
         */
        fun likeOnClick(id: String, islike: Int)

        fun commentOnClick(id: String)
    }

    @SuppressLint("StringFormatMatches")
    fun setCommentNum(commnum: Int) {
        // A count of zero or less hides tvCommentNum but leaves the old ivCommentNum text in
        // place.
        if (commnum > 0) {
            binding.tvCommentNum.text = context.getString(R.string.text_comment_num, commnum)
            binding.ivCommentNum.text = "$commnum"
            binding.tvCommentNum.visibility = VISIBLE
        } else {
            binding.tvCommentNum.visibility = GONE
        }
    }

    @SuppressLint("StringFormatMatches")
    fun setData(item: UserDynamicsInfo) {
        // Reset first so that link handling left from a type "10" binding does not carry over.
        binding.tvContent.movementMethod = null
        // A null or empty msg leaves whatever text tvContent already shows.
        if (!TextUtils.isEmpty(item.content?.msg)) {
            binding.tvContent.text = Html2TextUtil.convertHtmlToText(item.content?.msg)
        }
        binding.ivLoveNum.text = "${item.likenum}"
        if (item.islike == 1) {
            binding.ivLove.setImageResource(com.hf.baselib.R.drawable.icon_user_dynamics_love_sel)
        } else {
            binding.ivLove.setImageResource(com.hf.baselib.R.drawable.icon_user_dynamics_love_nel)
        }
        setCommentNum(item.commnum)

        // Both video views start hidden, and only the "22"/"20"/"4" branch shows them again.
        binding.imageVideoPause.visibility = GONE
        binding.imageVideo.visibility = GONE
        // Types not listed here leave the visibility of recyclerview and imageUrl as it was.
        when {
            item.type.equals("21") -> {
                if (item.content?.picList.isNullOrEmpty()) {
                    binding.recyclerview.visibility = GONE
                    binding.imageUrl.visibility = GONE
                } else {
                    // One picture uses the single image view, and tapping it opens the viewer on a
                    // one-item list at index 0. Two or more use the grid.
                    if (item.content?.picList?.size == 1) {
                        binding.imageUrl.setImageURI(item.content?.picList?.get(0)?.url)
                        binding.imageUrl.visibility = VISIBLE
                        binding.recyclerview.visibility = GONE
                        binding.imageUrl.setOnClickListener {
                            Tracker.onClick(it)
                            val beans = ArrayList<String>()
                            // A null url becomes the string "null" through toString.
                            beans.add(item.content?.picList?.get(0)?.url.toString())
                            HFRouterManager.getInstance().build("/user/PictureViewActivity")
                                .with("PictureList", beans).with("index", 0).navigation()
                        }
                    } else {
                        // A new three-column GridLayoutManager replaces the old one on every call.
                        binding.recyclerview.layoutManager = GridLayoutManager(this.context, 3)
                        if (pictureAdapter == null) {
                            pictureAdapter = DynamicsPictureItemAdapter()
                        }
                        binding.recyclerview.adapter = pictureAdapter
                        pictureAdapter?.setList(item.content?.picList)
                        binding.imageUrl.visibility = GONE
                        binding.recyclerview.visibility = VISIBLE
                        pictureAdapter?.setOnItemClickListener(mOnItemClickListener)
                    }
                }
            }

            item.type.equals("22") ||
                    item.type.equals("20") ||
                    item.type.equals("4") -> {
                binding.recyclerview.visibility = GONE
                binding.imageUrl.visibility = GONE
                binding.imageVideo.visibility = VISIBLE
                binding.imageVideoPause.visibility = VISIBLE
                // The video thumbnail comes from content.url, not from picList.
                binding.imageVideo.setImageURI(item.content?.url)
            }

            item.type.equals("9") -> {
                binding.recyclerview.visibility = GONE
                binding.imageUrl.visibility = GONE
                val builder = SpannableStringBuilder()
                builder.append(context.resources.getString(R.string.text_page_wealth))
                // The wealth label goes in first, and StyleUtil appends the level to the same
                // builder.
                StyleUtil.setUserLever(builder, item.uid, item.content?.newNum, "")
                binding.tvContent.text = builder
            }

            item.type.equals("10") -> {
                binding.recyclerview.visibility = GONE
                binding.imageUrl.visibility = GONE
                val builder = SpannableStringBuilder()
                builder.append(context.resources.getString(R.string.text_page_star))
                // The Boolean from setAnchorLevel decides whether tvContent gets
                // LinkMovementMethod so its spans respond to taps. The transparent highlight hides
                // the tap flash.
                val isStar = StyleUtil.setAnchorLevel(builder, item.content?.num, item.uid)
                binding.tvContent.text = builder
                binding.tvContent.movementMethod =
                    if (isStar) LinkMovementMethod.getInstance() else null
                binding.tvContent.highlightColor = Color.TRANSPARENT
            }
        }

        binding.ivLove.setOnClickListener {
            Tracker.onClick(it)
            // The toggle flips the item itself: islike 1 with likenum 5 becomes islike 0 with
            // likenum 4, and tapping again restores 1 and 5.
            if (item.islike == 1) {
                item.islike = 0
                item.likenum -= 1
                binding.ivLove.setImageResource(com.hf.baselib.R.drawable.icon_user_dynamics_love_nel)
            } else {
                item.islike = 1
                item.likenum += 1
                binding.ivLove.setImageResource(com.hf.baselib.R.drawable.icon_user_dynamics_love_sel)
            }
            binding.ivLoveNum.text = "${item.likenum}"
            // The listener gets the new state. If none is set, only the local view and the item
            // change.
            listener?.likeOnClick(item.id, item.islike)
        }

        binding.ivCommentNum.setOnClickListener {
            Tracker.onClick(it)
            listener?.commentOnClick(item.id)
        }

    }

    /**
     * Sends the url of every picture in the adapter and opens the viewer at the tapped position.
     */
    private val mOnItemClickListener = object : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val beans = ArrayList<String>()
            @Suppress("UNCHECKED_CAST")
            for (bean in adapter.data as List<PicList>) {
                beans.add(bean.url.toString())
            }
            HFRouterManager.getInstance().build("/user/PictureViewActivity")
                .with("PictureList", beans).with("index", position)
                .navigation()
        }
    }

    fun setUserDynamicsListener(mOnClickListener: UserDynamicsInterface) {
        this.listener = mOnClickListener
    }
}
