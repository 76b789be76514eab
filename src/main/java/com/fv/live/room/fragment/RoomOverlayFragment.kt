/*
 * Runs the overlay shown on top of a feed item: a live room, a video or an image, chosen by the
 * type in the WatchRoomInfo it receives. initView reads that model from the arguments and calls
 * bindRoomInfo, which copies ids into fields, styles the overlay, wires listeners and sets up taps
 * that enter the room. A single tap on the root posts HomeOverlayClickEvent, and a double tap
 * plays a floating like animation and sends a like request. Each onFragmentResume reapplies the
 * style, starts the two-stage auto-enter countdown for live rooms and observes view model results,
 * which applyLikeAction turns into follow and like state. The clicked and countdownFinished flags
 * are shared between the countdown callbacks, the tap handlers and the pause and resume hooks, and
 * they decide whether the room is entered automatically.
 */
package com.fv.live.room.fragment

import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.dynamics.dialog.CommentMainDialog
import com.fv.live.room.R
import com.fv.live.room.bean.WatchRoomInfo
import com.fv.live.room.databinding.FragmentRoomOverlayBinding
import com.fv.live.room.event.InLiveRoomClickEvent
import com.fv.live.room.util.CountdownTimerManager
import com.fv.live.room.widget.LikeShareAvatarView
import com.fv.live.room.widget.RoundRectCountDown
import com.fv.live.room.widget.TitleContentView
import com.fv.live.share.impl.ShareDialogProviderImp
import com.hf.baselib.baseUI.BaseVBFragment
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.bean.ShareBean
import com.hf.baselib.bean.ShareBean.ShareType
import com.hf.baselib.event.HomeOverlayClickEvent
import com.hf.baselib.event.RoomOverEvent
import com.hf.baselib.event.ShowHomeCommentEvent
import com.hf.baselib.request.RoomOverlayViewMode
import com.hf.baselib.share.ShareDialogHandle
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.IntentUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster

import java.lang.ref.WeakReference

import kotlin.collections.ArrayDeque
import kotlin.jvm.JvmField

/**
 * 直播间的浮层Fragment
 */
@Route(path = "/room/RoomOverlayFragment")
class RoomOverlayFragment : BaseVBFragment<FragmentRoomOverlayBinding>() {
    /**
     * 点赞、评论、关注、分享、头像等点击的监听器
     */
    inner class DefaultLikeShareListener : LikeShareAvatarView.LikeShareListener {

        /**
         * Opens the room watch screen for the bound uid and rid, and does nothing when no room
         * info is bound.
         */
        override fun onCLickAvatarLive() {
            mWatchRoomInfo?.run {
                IntentUtils.startRoomWatchActivity(uid, rid)
            }
        }

        /**
         * Opens the profile of the bound user.
         */
        override fun onCLickAvatar() {
            mWatchRoomInfo?.run {
                IntentUtils.startUserInfo(uid)
            }
        }

        override fun onCLickComments() {
            showCommentDialog()
        }

        /**
         * followUid is set in bindRoomInfo. The result comes back through wrapRoomOverLayType,
         * where state "1" marks the user as followed.
         */
        override fun onCLickFollow() {
            viewModel.addFollow(followUid)
        }

        override fun onCLickShare() {
            showShareDialog()
        }

        /**
         * Toggles the like based on the cached likeStatus. Images (type 3) go through aiPicLike
         * with tid, while other types use vid. The local state changes only when the view model's
         * result reaches applyLikeAction.
         */
        override fun onCLickLike() {
            if (overlayType != null && overlayType == 3) {
                //如果是图片点赞，则传0点赞1取消点赞
                if (likeStatus == 0) {
                    viewModel.aiPicLike(tid, 0)
                } else {
                    viewModel.aiPicLike(tid, 1)
                }
            } else {
                if (likeStatus == 0) {
                    viewModel.addLike(vid)
                } else {
                    viewModel.deLlike(vid)
                }
            }

        }

        /**
         * Opens the wallpaper home screen with the bound itemId.
         */
        override fun onCLickWallpaper() {
            mWatchRoomInfo?.let {
                HFRouterManager.getInstance().build("/wallpaper/WallpaperHomeActivity")
                    .with("id", it.itemId).navigation()
            }
        }

    }

    /**
     * 处理标题中用户点击跳转
     */
    inner class DefaultTitleContentListener : TitleContentView.TitleContentListener {
        /**
         * A tap on the user name in the title opens that user's profile.
         */
        override fun onUserTitleClick() {
            mWatchRoomInfo?.let {
                IntentUtils.startUserInfo(it.uid)
            }
        }
    }

    /**
     * Both references are replaced with fresh listeners on every bindListeners call and are
     * cleared in onDestroyView.
     */
    private var likeShareListenerRef: WeakReference<DefaultLikeShareListener>? = null
    private var ContentListenerRef: WeakReference<DefaultTitleContentListener>? = null

    /**
     * Created on first access and scoped to this fragment, so it survives configuration changes
     * together with the fragment.
     */
    private val viewModel: RoomOverlayViewMode by lazy {
        ViewModelProvider(this).get(
            RoomOverlayViewMode::class.java
        )
    }

    /**
     * Null until applyOverlayType runs. The code treats 1 as a live room (countdown, live share
     * type), 2 as a video and 3 as an image.
     */
    private var overlayType: Int? = null

    //是否倒计时结束
    private var countdownFinished = false

    //是否点击了退出
    private var clicked = false

    /**
     * Mirrors mWatchRoomInfo.likeStatus. It is refreshed in bindRoomInfo, onFragmentResume and
     * applyLikeAction, and it picks like or unlike in onCLickLike.
     */
    private var likeStatus: Int = 0  // 点赞状态
    private var vid = "" //视频id
    private var tid = "" //图片id
    private var followUid = ""       // 被关注用户id
    /**
     * shareUid and shareRid are filled only for live rooms in showShareDialog. shareMsgId is
     * passed into ShareBean as it stands.
     */
    var shareUid = ""       // 被分享用户id
    var shareRid = ""       // 直播房间号
    var shareMsgId = ""   //图片分享时：id
    // 双击点赞动画视图
    private var floatingLikeView: ImageView? = null
    /**
     * Created in initView, so onGestureTouch must not run before initView has finished.
     */
    private lateinit var gestureDetector: GestureDetectorCompat
    /**
     * Counts double taps for the lifetime of the fragment and is only logged and passed on.
     */
    private var tapCount = 0
    /**
     * Set by a double tap. The next onSingleTapConfirmed consumes it, so that tap is swallowed
     * once instead of being posted as an overlay click.
     */
    private var doubleTapped: Boolean = false


    /**
     * Filled by the router's injection under the key "watchRoomInfo". initView then overwrites it
     * from the arguments under the same key.
     */
    @Autowired(name = "watchRoomInfo")
    @JvmField
    var mWatchRoomInfo: WatchRoomInfo? = null


    //日志打印tag
    val logTag = "RoomOverlayFragment_${hashCode()}"

    // 对象池
    private val recycledViews = ArrayDeque<ImageView>()
    /**
     * Upper bound for the recycled floating like views.
     */
    private val maxPoolSize = 10

    // region 生命周期相关方法
    private val debounceMs = 800L
    private val handler = Handler()

    /**
     * Runs the same single-tap action that onSingleTapConfirmed performs directly.
     */
    private val singleTapRunnable = Runnable {
        onSingleTapAction()
    }

    /**
     * Registers under logTag, which includes this instance's hashCode, so each overlay instance
     * gets its own subscription.
     */
    override fun initData() {
        HFBus.getInstance().register(logTag, RoomOverEvent::class.java, this) { roomOverEvent ->
            if (roomOverEvent.commentId == tid && roomOverEvent.type == 1) {
                mWatchRoomInfo?.commonNum = roomOverEvent.msg
                binding.layoutLikes.setComments(roomOverEvent.msg)
            }
        }
    }

    /**
     * 全局手势监听（处理双击）
     */
    private fun onGestureTouch(view: View, event: MotionEvent): Boolean {
        // Every event is fed to the detector so it can tell single taps from double taps.
        gestureDetector.onTouchEvent(event)
        // Returning false leaves the event unconsumed, so the root's own click listener (live
        // rooms) and its children still get the touch.
        return false
    }

    override fun initView() {
        // binding must already exist here, because bindRoomInfo writes straight to the views.
        mWatchRoomInfo = arguments?.getParcelable("watchRoomInfo")
        bindRoomInfo()

        // 初始化手势检测器
        gestureDetector = GestureDetectorCompat(
            requireContext(),
            object : GestureDetector.SimpleOnGestureListener() {
                /**
                 * 双击事件（仅处理双击细节，不直接触发单击逻辑）
                 */
                override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                    // 仅在手指抬起时执行（避免多事件触发点赞）
                    if (e.action == MotionEvent.ACTION_UP) {
                        // 1. 获取触摸屏幕的原始坐标
                        val touchX = e.rawX
                        // Raw coordinates are relative to the screen, not to the root view.
                        val touchY = e.rawY
                        // 2. 在触摸位置显示点赞动画
                        showFloatingLike(x = touchX, y = touchY)

                        // 3. 标记双击已触发，取消单击确认
                        doubleTapped = true
                        // Only the ACTION_UP branch reaches this line, so each double tap counts
                        // once even though the callback also fires for down and move events.
                        tapCount++
                        HFLog.d(logTag, "连续点击 $tapCount 次")
                        //双击点赞请求
                        addLikeForCount(tapCount)
                    }
                    // Consumes every event of the double-tap sequence.
                    return true
                }

                /**
                 * 单击确认事件（系统精准判断单击）
                 */
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // 若已触发双击，忽略单击
                    if (doubleTapped) {
                        // Resets the flag so that later genuine single taps go through.
                        doubleTapped = false
                        return true
                    }
                    HFLog.d(logTag, "单击")
                    //事件：发送浮层点击事件
                    postHomeOverlayClick()

                    return true
                }
            })

        // 绑定全局触摸事件
        binding.root.setOnTouchListener { view, event ->
            onGestureTouch(view, event)
        }

    }

    /**
     * Sends only a like, never an unlike, and only while the model says the item is not liked.
     * Until applyLikeAction("2") sets likeStatus to 1, each further double tap sends another
     * request.
     */
    fun addLikeForCount(count: Int) {
        if (mWatchRoomInfo?.likeStatus == 0) {
            if (overlayType != null && overlayType == 3) {
                //如果是图片点赞，则传0点赞1取消点赞
                viewModel.aiPicLike(tid, 0)
            } else {
                viewModel.addLike(vid)
            }
        }
    }

    /**
     * Receivers identify the item by vid, which stays empty until bindRoomInfo runs.
     */
    fun postHomeOverlayClick() {
        //发送浮层点击事件，携带视频id
        HFBus.getInstance().postEvent(HomeOverlayClickEvent(vid))
    }

    private fun onSingleTapAction() {
        HFLog.d(logTag, "单击")
        //事件：发送浮层点击事件
        postHomeOverlayClick()
    }


    //绑定直播间数据数据
    fun bindRoomInfo() {
        // Nothing is bound while mWatchRoomInfo is null.
        mWatchRoomInfo?.let { watchRoomInfo ->
            binding?.let {
                // Runs before applyOverlayType. Both set the same button visibilities for the
                // type.
                setTitileHeight(watchRoomInfo.type)
                vid = watchRoomInfo.vid.toString()
                tid = watchRoomInfo.tid.toString()
                followUid = watchRoomInfo.uid.toString()
                // 0 means not liked and 1 means liked. A null status counts as not liked.
                likeStatus = mWatchRoomInfo?.likeStatus ?: 0 //0=未点赞，1=已点赞
                it.titleContent.setData(watchRoomInfo)

                // Also records overlayType, which the click, share and countdown code all read.
                applyOverlayType(watchRoomInfo.type)
                bindListeners()

                // For live rooms, a tap anywhere on the root enters the room. The touch listener
                // returns false, so this click still fires.
                if (watchRoomInfo.type == 1) {
                    it.root.setOnClickListener(View.OnClickListener { v: View? ->
                        Tracker.onClick(v)
                        CountdownTimerManager.cancelCountdown()
                        clicked = true
                        enterLiveRoom(watchRoomInfo)
                    })
                }

                watchRoomInfo.type
                //点击进入直播间：停止倒计时并跳转
                it.llLiveInroom.setOnClickListener(View.OnClickListener { v: View? ->
                    Tracker.onClick(v)
                    // Stops the first timer. Setting clicked makes a pending onCountdownFinish
                    // return early, so the room is not entered a second time.
                    CountdownTimerManager.cancelCountdown()
                    clicked = true
                    enterLiveRoom(watchRoomInfo)
                })

                // Gives up the automatic entry. The countdown UI is hidden, the enter button is
                // shown instead, and clicked blocks the finish callback.
                it.tvCancel.setOnClickListener { view ->
                    Tracker.onClick(view)
                    //取消倒计时结束后的自动进入
                    it.layoutLikes.visibility = View.GONE
                    it.tvCancel.visibility = View.GONE //隐藏取消按钮
                    it.roundDown.visibility = View.GONE //隐藏倒计时进度条
                    it.llLiveInroom.visibility = View.VISIBLE //显示进入直播间按钮
                    clicked = true
                }
                //点击之后，立刻切换到直播间
                it.roundDown.setOnClickListener(View.OnClickListener { v: View? ->
                    Tracker.onClick(v)
                    it.layoutLikes.visibility = View.GONE
                    it.tvCancel.visibility = View.GONE //隐藏取消按钮
                    it.roundDown.visibility = View.GONE //隐藏倒计时进度条
                    it.llLiveInroom.visibility = View.VISIBLE //显示进入直播间按钮
                    clicked = true
                    enterLiveRoom(watchRoomInfo)
                })
            }
        }
    }

    /**
     * 显示双击点赞动画
     * @param x 点赞图标显示位置的X坐标（绝对坐标）
     * @param y 点赞图标显示位置的Y坐标（绝对坐标）
     */
    fun showFloatingLike(x: Float, y: Float) {
        // 1. 从池中复用 or 新建动画视图
        floatingLikeView = if (recycledViews.isNotEmpty()) {
            // The pool is checked first, so a new ImageView is built only when no recycled one is
            // available.
            recycledViews.removeFirstOrNull()
        } else {
            ImageView(requireContext()).apply {
                setImageResource(R.drawable.icon_big_like) // 点赞图标资源
                // Size is in pixels, 250 by 250.
                layoutParams = ViewGroup.LayoutParams(250, 250)
            }
        }

        // 2. 初始化动画视图（确保复用时状态干净）
        floatingLikeView?.apply {
            // Shifts the icon up and left by 50 px from the touch point. A tap at (400, 800)
            // places it at translation (350, 750).
            translationX = x - 50 // 初始位置（左上角起点，可根据图标尺寸调整偏移）
            translationY = y - 50
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
        }

        binding.root.addView(floatingLikeView)

        // 3. 执行动画（缩放 + 透明度）
        val scaleX = ObjectAnimator.ofFloat(floatingLikeView, "scaleX", 1f, 2f)
        val scaleY = ObjectAnimator.ofFloat(floatingLikeView, "scaleY", 1f, 2f)
        val alpha = ObjectAnimator.ofFloat(floatingLikeView, "alpha", 1f, 0f)

        AnimatorSet().apply {
            playTogether(scaleX, scaleY, alpha)
            duration = 500 // 动画时长（毫秒）
            start()
        }
    }


    //跳转直播间
    fun enterLiveRoom(data: WatchRoomInfo) {
        // fromType 0 counts as entering from the recommended feed, and any other value as entering
        // from the follow feed.
        val fromType = if (data.fromType == 0)
            InLiveRoomClickEvent.FromType.RECOMM_TYPE
        else InLiveRoomClickEvent.FromType.FOLLOW_TYPE

        // The overlay only posts the request, carrying the room id. The event's receiver handles
        // the navigation.
        HFBus.getInstance().postEvent(
            InLiveRoomClickEvent(
                data.id,
                InLiveRoomClickEvent.Type.ENTER_LIVE_ROOM,
                fromType
            )
        )
    }

    fun bindListeners() {
        likeShareListenerRef = WeakReference(DefaultLikeShareListener())
        ContentListenerRef = WeakReference(DefaultTitleContentListener())
        binding?.let { binding ->
            binding.layoutLikes.listener = likeShareListenerRef?.get()
            binding.titleContent.listener = ContentListenerRef?.get()

        }
    }

    /**
     * 评论弹窗
     */
    fun showCommentDialog() {
        // Shows the comment sheet for tid with the overlay type, then posts
        // ShowHomeCommentEvent(true).
        val bottomSheetDialogFragment: BaseVBVMBottomDialogFragment<*, *> =
            CommentMainDialog.newInstance(tid, overlayType)
        bottomSheetDialogFragment.show(childFragmentManager, "CommentMainDialog")
        //事件：显示底部评论成功
        HFBus.getInstance().postEvent(ShowHomeCommentEvent(true))

    }

    /**
     * 更新点赞的数量（加1或减1）
     */
    fun changeLikeNumber(): String {
        // likeNum is text: null or non-numeric becomes 0, and negatives are clamped to 0.
        val currentNum = mWatchRoomInfo?.likeNum?.toIntOrNull() ?: 0
        val current = currentNum.coerceAtLeast(0)

        // Must be called after likeStatus is updated. Status 1 adds one, and anything else
        // subtracts one with a floor of 0. For example, "12" with status 1 gives "13", and "0"
        // with status 0 stays "0". The result is written back to the model.
        val result = when (mWatchRoomInfo?.likeStatus) {
            1 -> current + 1
            else -> (current - 1).coerceAtLeast(0)
        }
        mWatchRoomInfo?.likeNum = result.toString()
        return result.toString()
    }

    /**
     * Two stages: a 4000 ms timer ticking every 1000 ms, and when it finishes, the cancel button
     * and the round countdown view are shown and its animation starts with 5.
     */
    fun isLiveOpenCountdown() {
        // 启动倒计时
        CountdownTimerManager.startCountdown(4000, 1000, object :
            CountdownTimerManager.CountdownListener {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                binding?.let { binding ->
                    binding.tvCancel.visibility = View.VISIBLE //显示取消按钮
                    binding.roundDown.visibility = View.VISIBLE //显示倒计时进度条
                    binding.llLiveInroom.visibility = View.GONE //隐藏进入直播间按钮
                    binding.roundDown.startAnimation(5, object : AnimatorListenerAdapter() {
                        // 可以添加动画监听器
                    }, object : RoundRectCountDown.OnCountdownFinishListener {
                        override fun onCountdownFinish() {
                            HFLog.d(logTag, "倒计时结束: 直播间")
                            // A tap or a pause in the meantime sets clicked, which stops the
                            // automatic entry.
                            if (clicked) return
                            // Stops onFragmentResume from starting the countdown again.
                            countdownFinished = true
                            binding.layoutLikes.visibility = View.GONE
                            binding.tvCancel.visibility = View.GONE
                            binding.roundDown.visibility = View.GONE
                            binding.llLiveInroom.visibility = View.VISIBLE
                            mWatchRoomInfo?.let { enterLiveRoom(it) }
                        }
                    })
                }
            }
        })
    }
    // endregion

    /**
     * 生命周期：销毁时
     */
    override fun onDestroy() {
        super.onDestroy()
        // Detaches the last floating like view from the root.
        binding.root.removeView(floatingLikeView)
        // 从池中移除动画视图
        floatingLikeView?.let {
            if (recycledViews.size < maxPoolSize) {
                recycledViews.remove(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the listeners, and stops the signal animation that applyOverlayType or
        // setTitileHeight started for live rooms.
        likeShareListenerRef?.clear()
        ContentListenerRef?.clear()
        binding.signalView.stopAnimation()
    }

    // region 生命周期钩子
    override fun onFragmentPause() {
        super.onFragmentPause()
        // For live rooms, a pause stops the timer and sets clicked, so a finish callback already
        // queued cannot enter the room while the page is hidden.
        if (overlayType == 1) {
            CountdownTimerManager.cancelCountdown()
            clicked = true
        }
        // The countdown controls are hidden for every type.
        binding.tvCancel.visibility = View.GONE

        binding.roundDown.visibility = View.GONE
        // This observer is registered again in onFragmentResume.
        viewModel.wrapRoomOverLayType.removeObservers(this)
    }

    override fun onFragmentResume(isFirst: Boolean) {
        super.onFragmentResume(isFirst)
        // Resuming re-arms automatic entry.
        clicked = false
        overlayType?.let {
            applyOverlayType(it)
        }
        likeStatus = mWatchRoomInfo?.likeStatus ?: 0
        // The countdown restarts only if it has never reached its end for this fragment.
        if (!countdownFinished && overlayType == 1) {
            isLiveOpenCountdown()
        }
        // States "1", "2" and "3" mean followed, liked and unliked, as handled in applyLikeAction.
        viewModel.wrapRoomOverLayType.observe(this) { state ->
            applyLikeAction(state)
        }

        // Any add-like result is applied as a like, whatever the bean contains.
        viewModel.wrapRoomOverAddLike.observe(this) { addLikeBean ->
            applyLikeAction("2")
        }
        viewModel.wrapAddCommentErrorCallBack.observe(this) { msg ->
            Toaster.show(msg)
        }
    }

    /**
     * Any other event string is ignored. The model's likeStatus is set before changeLikeNumber
     * runs, because that method reads it to choose between plus one and minus one.
     */
    fun applyLikeAction(event: String) {
        when (event) {
            "1" -> {
                // 已关注
                mWatchRoomInfo?.isFollow = 1
                binding.layoutLikes.setExtLikeFllowr()
            }
            "2" -> {
                // 点赞
                mWatchRoomInfo?.likeStatus = 1
                likeStatus = mWatchRoomInfo?.likeStatus ?: 0
                binding.layoutLikes.setLikes(1, changeLikeNumber())

            }

            "3" -> {
                // 取消点赞
                mWatchRoomInfo?.likeStatus = 0
                likeStatus = mWatchRoomInfo?.likeStatus ?: 0
                binding.layoutLikes.setLikes(mWatchRoomInfo?.likeStatus ?: 0, changeLikeNumber())
            }
        }
    }
    //endregion


    /**
     * 执行UI切换
     * @param type 标识0\1\2\3
     */
    fun applyOverlayType(type: Int) {
        // Types other than 1, 2 and 3 are still recorded, but they change no views.
        overlayType = type
        binding?.apply {
            when (type) {
                1 -> {
                    // 直播间样式
                    layoutLikes.visibility = View.GONE
                    llLiveInroom.visibility = View.VISIBLE
                    signalView.startAnimation()
                }

                2, 3 -> {
                    // 视频/图片动态样式
                    llLiveInroom.visibility = View.GONE
                    // Requires bound room info. The callers reach this only after mWatchRoomInfo
                    // was found non-null in bindRoomInfo.
                    layoutLikes.setData(mWatchRoomInfo!!)
                }
            }

        }
    }

    /**
     * 根据类型调整标题区域高度
     * @param type 类型，1=直播
     */
    fun setTitileHeight(type: Int) {
        binding?.apply {
            val lp = titleContent.layoutParams
            // Live rooms get a fixed 80 dp title converted to pixels, and other types wrap their
            // content.
            if (type == 1) {
                // 直播类型：标题固定高度
                layoutLikes.visibility = View.GONE
                llLiveInroom.visibility = View.VISIBLE
                signalView.startAnimation()
                lp.height = DensityUtil.dip2px(80f)
            } else {
                // 其他类型：标题高度自适应
                llLiveInroom.visibility = View.GONE
                layoutLikes.setData(mWatchRoomInfo!!)
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            titleContent.layoutParams = lp
        }
    }

    private fun showShareDialog() {
        val activity = requireActivity()
        // 1. 创建分享弹窗提供者（用于生成分享弹窗）
        val shareProvider = ShareDialogProviderImp()
        // Refreshes the ids for the current type before they go into ShareBean. Videos use vid,
        // and live rooms use uid and rid.
        if (overlayType == 2) {
            vid = mWatchRoomInfo?.vid.toString()
        }
        if (overlayType == 1) {
            shareUid = mWatchRoomInfo?.uid ?: ""
            shareRid = mWatchRoomInfo?.rid ?: ""
        }
        // 2. 初始化分享组件
        shareProvider.init(activity.applicationContext)
        val shareDialogHandle: ShareDialogHandle = shareProvider.createHandle(
            activity,  // 弹窗上下文
            true,
            "RoomOverlay",  // 分享场景标识
            this,
            this,
            "",
            // 3. 配置分享内容
            ShareBean(
                "直播间分享",  // 分享标题
                "快来看看这个直播间吧！",  // 分享文案
                mWatchRoomInfo?.url ?: "",
                mWatchRoomInfo?.flvStreamUrl, // 直播流地址
                mWatchRoomInfo?.picuser, // 头像
                vid,  // 视频id
                shareUid,  // 被分享用户id
                shareRid,  // 直播房间号
                shareMsgId,  // 图片分享时：id
                toShareType(overlayType)
            )
        )
        // 4. 显示分享弹窗
        shareDialogHandle.show()
    }

    /**
     * Null and unknown types fall back to a live room share.
     */
    fun toShareType(type: Int?): ShareType {
        return when (type) {
            1 -> ShareType.SHARE_LIVE_ROOM
            2 -> ShareType.SHARE_VIDEO
            3 -> ShareType.SHARE_RICHMESSAGE
            else -> ShareType.SHARE_LIVE_ROOM
        }
    }
}
