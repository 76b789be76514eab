/*
 * Wraps a nullable NewUserRewardTipsMsg as the content of a BaseMsg subclass; content defaults to
 * null.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

data class NewUserRewardTipsMsgBean(
    val content: NewUserRewardTipsMsg? = null
) : BaseMsg()
