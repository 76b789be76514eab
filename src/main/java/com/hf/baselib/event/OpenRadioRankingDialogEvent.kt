package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

/**
 * 打开广播榜弹窗事件
 */
class OpenRadioRankingDialogEvent : BaseMsg()
