package com.hf.baselib.smartrefreshlayout.util

/**
 * The SmartRefreshLayout library's size helpers (dp2px, px2dp), as the app names them.
 */
typealias SmartUtil = com.scwang.smart.refresh.layout.util.SmartUtil
