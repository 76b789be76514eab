/*
 * Attaches a logging key listener to an activity dialog and sends a popup-close statistic. The
 * two-argument constructor routes the dialog's key events to handleKey only when both a dialog and
 * a URL are given. closeEventForActivities reports through V6StatisticProxy with an H5 popup-close
 * event.
 */
package com.hf.baselib.statistic

import android.app.Dialog
import android.content.DialogInterface
import android.text.TextUtils
import android.view.KeyEvent
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.H5StatisticEvents
import com.hf.baselibcore.hflog.HFLog

class CloseActivitiesProxy {
    companion object {
        private val TAG = CloseActivitiesProxy::class.java.simpleName

        private fun handleKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            HFLog.d(TAG, "$TAG---onKey------>keyCode==$keyCode")
            HFLog.d(TAG, "$TAG---onKey------>event==$event")
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                when (event?.action) {
                    KeyEvent.ACTION_DOWN -> {
                        //按键按下
                    }
                    KeyEvent.ACTION_UP -> {
                        //按键弹起
                    }
                }
            }
            // Returning false leaves the key unconsumed, so the dialog still handles back presses
            // as it normally would.
            return false
        }

    }

    constructor()

    constructor(dialog: Dialog?, activitiesUrl: String?) {
        // A null dialog or an empty URL leaves the dialog without a listener.
        if (dialog == null || TextUtils.isEmpty(activitiesUrl)) {
            return
        }

        dialog.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            handleKey(dialog, keyCode, event)
        })
    }

    fun closeEventForActivities(eventName: String, closeType: String) {
        // Sent with the fixed type "popup" and the given event name.
        V6StatisticProxy.sendV6StatisticsEvent(
            H5StatisticEvents.popupClose(
                "popup",
                eventName
            )
        )
    }
}
