package com.fv.live.room.bean

/**
 * Config entry of the pet (car) resources: version, md5 and download url, like the other sections.
 */
data class PetConfigBean(
    var ver: String? = "",
    var md5: String? = "",
    var url: String? = ""
)
