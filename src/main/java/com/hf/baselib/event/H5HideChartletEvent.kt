package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

/**
 * H5 通知隐藏的创可贴位置列表（如 room_left_top）
 */
class H5HideChartletEvent(val hideList: ArrayList<String> = ArrayList()) : BaseMsg()
