/*
 * Holds a block notice message and the block end time, both non-null strings that default to
 * empty.
 */
package com.hf.baselib.bean

data class BlackBean(
    //拉黑提示
    var msg: String = "",
    //拉黑结束时间
    var endtm: String = ""
)
