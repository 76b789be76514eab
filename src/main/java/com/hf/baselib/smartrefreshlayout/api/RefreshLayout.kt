package com.hf.baselib.smartrefreshlayout.api

/**
 * The refresh layout interface of the SmartRefreshLayout library, as the app names it.
 */
typealias RefreshLayout = com.scwang.smart.refresh.layout.api.RefreshLayout
