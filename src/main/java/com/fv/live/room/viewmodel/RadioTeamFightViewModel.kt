/*
 * Converts team-fight socket messages into events for the UI. registerSocketMessage subscribes to
 * the TCP pipe for six type ids, parses on the computation scheduler and delivers on the main
 * thread until the owner's ON_DESTROY. It passes each message to handleSocketMessage, which parses
 * the content for that type id and sets one event field. Progress messages are first turned into
 * start, result or over beans. No event fires until registerSocketMessage has been called.
 */
package com.fv.live.room.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.fv.live.room.bean.GameOverBean
import com.fv.live.room.bean.RadioLoveOverBean
import com.fv.live.room.bean.RadioTeamFightGameCutDownBean
import com.fv.live.room.bean.RadioTeamFightProgressBean
import com.fv.live.room.bean.RadioTeamFightResultBean
import com.fv.live.room.bean.RadioTeamFightScoreBean
import com.fv.live.room.bean.RadioTeamFightStartBean
import com.fv.live.room.bean.TeamFightResultBean
import com.fv.live.room.bean.TeamFightStartBean
import com.hf.baselib.bean.BaseMsg
import com.hf.baselib.socketcore.RemoteMsgReceiver
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.model.BaseRepository
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class RadioTeamFightViewModel : BaseViewModel<BaseRepository>() {

    /**
     * Each event field is created on first access, not when the view model is built.
     */
    val cutDownBean: HFSingleLiveEvent<RadioTeamFightGameCutDownBean> by lazy {
        HFSingleLiveEvent<RadioTeamFightGameCutDownBean>()
    }
    val startBean: HFSingleLiveEvent<RadioTeamFightStartBean> by lazy {
        HFSingleLiveEvent<RadioTeamFightStartBean>()
    }
    val startProgressBean: HFSingleLiveEvent<BaseMsg> by lazy {
        HFSingleLiveEvent<BaseMsg>()
    }
    val overBean: HFSingleLiveEvent<RadioLoveOverBean> by lazy {
        HFSingleLiveEvent<RadioLoveOverBean>()
    }
    val scoreBean: HFSingleLiveEvent<RadioTeamFightScoreBean> by lazy {
        HFSingleLiveEvent<RadioTeamFightScoreBean>()
    }
    val resultBean: HFSingleLiveEvent<RadioTeamFightResultBean> by lazy {
        HFSingleLiveEvent<RadioTeamFightResultBean>()
    }
    val changed: HFSingleLiveEvent<Boolean> by lazy {
        HFSingleLiveEvent<Boolean>()
    }

    /**
     * A null receiver or a typeId of 0 is dropped before logging; type ids not matched below are
     * logged and then ignored.
     */
    private fun handleSocketMessage(remoteMsgReceiver: RemoteMsgReceiver?) {
        remoteMsgReceiver?.apply {
            if (typeId == 0) return
            HFLog.e("RadioTeamFightViewModel", "$typeId ---- $msg")
            when (typeId) {
                3361 -> {
                    // The progress and result events are set to null before the new start bean is
                    // published, so their observers must accept null values.
                    startProgressBean.value = null
                    resultBean.value = null
                    startBean.value =
                        getRemoteContentValue(RadioTeamFightStartBean::class.java)
                }
                3333 -> {
                    cutDownBean.value =
                        getRemoteContentValue(RadioTeamFightGameCutDownBean::class.java)
                }
                3362 -> {
                    // The progressMsg label lets the inner block, where this is the content, still
                    // reach the outer bean's game.
                    getRemoteContentValue(RadioTeamFightProgressBean::class.java)?.apply progressMsg@{
                        content?.apply {
                            // progress is compared as a string; any value other than "0" to "3"
                            // publishes nothing.
                            when (progress) {
                                "1" -> {//准备
                                    // If duration or its sec is null, the duration passed to
                                    // TeamFightStartBean is null; otherwise sec is passed as a
                                    // string, so 15 becomes "15".
                                    val content = TeamFightStartBean(
                                        this.progress,
                                        this.roundId,
                                        this.animateUrl,
                                        this.duration?.sec?.toString(),
                                        this.leftIntegral,
                                        this.rightIntegral,
                                        this.background,
                                        this.list,
                                        this.borderWin,
                                        this.borderFail
                                    )
                                    // The prepare and settle branches both publish on
                                    // startProgressBean, typed BaseMsg, so observers must check
                                    // whether the value is a RadioTeamFightStartBean or a
                                    // RadioTeamFightResultBean.
                                    startProgressBean.value =
                                        RadioTeamFightStartBean(this@progressMsg.game, content)
                                }
                                "2" -> {//结算
                                    // The settle duration is wrapped with the game in a countdown
                                    // bean so the result bean can carry it.
                                    val content2 = RadioTeamFightGameCutDownBean(
                                        this@progressMsg.game,
                                        this.duration
                                    )
                                    val content3 = TeamFightResultBean(
                                        this.roundId, this.win, this.borderWin,
                                        this.borderFail, null, content2, this.list,
                                        this.animateUrl, this.leftIntegral, this.rightIntegral
                                    )
                                    startProgressBean.value =
                                        RadioTeamFightResultBean(this@progressMsg.game, content3)
                                }
                                "0", "3" -> {//游戏结束
                                    // The over event gets only the background from this message;
                                    // the first GameOverBean field is null.
                                    overBean.value = RadioLoveOverBean(
                                        this@progressMsg.game, GameOverBean(
                                            null,
                                            background
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                3363 -> {
                    scoreBean.value =
                        getRemoteContentValue(RadioTeamFightScoreBean::class.java)
                }
                3364 -> {
                    resultBean.value =
                        getRemoteContentValue(RadioTeamFightResultBean::class.java)
                }
                3365 -> {
                    // Game over clears the progress and result events in the same way as a start
                    // message.
                    startProgressBean.value = null
                    resultBean.value = null
                    overBean.value = getRemoteContentValue(RadioLoveOverBean::class.java)
                }
            }
        }
    }

    override fun createRepository() = BaseRepository()

    /**
     * Each call adds another subscription, so calling this twice for the same owner handles every
     * message twice.
     */
    fun registerSocketMessage(lifecycleOwner: LifecycleOwner) {
        val typeList = ArrayList<Int>()
        typeList.add(3361)
        typeList.add(3365)

        typeList.add(3362)
        typeList.add(3333)
        typeList.add(3363)
        typeList.add(3364)
        // bindLifecycle disposes the subscription when lifecycleOwner reaches ON_DESTROY.
        TcpPipeBus.getInstance().filterObservable(typeList)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .to(
                bindLifecycle(
                    lifecycleOwner,
                    Lifecycle.Event.ON_DESTROY
                )
            )
            .subscribe {
                handleSocketMessage(it)
            }
    }
}
