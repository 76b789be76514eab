package com.fv.live.search.event

import com.hf.baselib.bean.BaseMsg

/**
 * Desc:搜索事件
 */
class SearchEvent(var searchKwd: String? = "") : BaseMsg()
