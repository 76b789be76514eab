package com.hf.baselib.bean

/**
 * Description:<p> 直播间和pk间内的svip的发言响应
 * uid：uid
rid：rid
alias：用户昵称
coin6rank：会员等级类型id
msg：发言文本
tuid：target uid
trid ：target rid
talias ：target 用户昵称
pic：会员图标
headpic：用户头像
socketMod：消息类型
 **/
data class SVIPShoutBean(
    var uid: String,    // 04
    var rid: String,    // 24434
    var alias: String,      // app001
    var coin6rank: Int,    // 0
    var msg: String,    // 04 say to targetId : 019
    var tuid: String,    // 019
    var trid: String,    // 24452
    var talias: String,    // app002
    var pic: String,    // https://xxxx/xxx/xxx.svg
    var headpic: String,    // https://xxxx/xxx.jpg
    var socketMod: String // svip
) : BaseMsg()
