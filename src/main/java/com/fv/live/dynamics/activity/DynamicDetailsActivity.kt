/*
 * Shows one post with its author header, a paged list of top-level comments with collapsible reply
 * lists, a follow or chat button, and one input dialog for commenting and replying. Taps on the
 * header, rows, reply rows and delete icons fill shared reply fields and set pendingAction, then
 * either open the dialog or send a delete request through the comment view model. Results come
 * back as LiveData in observeLiveData, where upCommentList reads pendingAction to patch
 * commentList in place, resets it to -1 and refreshes the count through changeCommentList.
 * initData's first requests report to the observers, header and adapter that initView sets up.
 */
package com.fv.live.dynamics.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.dynamics.R
import com.fv.live.dynamics.utils.DynamicDetailsHeadView
import com.fv.live.dynamics.viewmodel.UserDynamicsViewModel
import com.fv.live.share.impl.ShareDialogProviderImp
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.CommentListBeanInfo
import com.hf.baselib.bean.ShareBean
import com.hf.baselib.event.RoomOverEvent
import com.hf.baselib.event.UpdateFollowEvent
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.vertical
import com.hf.baselib.request.RoomOverlayViewMode
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.StringFormatUtil
import com.hf.baselib.utils.TimeUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.widget.InputTextMsgDialog
import com.hf.baselibcore.tools.ScreenTools
import com.hf.imageload.HFImageView
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import androidx.constraintlayout.widget.ConstraintLayout
import com.fv.live.dynamics.databinding.ActivityDynamicDetailsBinding

@Route(path = "/dynamics/DynamicDetailsActivity")
class DynamicDetailsActivity :
    BaseViewBindingActivity<ActivityDynamicDetailsBinding>() {

    /**
     * One dialog serves new comments and replies; its send listener reads the reply fields as they
     * are at send time, not when it was opened.
     */
    private var inputDialog: InputTextMsgDialog? = null

    /**
     * Header row above the comments; it shows the post and receives the comment count from
     * changeCommentList.
     */
    private var headView: DynamicDetailsHeadView? = null

    /**
     * Compared with loginUid to hide the follow/chat button, and used as the follow, chat and
     * share target.
     */
    @Autowired(name = "uid")
    @JvmField
    var uid: String = ""//动态作者的uid

    /**
     * Key for every comment and detail request and for the count event posted by
     * changeCommentList.
     */
    @Autowired(name = "mid")
    @JvmField
    var contentId: String = ""//动态id

    /**
     *
     *评论类型,2普通评论，3ai评论
     */
    private var commentType: Int? = 2

    //当前评论的页码
    private var page: Int = 1
    /**
     * Uid of the comment being replied to or deleted; cleared to "" when a new top-level comment
     * starts.
     */
    private var replyUid: String = ""

    //主评论id
    private var replyCid: String = ""

    /**
     * Sent with both add and delete requests in normal mode.
     */
    private var replyStm = ""

    /**
     * Text of the comment being replied to, sent only with normal comment adds.
     */
    private var replyMsg = ""
    /**
     * Used only for AI deletion; it is overwritten only when the tapped row has a non-empty id.
     */
    private var commentId: String = ""
    private var loginUid: String = ""
    private var userAlias: String = ""
    /**
     * Index into commentList read by upCommentList for actions 2, 3 and 4, so it must still point
     * at the same row when the callback arrives.
     */
    private var replyPosition = -1
    /**
     * Index into the target's reply list, read only by action 4.
     */
    private var replyChildPosition = -1
    /**
     * One-shot row index that bindCommentActions opens automatically on its next bind; -1 means
     * none.
     */
    private var expandPosition = -1

    /**
     * 主评论还是副评论
     */
    private var isMainComment = true

    /**
     * When true, an empty or failed detail load closes the screen.
     */
    @Autowired(name = "fromPush")
    @JvmField
    var fromPush: Boolean = false

    /**
     * 用于标记本次操作是否为回复主评论，
     *-1初始化没有一个用户请求
     *1：发起主评论
     *2：回复主评论
     *3：删除主评论
     *4：删除主评论子评论
     */
    private var pendingAction: Int = -1

    //评论列表
    private var commentList = mutableListOf<CommentListBeanInfo>()

    /**
     * Both view models are obtained through ViewModelProvider with this activity as owner, so they
     * share its lifetime across configuration changes.
     */
    private val commentViewModel: RoomOverlayViewMode by lazy {
        ViewModelProvider(this)[RoomOverlayViewMode::class.java]
    }

    private val userDynamicsViewModel: UserDynamicsViewModel by lazy {
        ViewModelProvider(this)[UserDynamicsViewModel::class.java]
    }

    override fun initView() {
        // Runs first so that uid, contentId and fromPush hold the route extras before uid is
        // compared below and contentId is used in initData.
        HFRouterManager.getInstance().inject(this)

        //让statusBar的高度等于状态栏高度
        binding.statusBar.run {
            // Replaces the view's layout params so it spans the screen width and is exactly as
            // tall as the status bar.
            layoutParams = ConstraintLayout.LayoutParams(
                ScreenTools.getScreenWidth(this@DynamicDetailsActivity),
                AppInfoUtils.getStatusBar()
            )
        }
        binding.titlebarIvLeft.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }
        binding.ivMore.setOnClickListener {
            Tracker.onClick(it)
            showShareDialog()
        }
        // Also compared with each comment's uid to show delete icons only on the user's own
        // comments.
        loginUid = UserInfoUtils.getLoginUid()
        if (uid == loginUid) {
            binding.tvRightBar.visibility = View.GONE
        }
        // initCommentList must run before the header is added, because it creates the adapter that
        // the casts below use.
        initInputDialog()
        initCommentList()
        observeLiveData()

        //禁用RefreshLayout的下拉刷新功能
        binding.refreshLayout.setEnableRefresh(false)
        // page is incremented before the request, so it always names the page just asked for,
        // which the list observer compares with pageCount.
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            loadCommentList()
        }

        headView = DynamicDetailsHeadView(this)
        // The header's comment button starts a new top-level comment with the same field reset as
        // tvTooSay; its like button sends a like or unlike request.
        headView?.setUserDynamicsListener(object : DynamicDetailsHeadView.UserDynamicsInterface {
            override fun commentOnClick(id: String) {
                replyUid = ""
                replyCid = ""
                replyStm = ""
                commentId = ""
                replyPosition = -1
                replyMsg = ""
                replyChildPosition = -1
                pendingAction = 1
                inputDialog?.setHint("说点好听的呗～")
                inputDialog?.show()//显示对话框
            }

            override fun likeOnClick(id: String, islike: Int) {
                //1是喜欢0是不喜欢
                if (islike == 1) {
                    userDynamicsViewModel.userMessageLike(id)
                } else {
                    userDynamicsViewModel.userMessageNoLike(id)
                }
            }

        })
        // The cast needs the adapter bound by initCommentList.
        headView?.let {
            (binding.rcvComment.adapter as HfBaseAdapter<*, *>).addHeaderView(it)
        }
        (binding.rcvComment.adapter as HfBaseAdapter<*, *>).setOnItemClickListener { adapter, view, i ->
            replyUid = commentList[i].uid
            // replyCid is only replaced when the row has a cid; otherwise the previous value
            // stays.
            if (!commentList[i].cid.isNullOrEmpty()) {
                replyCid = commentList[i].cid
            }
            replyStm = commentList[i].stm
            replyMsg = commentList[i].msg

            //标记点击的是主评论
            isMainComment = true

            // 设置主评论回复标记
            replyPosition = i
            // Action 2 makes upCommentList append the returned reply to
            // commentList[replyPosition].reply and reopen that row.
            pendingAction = 2
            inputDialog?.setHint("回复" + commentList[i].alias)
            inputDialog?.show()//显示对话框
        }

        // Clearing every reply field and using action 1 makes the dialog send a top-level comment.
        binding.tvTooSay.setOnClickListener {
            Tracker.onClick(it)
            replyUid = ""
            replyCid = ""
            replyStm = ""
            commentId = ""
            replyPosition = -1
            replyMsg = ""
            replyChildPosition = -1
            pendingAction = 1
            inputDialog?.setHint("说点好听的呗～")
            inputDialog?.show()//显示对话框

        }

        binding.tvRightBar.setOnClickListener {
            Tracker.onClick(it)
            // The button text carries the follow state: "关注" sends a follow request and switches
            // to "私信" at once, before the result; any other text opens chat with the author,
            // titled with userAlias.
            if (binding.tvRightBar.text.equals("关注")) {
                //未关注的时候显示关注，点击后显示私信
                binding.tvRightBar.text = "私信"
                userDynamicsViewModel.addMineFollow(uid)

            } else {
                HFRouterManager.getInstance().build("/msg/HfConversationActivity")
                    .with("mTargetId", uid)
                    .with("conversationTitle", userAlias)
                    .with("isHalfScreen", false)
                    .navigation()

            }

        }
    }


    /**
     * Loads comment page 1 and the post details.
     */
    override fun initData() {
        loadCommentList()
        userDynamicsViewModel.userDynamicDetails(contentId)
    }

    /**
     * 监听评论及动态相关接口的返回
     */
    private fun observeLiveData() {
        //评论接口返回
        commentViewModel.wrapCommentList.observe(this) {
            // In AI mode each response replaces the whole list instead of appending to it.
            if (commentType == 3) {
                commentList.clear()
            }
            if (!it.content.isNullOrEmpty()) {
                this.commentList.addAll(it.content!!)
                (binding.rcvComment.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
                // When the current page equals pageCount, loading more is turned off. An empty
                // page ends loading more.
                if (page == it.pageCount) {
                    // For example, with pageCount 3 the load-more calls for pages 2 and 3 arrive
                    // here, and only page 3's response disables loading more.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    binding.refreshLayout.setEnableLoadMore(false)
                } else {
                    binding.refreshLayout.finishLoadMore()
                    binding.refreshLayout.setEnableLoadMore(true)
                }
                changeCommentList()
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                binding.refreshLayout.setEnableLoadMore(false)
            }

        }

        //评论推送
        commentViewModel.wrapCommentListCallBack.observe(this) {
            //         推送成功后可以调用评论列表更新评论数据；
            upCommentList(it)
        }

        //评论推送接口解析出错返回失败
        commentViewModel.failReason.observe(this) {
            // Only this failure reason stops paging and refreshes the count from what is already
            // loaded.
            if (it == "commentfail") {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                binding.refreshLayout.setEnableLoadMore(false)
                changeCommentList()
            }
        }

        //评论删除接口返回
        commentViewModel.wrapCommentDeleCallBack.observe(this) {
            // Deletes return no item, so upCommentList removes rows by position under action 3 or
            // 4.
            upCommentList(null)
        }

        commentViewModel.wrapAddCommentErrorCallBack.observe(this) {
            showToast(it)
        }
        // After an AI comment is added, the current page is requested again rather than patched
        // locally.
        commentViewModel.wrapAddAiCommentCallBack.observe(this) {
            loadCommentList()
        }

        //动态喜欢返回
        userDynamicsViewModel.getMessageLikeLiveData().observe(this) {
            // A like result only refreshes the header count and posts the count event.
            changeCommentList()
        }

        //关注吐司
        userDynamicsViewModel.getFollowLiveData().observe(this) {
            // Besides the toast, posts an UpdateFollowEvent for the author on the app bus.
            Toaster.showShort(it)
            HFBus.getInstance().postEvent(UpdateFollowEvent(uid, true))

        }

        //动态详情数据
        userDynamicsViewModel.getDynamicDetailsLiveData().observe(this) {
            // Only the first item of content is used, for the header, the title name and the
            // button state.
            if (!it.content.isNullOrEmpty()) {
                this.headView?.setData(it.content!![0])
                userAlias = (it.content!![0].alias).toString()
                binding.tvName.text = userAlias
                // isfollow 0 shows "关注"; any other value shows "私信".
                if (it.content!![0].isfollow == 0) {
                    binding.tvRightBar.text = "关注"
                } else {
                    binding.tvRightBar.text = "私信"
                }

            } else {
                // An empty detail result closes the screen only when it was opened from a push.
                finishIfFromPush()
            }
        }

        //动态详情的失败返回
        userDynamicsViewModel.getDynamicDetailsFailed().observe(this) {
            finishIfFromPush()
        }
    }

    //初始化评论列表
    private fun initCommentList() {

        //绑定主评论列表
        binding.rcvComment.vertical().bindData(
            data = commentList,
            layoutId = R.layout.item_comment_main,
            bindFn = { holder, bean, position ->
                bindCommentHolder(holder, bean, position - 1)
            }
        )

        //设置主评论的点击事件
        (binding.rcvComment.adapter as HfBaseAdapter<*, *>).setOnItemClickListener { _, _, position ->

            replyUid = commentList[position].uid
            if (!commentList[position].cid.isNullOrEmpty()) {
                replyCid = commentList[position].cid
            }
            replyStm = commentList[position].stm
            replyMsg = commentList[position].msg

            //标记点击的是主评论
            isMainComment = true

            // 设置主评论回复标记
            replyPosition = position
            pendingAction = 2
            inputDialog?.setHint("回复" + commentList[position].alias)
            inputDialog?.show()//显示对话框
        }
    }

    //加载评论列表
    private fun loadCommentList() {
        // commentType picks the AI or the normal list request for the current page.
        if (commentType == 3) {
            commentViewModel.getAICommentList(contentId, page)
        } else {
            commentViewModel.getCommentList(contentId, page)
        }


    }

    /**
     * A new share provider is built on each tap; the share bean carries the author uid and post id
     * with type SHARE_MESSAGE.
     */
    private fun showShareDialog() {
        val shareDialogProviderImp = ShareDialogProviderImp().also { it.init(applicationContext) }
        val roomInfo = ShareBean(
            "用户名",
            "快来看看这个动态吧！",
            "",
            "",
            "",
            "",
            uid,
            "",
            contentId,
            ShareBean.ShareType.SHARE_MESSAGE
        )
        // Adds the report option to the share dialog.
        roomInfo.isShowReport = true
        val dialog = shareDialogProviderImp.createHandle(
            this,
            false,
            "DynamicDetailsActivity",
            this,
            this,
            "",
            roomInfo
        )
        dialog.show()
    }

    private fun initInputDialog() {
        inputDialog = InputTextMsgDialog(this)
        // In normal mode (commentType 2) the text goes out with replyUid, replyStm and replyMsg;
        // any other type sends an AI comment with replyUid and replyCid. Cleared fields mean a
        // top-level comment.
        inputDialog?.setmOnTextSendListener { s ->
            if (commentType != 2) {

                commentViewModel.toAiCommentAdd(contentId, s, replyUid, replyCid)

            } else {
                commentViewModel.toCommentAdd(contentId, s, replyUid, replyStm, replyMsg)
            }

        }
    }

    /**
     * Applies a successful add or delete to commentList according to pendingAction, then clears
     * it. Example: replying to row 2 sets replyPosition 2 and action 2; the returned item is
     * appended to commentList[2].reply, expandPosition becomes 2, and the rebind reopens row 2.
     */
    fun upCommentList(commentListBeanInfo: CommentListBeanInfo?) {
        when (pendingAction) {
            //主评论接口推送成功后处理UI更新；
            1 -> {
                // Only in normal mode; a null item still scrolls to the top and rebinds.
                if (commentType == 2) {
                    commentListBeanInfo?.let {
                        commentList.add(0, commentListBeanInfo)
                    }
                    // Scrolls to the top, where the new comment is inserted.
                    binding.rcvComment.scrollToPosition(0)
                    (binding.rcvComment.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()

                }
            }
            //子评论接口推送成功后处理UI更新；
            2 -> {
                if (commentType == 2) {
                    commentListBeanInfo?.let {
                        commentList[replyPosition].reply.add(commentListBeanInfo)
                    }
                    // notifyDataSetChanged rebinds every row collapsed, so expandPosition makes
                    // this row reopen.
                    expandPosition = replyPosition
                    (binding.rcvComment.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()

                }
            }
            //删除主评论后处理UI更新；
            3 -> {
                // 删除主评论
                commentList.removeAt(replyPosition)
                (binding.rcvComment.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
            }
            //删除子评论后处理UI更新；
            4 -> {
                // Example: deleting the second reply of row 4 means replyPosition 4 and
                // replyChildPosition 1, so commentList[4].reply loses index 1.
                commentList[replyPosition].reply.removeAt(replyChildPosition)
                expandPosition = replyPosition
                (binding.rcvComment.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
            }
        }
        // After the reset, a callback without a new action changes nothing but the count.
        pendingAction = -1
        changeCommentList()
    }

    private fun showToast(it: String) {
        Toaster.show(it)
    }

    /**
     * Counts only loaded top-level comments; replies and unloaded pages are not included. Two
     * pages of 10 plus one new comment gives 21.
     */
    fun changeCommentList() {
        headView?.setCommentNum(commentList.size)
        // The event carries 1, the post id and the count as a string.
        HFBus.getInstance().postEvent(RoomOverEvent(1, contentId, commentList.size.toString()))
    }

    /**
     * 绑定主评论列表
     */
    private fun bindCommentHolder(
        holder: BaseViewHolder,
        bean: CommentListBeanInfo,
        position: Int
    ) {
        // position is one less than the value bindFn receives; the row's delete and expand
        // handlers store and compare this value.
        val llOpen = holder.getView<LinearLayout>(R.id.ll_open)
        val rcvInternal = holder.getView<RecyclerView>(R.id.rcv_comment_internal)
        val ivUp = holder.getView<ImageView>(R.id.iv_up)
        val tvOpen = holder.getView<TextView>(R.id.tv_open)
        val tvDele = holder.getView<ImageView>(R.id.tv_comment_dele)

        //绑定删除操作
        bindDeleteButton(tvDele, bean, position)

        //绑定用户信息
        bindCommentUserInfo(holder, bean)

        // A recycled row may still hold the fixed pixel height left by the expand animation, so it
        // is reset before binding.
        rcvInternal.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        //绑定二级评论列表
        if (commentType == 2) {
            // Replies start collapsed, with a count label. With no replies the toggle and the
            // inner list are hidden.
            if (bean.reply.isNotEmpty()) {
                // Normal mode lists reply and other modes list prevList; every bind starts the
                // list collapsed.
                bindSubComments(rcvInternal, bean.reply, position)
                llOpen.visibility = View.VISIBLE
                rcvInternal.visibility = View.GONE
                // For example, three replies give "展开3条回复".
                tvOpen.text = "展开" + bean.reply.size + "条回复"
            } else {
                llOpen.visibility = View.GONE
                rcvInternal.visibility = View.GONE
            }
        } else {
            if (bean.prevList.isNotEmpty()) {
                bindSubComments(rcvInternal, bean.prevList, position)
                llOpen.visibility = View.VISIBLE
                rcvInternal.visibility = View.GONE
                tvOpen.text = "展开" + bean.prevList.size + "条回复"
            } else {
                llOpen.visibility = View.GONE
                rcvInternal.visibility = View.GONE
            }
        }


        //绑定展开操作
        bindCommentActions(llOpen, rcvInternal, tvOpen, ivUp, bean, position)
    }

    /**
     * 绑定删除按钮,依据是否是本人评论
     */
    private fun bindDeleteButton(
        tvDele: ImageView,
        bean: CommentListBeanInfo,
        position: Int
    ) {
        // The delete icon appears only on comments whose uid matches the logged-in user.
        tvDele.visibility = if (loginUid == bean.uid) View.VISIBLE else View.GONE
        tvDele.setOnClickListener {
            Tracker.onClick(it)
            replyStm = bean.stm
            replyUid = bean.uid
            // An empty id keeps the previous commentId.
            if (!TextUtils.isEmpty(bean.id)) {
                commentId = bean.id
            }
            // 设置主评论回复标记
            isMainComment = true
            // Action 3 makes upCommentList remove commentList[replyPosition].
            replyPosition = position
            pendingAction = 3
            deleteModle()
        }
    }

    /**
     * 绑定评论用户信息
     */
    private fun bindCommentUserInfo(holder: BaseViewHolder, bean: CommentListBeanInfo) {
        // Shared by top-level and reply rows, so both layouts need these view ids.
        val ivUser = holder.getView<HFImageView>(R.id.iv_user)
        val tvName = holder.getView<TextView>(R.id.tv_user_name)
        val tvMsg = holder.getView<TextView>(R.id.tv_comment_msg)
        val tvCommentElement = holder.getView<TextView>(R.id.tv_comment_element)
        ivUser.setImageURI(bean.userpic)
        // With a reply target, the name line reads "alias 回复 talias".
        if (!bean.talias.isNullOrEmpty()) {
            tvName.text = bean.alias + " 回复 " + bean.talias
        } else {
            tvName.text = bean.alias
        }
        tvMsg.text = bean.msg

        //设置时间及地址
        if (commentType != 2) {
            // tm is turned into a Long and formatted as month and day; a missing ipLocation shows
            // "未知".
            val month = TimeUtils.getMonthDay(bean.tm.toLong())
            val address = bean.ipLocation ?: "未知"
            tvCommentElement.text = StringFormatUtil.formatCommentDetails(
                "$month·$address",
                "  回复"
            )
        } else {
            //时间戳转换成月日
            val month = TimeUtils.getMonthDay(bean.tm.toLong())
            val address = bean.ipLocation ?: "未知"
            tvCommentElement.text = StringFormatUtil.formatCommentDetails(
                "$month·$address",
                "  回复"
            )
        }
    }

    /**
     * 处理评论展开/收起交互
     */
    private fun bindCommentActions(
        llOpen: LinearLayout,
        rcvInternal: RecyclerView,
        tvOpen: TextView,
        ivUp: ImageView,
        bean: CommentListBeanInfo,
        position: Int
    ) {
        // After notifyDataSetChanged rebinds the rows, the row the user just replied to, or
        // deleted a reply from, opens by itself once. The first post waits until the row has a
        // width. The nested post scrolls only after the expand has started.
        if (expandPosition != -1 && expandPosition == position) {
            // Cleared before the posts so later binds of the same row do not reopen it again.
            expandPosition = -1
            // Only normal mode reopens automatically.
            if (commentType == 2) {
                rcvInternal.post {
                    // 展开并滚动到回复的评论
                    showSubComments(rcvInternal, tvOpen, ivUp, true)
                    rcvInternal.post {
                        rcvInternal.scrollToPosition(bean.reply.size - 1)
                    }
                }
            }
        }
        // Toggles on the inner list's current visibility; after expanding, a post scrolls to the
        // last reply.
        llOpen.setOnClickListener {
            Tracker.onClick(it)
            if (rcvInternal.visibility == View.VISIBLE) {
                collapseSubComments(rcvInternal, tvOpen, ivUp, bean)
            } else {
                showSubComments(rcvInternal, tvOpen, ivUp)
                rcvInternal.post {
                    rcvInternal.scrollToPosition(bean.reply.size - 1)
                }
            }
        }
    }


    /**
     * 展开子评论动画
     */
    private fun showSubComments(
        rcvInternal: RecyclerView,
        tvOpen: TextView,
        ivUp: ImageView,
        isManualTrigger: Boolean = false
    ) {
        // Made visible first so the pending layout pass includes the list.
        rcvInternal.visibility = View.VISIBLE
        if (isManualTrigger) {
            // On the automatic path, measuring at the current width with unspecified height gives
            // measuredHeight the list's full content height before the animation starts.
            val parentWidthSpec = View.MeasureSpec.makeMeasureSpec(
                rcvInternal.width,
                View.MeasureSpec.EXACTLY
            )
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            rcvInternal.measure(parentWidthSpec, heightSpec)
        }
        // The post lets the pending layout pass run before measuredHeight is read.
        rcvInternal.post {
            // If the height is still 0, the animation waits for the next global layout; removing
            // the listener first makes it run only once.
            if (rcvInternal.measuredHeight == 0) {
                rcvInternal.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        rcvInternal.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        performExpandAnimation(rcvInternal, tvOpen, ivUp)
                    }
                })
            } else {
                performExpandAnimation(rcvInternal, tvOpen, ivUp)
            }
        }
    }

    /**
     * 执行展开动画
     */
    private fun performExpandAnimation(
        rcvInternal: RecyclerView,
        tvOpen: TextView,
        ivUp: ImageView
    ) {
        // Grows the height from 0 to the measured height in 300 ms; afterwards the height stays at
        // that fixed pixel value until a collapse or rebind sets WRAP_CONTENT again.
        val animator = ValueAnimator.ofInt(0, rcvInternal.measuredHeight)
        animator.addUpdateListener { animation ->
            applyExpandHeight(rcvInternal, animation)
        }
        animator.duration = 300
        // The label and arrow switch to the expanded state when the animation starts, not when it
        // ends.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                tvOpen.text = "收起"
                ivUp.setImageResource(R.drawable.icon_up)
            }
        })
        animator.start()
    }

    /**
     * 应用展开高度
     */
    private fun applyExpandHeight(rcvInternal: RecyclerView, animation: ValueAnimator) {
        rcvInternal.layoutParams.height = animation.animatedValue as Int
        rcvInternal.requestLayout()
    }

    /**
     * 收起子评论动画
     */
    private fun collapseSubComments(
        rcvInternal: RecyclerView,
        tvOpen: TextView,
        ivUp: ImageView,
        bean: CommentListBeanInfo
    ) {
        // Starts from the current laid-out height, so collapsing during an expand shrinks from the
        // partial height.
        val animator = ValueAnimator.ofInt(rcvInternal.height, 0)
        animator.addUpdateListener { animation ->
            applyCollapseHeight(rcvInternal, animation)
        }
        animator.duration = 300
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Going back to GONE with WRAP_CONTENT lets the next expand measure the natural
                // height; the label counts bean.reply.
                rcvInternal.visibility = View.GONE
                rcvInternal.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                tvOpen.text = "展开" + bean.reply.size + "条回复"
                ivUp.setImageResource(R.drawable.icon_down)
            }
        })
        animator.start()
    }

    /**
     * 应用收起高度
     */
    private fun applyCollapseHeight(rcvInternal: RecyclerView, animation: ValueAnimator) {
        rcvInternal.layoutParams.height = animation.animatedValue as Int
        rcvInternal.requestLayout()
    }


    /**
     * 绑定二级评论列表数据和点击事件
     * @param mainPosition 主评论position
     */
    private fun bindSubComments(
        recyclerView: RecyclerView,
        subComments: MutableList<CommentListBeanInfo>,
        mainPosition: Int
    ) {
        // Each reply row captures mainPosition, so replying to or deleting a reply targets its
        // parent top-level comment.
        recyclerView.vertical().bindData(
            data = subComments,
            layoutId = R.layout.item_comment_internal,
            bindFn = { holder, bean, position ->
                bindSubCommentHolder(mainPosition, holder, bean, position)
            }
        )

        //设置子评论的点击事件
        (recyclerView.adapter as HfBaseAdapter<*, *>).setOnItemClickListener { _, _, chileposition ->
            replyUid = subComments[chileposition].uid
            // replyCid comes from the parent top-level comment, not from the tapped reply.
            if (!commentList[mainPosition].cid.isNullOrEmpty()) {
                replyCid = commentList[mainPosition].cid ?: ""
            }
            replyStm = subComments[chileposition].stm
            replyMsg = subComments[chileposition].msg
            isMainComment = false
            // With action 2 and the parent's index, the new reply is appended to the parent's
            // reply list, not nested under the reply.
            replyPosition = mainPosition
            pendingAction = 2
            inputDialog?.setHint("回复" + subComments[chileposition].alias)
            inputDialog?.show()//显示对话框
        }
    }

    /**
     * 绑定二级评论holder
     */
    private fun bindSubCommentHolder(
        mainPosition: Int,
        holder: BaseViewHolder,
        subCommentBean: CommentListBeanInfo,
        childPosition: Int
    ) {
        bindCommentUserInfo(holder, subCommentBean)
        bindSubCommentActions(holder, subCommentBean, mainPosition, childPosition)
    }

    /**
     * 绑定二级评论操作
     */
    private fun bindSubCommentActions(
        holder: BaseViewHolder,
        bean: CommentListBeanInfo,
        mainPosition: Int,
        childPosition: Int
    ) {
        val tvdele = holder.getView<ImageView>(R.id.tv_comment_dele)
        // Same owner rule as top-level rows: only the user's own replies show a delete icon.
        tvdele.visibility = if (loginUid == bean.uid) View.VISIBLE else View.GONE
        tvdele.setOnClickListener {
            Tracker.onClick(it)
            replyUid = bean.uid
            if (!bean.id.isNullOrEmpty()) {
                commentId = bean.id
            }
            replyStm = bean.stm
            isMainComment = false
            replyPosition = mainPosition
            replyChildPosition = childPosition
            // Action 4 makes upCommentList remove reply[replyChildPosition] from
            // commentList[replyPosition].
            pendingAction = 4
            deleteModle()
        }
    }


    //评论删除推送准备
    fun deleteModle() {
        // Normal mode deletes by post id, replyUid and replyStm; AI mode deletes by commentId.
        // Both report to wrapCommentDeleCallBack, which calls upCommentList.
        if (commentType == 2) {
            commentViewModel.toCommentDele(contentId, replyUid, replyStm)

        } else {
            commentViewModel.toAiCommentDele(commentId, replyUid, replyStm)

        }

    }

    /**
     * Shared by the empty and the failed detail result.
     */
    private fun finishIfFromPush() {
        if (fromPush) {
            finish()
        }
    }


}
