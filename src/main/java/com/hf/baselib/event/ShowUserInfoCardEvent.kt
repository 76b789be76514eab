package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

class ShowUserInfoCardEvent @JvmOverloads constructor(
        var uid: String?
        , var form : Int = 0
        , var isSupMysteryFromMessage : Boolean = false //是否是超级神秘人身份拿来的消息点击事件
) : BaseMsg()
