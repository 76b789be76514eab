/*
 * Carries the credentials for joining a remote video channel as a serializable BaseMsg.
 */
package com.fv.live.connectseat.bean

import androidx.annotation.Keep
import com.hf.baselib.bean.BaseMsg
import java.io.Serializable

@Keep
data class RemoteVideoToken(
    var userId: String,
    /**
     * 频道ID
     */
    var channelId: String,
    /**
     * 时间戳
     */
    var timestamp: String,
    var token: String,
    var appId: String,
    var gslb: String,
    var Nonce: String
) : BaseMsg(), Serializable {

    companion object {
        /**
         * Fixed serialization version id, so stored or sent token objects match while the fields
         * stay the same.
         */
        private const val serialVersionUID = 6973512394561183582L
    }
}
