/*
 * Toasts the given message as is, with no emptiness check.
 */
package com.fv.live.room.viewmodel

import com.hjq.toast.Toaster

internal fun RoomGameViewModel.acceptInviteSuccess(msg: String) {
    Toaster.show(msg)
}
