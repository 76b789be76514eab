/*
 * Watches a dialog's back key and passes an activity URL on for close handling. The dialog
 * constructor installs a key listener, and that listener calls closeEventForUrl when the back key
 * is released.
 */
package com.hf.baselib.listener

import android.app.Dialog
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent

import com.hf.baselib.utils.CollectionUtils
import com.hf.baselibcore.hflog.HFLog

class CloseActivitiesProxy {
    companion object {
        private val TAG = CloseActivitiesProxy::class.java.simpleName
    }

    constructor()

    /**
     * No listener is set when the dialog is null or the URL is empty.
     */
    constructor(dialog: Dialog?, activitiesUrl: String?) {
        dialog?.run {
            if (!TextUtils.isEmpty(activitiesUrl))
                setOnKeyListener { dialog, keyCode, event ->
                    HFLog.wToFile(TAG, "---onKey------>keyCode==$keyCode")
                    HFLog.wToFile(TAG, "--onKey------>event==$event")
                    // Only the key release counts, so one back press makes one call, with close
                    // type "3".
                    if (keyCode == KeyEvent.KEYCODE_BACK && KeyEvent.ACTION_UP == event.action) {
                        closeEventForUrl(activitiesUrl, "3")
                    }
                    // Returning false leaves the event unconsumed, so the dialog's own back
                    // handling still runs.
                    false
                }
        }
    }

    fun closeEventForUrl(activitiesUrl: String?, closeType: String) {
        HFLog.dToFile(TAG, "closeEventForUrl------>activitiesUrl==${activitiesUrl}")
        HFLog.dToFile(TAG, "closeEventForUrl------>closeType==${closeType}")
        // Parses the URL and reads its "eventname" query parameter when that key is present.
        if (!TextUtils.isEmpty(activitiesUrl)) {
            val uri = Uri.parse(activitiesUrl)
            val queryParameterKeys = uri.queryParameterNames
            if (!CollectionUtils.isEmpty(queryParameterKeys) && queryParameterKeys.contains("eventname")) {
                uri.getQueryParameter("eventname")
            }
        }
    }

    fun closeEventForActivities(eventName: String, closeType: String) {
    }
}
