package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

/**
 * Takes a stream string and an integer mode when built, with an empty body.
 */
class ShowFloatVideoEvent(stream: String, mode: Int) : BaseMsg() {
}
