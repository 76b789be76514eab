package com.fv.live.mine.event

import com.hf.baselib.bean.BaseMsg

/**
 * 快速登陆
 */
class QuickLoginEvent : BaseMsg() {

}
