package com.fv.live.connectseat.bean

/**
 * 位置用户params
 */
data class SiteUserInfoParams(
    val uid: String,//	string		用户ID
    val flvtitle: String,//	string		直播流名称
    val btn: Int,//	int		0=可点击 1=不可点击（其他主播在连线的位置） 4=不可点击(图片不变灰)
    val owner: Int,//	int		0= 用户自己(挂断)，1= 其他（嘉宾）, -1 = 主播,2=其他主播现有位置
    val layout: Int,//	int		布局编号（0-4），结合音视频配置
    val sound: Int,//	int		1开启0关闭
    var bitrate: Int = 1000,
    val cid: String,
    val token: ConnectSeat866Token?,
    var streamName: String?,//流名称
    var uploadip: String?,//推流地址
    var isSupportClientMix: String?,//是或否
    var framerate: Int = 15,// 帧率
    var width: Int = 800,// 宽
    var height: Int = 600,// 高
    val seatAnchorInfo: List<SeatAnchorInfo> = mutableListOf(),
    var mixedBitrate: Int = 1500 //混流码率
)
