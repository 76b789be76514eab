/*
 * Drives a two-sided team battle panel: it inflates its layout, sets up a horizontal score list on
 * each side, and responds to game messages delivered through startGame, updateGameScore,
 * disposeCutdownTime, updateGameResult and endGame. Each score string is split into one digit per
 * item and passed to that side's adapter. A single coroutine job in lifecycleOwner's
 * lifecycleScope counts countDownSeconds down once a second and writes the formatted time into the
 * center text, so lifecycleOwner must be set before any countdown starts. gameType keeps the last
 * phase, so repeated countdown messages for the same phase only resync the timer instead of
 * restarting it.
 */
package com.fv.live.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.adapter.RadioTeamFightScoreAdapter
import com.fv.live.room.bean.RadioTeamFightGameCutDownBean
import com.fv.live.room.bean.RadioTeamFightResultBean
import com.fv.live.room.bean.RadioTeamFightScoreBean
import com.fv.live.room.bean.RadioTeamFightStartBean
import com.hf.baselib.event.RoomShowH5BottomDialogEvent
import com.hf.baselib.utils.TimeUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.utils.UrlUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/*
    团战游戏组件view
 */

class RadioTeamFightView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * The running countdown; it is cancelled if still active and replaced each time startCountDown
     * launches a new one.
     */
    private var cutDownJob: Job? = null

    /**
     * Seconds still to show; the job decrements it, and disposeCutdownTime compares it with the
     * incoming sec to detect drift.
     */
    private var countDownSeconds = 0L

    /**
     * Phase type from the last countdown message; it starts at 0, so a first message with any
     * nonzero type counts as a phase change.
     */
    private var gameType: Int = 0

    private lateinit var centerTimeView: TextView
    private lateinit var leftScoreList: RecyclerView
    private lateinit var rightScoreList: RecyclerView
    private lateinit var gameStatusView: TextView
    private lateinit var tipIcon: ImageView
    private lateinit var leftResultImage: HFImageView
    private lateinit var rightResultImage: HFImageView

    var lifecycleOwner: LifecycleOwner? = null

    /**
     * Lazy holders give init and every later bindScores call the same adapter instance for each
     * side.
     */
    private val leftScoreAdapterLazy = lazy { createLeftScoreAdapter(context) }
    private val rightScoreAdapterLazy = lazy { createRightScoreAdapter(context) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_team_fight_pk, this, true)
        centerTimeView = findViewById(R.id.tv_team_fight_pk_center_time)
        leftScoreList = findViewById(R.id.tv_team_fight_pk_score_left)
        rightScoreList = findViewById(R.id.tv_team_fight_pk_score_right)
        gameStatusView = findViewById(R.id.tv_team_fight_game_status)
        tipIcon = findViewById(R.id.iv_team_fight_tip)
        leftResultImage = findViewById(R.id.iv_team_fight_pk_result_left)
        rightResultImage = findViewById(R.id.iv_team_fight_pk_result_right)
        findViewById<HFImageView>(R.id.iv_team_fight_pk_score_left_bg)
            .setImageURI(UrlUtils.getStaticDrawablePath("icon_team_fight_pk_score_left_bg.png"))
        findViewById<HFImageView>(R.id.iv_team_fight_pk_score_right_bg)
            .setImageURI(UrlUtils.getStaticDrawablePath("icon_team_fight_pk_score_right_bg.png"))
        // A tap reports the click and posts a bus event carrying the rule page URL constant.
        tipIcon.setOnClickListener(::onRuleClick)
        leftScoreList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        leftScoreList.adapter = getLeftScoreAdapter()
        rightScoreList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rightScoreList.adapter = getRightScoreAdapter()
    }

    private fun createLeftScoreAdapter(context: Context) : RadioTeamFightScoreAdapter =
        RadioTeamFightScoreAdapter(context)

    private fun createRightScoreAdapter(context: Context) : RadioTeamFightScoreAdapter =
        RadioTeamFightScoreAdapter(context)

    private fun getLeftScoreAdapter() = leftScoreAdapterLazy.value

    private fun getRightScoreAdapter() = rightScoreAdapterLazy.value

    fun onRuleClick(view: View){
        Tracker.onClick(view)
        HFBus.getInstance().postEvent(RoomShowH5BottomDialogEvent(UrlStrs.H5URL_TEAM_FIGHT_RULE))
    }

    //启动倒计时
    private fun startCountDown(tempDuration : Long){
        HFLog.d(TAG, "团战游戏-> 倒计时 $tempDuration")
        // A negative duration returns early, and any countdown already running continues.
        if (tempDuration < 0){
            return
        }
        // The old job is cancelled first so that two loops never decrement countDownSeconds
        // together.
        cutDownJob?.run {
            if (isActive) {
                cancel()
            }
        }
        // With no lifecycleOwner, no job starts and countDownSeconds keeps its old value.
        lifecycleOwner?.let { owner ->
            countDownSeconds = tempDuration
            cutDownJob = owner.lifecycleScope.launch {
                (tempDuration + 1).toInt().let {
                    for (i in 0 until it) {
                        delay(1 * 1000L)
                        countDownSeconds--
                        if (countDownSeconds >= 0) {
                            centerTimeView.text = TimeUtils.getMsBySecond(countDownSeconds)
                        }
                    }
                }
            }
        }
    }

    /**
     * 定时
     */
    fun disposeCutdownTime(bean: RadioTeamFightGameCutDownBean?) {
        HFLog.e(TAG, "团战游戏-> 倒计时 $bean")
        bean?.content?.apply {
            HFLog.d(TAG, "团战游戏-> 倒计时 $sec currentType = $gameType type = $type")
            // On a phase change, sec is shown at once and the timer restarts. Types 11 and 12 set
            // the status label, and any other type leaves the label as it was.
            if (gameType != type){
                this@RadioTeamFightView.gameType = type
                centerTimeView.text = TimeUtils.getMsBySecond(sec.toLong())
                startCountDown(sec.toLong())
                when(gameType){
                    11 -> {
                        gameStatusView.text = "团战中"
                        HFLog.e(TAG, "团战游戏-> 开始团战中倒计时")
                    }
                    12 -> {
                        gameStatusView.text = "表演中"
                        HFLog.e(TAG, "团战游戏-> 开始惩罚中倒计时")
                    }
                }
            } else {
                // Within the same phase, the timer resyncs only when the local counter is more
                // than one second ahead. For example, local 10 against sec 8 gives 2, so it
                // restarts from 8; local 9 against 8 gives 1, so nothing changes. A local counter
                // that lags behind is never corrected.
                val isCountDown = countDownSeconds - sec > 1
                if (isCountDown){
                    HFLog.e(TAG, "团战游戏-> 倒计时纠正")
                    centerTimeView.text = TimeUtils.getMsBySecond(sec.toLong())
                    startCountDown(sec.toLong())
                }
            }
        }
    }

    /**
     * 绑定比分
     */
    fun bindScores(integral: String?, adapter: RadioTeamFightScoreAdapter) {
        // Null or empty input leaves the adapter's current scores in place.
        if (integral.isNullOrEmpty()) {
            return
        }
        val scoreList = ArrayList<Int>(integral.length)
        for (i in 0 until integral.length) {
            // Each character becomes its digit value by subtracting '0', so "305" gives [3, 0, 5].
            val score = (integral[i] - '0')
            scoreList.add(score)
        }
        adapter.updateSocres(scoreList)
    }

    //开始游戏，显示双方比分部分
    fun startGame(startBean: RadioTeamFightStartBean) {
        HFLog.e(TAG, "团战游戏开始 $startBean")
        startBean.content?.apply {
            bindScores(left, getLeftScoreAdapter())
            bindScores(right, getRightScoreAdapter())
            gameStatusView.text = "团战中"
            // A null duration still sets the status label but leaves the time text and the timer
            // untouched; gameType is not changed here.
            duration?.toLong()?.let {
                centerTimeView.text = TimeUtils.getMsBySecond(it)
                startCountDown(it)
            }
        }
    }

    //结束计分，展示结果
    fun updateGameResult(bean: RadioTeamFightResultBean?) {
        HFLog.e(TAG, "团战游戏计分结束 $bean")
        bean?.content?.apply {
            bindScores(leftIntegral, getLeftScoreAdapter())
            bindScores(rightIntegral, getRightScoreAdapter())
            // The nested countdown bean first shows its sec, then goes through disposeCutdownTime,
            // which restarts or resyncs the timer depending on its type.
            duration?.run {
                content?.let {
                    centerTimeView.text = TimeUtils.getMsBySecond(it.sec.toLong())
                }
                disposeCutdownTime(this)
            }
            // Any win value other than these three leaves both result images unchanged.
            when (win) {
                "left" -> {
                    HFLog.e(TAG, "团战结果 -> 左边赢得比赛")
                    leftResultImage.setImageURI(UrlUtils.getStaticDrawablePath("icon_team_fight_result_win.png"))
                    rightResultImage.setImageURI(UrlUtils.getStaticDrawablePath("icon_team_fight_result_lose.png"))
                }
                "right" -> {
                    HFLog.e(TAG, "团战结果 -> 右边赢得比赛")
                    leftResultImage.setImageURI(UrlUtils.getStaticDrawablePath("icon_team_fight_result_lose.png"))
                    rightResultImage.setImageURI(UrlUtils.getStaticDrawablePath("icon_team_fight_result_win.png"))
                }
                "draw" -> {
                    HFLog.e(TAG, "团战结果 -> 平局")
                    leftResultImage.setImageURI(UrlUtils.getStaticDrawablePath("icon_team_fight_result_equal.png"))
                    rightResultImage.setImageURI(UrlUtils.getStaticDrawablePath("icon_team_fight_result_equal.png"))
                }
            }
        }
    }

    //本轮结束
    fun endGame() {
        // Only the label changes; the countdown job runs on until it finishes or is replaced.
        gameStatusView.text = "已结束"
    }

    //更新双方得分
    fun updateGameScore(bean: RadioTeamFightScoreBean?) {
        HFLog.e(TAG, "团战游戏更新双方得分 $bean")
        bean?.content?.apply {
            // Scores are split into digits the same way as in startGame and updateGameResult.
            bindScores(leftIntegral, getLeftScoreAdapter())
            bindScores(rightIntegral, getRightScoreAdapter())
        }
    }

    companion object {
        const val TAG = "RadioTeamFightView"
    }
}
