package com.hf.baselib.bean

import androidx.annotation.Keep

/**
 * @describe 新用户登录弹窗业务对象
 */
@Keep
data class NewUserPopupBean(
    val isPop: Int = 0,//是否要弹窗，1弹出，0不弹
    val propId: Int = 0,//道具id
    val popUrl: String = "",//道具动画url
    val ttl: Int = 0,//道具有效时长，效果时长（倒计时）
    val awardIcon: String = "",//公屏文案道具图标
    val num: Int = 0,//公屏文案道具个数
    val title: String = "",//公屏文案道具名称
    val isSendGift: Int = 0,//新用户是否上麦了，1代表上麦了，可以继续检查是否有推荐送礼
    val roomMsgList: List<QuickMsgItem> = emptyList() //房间快捷消息列表

)
