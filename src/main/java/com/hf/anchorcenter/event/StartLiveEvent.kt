package com.hf.anchorcenter.event

import com.hf.baselib.bean.BaseMsg

/**
 * 开启直播
 */
class StartLiveEvent : BaseMsg()
