package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

/**
 * Carries one required, nullable targetId string as a BaseMsg subclass with no default.
 */
class SwitchMessageTabEvent(var targetId: String?) : BaseMsg()
