/*
 * Describes one resource entry: id, md5, type, remote and icon URLs, local file path, and flags
 * defaulting to false.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

@Keep
data class GodsCarSvgaInfo(
    var id: String? = "",
    var md5: String? = "",
    var resType: String? = "",
    var resUrl: String? = "",
    var iconUrl: String? = "",
    var resUrlPc: String? = "",
    var isMp4: Boolean = false,
    var localFilePath: String? = "",

    var newCarSystem: Boolean = false
)
