/*
 * Callbacks the tool dialog fires after each tap; boolean arguments carry the new state.
 */
package com.fv.live.room.dialog

interface PublishHoldListener {
    fun clickMirror()
    fun clickCameraSwitch()
    fun clickSound(isMute:Boolean)
    fun clickLeave(isLeave:Boolean)
}
