/*
 * Toasts the error's message after a failed invite acceptance, skipping null or empty messages.
 */
package com.fv.live.room.viewmodel

import com.hf.baselib.net.exception.HFHttpException
import com.hjq.toast.Toaster

internal fun RoomGameViewModel.acceptInviteFailure(error: HFHttpException) {
    if (!error.errorMessage.isNullOrEmpty()) {
        Toaster.show(error.errorMessage)
    }
}
