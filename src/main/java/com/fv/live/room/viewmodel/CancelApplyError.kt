/*
 * Shows a cancel-apply HTTP error to the user as a toast.
 */
package com.fv.live.room.viewmodel

import com.hf.baselib.net.exception.HFHttpException
import com.hjq.toast.Toaster

internal fun RadioPaiMaiGameViewModel.showCancelApplyError(it: HFHttpException) {
    // A null or empty errorMessage fails this check, so no toast appears.
    if (it.errorMessage?.isNotEmpty() == true) {
        Toaster.show(it.errorMessage)
    }
}
