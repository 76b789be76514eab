package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

/**
 * Carries a required nullable uid; both flags default to false and alias defaults to empty.
 */
class ShowBlackListDialogEvent(
        var uid : String?,
        var isBlack: Boolean = false, //是否执行加黑操作
        var isShowBlackList: Boolean = false,
        var alias: String = "" //昵称
) : BaseMsg()
