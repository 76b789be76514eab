package com.fv.live.mine.event

import com.hf.baselib.bean.BaseMsg

/**
 * 足迹更新
 */
class FootprintUpdateEvent : BaseMsg() {

}
