/*
 * Message bean extending BaseMsg with non-null uid, rid and alias strings.
 */
package com.fv.live.connectseat.bean

import com.hf.baselib.bean.BaseMsg

data class UserInfo867Bean(
    val uid: String,
    val rid: String,
    val alias: String
) : BaseMsg()
