package com.fv.live.mine.event

import com.hf.baselib.bean.BaseMsg

/**
 * 关注取消
 */
class FollowCancelEvent(var uid: String? = "", var position: Int? = 0) : BaseMsg() {
}
