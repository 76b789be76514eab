/*
 * Toasts the given message directly, without checking whether it is empty.
 */
package com.fv.live.room.viewmodel

import com.hjq.toast.Toaster

internal fun showRefuseInviteMessage(msg: String) {
    Toaster.show(msg)
}
