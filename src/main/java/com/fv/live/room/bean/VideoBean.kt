package com.fv.live.room.bean

/**
 * 视频信息
 * **/
data class VideoBean(
    var vid: Long,                  //视频Id
    var pospic: String? = "",       //视频封面
)
