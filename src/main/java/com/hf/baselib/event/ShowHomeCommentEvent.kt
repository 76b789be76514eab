package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

/**
 * Carries one required visibility flag, isShow, as a BaseMsg subclass with no defaults.
 */
class ShowHomeCommentEvent(var isShow: Boolean) : BaseMsg()
