/*
 * Runs a heartbeat-matching screen whose state is driven by view model flows and bus messages. On
 * start it asks the view model to begin a match unless isInPool is set, and it shows a pulsing
 * animation while matching. Result messages route the user by status: "0" opens a room, "1" opens
 * a conversation, "2" shows failure, and each result is reported to statistics. The cancel button
 * toggles on matchCancelled between cancelling and restarting. The labels, the animation and that
 * flag change only when the view model's cancel and start flows emit, not when the request is
 * sent.
 */
package com.fv.live.room.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.databinding.ActivityHomeCrushChallengeBinding
import com.fv.live.room.viewmodel.HomeCrushChallengeViewModel
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.HeartBeatMatchResultMsg
import com.hf.baselib.bean.HeartBeatMatchUpdateMsg
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.volcanoengine.event.CrushChallengeStatisticEvent
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import kotlinx.coroutines.Job

@Route(path = "/home/HomeCrushChallengeActivity")
class HomeCrushChallengeActivity : BaseViewBindingActivity<ActivityHomeCrushChallengeBinding>() {

    /**
     * Holds the running pulse animation, or null when stopped, so stopPulseAnimation can be called
     * any number of times.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * When true, the cancel button restarts matching instead of cancelling. Both the cancel flow
     * and showMatchFailed set it to true; a true emission from the start flow clears it.
     */
    private var matchCancelled = false


    /**
     * Filled by the generated injector. When true, initData skips starting a match.
     */
    @JvmField
    @Autowired(name = "isInPool")
    var isInPool: Boolean = false
    private var matchJob: Job? = null // 保存协程任务，便于取消
    private val viewModel: HomeCrushChallengeViewModel by lazy { createViewModel(this) }
    /**
     * Reset by startMatch and read by cancelMatch. If no match was started, the reported duration
     * counts from activity construction.
     */
    private var matchStartTime: Long = System.currentTimeMillis()


    /**
     * Scoped to this activity, so repeated lookups return the same view model instance.
     */
    private fun createViewModel(activity: HomeCrushChallengeActivity) =
        ViewModelProvider(activity).get(HomeCrushChallengeViewModel::class.java)

    companion object {
        const val TAG = "HomeCrushChallengeActivity"
    }

    override fun initData() {
        // Must run before the isInPool check below; without it the field stays false and a match
        // is always started.
        HFRouterManager.getInstance().inject(this)
        initViewModel()
        if (!isInPool) {
            startMatch()
        }
    }


    override fun initView() {
        binding.tvBack.setOnClickListener { onBackClick(it) }
        binding.tvCancelMatch.setOnClickListener { onCancelMatchClick(it) }
        // The pulse starts even when isInPool skips startMatch.
        startPulseAnimation()
    }

    private fun onBackClick(view: View) {
        Tracker.onClick(view)
        onBackPressed()
    }
    private fun onCancelMatchClick(view: View) {
        Tracker.onClick(view)
        // The same button serves both actions, chosen by the current matchCancelled state.
        if (matchCancelled) {
            startMatch()
        } else {
            cancelMatch()
        }
    }

    private fun initViewModel() {
        HFBus.getInstance().register(TAG, HeartBeatMatchResultMsg::class.java, this) {
            onMatchResultMsg(it)
        }
        HFBus.getInstance().register(TAG, HeartBeatMatchUpdateMsg::class.java, this) {
            onMatchUpdateMsg(it)
        }

        // Any emission means the cancellation was accepted, so the screen switches to its
        // cancelled state.
        viewModel.getCancelMatchFlow().collectWithLifecycle(this) {
            matchCancelled = true
            binding.tvMatchStatus.text = "已取消匹配"
            binding.tvCancelMatch.text = "重新匹配"
            stopPulseAnimation()
        }

        // Emits true when the match request started and false when it failed.
        viewModel.getStartMatchFlow().collectWithLifecycle(this) {
            if (it) {
                matchCancelled = false
                binding.tvMatchStatus.text = "匹配心动嘉宾中..."
                binding.tvCancelMatch.text = "取消匹配"
                startPulseAnimation()
            } else {
                showMatchFailed()
            }
        }
    }


    private fun onMatchResultMsg(msg: HeartBeatMatchResultMsg?) {
        handleMatchResult(msg)
    }

    private fun onMatchUpdateMsg(msg: HeartBeatMatchUpdateMsg?) {
        handleMatchUpdate(msg)
    }

    /**
     * Ignores a null message without sending statistics. A status other than "0", "1" or "2"
     * changes nothing on screen but is still reported below.
     */
    fun handleMatchResult(msg: HeartBeatMatchResultMsg?) {
        if (msg == null) {
            return
        }
        if (msg.status == "0") {
            //匹配繁忙，先进入房间
            Toaster.show("当前匹配比较忙碌，先进房聊聊天吧！")
            // uid and rid are passed as-is, so they may be null when roomInfo is missing.
            IntentUtils.startRoomWatchActivity(
                msg.roomInfo?.uid,
                msg.roomInfo?.rid
            )
            finish()
        } else if (msg.status == "1") {
            //匹配成功，进入单聊
            HFRouterManager.getInstance().build("/msg/HfConversationActivity")
                .with(
                    "mTargetId",
                    msg.tUserInfo?.uid
                )
                .with(
                    "conversationTitle",
                    msg.tUserInfo?.alias
                )
                .with("isHalfScreen", false)
                .navigation(this)
            finish()
        } else if (msg.status == "2") {
            //匹配失败
            showMatchFailed()
        }

        // Sent for every non-null message, even after finish() above. The last argument is
        // "anchor" only when isAnchor is true, "user" when it is false or null, and empty when
        // tUserInfo is missing.
        V6StatisticProxy.sendV6StatisticsEvent(
            CrushChallengeStatisticEvent.matchResultEvent(
                "match",
                msg.status,
                if (UserInfoUtils.isVoiceAnchor()) "anchor" else "user",
                msg.tUserInfo?.uid ?: "",
                msg.tUserInfo?.let { if (it.isAnchor == true) "anchor" else "user" } ?: ""
            )
        )
    }

    /**
     * A null message or empty text is only logged. Otherwise the text replaces the status label
     * and is also toasted.
     */
    fun handleMatchUpdate(msg: HeartBeatMatchUpdateMsg?) {
        HFLog.d(TAG, "dealHeartMatchUpdateMsg : " + msg)
        if (msg != null) {
            val text: CharSequence? = msg.msg
            if (text != null && text.length > 0) {
                binding.tvMatchStatus.text = text
                Toaster.show(text)
            }
        }
    }

    /**
     * Only records the start time and sends the request; the UI changes once the start flow emits.
     */
    fun startMatch() {
        matchStartTime = System.currentTimeMillis()
        viewModel.startHeartMatch()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the superclass handles back, so the cancel request and its statistic are sent
        // even when no match is active.
        cancelMatch()
    }

    /**
     * Leaves the screen in the same state as a cancel, so the next button press restarts matching.
     */
    fun showMatchFailed() {
        val msg = if (UserInfoUtils.isVoiceAnchor()) "当前没有用户处于匹配中……" else "匹配失败……"
        binding.tvMatchStatus.text = msg
        binding.tvCancelMatch.text = "重新匹配"
        stopPulseAnimation()
        matchCancelled = true
        Toaster.show(msg)
    }

    fun cancelMatch() {
        matchJob?.cancel()
        // The UI is not touched here; it updates when the cancel flow emits.
        viewModel.deleteHeartMatch()

        // For example, a start at 10000 ms and a cancel at 25000 ms reports "15000".
        val matchDuration = System.currentTimeMillis() - matchStartTime
        V6StatisticProxy.sendV6StatisticsEvent(
            CrushChallengeStatisticEvent.matchCancelClickEvent(
                "match",
                matchDuration.toString()
            )
        )
    }

    fun startPulseAnimation() {
        // Stopping first keeps only one animator set running when this is called again.
        stopPulseAnimation()

        // Scales 1.0 to 1.2 and back, repeating forever.
        val scaleX = ObjectAnimator.ofFloat(binding.ivAnim, "scaleX", 1.0f, 1.2f, 1.0f).apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }

        val scaleY = ObjectAnimator.ofFloat(binding.ivAnim, "scaleY", 1.0f, 1.2f, 1.0f).apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }

        val alpha = ObjectAnimator.ofFloat(binding.ivAnim, "alpha", 1.0f, 0.9f, 1.0f).apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }

        animatorSet = AnimatorSet().apply {
            playTogether(scaleX, scaleY, alpha)
            // The set's duration overrides each child, so one pulse takes 2000 ms.
            duration = 2000L
            start()
        }
    }

    fun stopPulseAnimation() {
        animatorSet?.apply {
            // Cancel followed by end stops the animators. The view properties are then reset so
            // the image does not stay frozen mid-pulse.
            cancel()
            end()
        }
        animatorSet = null
        binding.ivAnim.rotation = 0f
        binding.ivAnim.scaleX = 1f
        binding.ivAnim.scaleY = 1f
        binding.ivAnim.alpha = 1f
    }

    /**
     * Android calls this overload only for activities that persist across reboots; initData
     * performs the same injection on the normal path.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        HFRouterManager.getInstance().inject(this)
    }
}
