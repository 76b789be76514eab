/*
 * Binds FindInfoBean feed entries into list cells: avatar, online dot, coloured nickname, a
 * time-and-city subtitle, and text with emotion spans. Each cell also shows either a picture grid
 * or a video cover, depending on item.type. Taps on chat, avatar and the card body go to an
 * optional FindItemInterface listener. Picture and video taps navigate through the router
 * directly. Recycled cells have their nickname styling cleared.
 */
package com.fv.live.home.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.home.R
import com.fv.live.home.bean.FindInfoBean
import com.hf.baselib.bean.PicList
import com.hf.baselib.bean.SmallVideoBean
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.baselib.utils.HfPhoneEmotionParser
import com.hf.baselib.utils.Html2TextUtil
import com.hf.baselib.utils.TimeUtils
import com.hf.baselib.widget.DraweeTextView
import com.hf.imageload.HFImageView
import com.hf.routerlib.facade.HFRouterManager

class FindAdapter : BaseQuickAdapter<FindInfoBean, BaseViewHolder>(R.layout.adapter_find_item) {

    /**
     * Optional; when null, chat, avatar and detail taps are tracked but do nothing else.
     */
    var itemListener : FindItemInterface? = null

    interface FindItemInterface{
        fun avatarOnClick(uid: String)
        fun chatOnClick(uid: String, alias: String)
        fun dynamicDetailsOnClick(uid: String, id: String)
    }

    fun setFindItemListener(onClickListener: FindItemInterface) {
        itemListener = onClickListener
    }

    override fun convert(holder: BaseViewHolder, item: FindInfoBean) {
        val clContent = holder.getView<ConstraintLayout>(R.id.cl_content)
        val hfUserAvatar = holder.getView<HFImageView>(R.id.hf_user_avatar)
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        val tvName = holder.getView<DraweeTextView>(R.id.tv_name)
        val viewOnline = holder.getView<View>(R.id.view_online)
        val tvChat = holder.getView<TextView>(R.id.tv_chat)
        val tvCity = holder.getView<TextView>(R.id.tv_city)
        val mediaContainer = holder.getView<FrameLayout>(R.id.media_container)
        val hfVideo = holder.getView<HFImageView>(R.id.hf_video)
        val ivVideoPause = holder.getView<ImageView>(R.id.image_video_pause)
        val recyclerview = holder.getView<RecyclerView>(R.id.recyclerview)

        hfUserAvatar.setImageURI(item.picuser)
        // Online only when the field is exactly the string "1".
        viewOnline.visibility = if (item.isOnline == "1") View.VISIBLE else View.GONE

        val aliasText = item.alias
        val cnInfoText = item.cnInfo
        ColorfulNickNameShowUtils.showColorfulNickName(tvName, aliasText, cnInfoText)
        tvCity.text = buildSubtitle(item)
        val descriptionText = Html2TextUtil.convertHtmlToText(item.mag)
        tvContent.text = HfPhoneEmotionParser.getInstance().addEmotionsSpans(descriptionText)
        // Visibility follows the converted plain text, so markup that converts to blank text hides
        // the view.
        tvContent.visibility = if (descriptionText.isNullOrBlank()) View.GONE else View.VISIBLE

        // All media views are hidden first because cells are reused; the branch below shows only
        // what this item needs.
        recyclerview.visibility = View.GONE
        hfVideo.visibility = View.GONE
        ivVideoPause.visibility = View.GONE
        mediaContainer.visibility = View.GONE

        when (item.type) {
            1 -> {
                // At most three pictures: five entries show the first three, and a null picData
                // gives an empty list and no grid.
                val pictures = item.picData?.picList.orEmpty().take(3)
                if (pictures.isNotEmpty()) {
                    mediaContainer.visibility = View.VISIBLE
                    recyclerview.visibility = View.VISIBLE
                    // A new layout manager and a new picture adapter are created on each bind.
                    recyclerview.layoutManager = GridLayoutManager(context, 3)
                    val pictureAdapter = FindPictureItemAdapter().apply {
                        this.spicStyle = item.picData?.spicStyle.orEmpty()
                        setList(pictures)
                        setOnItemClickListener { adapter, _, position ->
                            val list = adapter.data as List<PicList>
                            // Full-size URLs use bpicStyle while thumbnails use spicStyle; the
                            // list holds only the pictures shown, and the tapped position becomes
                            // the start index.
                            val uriList = list.map {
                                it.url + "?" + item.picData?.bpicStyle.orEmpty()
                            }
                            val path = ArrayList(uriList)
                            HFRouterManager.getInstance().build("/user/PictureViewActivity")
                                .with("PictureList", path)
                                .with("index", position)
                                .navigation();
                        }
                    }
                    recyclerview.adapter = pictureAdapter
                }
            }

            2 -> {
                // Type 2 shows the cover and pause icon only when the cover URL is not blank.
                if (!item.videoData?.pic.isNullOrBlank()) {
                    mediaContainer.visibility = View.VISIBLE
                    hfVideo.visibility = View.VISIBLE
                    ivVideoPause.visibility = View.VISIBLE
                    hfVideo.setImageURI(item.videoData?.pic)
                }
            }

            else -> {
            }

        }

        // Set for every item, but it navigates only when videoData has a url, sending one
        // SmallVideoBean both as the current video and as a one-entry list.
        hfVideo.setOnClickListener {
            Tracker.onClick(it)
            item.videoData?.url?.let { urlVideo ->
                val smallVideoBean = SmallVideoBean(item.videoData?.vid.orEmpty(), urlVideo)
                HFRouterManager.getInstance().build("/room/ShortVideoListActivity")
                    .with("video", smallVideoBean)
                    .with("list", arrayListOf(smallVideoBean))
                    .navigation()
            }
        }
        tvChat.setOnClickListener {
            Tracker.onClick(it)
            itemListener?.chatOnClick(item.uid.orEmpty(), item.alias.orEmpty())
        }
        hfUserAvatar.setOnClickListener {
            Tracker.onClick(it)
            itemListener?.avatarOnClick(item.uid.orEmpty())
        }
        clContent.setOnClickListener {
            Tracker.onClick(it)
            itemListener?.dynamicDetailsOnClick(item.uid.orEmpty(), item.mid)
        }

    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        // Clears nickname styling before the holder is reused; getViewOrNull tolerates a layout
        // without tv_name.
        ColorfulNickNameShowUtils.clear(holder.getViewOrNull<TextView>(R.id.tv_name))
        super.onViewRecycled(holder)
    }

    fun buildSubtitle(item: FindInfoBean): String {
        // A missing or non-numeric tm yields no time part. Example: time "3分钟前" with an empty city
        // gives "3分钟前发送"; with a city the two parts are joined by "·", and if both are blank the
        // result is empty.
        val sendText = item.tm?.toLongOrNull()?.let(::formatRelativeTime).orEmpty()
        val sendMeta = if (sendText.isNotBlank()) "${sendText}发送" else ""
        return listOf(sendMeta, item.city.orEmpty()).filter { it.isNotBlank() }.joinToString("·")
    }

    fun formatRelativeTime(timestamp: Long): String {
        // Values below 10^12 are taken as seconds and multiplied by 1000, so 1_600_000_000 becomes
        // 1_600_000_000_000; larger values are used as milliseconds.
        val timestampMillis = if (timestamp < 1_000_000_000_000L) timestamp * 1000 else timestamp
        // Timestamps in the future clamp to 0 and read as just now.
        val diff = (System.currentTimeMillis() - timestampMillis).coerceAtLeast(0L)
        // Anything a day or older falls through to TimeUtils.getInterval with the value as
        // received, giving empty text when it returns null.
        return when {
            diff < 60_000L -> "刚刚"
            // Whole units are floored: a diff of 150_000 ms gives 2 minutes, and 7_200_000 ms
            // gives 2 hours.
            diff < 3_600_000L -> "${diff / 60_000}分钟前"
            diff < 86_400_000L -> "${diff / 3_600_000}小时前"
            else -> TimeUtils.getInterval(timestamp).orEmpty()
        }
    }

}
