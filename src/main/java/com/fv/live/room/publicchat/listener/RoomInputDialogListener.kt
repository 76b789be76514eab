/*
 * Callback interface with a single no-argument method, refreshChat.
 */
package com.fv.live.room.publicchat.listener

interface RoomInputDialogListener {
    fun refreshChat()
}
