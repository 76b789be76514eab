package com.fv.live.wallpaper.event

import com.hf.baselib.bean.BaseMsg

/**
 * 我的形象更新：status 1 表示已有形象，0 表示没有
 */
class UpdateMyImageEvent(var status: Int) : BaseMsg()
