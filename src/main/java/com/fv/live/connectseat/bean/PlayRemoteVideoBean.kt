/*
 * Bundles the channel, uid, token and target uid used to play a remote video, as a Serializable
 * value.
 */
package com.fv.live.connectseat.bean

import android.view.View

import androidx.annotation.Keep

import java.io.Serializable

/**
 * renderView is transient, so serialization skips it and it comes back null after deserialization.
 */
@Keep
data class PlayRemoteVideoBean(
    var channel: String? = "",
    var uid: String? = "", 
    var token: RemoteVideoToken? = null,
    var targetuid: String? = "", 
    @Transient 
    var renderView: View? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 2202200720161478672
    }
}
