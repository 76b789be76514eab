package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

/**
 * Carries a uid and a nullable follow flag; both default, so no-argument construction works.
 */
class UpdateFollowEvent(var uid: String? = "",var isFollow : Boolean? = false) : BaseMsg()// 是否关注
