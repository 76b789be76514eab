package com.hf.baselib.bean

/**好友列表*/
data class ImFriendBean(
    var list: List<FrienListdBean>? = null
)
