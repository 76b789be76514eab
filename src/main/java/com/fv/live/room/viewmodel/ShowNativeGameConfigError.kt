/*
 * Shows the HTTP exception's message as a toast, with no null or empty check.
 */
package com.fv.live.room.viewmodel

import com.hf.baselib.net.exception.HFHttpException
import com.hjq.toast.Toaster

internal fun showNativeGameConfigError(error: HFHttpException) {
    Toaster.show(error.message)
}
