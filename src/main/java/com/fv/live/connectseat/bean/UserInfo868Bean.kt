/*
 * Extends BaseMsg with uid, rid and alias, each a nullable String.
 */
package com.fv.live.connectseat.bean

import com.hf.baselib.bean.BaseMsg

data class UserInfo868Bean(
    val uid: String?,
    val rid: String?,
    val alias: String?
) : BaseMsg()
