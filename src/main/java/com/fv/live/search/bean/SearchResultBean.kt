/*
 * Holds one page of search results; total is kept as String, pageCount as Int.
 */
package com.fv.live.search.bean

class SearchResultBean(
    // 返回结果总数
    var total: String = "0",
    // 分页总数
    var pageCount: Int = 0,
    // 搜索内容
    var q: String? = "",
    // 页面数据
    var list: ArrayList<SearchResultListBean>? = null)
