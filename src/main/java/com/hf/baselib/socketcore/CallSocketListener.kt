/*
 * Callbacks for each stage of a call: setup, invitation, connection, refusal and disconnection.
 */
package com.hf.baselib.socketcore

interface CallSocketListener {
    fun onCallInit()
    fun receiveInvitation()
    fun sendCallInviteSuccess()
    fun connectCall()
    fun disconnectCall()
    fun receiveCallRefuse()
}
