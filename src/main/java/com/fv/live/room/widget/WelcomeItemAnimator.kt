/*
 * Queues incoming room welcome messages, filters them, and plays them one at a time in a single
 * text view that slides up inside a FrameLayout. addWelcomeData passes each message through
 * filterMessage, which accepts at most one message per 500 ms and can mark a message as roll chat,
 * then appends it to mPublicWelcomeChatItem. showWelcomeInfo takes the oldest queued entry, styles
 * tvChatItem with it and starts the enter animation. getLayout must be called before
 * resetAnimation so the new text view is attached, and resetAnimation must run before
 * showWelcomeInfo because tvChatItem is only assigned there.
 */
package com.fv.live.room.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.fv.live.room.R
import com.fv.live.room.publicchat.PublicChatListener
import com.fv.live.room.publicchat.style.WelcomeScrollChatStyle
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.bean.UserBean
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.RoomBlockConfigHelp
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.widget.DraweeTextView
import com.hf.baselibcore.hflog.HFLog

/**
 * 欢迎消息
 */
class WelcomeItemAnimator(
    var mLifecycleOwner: LifecycleOwner,
    var mViewModelStoreOwner: ViewModelStoreOwner,
    var chatListener: PublicChatListener,
    var context: Context
) {

    companion object {
        const val TAG = "WelcomeItemAnimator"
    }

    /**
     * 当前欢迎消息
     */
    var roommsgBean: RoomMsgBean? = null

    /**
     * 上次欢迎消息展示时间
     */
    private var lastWelcomeTime: Long = 0

    /**
     * 欢迎数据列表
     */
    val mPublicWelcomeChatItem: ArrayList<RoomMsgBean> = arrayListOf()

    /**
     * 半透明聊天列表
     */
    private val rollChatItems: ArrayList<RoomMsgBean> = arrayListOf()

    /**
     * Assigned only in resetAnimation; because it is lateinit, reading it before that call throws.
     */
    private lateinit var tvChatItem: DraweeTextView

    var frameLayout: FrameLayout? = null

    var mTextMovementAnimation: ObjectAnimator? = null


    fun addWelcomeData(roommsgBean: RoomMsgBean) {
        filterMessage(roommsgBean)?.apply {
            // Caps the roll-chat backlog: once 20 are tracked, every queued roll-chat message is
            // removed from the queue before the new one is added, while non-roll messages stay
            // queued.
            if (rollChatItems.size == 20) {
                mPublicWelcomeChatItem.removeAll(rollChatItems)
                rollChatItems.clear()
            }
            if (this.isRollChat) {
                rollChatItems.add(this)
            }
            mPublicWelcomeChatItem.add(this)
        }
    }

    /**
     * Returns null to drop the message, otherwise the same bean, possibly with isRollChat set to
     * true.
     */
    private fun filterMessage(mRoommsgBean: RoomMsgBean): RoomMsgBean? {
        val nowTime = System.currentTimeMillis()
        // Dropped messages leave lastWelcomeTime unchanged, so the gap is measured from the last
        // accepted one: accepted at 1000 ms, a message at 1400 ms (diff 400) is dropped, one at
        // 1600 ms (diff 600) is accepted.
        val timeDIff = nowTime - lastWelcomeTime
        // A logged-out viewer's own message skips the throttle and does not move lastWelcomeTime.
        if (!UserInfoUtils.isLogin()) {
            //未登录用户(适用于预加载数据以UID_0位标准)
            if (TextUtils.equals(mRoommsgBean.fid, UserInfoUtils.getUserOrVisitorId())) {
                return mRoommsgBean
            }
        }
        //欢迎位滚动间隔大于500ms
        if (timeDIff <= 500) {
            //不添加不滚动消息
            return null
        } else {
            lastWelcomeTime = nowTime
            var fold = false //隐身
            var meetFold = false //进退房动画隐身
            if (RoomBlockConfigHelp.getOnlyShowChatMessageState() == 1) {
                //设置聊天半透明，进退房不隐身
                mRoommsgBean.isRollChat = true
                //不显示欢迎滚动公聊
                return mRoommsgBean
            } else {
                // A message becomes roll chat when room config or the message itself folds it,
                // unless its fold value is "0" or its sender is the logged-in user.
                fold = RoomBlockConfigHelp.getFoldEntryMessageState() == 1
                meetFold = TextUtils.equals("1", mRoommsgBean.isMeetFold)
            }
            //排除自己进退房
            val canShow =
                "0" == mRoommsgBean.fold || TextUtils.equals(mRoommsgBean.fid, UserInfoUtils.getLoginUid())
            //隐藏，但非自己
            if ((fold || meetFold) && !canShow) {
                mRoommsgBean.isRollChat = true
            }
            return mRoommsgBean
        }
    }

    private fun showWelcomeMessage(roommsgBean: RoomMsgBean?) {
        roommsgBean?.apply {
            // A message already marked shown only makes the container visible again, without
            // replaying the slide-in.
            if (this.isWelcomeShow) {
                frameLayout?.visibility = View.VISIBLE
            } else {
                //标记为已显示
                this.isWelcomeShow = true
                HFLog.e(TAG, "showAnimator ---- start" + this.from)
                // Posting defers the animation until the view is laid out, so startEnterAnimation
                // reads a measured height.
                tvChatItem.post {
                    startEnterAnimation()
                }
            }
        }
    }

    fun getLayout(): FrameLayout {
        // Each call creates a new container and drops the reference to the previous one.
        frameLayout = FrameLayout(context)
        return frameLayout!!
    }

    fun hidLayout() {
        frameLayout?.visibility = View.GONE
        roommsgBean = null
    }

    fun hidRollChatLayout() {
        // Hides only when nothing is queued and the current message has isReleaseRollChat set; a
        // null current message leaves visibility unchanged.
        if (mPublicWelcomeChatItem.isEmpty() && roommsgBean?.isReleaseRollChat == true) {
            frameLayout?.visibility = View.GONE
        }
    }

    fun onDestroy() {
        frameLayout?.visibility = View.GONE
        mTextMovementAnimation?.cancel()
        mTextMovementAnimation?.removeAllListeners()
        frameLayout?.removeAllViews()
    }

    fun resetAnimation() {
        // INVISIBLE keeps the container's space while the running animation is stopped and a fresh
        // text view replaces the old one.
        frameLayout?.visibility = View.INVISIBLE
        mTextMovementAnimation?.cancel()
        mTextMovementAnimation?.removeAllListeners()
        frameLayout?.removeAllViews()
        tvChatItem = DraweeTextView(context)
        frameLayout?.addView(tvChatItem)
    }

    fun setLayoutVisibility(state: Int){
        frameLayout?.visibility = state
    }

    fun showWelcomeInfo() {
        if (mPublicWelcomeChatItem.size > 0) {
            // Oldest accepted message is shown first.
            val removeAt = mPublicWelcomeChatItem.removeAt(0)
            roommsgBean = removeAt
            roommsgBean?.also {
                // The style receives a listener that forwards every callback to chatListener.
                val scrollChatStyle = WelcomeScrollChatStyle(object : PublicChatListener {
                    override fun showPrivateDialog(userInfoBean: UserBean?) {
                        chatListener.showPrivateDialog(userInfoBean)
                    }

                    override fun onSetClickableSpan(bean: UserBean?, name: String?) {
                        chatListener.onSetClickableSpan(bean, name)
                    }

                    override fun onShowEnterRoomDialog(rid: String?, uid: String?) {
                        chatListener.onShowEnterRoomDialog(rid, uid)
                    }

                    override fun onClickableShareItem() {
                        chatListener.onClickableShareItem()
                    }

                    override fun isKeyboardDisallow(): Boolean {
                        return chatListener.isKeyboardDisallow()
                    }

                    override fun isMultivideo(): Boolean {
                        return chatListener.isMultivideo()
                    }
                }, mLifecycleOwner, mViewModelStoreOwner)
                scrollChatStyle.onStyle(tvChatItem, it, null)
                showWelcomeMessage(it)
            }
        } else {
            // An empty queue hides the container.
            frameLayout?.visibility = View.GONE
        }
    }

    private fun startEnterAnimation() {
        // Start offset is the view height plus 5 dp converted to pixels, e.g. a 60 px height plus
        // a 15 px margin gives 75 px, which animates to 0 over 250 ms.
        val labelHeight = tvChatItem.height + DensityUtil.dip2px(5f)
        tvChatItem.alpha = 1f
        tvChatItem.translationY = labelHeight.toFloat()
        tvChatItem.setBackgroundResource(R.drawable.bg_public_chat_welcome_scroll)
        mTextMovementAnimation = ObjectAnimator.ofFloat(
            tvChatItem,
            "translationY",
            labelHeight.toFloat(),
            0f
        )
        mTextMovementAnimation?.duration = 250
        frameLayout?.visibility = View.VISIBLE
        mTextMovementAnimation?.start()
    }

}
