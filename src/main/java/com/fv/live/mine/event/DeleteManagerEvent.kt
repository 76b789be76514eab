package com.fv.live.mine.event

import com.hf.baselib.bean.BaseMsg

/**
 * 管理员删除事件
 */
class DeleteManagerEvent(var uid: String? = "") : BaseMsg() {

}
