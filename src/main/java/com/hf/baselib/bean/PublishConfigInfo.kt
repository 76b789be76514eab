/*
 * Holds video publish settings as nullable strings defaulting to empty, so bitrate, frame rate and
 * size need parsing before numeric use.
 */
package com.hf.baselib.bean

import java.io.Serializable

data class PublishConfigInfo(
    var videoBitrate: String? = "",
    var videoFps: String? = "",
    var videoWidth: String? = "",
    var videoHeight: String? = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = -8508039613831207183L
    }
}
