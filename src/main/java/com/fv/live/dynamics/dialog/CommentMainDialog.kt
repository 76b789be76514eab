/*
 * Shows a bottom-sheet dialog that pages the comments of one content item, posts top-level
 * comments or replies through an input dialog, deletes the user's own comments and keeps a
 * collapsible reply list under each comment. Click handlers record the target (uid, cid, stm,
 * message, parent and child index) and a pendingAction code before calling the view model. The
 * view model's LiveData callbacks then apply that action to the local comments list in
 * upCommentList. commentType picks the request family: 2 uses the plain add and delete calls,
 * other values use the AI calls, and only 3 loads the AI list. After each list change the count is
 * written to the title and posted on HFBus in a RoomOverEvent.
 */
package com.fv.live.dynamics.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.dynamics.R
import com.fv.live.dynamics.databinding.FragmentDialogCommentBinding
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.bean.CommentListBeanInfo
import com.hf.baselib.event.RoomOverEvent
import com.hf.baselib.event.ShowHomeCommentEvent
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.vertical
import com.hf.baselib.request.RoomOverlayViewMode
import com.hf.baselib.utils.SoftKeyBoardListener
import com.hf.baselib.utils.StringFormatUtil
import com.hf.baselib.utils.TimeUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.widget.InputTextMsgDialog
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster

class CommentMainDialog :
    BaseVBVMBottomDialogFragment<FragmentDialogCommentBinding, RoomOverlayViewMode>() {
    private var inputDialog: InputTextMsgDialog? = null
    companion object {

        /**
         * Builds the dialog with its arguments; a null commentType is not stored, so readArguments
         * falls back to 1 for it.
         */
        fun newInstance(contentId: String?, commentType: Int?): CommentMainDialog {
            val dialog = CommentMainDialog()
            val bundle = Bundle()
            bundle.putString("contentId", contentId)
            commentType?.let {
                bundle.putInt("commentType", it)
            }
            dialog.arguments = bundle
            return dialog
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate rather than in initView.
        setStyle(STYLE_NORMAL, com.hf.baselib.R.style.bottomDialogStyle)
    }

    var contentId: String? = ""
    var commentType: Int? = 2//评论类型
    var pageNo = 1//评论请求参数pageNo
    var replyUid = ""//被回复或被删除评论的uid
    var replyCid = ""//被回复评论的cid
    var commentStamp = ""//评论stm
    var replyMsg = ""//被回复的内容
    /**
     * Index into comments of the parent that a reply or delete targets; upCommentList reads it for
     * actions 2 to 4, so the click that starts the request must set it.
     */
    var selectedIndex = -1//选中的父评论索引
    var selectedSubIndex = -1//选中的子评论索引
    private var expandIndex = -1//回复或删除子评论后要自动展开的父评论索引
    var isParentComment = true//是否是父评论
    private var comments:MutableList<CommentListBeanInfo> = mutableListOf()
    var currentUid = ""//当前用户的uid(用来区分是否是我的评论)
    var commentId = ""//要删除的评论id
    // 待执行的更新操作类型：1-添加顶部评论，2-添加子评论，3-删除父评论，4-删除子评论
    private var pendingAction = -1
    private var cachedList: MutableList<CommentListBeanInfo> = mutableListOf()


    /**
     * A missing or null contentId becomes an empty string here, and a missing commentType becomes
     * 1.
     */
    fun readArguments() {
        contentId = arguments?.getString("contentId", "")
        commentType = arguments?.getInt("commentType", 1)
        comments.clear()
    }
    override fun initView() {
        // Order matters: readArguments must run before setupList, whose fetchComments sends
        // contentId, commentType and pageNo to the view model.
        initRootView()
        readArguments()
        initInputAndRefresh()
        setupList()
        observeViewModel()
        initClickListeners()
        cachedList.clear()
    }

    fun initRootView() {
        val parent = binding.root.parent as View
        // Clears the container's background so only this layout's own background shows around the
        // sheet.
        parent.setBackgroundResource(com.hf.baselib.R.color.transparent)

        // 添加键盘监听
        SoftKeyBoardListener.setListener(
            binding.root,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {}
                override fun keyBoardHide(height: Int) {
                    // Hiding the keyboard also closes the input dialog, so it never stays open
                    // without the keyboard.
                    inputDialog?.dismiss()
                }
            })
    }

    fun initInputAndRefresh() {
        initInputDialog()
        setupRefresh()
    }

    fun initClickListeners() {
        // A top-level comment must not carry reply targets from an earlier click.
        binding.tvTooSay.setOnClickListener {
            replyUid = ""
            replyCid = ""
            commentStamp = ""
            commentId = ""
            selectedIndex = -1
            replyMsg = ""
            selectedSubIndex = -1
            //普通评论
            pendingAction = 1
            inputDialog?.setHint("说点好听的呗～")
            inputDialog?.show()
        }
        binding.ivBack.setOnClickListener { dismiss() }
    }

    override fun initData() {
        // 获取当前uid
        currentUid = UserInfoUtils.getLoginUid()
    }

    fun setupList() {
        fetchComments()
        setupRecyclerView()
    }

    private fun initInputDialog() {
        // The input dialog exists only when a context is attached; otherwise it stays null and
        // every later setHint or show call on it is skipped.
        inputDialog = context?.let { InputTextMsgDialog(it) }
        // On send, the reply targets are passed as they stand: all empty for a top-level comment,
        // or the clicked comment's fields for a reply. Type 2 sends uid, stm and the replied
        // message; other types send uid and cid to the AI call.
        inputDialog?.setmOnTextSendListener { text ->
            if (commentType!=2){
                viewModel.toAiCommentAdd(
                    contentId, text, replyUid, replyCid
                )
            }else{
                viewModel.toCommentAdd(
                    contentId, text, replyUid, commentStamp, replyMsg
                )
            }
        }
    }
    private fun setupRecyclerView() {
        // The adapter is bound to the comments list itself, so changing that list and then
        // notifying the adapter is how every change reaches the screen.
        binding.rcvComment.vertical().bindData(comments, R.layout.item_comment_main) { holder, comment, position ->
            bindCommentItem(holder, comment, position)
        }
        (binding.rcvComment.adapter as HfBaseAdapter<*, *>).setOnItemClickListener { _, _, k ->
            replyUid = comments[k].uid
            // replyCid is set only when this comment carries a non-empty cid.
            if (comments[k].cid.isNullOrEmpty().not()){
                replyCid = comments[k].cid!!
            }
            commentStamp = comments[k].stm
            replyMsg = comments[k].msg!!
            // A tap on a parent row targets that row, so a reply added by upCommentList lands in
            // comments[k].reply.
            isParentComment = true
            selectedIndex = k
            pendingAction = 2
            inputDialog?.setHint("回复${comments[k].alias}")
            inputDialog?.show()
        }
    }

    private fun bindCommentItem(holder: BaseViewHolder, comment: CommentListBeanInfo, position: Int) {
        val llOpen = holder.getView<LinearLayout>(R.id.ll_open)
        val rcvInternal = holder.getView<RecyclerView>(R.id.rcv_comment_internal)
        val ivUp = holder.getView<ImageView>(R.id.iv_up)
        val tvOpen = holder.getView<TextView>(R.id.tv_open)

        // 绑定主评论内容
        bindCommentContent(holder, comment)

        // 显示/隐藏删除按钮
        val tvDelete = holder.getView<ImageView>(R.id.tv_comment_dele)
        bindDeleteButton(tvDelete, comment, position)

        // Rows are recycled, and the expand animation leaves a fixed pixel height on the inner
        // list; resetting to WRAP_CONTENT lets each bind start from the natural height.
        rcvInternal.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 处理子评论显示
        if (commentType!=2){
            if (comment.prevList!!.isNotEmpty()) {
                bindSubComments(rcvInternal, comment.prevList!!, position)
                llOpen.visibility = View.VISIBLE
                rcvInternal.visibility = View.GONE
                tvOpen.text = "展开${comment.prevList!!.size}条回复"
            } else {
                llOpen.visibility = View.GONE
                rcvInternal.visibility = View.GONE
            }
        }else{
            if (comment.reply.isNotEmpty()) {
                bindSubComments(rcvInternal, comment.reply, position)
                llOpen.visibility = View.VISIBLE
                rcvInternal.visibility = View.GONE
                tvOpen.text = "展开${comment.reply.size}条回复"
            } else {
                llOpen.visibility = View.GONE
                rcvInternal.visibility = View.GONE
            }
        }


        // 绑定展开/收起逻辑
        bindExpandToggle(llOpen, rcvInternal, tvOpen, ivUp, comment, position)
    }

    private fun bindCommentContent(holder: BaseViewHolder, comment: CommentListBeanInfo) {
        val iv_user = holder.getView<HFImageView>(R.id.iv_user)
        val tv_user_name = holder.getView<TextView>(R.id.tv_user_name)
        val tv_comment_msg = holder.getView<TextView>(R.id.tv_comment_msg)
        val tv_comment_element = holder.getView<TextView>(R.id.tv_comment_element)

        iv_user.setImageURI(comment.userpic)
        // A comment with a target alias shows as "alias 回复 talias"; without one only its own alias
        // shows.
        tv_user_name.text = if (comment.talias.isNullOrEmpty()) {
            comment.alias
        } else {
            comment.alias + " 回复 " + comment.talias
        }
        tv_comment_msg.text = comment.msg

        // The detail line is the month and day of tm, a dot and the IP location, followed by a
        // reply label; for non-2 types a null location shows as 未知.
        if (commentType!=2){
            tv_comment_element.text = StringFormatUtil.formatCommentDetails((TimeUtils.getMonthDay(comment.tm.toLong()) + "·" + (comment.ipLocation ?: "未知")), "  回复")
        }else{
            tv_comment_element.text = StringFormatUtil.formatCommentDetails((TimeUtils.getMonthDay(comment.tm.toLong()) + "·" + comment.ipLocation), "  回复")
        }


    }

    private fun bindDeleteButton(tvDelete: ImageView, comment: CommentListBeanInfo, position: Int) {
        // 只有自己的评论才显示删除按钮
        tvDelete.visibility = if (currentUid == comment.uid) View.VISIBLE else View.GONE
        // The click records this parent's stm, uid, id and bound position, sets action 3 and sends
        // the delete at once. Removals notify the whole list, so rows rebind with fresh positions.
        tvDelete.setOnClickListener {
            commentStamp = comment.stm
            replyUid = comment.uid
            if (comment.id.isNullOrEmpty().not()){
                commentId = comment.id!!
            }
            isParentComment = true
            selectedIndex = position
            //删除主评论
            pendingAction = 3
            deleteModle()
        }
    }

    /**
     * Binds one parent's replies into that row's inner RecyclerView; parentPosition ties each
     * reply click or delete back to the parent entry in comments.
     */
    private fun bindSubComments(recyclerView: RecyclerView, subComments: MutableList<CommentListBeanInfo>, parentPosition: Int) {
        recyclerView.vertical().bindData(subComments, R.layout.item_comment_internal) { holder, subComment, position ->
            bindCommentContent(holder, subComment)
            bindSubDeleteButton(holder, subComment, parentPosition, position)
        }
        (recyclerView.adapter as HfBaseAdapter<*, *>).setOnItemClickListener { _, _, i ->
            replyUid = subComments[i].uid
            // A reply to a reply uses the parent's cid and sets selectedIndex to the parent, so
            // the new reply is appended to the parent's reply list rather than nested under the
            // child.
            if (comments[parentPosition].cid.isNullOrEmpty().not()){
                replyCid = comments[parentPosition].cid ?: ""
            }
            commentStamp = subComments[i].stm
            replyMsg = subComments[i].msg!!
            isParentComment = false
            selectedIndex = parentPosition
            pendingAction = 2
            inputDialog?.setHint("回复${subComments[i].alias}")
            inputDialog?.show()
        }
    }

    private fun bindSubDeleteButton(holder: BaseViewHolder, subComment: CommentListBeanInfo, parentPosition: Int, position: Int) {
        val tvDelete = holder.getView<ImageView>(R.id.tv_comment_dele)
        tvDelete.visibility = if (currentUid == subComment.uid) View.VISIBLE else View.GONE
        tvDelete.setOnClickListener {
            replyUid = subComment.uid
            if (subComment.id.isNullOrEmpty().not()){
                commentId = subComment.id!!
            }
            commentStamp = subComment.stm
            isParentComment = false
            selectedIndex = parentPosition
            // selectedSubIndex is the child's position within the parent's reply list;
            // upCommentList removes that entry for action 4.
            selectedSubIndex = position
            //删除子评论
            pendingAction = 4
            deleteModle()
        }
    }

    private fun bindExpandToggle(llOpen: LinearLayout, rcvInternal: RecyclerView, tvOpen: TextView, ivUp: ImageView, comment: CommentListBeanInfo, position: Int) {
        // 处理回复或删除后自动展开
        if (expandIndex != -1 && expandIndex == position) {
            expandIndex = -1
            if (commentType == 2){
                rcvInternal.post {
                    showSubComments(rcvInternal, tvOpen, ivUp, true)
                    // Scrolls the inner list to its last reply, e.g. index 2 when the parent has
                    // three replies.
                    rcvInternal.post { rcvInternal.scrollToPosition(comment.reply.size - 1) }
                }
            }

        }

        // Toggles on current visibility: a shown list collapses, while a hidden one expands and
        // scrolls to its last entry.
        llOpen.setOnClickListener {
            if (rcvInternal.isVisible) {
                collapseSubComments(rcvInternal, tvOpen, ivUp, comment)
            } else {
                showSubComments(rcvInternal, tvOpen, ivUp)
                rcvInternal.post { rcvInternal.scrollToPosition(comment.reply.size - 1) }
            }
        }
    }

    private fun showSubComments(rcvInternal: RecyclerView, tvOpen: TextView, ivUp: ImageView, isManualTrigger: Boolean = false) {
        rcvInternal.isVisible = true
        if (isManualTrigger){
            // On the automatic path the list is measured at its current width with unbounded
            // height, so measuredHeight holds the full content height the animation grows to.
            rcvInternal.measure(
                View.MeasureSpec.makeMeasureSpec(rcvInternal.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        }
        // 使用post等待布局完成后再展开
        rcvInternal.post {
            expandSubComments(rcvInternal, this, tvOpen, ivUp)
        }
    }

    fun expandSubComments(view: RecyclerView, dialog: CommentMainDialog, tvOpen: TextView, ivUp: ImageView) {
        // Waits for the next global layout when measuredHeight is still 0; the listener removes
        // itself first, so it fires only once per expand.
        if (view.measuredHeight == 0) {
            // 监听布局完成后再计算高度
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    dialog.performExpandAnimation(view, tvOpen, ivUp)
                }
            })
        } else {
            // 如果已经测量过，直接展开
            dialog.performExpandAnimation(view, tvOpen, ivUp)
        }
    }

    // 执行展开动画
    fun performExpandAnimation(rcvInternal: RecyclerView, tvOpen: TextView, ivUp: ImageView) {
        // Grows the layout height from 0 to the measured height over 300 ms, e.g. 0 up to 450 px
        // for a 450 px list, with one requestLayout per frame. The label and arrow switch to the
        // collapse state when the animation starts.
        val animator = ValueAnimator.ofInt(0, rcvInternal.measuredHeight)
        animator.addUpdateListener { setExpandHeight(rcvInternal, it) }
        animator.duration = 300
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                tvOpen.text = "收起"
                ivUp.setImageResource(R.drawable.icon_up)
            }
        })
        animator.start()
    }

    private fun collapseSubComments(rcvInternal: RecyclerView, tvOpen: TextView, ivUp: ImageView, comment: CommentListBeanInfo) {
        // Shrinks from the current height to 0. Only at the end is the list hidden and set back to
        // WRAP_CONTENT, so the next expand measures the natural height, and the label shows the
        // reply count again.
        val animator = ValueAnimator.ofInt(rcvInternal.height, 0)
        animator.addUpdateListener { setCollapseHeight(rcvInternal, it) }
        animator.duration = 300
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                rcvInternal.isVisible = false
                rcvInternal.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                tvOpen.text = "展开${if (commentType != 2) (comment.prevList?.size ?: 0) else comment.reply.size}条回复"
                ivUp.setImageResource(R.drawable.icon_down)
            }
        })
        animator.start()
    }

    private fun setExpandHeight(view: RecyclerView, animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Int
        view.layoutParams.height = animatedValue
        view.requestLayout()
    }

    private fun setCollapseHeight(view: RecyclerView, animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Int
        view.layoutParams.height = animatedValue
        view.requestLayout()
    }


    fun setupRefresh() {
        // Pull-to-refresh is off; load-more pages forward by incrementing pageNo before each
        // fetch.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener { pageNo++;fetchComments() }
    }

    private fun observeViewModel() {
        viewModel.wrapCommentList.observe(this) { commentListBean ->
            if (commentType==3){
                comments.clear()
            }
            commentListBean.content?.let {
                // An empty page changes nothing but ends loading more.
                if (it.isNotEmpty()) {
                    comments.addAll(it)
                    // This title is overwritten by changeCommentList below. When pageNo equals
                    // pageCount, e.g. page 3 of 3, loading more is disabled; otherwise the footer
                    // resets for another page.
                    binding.tvTitle.text = "(${comments.size})条评论"
                    (binding.rcvComment.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
                    if (pageNo==commentListBean.pageCount){
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        binding.refreshLayout.setEnableLoadMore(false)
                    }else{
                        binding.refreshLayout.finishLoadMore()
                        binding.refreshLayout.setEnableLoadMore(true)
                    }
                    changeCommentList()
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    binding.refreshLayout.setEnableLoadMore(false)
                }
            }
        }
        viewModel.wrapCommentListCallBack.observe(this) {
            // Result of an add: the returned comment is applied according to pendingAction.
            upCommentList(it)
        }
        viewModel.failReason.observe(this){
            // A failed list load ends paging but still refreshes the title and the posted count.
            if (it=="commentfail"){
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                binding.refreshLayout.setEnableLoadMore(false)
                changeCommentList()
            }
        }
        viewModel.wrapCommentDeleCallBack.observe(this) {
            // Delete results carry no comment; upCommentList uses selectedIndex and
            // selectedSubIndex to remove the entry locally.
            upCommentList(null)
        }
        viewModel.wrapAddCommentErrorCallBack.observe(this){
            Toaster.show(it)
        }
        viewModel.wrapAddAiCommentCallBack.observe(this){
            // AI comment adds reload the list from the first page instead of inserting locally.
            comments.clear()
            (binding.rcvComment.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
            // Resetting pageNo and the no-more-data flag before refetching lets load-more work
            // again from page 1.
            pageNo = 1
            binding.refreshLayout.setNoMoreData(false)
            fetchComments()
        }

    }

    private fun fetchComments() {
        // Type 3 loads the AI list; every other type, including 1, loads the plain list.
        if (commentType!=3){
            viewModel.getCommentList(contentId, pageNo)
        }else{
            viewModel.getAICommentList(contentId, pageNo)
        }

    }

    // 统一处理评论列表更新的方法
    fun upCommentList(comment: CommentListBeanInfo?) {
        // Each case reads the targets recorded by the click that started the request.
        // pendingAction is cleared afterwards, so a callback that finds -1 changes only the title
        // and the posted count.
        when(pendingAction) {
            1 -> { // 添加主评论
              // Only type 2 inserts locally: the new comment goes to index 0 and the list scrolls
              // to the top so it is visible.
              if (commentType==2){
                  comment?.let {
                      comments.add(0, it)
                  }
                  // 滚动到顶部以显示新添加的评论
                  binding.rcvComment.scrollToPosition(0)
                  (binding.rcvComment.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
              }
            }
            2 -> { // 添加子评论
                if (commentType == 2){
                    // The reply is appended to the parent's reply list, and expandIndex makes that
                    // row open its replies when it rebinds.
                    comment?.let { comments[selectedIndex].reply.add(it) }
                    expandIndex = selectedIndex
                    (binding.rcvComment.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
                }
            }
            3 -> { // 删除父评论
                // Removes by the row index recorded at click time; the whole list is then
                // notified, so later rows rebind with shifted positions.
                comments.removeAt(selectedIndex)
                (binding.rcvComment.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
            }
            4 -> { // 删除子评论
                // Removes the child from prevList for non-2 types or from reply for type 2. Only
                // the parent row is rebound, which rebuilds its inner list and label.
                if (commentType != 2) comments[selectedIndex].prevList?.removeAt(selectedSubIndex) else comments[selectedIndex].reply.removeAt(selectedSubIndex)
                expandIndex = selectedIndex
                (binding.rcvComment.adapter as HfBaseAdapter<*, *>).notifyItemChanged(selectedIndex)
            }
        }
        // 重置操作类型
        pendingAction = -1
        changeCommentList()
    }

    fun deleteModle(){
        if (commentType!=2){
            // The AI delete sends commentId, while the type 2 delete identifies the comment by
            // contentId, uid and stm.
            viewModel.toAiCommentDele(commentId, replyUid, commentStamp)
        }else{
            viewModel.toCommentDele(contentId, replyUid, commentStamp)
        }

    }
    fun changeCommentList(){
        binding.tvTitle.text = "${comments.size.toString()}条评论"
        // Posts the size as a string, with code 1 and contentId, so the count reported on HFBus
        // matches the title.
        HFBus.getInstance().postEvent(RoomOverEvent(1,contentId!!,comments.size.toString()))
    }

    override fun onDestroy() {
        super.onDestroy()
        HFBus.getInstance().postEvent(ShowHomeCommentEvent(false))
    }

}
