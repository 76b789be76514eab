package com.fv.live.search.bean

import com.hf.baselib.bean.SmallVideoBean
import java.util.ArrayList

// 短视频
data class SearchVideoResultBean(
    var total: String = "0",
    var pageCount: Int = 0,
    var list: ArrayList<SmallVideoBean>? = null
)
