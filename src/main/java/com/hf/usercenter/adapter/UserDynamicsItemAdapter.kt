/*
 * Binds each user dynamics entry into an item_user_dynamics row and wires the row's click
 * handlers. convert fills the like and comment counts, the date, and the text converted from HTML.
 * It then picks the media block from the item's type string: a single picture, a three-column grid
 * driven by a nested UserDynamicsPictureItemAdapter, a video cover, or wealth or anchor-level
 * text. The companion functions route taps to other screens through HFRouterManager paths, or
 * forward them to the optional UserDynamicsInterface set by setUserDynamicsListener. A like tap
 * changes the item in place and then asks the adapter to rebind that row.
 */
package com.hf.usercenter.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hf.baselib.bean.PicList
import com.hf.baselib.bean.SmallVideoBean
import com.hf.baselib.bean.UserDynamicsInfo
import com.hf.baselib.utils.Html2TextUtil
import com.hf.baselib.utils.StyleUtil
import com.hf.baselib.utils.TimeUtils
import com.hf.baselib.widget.DraweeTextView
import com.hf.imageload.HFImageView
import com.hf.routerlib.facade.HFRouterManager
import com.hf.usercenter.R

class UserDynamicsItemAdapter : BaseQuickAdapter<UserDynamicsInfo, BaseViewHolder>(
    R.layout.item_user_dynamics,
    null
) {
    /**
     * Returns 200 when either size is missing, either is "0", or the two strings are equal.
     * Otherwise it returns 208 for landscape and 177 for anything else. For example, "400"x"300"
     * gives 208 and "300"x"400" gives 177. A non-numeric side parses to 0, so "abc"x"100" counts
     * as portrait.
     */
    fun getSingleImgWidth(picList: PicList?): Int {
        var width = 200
        if (picList?.width != null && picList?.height != null && picList.width != "0" && picList.height != "0" && picList.width != picList.height) {
            var wT = 0
            var hT = 0
            picList.width?.let {
                wT = it.toIntOrNull() ?: 0
            }
            picList.height?.let {
                hT = it.toIntOrNull() ?: 0
            }
            width = if(wT > hT) 208 else 177
        }
        return width
    }

    /**
     * Mirrors getSingleImgWidth with the same conditions: 200 by default, 155 for landscape, 236
     * otherwise. So "400"x"300" gives 155 and "300"x"400" gives 236.
     */
    fun getSingleImgHeight(picList: PicList?): Int {
        var height = 200
        if (picList?.width != null && picList?.height != null && picList.width != "0" && picList.height != "0" && picList.width != picList.height) {
            var wT = 0
            var hT = 0
            picList.width?.let {
                wT = it.toIntOrNull() ?: 0
            }
            picList.height?.let {
                hT = it.toIntOrNull() ?: 0
            }
            height  = if(wT > hT) 155 else 236
        }
        return height
    }

    /**
     * Stays null until setUserDynamicsListener is called; while it is null, the comment, more and
     * like callbacks are skipped, but tracking and the local like toggle still happen.
     */
    private var clickListener: UserDynamicsInterface? = null

    /**
     * Rows are recycled, so state that only some branches change is reset before the type branches
     * run.
     */
    override fun convert(holder: BaseViewHolder, item: UserDynamicsInfo) {
        holder.setText(R.id.iv_love_num, item.likenum.toString())
        holder.setText(R.id.iv_comment_num, item.commnum.toString())
        val contentLayout = holder.getView<ConstraintLayout>(R.id.cl_content)
        val tvContent = holder.getView<DraweeTextView>(R.id.tv_content)
        // Cleared on every bind because only the anchor-level branch installs LinkMovementMethod;
        // otherwise a recycled row would keep link handling.
        tvContent.movementMethod = null
        val imageView = holder.getView<HFImageView>(R.id.image_url)
        val imageVideo = holder.getView<HFImageView>(R.id.image_video)
        val videoPause = holder.getView<ImageView>(R.id.image_video_pause)
        val lovwIcon = holder.getView<ImageView>(R.id.iv_love)
        val moreIcon = holder.getView<ImageView>(R.id.iv_dynamics_more)
        val commIcon = holder.getView<TextView>(R.id.iv_comment_num)
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerview)
        // A new three-column grid and picture adapter are attached on each bind, so the grid never
        // shows the previous item's pictures.
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        val adapter = UserDynamicsPictureItemAdapter()
        recyclerView.adapter = adapter
        // tm is parsed as a numeric timestamp; when it is empty, tv_day and tv_time are not
        // touched.
        if (!TextUtils.isEmpty(item?.tm)) {
            holder.setText(R.id.tv_day, TimeUtils.timestampToDay(item?.tm?.toLong()!!))
            holder.setText(R.id.tv_time, TimeUtils.timestampToYM(item?.tm?.toLong()!!))
        }
        if (!TextUtils.isEmpty(item?.content?.msg)) {
            tvContent.text = Html2TextUtil.convertHtmlToText(item?.content?.msg)
        } else {
            tvContent.text = ""
        }
        if (item.islike == 1) {
            lovwIcon.setImageResource(com.hf.baselib.R.drawable.icon_user_dynamics_love_sel)
        } else {
            lovwIcon.setImageResource(com.hf.baselib.R.drawable.icon_user_dynamics_love_nel)
        }
        // Hidden by default; only the video branch shows them again.
        videoPause.visibility = View.GONE
        imageVideo.visibility = View.GONE
        //图片
        if ("21".equals(item.type)) {
            // An empty or null list hides both the single image and the grid.
            if (item.content?.picList.isNullOrEmpty()) {
                recyclerView.visibility = View.GONE
                imageView.visibility = View.GONE
            } else {
                // Exactly one picture uses the standalone image view, and tapping it opens the
                // viewer on that picture alone.
                if (item.content?.picList?.size == 1) {
                    imageView.setImageURI(item.content?.picList?.get(0)?.url)
                    imageView.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                    imageView.setOnClickListener { view ->
                        openPictureViewer(item, view)
                    }
                } else {
                    // Two or more pictures go to the grid, and a tap opens the viewer on the full
                    // list at the tapped position.
                    adapter.setList(item.content?.picList)
                    imageView.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                    adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
                        openPictureListViewer(baseQuickAdapter,view,position)
                    }
                }
            }
        } else if ("22".equals(item.type) || "20".equals(item.type) || "4".equals(item.type)) {
            //视频
            recyclerView.visibility = View.GONE
            imageView.visibility = View.GONE
            // The cover is loaded from content.url, with the pause icon drawn over it; taps are
            // handled by the imageVideo listener set below.
            imageVideo.visibility = View.VISIBLE
            videoPause.visibility = View.VISIBLE
            imageVideo.setImageURI(item.content?.url)
        } else if ("9".equals(item.type)) {
            //财富
            recyclerView.visibility = View.GONE
            imageView.visibility = View.GONE
            // Overwrites the HTML text set earlier with the wealth prefix string, which
            // StyleUtil.setUserLever then extends using the uid and newNum.
            val ssb = SpannableStringBuilder()
            ssb.append(context.getResources().getString(R.string.text_home_page_wealth))
            StyleUtil.setUserLever(ssb, item.uid, item.content?.newNum,"")
            tvContent.text = ssb
        } else if ("10".equals(item.type)) {
            recyclerView.visibility = View.GONE
            imageView.visibility = View.GONE
            //主播等级
            val ssb = SpannableStringBuilder()
            ssb.append(context.getResources().getString(R.string.text_home_page_star))
            // setAnchorLevel returns whether it added anything that needs link handling; only then
            // is LinkMovementMethod enabled so clickable spans respond. The transparent highlight
            // removes the tap highlight colour.
            val setLevel = StyleUtil.setAnchorLevel(ssb, item.content?.num,item.uid)
            tvContent.text = ssb
            tvContent.movementMethod = if(setLevel){
                LinkMovementMethod.getInstance()
            } else{
                null
            }
            tvContent.highlightColor =  Color.TRANSPARENT
        }
        
        // Listeners are set on every bind so that each one captures the item currently shown in
        // this row.
        imageVideo.setOnClickListener { view ->
            openShortVideo(item, view)
        }
        commIcon.setOnClickListener {
            onCommentClick(this,item,it)
        }
        moreIcon.setOnClickListener {
            onCommentMoreClick(this,item, it)
        }
        lovwIcon.setOnClickListener {
                view -> onLikeClick(item, this,holder, view)
        }
        contentLayout.setOnClickListener {
                view -> openDetails(item, view)
        }
    }

    /**
     * The host receives the item id for a comment tap, the whole item for the more menu, and the
     * id with the new islike value after a like toggle.
     */
    interface UserDynamicsInterface {
        fun commentOnClick(id:String)
        fun commentMoreOnClick(item: UserDynamicsInfo)
        fun likeOnClick(id:String,islike:Int)
    }

    /**
     * Replaces any earlier listener; there is only one per adapter.
     */
    fun setUserDynamicsListener(mOnClickListener: UserDynamicsInterface) {
        this@UserDynamicsItemAdapter.clickListener = mOnClickListener
    }

    companion object {

        /**
         * Opens the detail screen, passing the author uid and the entry id as mid.
         */
        fun openDetails(
            item: UserDynamicsInfo,
            view: View
        ) {
            Tracker.onClick(view)
            HFRouterManager.getInstance()
                .build("/dynamics/DynamicDetailsActivity")
                .with("uid", item.uid)
                .with("mid", item.id)
                .navigation()
        }

        /**
         * Builds a one-element list from the first picture's url and opens the viewer at index 0.
         */
        fun openPictureViewer(
            item: UserDynamicsInfo,
            view: View
        ) {
            Tracker.onClick(view)
            val picList = ArrayList<String>()
            picList.add(item.content?.picList?.get(0)?.url.toString())
            HFRouterManager.getInstance()
                .build("/user/PictureViewActivity")
                .with("PictureList", picList)
                .with("index", 0)
                .navigation()
        }

        /**
         * The grid adapter's data is cast to List<PicList>, and every url is passed so the viewer
         * can page through all pictures, starting at the tapped position.
         */
        fun openPictureListViewer(
            baseQuickAdapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val itemList = baseQuickAdapter.data as List<PicList>
            val picList = ArrayList<String>()
            for (mod in itemList) {
                picList.add(mod.url.toString())
            }
            HFRouterManager.getInstance()
                .build("/user/PictureViewActivity")
                .with("PictureList", picList)
                .with("index", position)
                .navigation()
        }

        /**
         * Wraps vid and playurl in one SmallVideoBean and passes it both as the current video and
         * as the only entry of the list.
         */
        fun openShortVideo(
            item: UserDynamicsInfo,
            view: View
        ) {
            Tracker.onClick(view)
            val mode =
                SmallVideoBean(item.content?.vid.toString(), item.content?.playurl)

            val picList = ArrayList<SmallVideoBean>()
            picList.add(mode)
            HFRouterManager.getInstance()
                .build("/room/ShortVideoListActivity")
                .with("video", mode)
                .with("list", picList)
                .navigation()
        }

        /**
         * Forwards the entry id to the host; this adapter does nothing else for a comment tap.
         */
        fun onCommentClick(adapter: UserDynamicsItemAdapter, item: UserDynamicsInfo, view: View) {
            Tracker.onClick(view)
            if(adapter.clickListener != null) {
                adapter.clickListener?.commentOnClick(item.id)
            }
        }
        fun onCommentMoreClick(adapter: UserDynamicsItemAdapter, item: UserDynamicsInfo, view: View) {
            Tracker.onClick(view)
            if(adapter.clickListener != null) {
                adapter.clickListener?.commentMoreOnClick(item)
            }
        }

        /**
         * Toggles the like locally before telling the host. For example, islike 0 with likenum 5
         * becomes islike 1 with likenum 6, and the host receives the new state 1.
         * notifyItemChanged at layoutPosition then reruns convert, which redraws the icon and
         * count.
         */
        fun onLikeClick(item: UserDynamicsInfo, adapter: UserDynamicsItemAdapter, holder: BaseViewHolder,view: View) {
            Tracker.onClick(view)
            if(item.islike == 1) {
                item.islike = 0
                item.likenum = item.likenum - 1
            } else {
                item.islike = 1
                item.likenum = item.likenum + 1
            }
            if(adapter.clickListener != null) {
                adapter.clickListener?.likeOnClick(item.id,item.islike)
            }
            adapter.notifyItemChanged(holder.layoutPosition)
        }
    }
}
