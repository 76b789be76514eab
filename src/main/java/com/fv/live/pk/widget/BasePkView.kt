/*
 * Provides a shared base for PK views. It holds the current status, an optional PkRoomTimer and
 * two callbacks, all set from outside. It also has helpers to start or stop that timer and to post
 * a close event on HFBus.
 */
package com.fv.live.pk.widget

import android.content.Context
import com.fv.live.pk.callback.PkAgainCallBack
import com.fv.live.pk.callback.PkPauseCallBack
import com.fv.live.pk.event.PkEvent
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus

open class BasePkView : AutoDisposeRelativeLayout {
    constructor(context: Context) : super(context)

    var curStatus = 0
    var pkRoomTimer: PkRoomTimer? = null
    var againCallBack: PkAgainCallBack? = null
    var pauseCallBack: PkPauseCallBack? = null


    open fun onDestroy() {
        pkRoomTimer?.run {
            HFLog.d("PkRoomTimer", "=============BasePkView.onDestroy============")
            onDestroy()
        }
    }

    /**
     * 关闭联峰view
     */
    fun sendPkOverEvent(type: Int) {
        // The event is named "close_view" and carries the caller's type; MultiPKProgressView
        // passes 3.
        val pkEvent = PkEvent("close_view", type)
        HFBus.getInstance().postEvent(pkEvent)
    }

    /**
     * pk pk再次开始监听回调
     */
    fun setPkAgainCallBack(again: PkAgainCallBack?) {
        againCallBack = again
    }


    /**
     * pk 当前pk状态
     */
    fun setPkCurStatus(pkCurStatus: Int) {
        curStatus = pkCurStatus
    }


    /**
     * pk 暂停监听回调
     */
    fun setPkPauseCallBack(pause: PkPauseCallBack?) {
        pauseCallBack = pause
    }

    /**
     * Never creates a timer: pkRoomTimer must be assigned first, and a timer that is already
     * running is left alone and only logged.
     */
    fun startTimer() {
        if (null != pkRoomTimer && !pkRoomTimer!!.isRunning) {
            pkRoomTimer?.startTimer()
        } else {
            HFLog.d("PkRoomTimer", "startTimer--null == pkRoomTimer || pkRoomTimer.isRunning()")
        }
    }

    /**
     * 停止计时器
     */
    fun stopTimer() {
        // Clearing the reference after stopping means a later startTimer only logs until a new
        // timer is assigned.
        pkRoomTimer?.let {
            pkRoomTimer?.stopTimer()
            pkRoomTimer = null
        }
    }
}
