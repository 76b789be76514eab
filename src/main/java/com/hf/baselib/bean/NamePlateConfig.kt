/*
 * Name plate resource fields that default to empty strings; @Keep stops code shrinking from
 * removing them.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

@Keep
data class NamePlateConfig(
    var id: String? = "",
    var md5: String? = "",
    var resType: String? = "",
    var resMobile: String? = ""
)
