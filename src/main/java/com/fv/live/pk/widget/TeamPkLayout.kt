/*
 * Draws the live team PK bar and reacts to its buttons: a red and a blue progress image split the
 * screen width by the two groups' point totals, with a looping Lottie animation and a centre icon
 * sitting on the boundary between them. fillData takes each ConnectPk1570Bean refresh, stores the
 * inviter and duel flags, then drives updateTimer, setTeamPkValue, updateSuspendState,
 * updateVisibility and bindGroupData in that order. The close, again and pause buttons and the two
 * avatar groups report through callbacks or HFBus events. layoutViews must run before
 * setTeamPkValue, because the bar geometry in screenW, edgeL, adL and sideL is filled there.
 */
package com.fv.live.pk.widget

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.fv.live.connectseat.bean.ConnectPk1570Bean
import com.fv.live.connectseat.bean.GroupInfo
import com.fv.live.pk.R
import com.fv.live.pk.event.PkEvent
import com.fv.live.pk.event.ShowPkHelpListEvent
import com.hf.baselib.utils.CollectionUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus

/**
 * The constructor's ruid is the room owner's uid; it is compared with the login uid, the group
 * uids and each user's uid.
 */
class TeamPkLayout(context: Context, ruid: String?, pkResult: ConnectPk1570Bean?) :
    BasePkView(context) {
    private var redValueText: TextView? = null
    private var blueValueText: TextView? = null
    private var redLabel: TextView? = null
    private var blueLabel: TextView? = null
    private var pkTimer: PKTimerView? = null
    private var closeView: View? = null // 关闭按钮
    private var againView: View? = null // 再来一局按钮
    /**
     * True when the left (red) group contains ruid; bindGroupData sets it and showPkHelpList uses
     * it.
     */
    private var ourSide = false
    /**
     * Time of the last accepted avatar-group click, used for the 500 ms debounce.
     */
    private var lastClickTime = 0L
    /**
     * Set from the user list in fillData; it is true only if the user whose uid equals ruid has
     * isShowBomb equal to 1.
     */
    private var hasBomb = false
    private var pauseView: TextView? = null // 暂停/开始按钮
    private var boundPkResult: ConnectPk1570Bean? = null // 绑定的PK结果数据
    private var isDuel = false // 是否是双人PK
    /**
     * Last ltm value the timer was started with; 0 means the next ltm always restarts it.
     */
    private var lastCountdown = 0L // 上次的倒计时时间
    private var progressLeft: ImageView? = null // 左侧进度
    private var progressRight: ImageView? = null // 右侧进度
    private var lottieView: LottieAnimationView? = null

    private var leftMvpGroup: RoomPkBarMvpGroupView? = null // 左侧进度条图标
    private var rightMvpGroup: RoomPkBarMvpGroupView? = null // 右侧进度条图标
    private var centerIcon: ImageView? = null

    /**
     * A user list of exactly this many entries marks the PK as a duel.
     */
    private val friendPkUserCount: Int = 2
    /**
     * setTeamPkValue ignores red percentages outside minPkValue..maxPkValue, that is 0..100.
     */
    private val maxPkValue: Int = 100
    private var minPkValue: Int = 0
    /**
     * Even split used when both groups still have 0 points.
     */
    private val defaultPkValue: Int = 50
    private val isPkEnabled: Boolean = true
    /**
     * True only when the logged-in user is ruid and the PK's rid is also ruid; the again and pause
     * buttons are shown only to this user.
     */
    private var isInviter = false // 当前用户是否是邀请方
    private var isNoExit: Boolean = false

    var ruid: String? = ruid
    var pkResult: ConnectPk1570Bean? = pkResult
    private val statusIdle = -1
    private val statusNone = -1
    private val statusStart = 1
    private val statusEnd = 2


    fun getFRIEND_PK_USER_COUNT(): Int {
        return friendPkUserCount
    }

    /**
     * Views must be found and laid out before the listeners are attached, since the listeners go
     * on views set by initViews.
     */
    init {
        initViews()
        bindClickListeners() // 点击事件绑定
    }


    // 点击事件绑定
    private fun bindClickListeners() {
        // Zeroing residueTime and stopping the timer comes before the callback; a duel asks for
        // game type 1 and a team PK for type 2.
        againView?.setOnClickListener { v: View? ->
            pkTimer?.residueTime = 0
            pkTimer?.stopTimer()
            if (againCallBack != null) {
                if (isDuel) {
                    againCallBack?.onGameAgain(1, "0", "");
                } else {
                    againCallBack?.onGameAgain(2, "0", "");
                }
            }
        }

        // Closing stops the countdown, then posts a close_view PkEvent with statusEnd for whoever
        // shows the end panel.
        closeView?.setOnClickListener { v: View? ->
            pkTimer?.residueTime = 0
            pkTimer?.stopTimer()
            //关闭pk结束面板
            val pkEvent = PkEvent("close_view", statusEnd)
            HFBus.getInstance().postEvent(pkEvent)
        }

        // Passes true when curStatus is 0; updateSuspendState calls setPkCurStatus(0) for the
        // running state and 1 for the suspended one.
        pauseView?.setOnClickListener { v: View? ->
            pauseCallBack!!.onPkPauseOrRestart(curStatus == 0)
        }
    }


    /**
     * Inflates the layout into this view, then calls layoutViews, so the progress images and
     * Lottie view must be looked up before that call.
     */
    private fun initViews() {
        val rootView =
            LayoutInflater.from(getContext()).inflate(R.layout.layout_team_pk_progress, this)
        progressLeft = rootView.findViewById<ImageView>(R.id.progress_left)
        progressRight = rootView.findViewById<ImageView>(R.id.progress_right)

        redValueText = rootView.findViewById<TextView>(R.id.tv_red_value)
        blueValueText = rootView.findViewById<TextView>(R.id.tv_blue_value)
        redLabel = rootView.findViewById<TextView>(R.id.tv_red)
        blueLabel = rootView.findViewById<TextView>(R.id.tv_blue)
        pkTimer = rootView.findViewById<PKTimerView>(R.id.view_pk_timer)
        closeView = rootView.findViewById<View>(R.id.tv_close)
        againView = rootView.findViewById<View>(R.id.tv_again)
        pauseView = rootView.findViewById<View>(R.id.tv_pk_pause) as TextView

        lottieView = rootView.findViewById<LottieAnimationView>(R.id.lottie)
        centerIcon = rootView.findViewById<ImageView>(R.id.iv_center)

        layoutViews()

        // 初始化头像组
        leftMvpGroup =
            rootView.findViewById(R.id.view_left_mvp_group) as RoomPkBarMvpGroupView
        rightMvpGroup =
            rootView.findViewById(R.id.view_right_mvp_group) as RoomPkBarMvpGroupView

    }


    private fun moveLottieView(finalLottiePos: Int) {
        lottieView!!.setX(finalLottiePos.toFloat())
    }

    private fun moveCenterIcon(finalIvLottiePos: Int) {
        centerIcon!!.setX(finalIvLottiePos.toFloat())
    }

    /**
     * curnum and num are passed in but not read; the close button uses INVISIBLE, so it keeps its
     * space, while the again button uses GONE.
     */
    private fun updateVisibility(isEnd: Boolean, curnum: Int, num: Int, hasMaiXuChange: Boolean) {

        // 当PK结束时的显示逻辑
        closeView!!.visibility = if (isEnd) View.VISIBLE else View.INVISIBLE
        // the words laid on the close and again buttons (tagged in the layout) show with them
        findViewWithTag<View>("tv_close_word")?.visibility = closeView!!.visibility

        // Play again is offered only at the end, only to the inviter, and only when hasMaiXuChange
        // is false.
        val shouldShowAgain = isEnd && isInviter && !hasMaiXuChange

        againView!!.visibility = if (shouldShowAgain) View.VISIBLE else View.GONE
        findViewWithTag<View>("tv_again_word")?.visibility = againView!!.visibility

        // 调试日志
        HFLog.d(
            "TeamPkLayout",
            "isEnd:$isEnd, isInviter:$isInviter,hasMaiXuChange:$hasMaiXuChange"
        )
    }


    /**
     * Called on each PK refresh; hasMaiXuChange reaches updateVisibility only through the
     * end-state branch below.
     */
    fun fillData(pkResult: ConnectPk1570Bean, hasMaiXuChange: Boolean) {
        // 获取红蓝PK值
        val redValue = pkResult.group?.get(0)?.nums
        HFLog.d("TeamPkLayout", "redValue:$redValue")

        // Without a group list nothing is updated, not even the timer.
        if (pkResult.group == null) return

        // 判断是否双人PK
        isDuel = !CollectionUtils.isEmpty(pkResult.userlist) &&
                pkResult.userlist?.size == friendPkUserCount

        // isDuel and isInviter above are recomputed on every refresh, before updateTimer, which
        // relies on them being current.
        boundPkResult = pkResult


        // 判断当前用户是否是邀请方
        isInviter = UserInfoUtils.getLoginUid() == ruid &&
                TextUtils.equals(pkResult.rid, ruid)

        updateTimer(pkResult)

        val leftInfo = pkResult.group?.get(0)
        val rightInfo = pkResult.group?.get(1)
        leftInfo ?: return


        val leftValue = leftInfo.nums
        redValueText!!.setText(leftValue.toString())
        rightInfo ?: return


        val rightValue = rightInfo.nums
        HFLog.d("TeamPkLayout", "redValue:$leftValue" + "bulevalue:" + rightValue)

        blueValueText!!.setText(rightValue.toString())


        if (leftValue == 0L && rightValue == 0L) {
            setTeamPkValue(defaultPkValue)
        } else {
            // Red share of the total in whole percent, e.g. 30 red and 70 blue gives round(100 *
            // 30 / 100) = 30, and the blue bar gets the rest.
            val percentage =
                Math.round(100.toDouble() * leftValue / (leftValue + rightValue)).toInt()
            setTeamPkValue(percentage)
        }

        // 更新暂停状态
        updateSuspendState(pkResult.isSuspend, pkResult.isShowSuspendBtn)

        // State 0 is treated as the end; this runs after updateTimer, whose
        // updateVisibility(false) call hid the buttons, so the end-state buttons are shown again
        // here.
        if (pkResult.state == 0) {
            // 结束状态
            updateVisibility(true, pkResult.curnum, pkResult.num, hasMaiXuChange)
            pauseView?.visibility = GONE

            // 设置Timer
            pkTimer?.setTimerDefault()
            // Only non-inviters get a fresh 60-second countdown after the end.
            if (!isInviter) {
                pkTimer?.countDownTime(60, statusStart, statusEnd)
            }
        }

        // 设置队伍信息
        bindGroupData(leftInfo, rightInfo)

        //头像墙
        leftMvpGroup?.setOnClickListener { v: View? ->
            showPkHelpList(
                0,
                pkResult
            )
        }
        rightMvpGroup?.setOnClickListener { v: View? ->
            showPkHelpList(
                1,
                pkResult
            )
        }

        // The loop breaks on the first match so hasBomb stays true; otherwise it ends holding the
        // last user's result, and a null list leaves the old value.
        pkResult.userlist?.let {
            for (info in it) {
                hasBomb =
                    (ruid == info.uid) && (info.isShowBomb == 1)
                if (hasBomb) {
                    break
                }
            }
        }
    }

    /**
     * suspendFlag 1 hides the timer and labels the button 开始 (start); any other value shows the
     * timer and labels it 暂停 (pause).
     */
    fun updateSuspendState(suspendFlag: Int, showSuspendBtn: Int) {
        if (suspendFlag == 1) {
            setPkCurStatus(1)
            pkTimer?.visibility = GONE
            pauseView?.text = "开始"
        } else {
            setPkCurStatus(0)
            pkTimer?.visibility = VISIBLE
            pauseView?.text = "暂停"
        }


        // The button appears only when the server asks for it and the viewer is the inviter.
        pauseView?.visibility =
            if ((showSuspendBtn == 1) && isInviter)
                View.VISIBLE
            else
                GONE

    }


    /**
     * Hides the close and again buttons first, then starts, stops or keeps the countdown.
     */
    fun updateTimer(pkResult: ConnectPk1570Bean) {
        updateVisibility(false, pkResult.curnum, pkResult.num, false)

        // Resetting lastCountdown when suspended makes the first ltm after resuming restart the
        // timer, even if it equals the old value.
        if (pkResult.isSuspend == 1) {
            stopTimer()
            lastCountdown = 0L
        } else {
            // The countdown restarts only when ltm changes, so repeated refreshes that carry the
            // same ltm do not reset a timer that is already running.
            if (pkResult.ltm.toLong() != lastCountdown) {
                lastCountdown = pkResult.ltm.toLong()
                pkTimer?.countDownTime(pkResult.ltm, 0, statusEnd)
            }
        }
    }

    /**
     * The animation is cancelled and the reference dropped only while it is still playing.
     */
    override fun onDestroy() {
        if (lottieView != null) {
            if (lottieView!!.isAnimating) {
                lottieView!!.cancelAnimation()
                lottieView = null
            }
        }
        super.onDestroy()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing lastCountdown makes the next updateTimer after reattaching start the timer
        // again.
        lastCountdown = 0L
        stopTimer()
    }

    /**
     * Bar geometry in pixels, filled by layoutViews and read by setTeamPkValue.
     */
    private var screenW: Int = 0
    private var edgeL: Int = 0
    private var adL: Int = 0
    private var sideL: Int = 0

    fun layoutViews() {


        // 基准边距
        screenW = DensityUtil.getScreenWidth()
        edgeL = DensityUtil.dip2px(40f)

        adL = DensityUtil.dip2px(25f)
        sideL = DensityUtil.dip2px(80f)

        // Before any score arrives, each bar gets half of the screen width less 20dp.
        val containerW: Int = (screenW - DensityUtil.dip2px(20f)) / 2

        // 设置左右容器宽度
        val leftParams = progressLeft?.getLayoutParams()
        leftParams?.width = containerW
        progressLeft?.setLayoutParams(leftParams)
        val rightParams = progressRight?.getLayoutParams()
        rightParams?.width = containerW
        progressRight?.setLayoutParams(rightParams)

        setImagResource()

        // LOTTIE 配置
        val lottieParams = lottieView!!.getLayoutParams() as ViewGroup.MarginLayoutParams
        lottieParams.bottomMargin = DensityUtil.dip2px(2f)
        lottieView!!.setLayoutParams(lottieParams)
        lottieView!!.setAnimation("data.json")
        lottieView!!.setImageAssetsFolder("images")
        // A repeat count of -1 makes Lottie loop the animation forever.
        lottieView!!.setRepeatCount(-1)
        lottieView!!.playAnimation()
        lottieView!!.setVisibility(View.VISIBLE)
    }


    fun setImagResource() {
    }

    fun setIsNoExit(isNoExit: Boolean) {
        this.isNoExit = isNoExit
    }

    /**
     * Expects the red percentage 0..100 and resizes both bars, each with a 30dp overlap, then
     * moves the icon and the animation to the boundary.
     */
    fun setTeamPkValue(roomPkValue: Int) {
        if (roomPkValue > maxPkValue || roomPkValue < minPkValue) return


        // 计算实际比例
        val available = screenW - sideL
        // E.g. screenW 1080 and sideL 240 (density 3) give available 840, so 30 gives actualPos
        // 252, a red width of 252 + 90 = 342 and a blue width of 588 + 90 = 678.
        val actualPos = available * (roomPkValue / 100f)

        // 设置新的宽度
        val redParams = progressLeft?.getLayoutParams()
        redParams?.width = actualPos.toInt() + DensityUtil.dip2px(30f)
        progressLeft?.setLayoutParams(redParams)
        val blueParams = progressRight?.getLayoutParams()
        blueParams?.width = ((available - actualPos).toInt() + DensityUtil.dip2px(30f))
        progressRight?.setLayoutParams(blueParams)

        setImagResource()

        Log.i("TeamPkLayout", "actualPos: " + actualPos)
        // 调整动画位置
        val finalIvLottiePos = actualPos.toInt() + edgeL - adL
        // 判断范围
        Log.i("TeamPkLayout", "moveLottieView: " + finalIvLottiePos)
        // With edgeL 120 and adL 75, the boundary x is 252 + 45 = 297, and it must lie within
        // 45..960 or neither view moves.
        val lottieStart: Int = edgeL - adL
        val lottieEnd: Int = screenW - edgeL

        if (finalIvLottiePos < lottieStart || finalIvLottiePos > lottieEnd) return

        // 更新动画位置
        centerIcon?.post { moveCenterIcon(finalIvLottiePos) }
        // Posting defers setX until queued layout work has run.
        lottieView!!.post { moveLottieView(finalIvLottiePos) }
    }


    // 点击事件处理
    fun showPkHelpList(action: Int, pkResult: ConnectPk1570Bean?) {
        // action 0 is the left avatar group and 1 the right one; a null pkResult or an empty rid
        // aborts the call.
        HFLog.d(
            "showPkHelpListDialog",
            action.toString() + "------showPkHelpListDialog"
        )
        if (pkResult == null) return
        if (TextUtils.isEmpty(pkResult.rid)) return
        // Clicks within 500 ms of the last accepted one are dropped.
        if ((System.currentTimeMillis() - lastClickTime) <= 500) return
        lastClickTime = System.currentTimeMillis()
        val initRid = pkResult.rid

        val pkEvent = ShowPkHelpListEvent()
        pkEvent.initialRid = initRid
        // The event's side flag is ourSide for the left group and its negation for the right, so
        // it tells whether the tapped group is ruid's.
        if (action == 0) {
            pkEvent.setOurSide(ourSide)
        } else {
            pkEvent.setOurSide(!ourSide)
        }
        pkEvent.flag = 0
        pkEvent.hosterUid = ruid

        HFBus.getInstance().postEvent(pkEvent)
    }

    /**
     * Returns early if either label is missing, which also skips the avatar update.
     */
    fun bindGroupData(leftInfo: GroupInfo, rightInfo: GroupInfo) {

        if (redLabel == null || blueLabel == null) return


        ourSide = false
        // A null uid list counts as the opposing side, because null == true is false.
        ourSide = leftInfo.uids?.contains(ruid) == true

        if (ourSide) {
            redLabel!!.text = context.getString(R.string.team_ourside)
            blueLabel!!.text = context.getString(R.string.team_opposide)
        } else {
            redLabel!!.text = context.getString(R.string.team_opposide)
            blueLabel!!.text = context.getString(R.string.team_ourside)
        }

        // 设置头像
        if (leftMvpGroup != null) {
            // The sofa list is copied into a mutable list before it is handed to each avatar
            // group; a null list is passed on as null.
            val leftSofas =
                leftInfo.sofa?.toMutableList()
            leftMvpGroup!!.setSofaData("left", leftSofas)
        }
        if (rightMvpGroup != null) {
            val rightSofas =
                rightInfo.sofa?.toMutableList()
            rightMvpGroup!!.setSofaData("right", rightSofas)
        }
    }
}
