/*
 * Kept banner entry holding read-only nullable link, picture and nested parameter fields.
 */
package com.fv.live.room.api

import androidx.annotation.Keep

@Keep
data class HomeBannerItemBean(
    val link: String?,
    val linkType: String?,
    val linkTuid: String?,
    val picUrl: String?,
    val params: HomeBannerParams?,
) {
}
