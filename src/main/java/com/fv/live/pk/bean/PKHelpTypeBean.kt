/*
 * Only hostUid must be supplied; the other three fields have defaults.
 */
package com.fv.live.pk.bean

data class PKHelpTypeBean(
    var type: String? = "",
    var hostUid: String,
    var initUid: String = "",
    var tuid: String = ""
)
