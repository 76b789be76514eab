package com.fv.live.room.bean

/**
 * @ClassName SendGiftFlyScreen
 *
 * msg 内容
 * **/

data class SendGiftFlyScreen(
    var content: SendGiftFlyContent?
)
