package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

/**
 * Has no fields of its own, so only its type distinguishes it.
 */
class SwitchHomeTabEvent : BaseMsg()
