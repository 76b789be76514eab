/*
 * Message carrying a nullable title and url, built on BaseMsg.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

data class PublishViewNoticeBean(
    val title: String?,
    val url: String?
) : BaseMsg()
