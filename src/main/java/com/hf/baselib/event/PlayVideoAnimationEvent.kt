/*
 * Wraps an optional PlayVideoAnimationParam, which is null when none is passed.
 */
package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg
import com.hf.baselib.bean.PlayVideoAnimationParam

class PlayVideoAnimationEvent(val params: PlayVideoAnimationParam? = null) : BaseMsg()
